/*
 * Holds one drop point's coordinates, and either value may be null.
 */
package com.milaria.smartlogistics.data.model

data class DropVo(
    /**纬度*/
    val latitude: Double?,
    /**经度*/
    val longitude: Double?
)
