/*
 * Wraps each endpoint of the injected TSPService in a suspend function that passes its arguments
 * on unchanged and converts the result with asResource, so callers receive a Resource rather than
 * the raw response. The class holds no state beyond the service reference, so the calls are
 * independent and can be made in any order. Most calls run in the caller's coroutine context; only
 * bindingVehicle and getVehicleUseData move the call to Dispatchers.IO. Nullable arguments reach
 * the service as given, with no checks here, except queryKnowledge, which first packs its
 * arguments into a map.
 */
package com.milaria.smartlogistics.data.source.repository

import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.asResource
import com.milaria.smartlogistics.data.model.KnowledgeVo
import com.milaria.smartlogistics.data.model.QueryCloudClassroomVo
import com.milaria.smartlogistics.data.model.QueryDistributorVo
import com.milaria.smartlogistics.data.model.VehicleBindingSubmitInfoVo
import com.milaria.smartlogistics.data.model.VehicleDeleteVo
import com.milaria.smartlogistics.data.request.AddFleetVo
import com.milaria.smartlogistics.data.request.AddVehicleAuthReqVo
import com.milaria.smartlogistics.data.request.AddVehicleReqVo
import com.milaria.smartlogistics.data.request.AddVehicleToFleetVo
import com.milaria.smartlogistics.data.request.ChangeVehicleTeamReqVo
import com.milaria.smartlogistics.data.request.DrivingBehaviorJourneyReqVo
import com.milaria.smartlogistics.data.request.EditVehiclePlateNoReqVo
import com.milaria.smartlogistics.network.api.TSPService
import com.fenritec.common.ext.toMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Built through javax.inject, which supplies the TSPService instance that every method delegates
 * to.
 */
class TSPRepository @Inject constructor(private val tspService: TSPService) {

    /**
     * Runs in whatever context the caller uses; unlike getVehicleUseData, it does not switch
     * dispatcher.
     */
    suspend fun getUserRole() = tspService.getUserRole().asResource()

    /**
     * Calls the same tspService.addVehicle name that addVehicle uses, but with a
     * VehicleBindingSubmitInfoVo argument, so the argument's type decides which overload runs.
     */
    suspend fun bindingVehicle(vehicleBindingSubmitInfoVo: VehicleBindingSubmitInfoVo?) =
        withContext(Dispatchers.IO) {
            tspService.addVehicle(vehicleBindingSubmitInfoVo).asResource()
        }

    /**
     * Like bindingVehicle, moves the call to Dispatchers.IO and resumes in the caller's context
     * with the Resource.
     */
    suspend fun getVehicleUseData() = withContext(Dispatchers.IO) {
        tspService.getVehicleUseData().asResource()
    }

    suspend fun deleteVehicle(vehicleDeleteVo: VehicleDeleteVo?) =
        tspService.deleteVehicle(vehicleDeleteVo).asResource()

    suspend fun getDefaultVehicle() = tspService.getDefaultVehicle().asResource()

    suspend fun getVehicleCondition(id: String?) =
        tspService.getVehicleCondition(id).asResource()

    /**
     * Uses the same service method name as bindingVehicle, resolved to the overload that takes
     * AddVehicleReqVo.
     */
    suspend fun addVehicle(addVehicleReqVo: AddVehicleReqVo?) =
        tspService.addVehicle(addVehicleReqVo).asResource()

    suspend fun getVehicleList() = tspService.getVehicleList().asResource()

    /**
     * Page index comes before page size here and in getFleet, the reverse of queryKnowledge's
     * parameter order, so positional callers must watch the order.
     */
    suspend fun getTeamWithVehicle(pageIndex: Int, pageSize: Int) =
        tspService.getTeamWithVehicle(pageIndex, pageSize).asResource()

    suspend fun getVehicleLocation(id: String?) = tspService.getVehicleLocation(id).asResource()

    suspend fun getVehicleInfo(vin: String?) =
        tspService.getVehicleInfo(vin).asResource()

    suspend fun editVehiclePlateNo(editVehiclePlateNoReqVo: EditVehiclePlateNoReqVo?) =
        tspService.editVehiclePlateNo(editVehiclePlateNoReqVo).asResource()

    suspend fun setDefaultVehicle(vehicleRelationId: String?) =
        tspService.setDefaultVehicle(vehicleRelationId).asResource()

    suspend fun changeVehicleTeam(changeVehicleTeamReqVo: ChangeVehicleTeamReqVo?) =
        tspService.changeVehicleTeam(changeVehicleTeamReqVo).asResource()

    suspend fun getFleet(pageIndex: Int, pageSize: Int) =
        tspService.getFleet(pageIndex, pageSize).asResource()

