/*
 * Forwards each OTA query or confirmation for a vin to the injected service, passes the suspended
 * result through asResource, and keeps no state of its own.
 */
package com.milaria.smartlogistics.data.source.repository

import com.milaria.smartlogistics.data.asResource
import com.milaria.smartlogistics.network.api.OTAService
import javax.inject.Inject

class OTARepository @Inject constructor(
    private val otaService: OTAService
) {
    suspend fun queryUpgradeTask(vin: String) = otaService.queryUpgradeTask(vin).asResource()

    suspend fun queryPreCondition(vin: String) = otaService.queryPreCondition(vin).asResource()

    suspend fun queryPreConditionResult(vin: String, latitude: String, longitude: String) = otaService.queryPreConditionResult(vin, latitude, longitude).asResource()

    /**
     * opt and type go to the service unchanged, and nothing here checks either value.
     */
    suspend fun confirmUpgrade(vin: String, opt: String, type: String) = otaService.confirmUpgrade(vin, opt, type).asResource()

    suspend fun queryUpgradeState(vin: String) = otaService.queryUpgradeState(vin).asResource()
}
