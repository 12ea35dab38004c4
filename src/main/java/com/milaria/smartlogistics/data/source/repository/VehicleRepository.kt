/*
 * Fetches vehicle data from the remote service on the IO dispatcher and caches successful
 * vehicle-list pages in the local DAO. The paged list is built by a Pager whose VehicleDataSource
 * is given this repository. A default-vehicle VIN stored in DataStoreHelper is shared state: a
 * refreshed first page can replace it, getDefaultVehicle reads it against the cache, and
 * clearLocalVehicleData clears it along with the cache.
 */
package com.milaria.smartlogistics.data.source.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import com.milaria.smartlogistics.data.ApiResponse
import com.milaria.smartlogistics.data.isSuccess
import com.milaria.smartlogistics.data.datasource.VehicleDataSource
import com.milaria.smartlogistics.data.datastore.DataStoreHelper
import com.milaria.smartlogistics.data.model.HailingSpotVo
import com.milaria.smartlogistics.data.model.VehicleInfoVo
import com.milaria.smartlogistics.data.source.local.dao.VehicleDao
import com.milaria.smartlogistics.network.api.VehicleService
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VehicleRepository @Inject constructor(
    private val vehicleService: VehicleService,
    private val vehicleDao: VehicleDao
) {

    suspend fun getHailingSpot(vin: String): ApiResponse<List<HailingSpotVo>> {
        return withContext(Dispatchers.IO) {
            vehicleService.getHailingSpot(vin)
        }
    }

    suspend fun getOperatingArea(vin: String): ApiResponse<String> {
        return withContext(Dispatchers.IO) {
            vehicleService.getOperatingArea(vin)
        }
    }

    suspend fun getVehicleList(pageIndex: Int, pageSize: Int): ApiResponse<List<VehicleInfoVo>> {
        return withContext(Dispatchers.IO) {
            val apiResponse = vehicleService.getVehicleList(pageIndex, pageSize)
            val data = apiResponse.data
            // Failed or empty responses are returned unchanged, so neither the cache nor the
            // default VIN is touched.
            if (apiResponse.isSuccess.not() || data.isNullOrEmpty()) {
                return@withContext apiResponse
            }

            // Page 1 is treated as a refresh: the table is emptied first, so it holds only pages
            // loaded since the latest first-page load.
            if (pageIndex == 1) {
                vehicleDao.deleteAll()
                // Reset the default vehicle if it is no longer in the fresh first page
                DataStoreHelper.getDefaultVehicleVin().takeIf { !it.isNullOrEmpty() }
                    ?.let { vin ->
                        if (data.find { it.vin == vin } == null) {
                            // data is known to be non-empty at this point, so first() cannot
                            // throw.
                            DataStoreHelper.saveDefaultVehicleVin(data.first().vin)
                        }
                    }
            }

            vehicleDao.insertVehicle(*data.toTypedArray())

            apiResponse
        }
    }

    fun getVehicleList(): Pager<Int, VehicleInfoVo> {
        // The factory builds a new VehicleDataSource each time Paging asks for a fresh source.
        return Pager(config = PagingConfig(pageSize = 10), pagingSourceFactory = {
            VehicleDataSource(this)
        })
    }

    suspend fun getDefaultVehicle(): VehicleInfoVo? {
        return withContext(Dispatchers.IO) {
            val vin = DataStoreHelper.getDefaultVehicleVin()
            // The network is used when no VIN is stored or the cache has no row for it.
            if (vin.isNullOrEmpty().not()) {
                vehicleDao.queryVehicle(vin)?.let {
                    return@withContext it
                }
            }

            // Only the first entry of a two-item first page is used; it becomes the new default
            // but is not inserted into the DAO, and a response with no data gives null.
            val response = vehicleService.getVehicleList(1, 2)
            val vehicle = response.data?.firstOrNull()
            vehicle?.let { DataStoreHelper.saveDefaultVehicleVin(it.vin) }
            vehicle
        }
    }

    suspend fun clearLocalVehicleData() {
        withContext(Dispatchers.IO) {
            DataStoreHelper.saveDefaultVehicleVin(null)
            vehicleDao.deleteAll()
        }
    }
}
