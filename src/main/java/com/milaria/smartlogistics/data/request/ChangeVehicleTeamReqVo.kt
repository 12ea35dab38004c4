/*
 * Pairs a required fleetId with a required vin; neither accepts null.
 */
package com.milaria.smartlogistics.data.request

data class ChangeVehicleTeamReqVo(
    var fleetId:String,
    var vin:String
)