    /**
     * The repository method is named for a vehicle team, but it calls getOrganizationFleet on the
     * service.
     */
    suspend fun getOrganizationVehicleTeam() =
        tspService.getOrganizationFleet().asResource()

    suspend fun addFleet(addFleetVo: AddFleetVo?) =
        tspService.addFleet(addFleetVo).asResource()

    suspend fun addVehicleToFleet(addVehicleToFleetVo: AddVehicleToFleetVo?) =
        tspService.addVehicleToFleet(addVehicleToFleetVo).asResource()

    suspend fun getVehicleFromFleet(fleetId: String?) =
        tspService.getVehicleFromFleet(fleetId).asResource()

    suspend fun deleteFleet(fleetId: String?) =
        tspService.deleteFleet(fleetId).asResource()

    suspend fun deleteVehicleAtuh(id: String?) =
        tspService.deleteVehicleAtuh(id).asResource()

    suspend fun getAuthDetail(id: String?) =
        tspService.getAuthDetail(id).asResource()

    suspend fun getVehicleAuthList(vin: String?) =
        tspService.getVehicleAuthList(vin).asResource()

    suspend fun addVehicleAuth(addVehicleAuthReqVo: AddVehicleAuthReqVo?) =
        tspService.addVehicleAuth(addVehicleAuthReqVo).asResource()

    /**
     * Takes the same request type as addVehicleAuth but sends it to the separate
     * addVehicleAuthAgain endpoint.
     */
    suspend fun addVehicleAuthAgain(addVehicleAuthReqVo: AddVehicleAuthReqVo?) =
        tspService.addVehicleAuthAgain(addVehicleAuthReqVo).asResource()

    suspend fun cancelVehicleAuth(id: String?) =
        tspService.cancelVehicleAuth(id).asResource()

    suspend fun getVehicleDiagnosis(vin: String?) =
        tspService.getVehicleDiagnosis(vin).asResource()

    suspend fun getFaultCodeDetails(encoded: String?) =
        tspService.getFaultCodeDetails(encoded).asResource()

    suspend fun getFaultCodeList(encoded: String?) =
        tspService.getFaultCodeList(encoded).asResource()

    suspend fun getAppShowFault(encoded: String?) =
        tspService.getAppShowFault(encoded).asResource()

    /**
     * Builds the query as a map instead of passing a request object; the declared return type
     * fixes the Resource payload to KnowledgeVo.
     */
    suspend fun queryKnowledge(pageSize: Int, pageNo: Int, questions: String?, type: Int): Resource<KnowledgeVo> {
        val map = HashMap<String, Any?>()
        map.put("pageSize", pageSize)
        map.put("pageNo", pageNo)
        // A null questions value is still stored under its key, so the map always holds four
        // entries; for example, queryKnowledge(10, 1, null, 2) yields pageSize=10, pageNo=1,
        // questions=null and type=2.
        map.put("questions", questions)
        map.put("type", type)
        return tspService.queryKnowledge(map).asResource()
    }

    suspend fun getDrivingBehaviorCount(vin: String?) =
        tspService.getDrivingBehaviorCount(vin).asResource()

    suspend fun getDrivingBehaviorOverview(timeType: String?, vin: String?) =
        tspService.getDrivingBehaviorOverview(timeType, vin).asResource()

    /**
     * Passes the time range and vin as three separate arguments in that order, and nothing here
     * checks that beginTime comes before endTime.
     */
    suspend fun getDrivingBehaviorTrack(beginTime: String?, endTime: String?, vin: String?) =
        tspService.getDrivingBehaviorTrack(beginTime, endTime, vin).asResource()

    /**
     * The request object is flattened with toMap before sending, unlike the other request objects,
     * which are passed whole.
     */
    suspend fun getDrivingBehaviorJourney(drivingBehaviorJourneyReqVo: DrivingBehaviorJourneyReqVo?) =
        tspService.getDrivingBehaviorJourney(drivingBehaviorJourneyReqVo!!.toMap()).asResource()

    //查询云课堂列表
    suspend fun queryCloudClassroomData(queryCloudClassroomVo: QueryCloudClassroomVo?) =
        tspService.queryCloudClassroomData(queryCloudClassroomVo).asResource()

    //查询云课堂详情
    suspend fun queryCloudClassroomDetails(id: Int) =
        tspService.queryCloudClassroomDetails(id).asResource()

    //查询经销商信息列表
    suspend fun queryDistributorData(queryDistributorVo: QueryDistributorVo?) =
        tspService.queryDistributorData(queryDistributorVo).asResource()

    //获取配置
    suspend fun getConfig(configKey: String?) =
        tspService.getConfig(configKey).asResource()

    //获取省市信息
    suspend fun getProvinceAndCity() =
        tspService.getProvinceAndCity().asResource()


}
