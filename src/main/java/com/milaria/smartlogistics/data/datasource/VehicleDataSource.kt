package com.milaria.smartlogistics.data.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.milaria.smartlogistics.data.isSuccess
import com.milaria.smartlogistics.data.datastore.DataStoreHelper
import com.milaria.smartlogistics.data.model.VehicleInfoVo
import com.milaria.smartlogistics.data.source.repository.VehicleRepository
import com.milaria.smartlogistics.network.exception.ServerException

/**
 * Paging source for the vehicle list, using 1-based page indexes with pageSize items per request.
 */
class VehicleDataSource(
    private val vehicleRepository: VehicleRepository,
) : PagingSource<Int, VehicleInfoVo>() {

    private val pageSize = 10

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, VehicleInfoVo> {
        try {
            val currentPage = params.key ?: 1
            val response = vehicleRepository.getVehicleList(currentPage, pageSize)
            return if (response.isSuccess) {
                //如果默认车辆的vin没设置过且是第一页，则使用默认值
                if (currentPage == 1 && DataStoreHelper.getDefaultVehicleVin().isNullOrEmpty()) {
                    DataStoreHelper.saveDefaultVehicleVin(response.data?.firstOrNull()?.vin)
                }
                val size = response.data?.size ?: 0
                // A short page ends paging. For example, 10 items on page 2 gives nextKey 3, while
                // 4 items gives null.
                val nextKey = if (size < pageSize) null else currentPage + 1
                LoadResult.Page(
                    data = response.data ?: listOf(),
                    prevKey = null,
                    nextKey = nextKey
                )
            } else {
                // Throws if errorCode is null. The catch converts the throw into LoadResult.Error.
                LoadResult.Error(ServerException(response.errorCode!!, response.errorMessage))
            }
        } catch (exception: Exception) {
            return LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, VehicleInfoVo>): Int? {
        // Try to find the page key of the closest page to anchorPosition from
        // either the prevKey or the nextKey, but you need to handle nullability
        // here:
        //  * prevKey == null -> anchorPage is the first page.
        //  * nextKey == null -> anchorPage is the last page.
        //  * both prevKey and nextKey null -> anchorPage is the initial page, so
        //    just return null.
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }
}
