/*
 * Keeps the current vehicle's details in nullable process-wide fields. clearInfo resets all nine
 * to null, so null means the value was never set or has been cleared.
 */
package com.obmevia.framework.controller

//当前车辆信息缓存
object CarInfoController {
    var vin: String? = null
    var defaultCarModelUrl: String? = null
    var availableDate: String? = null
    /**
     * The Boolean flags are nullable, so null (unknown) stays distinct from false.
     */
    var hasOTATask: Boolean? = null
    var hasOTA: Boolean? = null
    var hasAuthorization: Boolean? = null
    var hasDisinfect: Boolean? = null
    var seriesId: String? = null
    var chargeChildFunctions: String? = null //充电相关信息

    fun clearInfo() {
        vin = null
        defaultCarModelUrl = null
        availableDate = null
        hasOTATask = null
        hasOTA = null
        hasAuthorization = null
        hasDisinfect = null
        seriesId = null
        chargeChildFunctions = null
    }

}
