package com.milaria.smartlogistics.data.model

/**
 * @Desc？：车辆诊断信息
 */
data class VehicleDiagnosisVo(

    val isShow: Boolean? = null,

    val classificationVos: List<ClassificationVos>? = null

)
