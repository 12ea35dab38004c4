/*
 * Declares the backend endpoints as Retrofit methods that return RxJava Observables. Each
 * repository implementation below builds this interface with createService and forwards to exactly
 * one of its methods. The paths carry no leading slash, so Retrofit resolves them against the URL
 * that the implementation's baseUrl supplies.
 */
package com.obmevia.ota.net

import com.obmevia.framework.net.response.BaseResponse
import com.obmevia.ota.net.request.FeasibilityParam
import com.obmevia.ota.net.request.GetTaskInfoParam
import com.obmevia.ota.net.request.TaskParam
import com.obmevia.ota.net.request.VehicleListParam
import com.obmevia.ota.net.response.GetTaskInfoResponse
import com.obmevia.ota.net.response.HistoryResponse
import com.obmevia.ota.net.response.ReadAppMessageResponse
import com.obmevia.ota.net.response.TaskResponse
import com.obmevia.ota.net.response.VehicleStatusResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface APIService{

    /**
     * Sends the whole FeasibilityParam as the request body. The envelope's data type is Any, so
     * callers get no typed payload from it.
     */
    @POST("msotasvrscv/forapp/applyUp")
    fun execute(@Body param: FeasibilityParam): Observable<BaseResponse<Any>>

    /**
     * If vin is null, Retrofit leaves the query parameter out of the URL.
     */
    @GET("msotasvrscv/forapp/readAppMessage")
    fun getReadAppMessage(@Query("vin") vin:String?): Observable<BaseResponse<ReadAppMessageResponse>>

    @POST("msotasvrscv/forapp/getTaskInfo")
    fun getTaskInfo(@Body param: GetTaskInfoParam?): Observable<BaseResponse<GetTaskInfoResponse>>

    /**
     * The list of states comes back inside a single envelope.
     */
    @POST("msotasvrscv/forapp/getVehiclesTaskStates")
    fun getVehiclesTaskStates(@Body param: VehicleListParam): Observable<BaseResponse<List<VehicleStatusResponse>>>

    @POST("msotasvrscv/forapp/dfac/getVehicleTask")
    fun getTask(@Body param: TaskParam): Observable<BaseResponse<TaskResponse>>

    /**
     * This POST has no body. All five values travel as query parameters, and the reply is
     * HistoryResponse itself rather than a BaseResponse wrapper.
     */
    @POST("msotasvrscv/forapp/getVehicleHistory")
    fun getHistory(@Query("vin") vin:String,
                   @Query("curPage") pageIndex:Int,
                   @Query("pageSize") pageSize:Int,
                   @Query("accountId") accountId:String,
                   @Query("deviceNumber") deviceNumber:String): Observable<HistoryResponse>
}
