/*
 * Declares the Retrofit endpoints of the tsp-vehicle service, grouped by the inline comments into
 * vehicle management, fleets, vehicle authorization, remote diagnosis and faults, then driving
 * behavior, knowledge base, cities, cloud classroom and distributors. Every method suspends and
 * returns an ApiResponse, and most take nullable ids or bodies that go straight into path, query
 * or body slots. Paths written with a leading slash, such as vehicle details, vehicle delete,
 * organization fleet and user role, resolve against the host root. The rest resolve under the path
 * of the base URL.
 */
package com.milaria.smartlogistics.network.api

import com.milaria.smartlogistics.data.ApiResponse
import com.milaria.smartlogistics.data.model.CloudClassroomRecords
import com.milaria.smartlogistics.data.model.CloudClassroomVo
import com.milaria.smartlogistics.data.model.ConfigVo
import com.milaria.smartlogistics.data.model.DistributorVo
import com.milaria.smartlogistics.data.model.DrivingBehaviorCountVo
import com.milaria.smartlogistics.data.model.DrivingBehaviorJourneyVo
import com.milaria.smartlogistics.data.model.DrivingBehaviorOverviewVo
import com.milaria.smartlogistics.data.model.GPS
import com.milaria.smartlogistics.data.model.KnowledgeVo
import com.milaria.smartlogistics.data.model.ProvinceItem
import com.milaria.smartlogistics.data.model.QueryCloudClassroomVo
import com.milaria.smartlogistics.data.model.QueryDistributorVo
import com.milaria.smartlogistics.data.model.TSPVehicleInfoVo
import com.milaria.smartlogistics.data.model.TSPVehicleLocationVo
import com.milaria.smartlogistics.data.model.TSPVehicleTeamVo
import com.milaria.smartlogistics.data.model.TSPVehicleVo
import com.milaria.smartlogistics.data.model.TspVehicleConditionVo
import com.milaria.smartlogistics.data.model.VehicleAuthDetailVo
import com.milaria.smartlogistics.data.model.VehicleBindingResultVo
import com.milaria.smartlogistics.data.model.VehicleBindingSubmitInfoVo
import com.milaria.smartlogistics.data.model.VehicleDeleteVo
import com.milaria.smartlogistics.data.model.VehicleDiagnosisVo
import com.milaria.smartlogistics.data.model.VehicleFaultDetailsVo
import com.milaria.smartlogistics.data.model.VehicleUseVo
import com.milaria.smartlogistics.data.request.AddFleetVo
import com.milaria.smartlogistics.data.request.AddVehicleAuthReqVo
import com.milaria.smartlogistics.data.request.AddVehicleReqVo
import com.milaria.smartlogistics.data.request.AddVehicleToFleetVo
import com.milaria.smartlogistics.data.request.ChangeVehicleTeamReqVo
import com.milaria.smartlogistics.data.request.EditVehiclePlateNoReqVo
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface TSPService {

    //车辆管理接口
    /**
     * 获取车辆列表
     */
    @GET("tsp-vehicle/public/v1/vehicle/list")
    suspend fun getVehicleList(): ApiResponse<List<TSPVehicleInfoVo>>

    /**
     * 获取车辆信息
     * @param id
     */
    @GET("/tsp-vehicle/public/v1/vehicle/details/{id}")
    suspend fun getVehicleInfo(@Path("id") id: String?): ApiResponse<TSPVehicleInfoVo>

    /**
     * 获取车辆位置
     */
    @GET("tsp-vehicle/public/v1/vehicle/location")
    suspend fun getVehicleLocation(@Query("id") id: String?): ApiResponse<TSPVehicleLocationVo>

    /**
     * 获取车辆使用情况
     */
    @GET("tsp-vehicle/public/v1/vehicle/use")
    suspend fun getVehicleUseData(): ApiResponse<List<VehicleUseVo>>

    /**
     * 删除车辆
     * @param vehicleDeleteVo
     */
    @POST("/tsp-vehicle/public/v1/vehicle/delete")
    suspend fun deleteVehicle(@Body vehicleDeleteVo: VehicleDeleteVo?): ApiResponse<Any>

    /**
     * 获取车辆状况
     * @param id
     */
    @GET("tsp-vehicle/public/v1/vehicle/condition/{id}")
    suspend fun getVehicleCondition(@Path("id") id: String?): ApiResponse<TspVehicleConditionVo>

    /**
     * 添加车辆
     * @param addVehicleReqVo AddVehicleReqVo
     * @return ApiResponse<Any>
     */
    @POST("tsp-vehicle/public/v1/vehicle/add")
    suspend fun addVehicle(@Body addVehicleReqVo: AddVehicleReqVo?): ApiResponse<Any>

    /**
     * 添加车辆
     * @param vehicleBindingSubmitInfoVo
     */
    @POST("tsp-vehicle/public/v1/v2/vehicle/add")
    suspend fun addVehicle(@Body vehicleBindingSubmitInfoVo: VehicleBindingSubmitInfoVo?): ApiResponse<VehicleBindingResultVo>

    /**
     *  修改车牌号
     */
    @POST("tsp-vehicle/public/v1/vehicle/plateNo/edit")
    suspend fun editVehiclePlateNo(@Body editVehiclePlateNoReqVo: EditVehiclePlateNoReqVo?): ApiResponse<Any>

    //车组管理接口
    /**
     * 获取车组列表
     */
    @GET("tsp-vehicle/public/v1/fleet")
    suspend fun getFleet(
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") id: Int,
    ): ApiResponse<List<TSPVehicleTeamVo>>

    /**
     * 获取组织下所有车组
     */

    @GET("/tsp-vehicle/public/v1/organization/fleet")
    suspend fun getOrganizationFleet(): ApiResponse<List<TSPVehicleTeamVo>>

    /**
     * 增加车组
     * @param addFleetVo
     */
    @POST("tsp-vehicle/public/v1/fleet")
    suspend fun addFleet(@Body addFleetVo: AddFleetVo?): ApiResponse<Any>

    /**
     * 删除车组
     * @param fleetId
     */
    @DELETE("tsp-vehicle/public/v1/fleet/{id}")
    suspend fun deleteFleet(@Path("id") fleetId: String?): ApiResponse<Any>

    /**
     * 修改车组名称
     * @param changeVehicleTeamReqVo
     */
    @PUT("tsp-vehicle/public/v1/fleet/change")
    suspend fun changeVehicleTeam(@Body changeVehicleTeamReqVo: ChangeVehicleTeamReqVo?): ApiResponse<Any>

    /**
     *  获取车组下车辆列表
     */
    @GET("tsp-vehicle/public/v1/fleet/vehicle/{id}")
    suspend fun getVehicleFromFleet(@Path("id") fleetId: String?): ApiResponse<List<TSPVehicleVo>>

    /**
     * 获取车组及其下的车辆
     */
    @GET("tsp-vehicle/public/v1/fleet/withVehicles")
    suspend fun getTeamWithVehicle(
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int,
    ): ApiResponse<List<TSPVehicleTeamVo>>

    /**
     * 添加车辆车组
     * @param addVehicleToFleet AddVehicleToFleetVo
     */
    @POST("tsp-vehicle/public/v1/fleet/vehicle")
    suspend fun addVehicleToFleet(@Body addVehicleToFleet: AddVehicleToFleetVo?): ApiResponse<Any>

    //车辆鉴权接口
    /**
     * 查询已鉴权的车辆列表
     * @param vin
     */
    @GET("tsp-vehicle/public/v1/auth/list/{vin}")
    suspend fun getVehicleAuthList(@Path("vin") vin: String?): ApiResponse<List<VehicleAuthDetailVo>>

    /**
     * 触发鉴权动作
     * @param addVehicleAuthReqVo
     */
    @POST("tsp-vehicle/public/v1/auth/vehicle")
    suspend fun addVehicleAuth(@Body addVehicleAuthReqVo: AddVehicleAuthReqVo?): ApiResponse<Any>

    /**
     * 触发再次鉴权
     * @param addVehicleAuthReqVo
     */
    @POST("tsp-vehicle/public/v1/auth/vehicle/auth/again")
    suspend fun addVehicleAuthAgain(@Body addVehicleAuthReqVo: AddVehicleAuthReqVo?): ApiResponse<Any>

    /**
     * 删除鉴权
     * @param id
     */
    @PUT("tsp-vehicle/public/v1/auth/delete/{id}")
    suspend fun deleteVehicleAtuh(@Path("id") id: String?): ApiResponse<Any>


    //远程诊断服务
    /**
     * 获取车辆故障诊断内容
     * @param vin
     */
    @GET("tsp-vehicle/public/v1/fault/list")
    suspend fun getVehicleDiagnosis(@Query("vin") vin: String?): ApiResponse<VehicleDiagnosisVo>

    /**
     * 获取默认车辆
     */
    @GET("tsp-vehicle/public/v1/vehicle/default/get")
    suspend fun getDefaultVehicle(): ApiResponse<TSPVehicleInfoVo>

    /**
     * 设置默认车辆
     * @param id
     */
    @POST("tsp-vehicle/public/v1/vehicle/default/set/{id}")
    suspend fun setDefaultVehicle(@Path("id") id: String?): ApiResponse<Any>

    /**
     *  根据故障码查询故障码信息详情
     */
    @GET("tsp-vehicle/public/v1/fault/encodedFault")
    suspend fun getFaultCodeDetails(@Query("encoded") encoded: String?): ApiResponse<VehicleFaultDetailsVo>


    /**
     * The v2 encoded-fault lookup takes the same encoded query parameter as getFaultCodeDetails.
     * Its reply wraps a list of VehicleFaultDetailsVo, where getFaultCodeDetails returns a single
     * item. A null encoded is dropped from the query string rather than sent empty.
     */
    @GET("tsp-vehicle/public/v1/fault/v2/encodedFault")
    suspend fun getFaultCodeList(@Query("encoded") encoded: String?): ApiResponse<List<VehicleFaultDetailsVo>>

    /**
     * 获取用户在车辆上的角色
     * @return String
     */
    @GET("/tsp-vehicle/public/v1/user/role")
    suspend fun getUserRole(): ApiResponse<String>

    /**
     * Asks whether the fault given by encoded is shown in the app, and the answer comes back as a
     * Boolean wrapped in ApiResponse. It takes the same encoded query parameter as the two fault
     * lookups above, so one string can be passed to all three.
     */
    @GET("tsp-vehicle/public/v1/fault/appShowFault")
    suspend fun getAppShowFault(@Query("encoded") encoded: String?): ApiResponse<Boolean>

    /**
     * 获取配置列表数据
     * @return ApiResponse<List<ConfigVo>>
     */
    @GET("tsp-vehicle/public/v1/vehicle_config/configListByType")
    suspend fun getConfig(@Query("configType") configKey: String?): ApiResponse<List<ConfigVo>>


    /**
     * 查询鉴权用户详情
     * @param id 鉴权id
     * @return VehicleAuthDetailVo
     */
    @GET("tsp-vehicle/public/v1/auth/get/{id}")
    suspend fun getAuthDetail(@Path("id") id: String?): ApiResponse<VehicleAuthDetailVo>

    /**
     * 取消鉴权用户授权
     * @param id
     * @return Any
     */
    @PUT("tsp-vehicle/public/v1/auth/vehicle/cancel/{id}")
    suspend fun cancelVehicleAuth(@Path("id") id: String?): ApiResponse<Any>

    /**
     * 获取行驶行为概览数据
     *
     * @param timeType 时间范围类型
     * @param vin 车辆ID
     * @return DrivingBehaviorOverviewVo 行驶概览
     */
    @GET("tsp-vehicle/public/v1/driving/behavior/overview")
    suspend fun getDrivingBehaviorOverview(
        @Query("timeType") timeType: String?,
        @Query("vin") vin: String?
    ): ApiResponse<DrivingBehaviorOverviewVo>

    /**
     * 行车记录查询
     * 分页查询车辆行驶的行程列表
     *
     * @return List<DrivingBehaviorJourneyVo>  行程列表
     */
    @GET("tsp-vehicle/public/v1/driving/behavior/journey/details/list")
    suspend fun getDrivingBehaviorJourney(
        @QueryMap queryParams: Map<String, String>
    ): ApiResponse<List<DrivingBehaviorJourneyVo>>

    /**
     * 查询行驶轨迹
     * @param beginTime  开始时间
     * @param endTime    结束时间
     * @param vin
     *
     * @return List<GPS>  行驶轨迹列表
     */
    @GET("tsp-vehicle/public/v1/driving/behavior/track")
    suspend fun getDrivingBehaviorTrack(
        @Query("beginTime") beginTime: String?,
        @Query("endTime") endTime: String?,
        @Query("vin") vin: String?
    ): ApiResponse<List<GPS>>

    /**
     * 行驶行为统计
     * @param vin
     */
    @GET("tsp-vehicle/public/v1/driving/behavior/count")
    suspend fun getDrivingBehaviorCount(@Query("vin") vin: String?): ApiResponse<DrivingBehaviorCountVo>

    /**
     * 知识库列表分页查询
     * @param queryMap
     */
    @GET("tsp-vehicle/public/v1/knowledge-base/pageList")
    suspend fun queryKnowledge(@QueryMap queryMap: @JvmSuppressWildcards Map<String, Any?>): ApiResponse<KnowledgeVo>

    /**
     * Fetches the whole province and city list in one call with no parameters or paging. The
     * knowledge, cloud classroom and distributor queries around it take query maps or request
     * bodies instead.
     */
    @GET("tsp-vehicle/public/v1/city-info/getAllCity")
    suspend fun getProvinceAndCity(): ApiResponse<List<ProvinceItem>>


    /**
     * 云课堂课程列表
     */
    @POST("tsp-vehicle/public/v1/cloud-classroom/pageList")
    suspend fun queryCloudClassroomData(@Body queryCloudClassroomVo: QueryCloudClassroomVo?): ApiResponse<CloudClassroomVo>

    /**
     * Unlike every other endpoint here, this path sits under admin/v1 rather than public/v1. The
     * id is a non-null Int, so Retrofit always fills the path segment and cannot hit the null-path
     * failure of the String? ids; for example, id 12 requests cloud-courseware-type/fetch/12. The
     * reply wraps one CloudClassroomRecords.
     */
    @GET("tsp-vehicle/admin/v1/cloud-courseware-type/fetch/{id}")
    suspend fun queryCloudClassroomDetails(@Path("id") id:Int):ApiResponse<CloudClassroomRecords>

    /**
     * 经销商列表
     */
    @POST("tsp-vehicle/public/v1/distributor/pageList")
    suspend fun queryDistributorData(@Body queryDistributorVo: QueryDistributorVo?): ApiResponse<DistributorVo>
}
