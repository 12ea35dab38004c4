/*
 * Holds three non-null strings, project, unit and value, as a data class with value equality.
 */
package com.milaria.smartlogistics.data.model

data class TspVehicleConditionFormatVo(
    val project:String,
    val unit:String,
    val value:String
)
