package com.obmevia.ota.net.request

import com.obmevia.framework.clean.base.BaseReqParameter

/**
 * vin	true	String	车辆
taskId	true	Number	任务id
 */
data class GetTaskInfoParam(
    var vin: String?,
    var taskId: Int?
) : BaseReqParameter()
