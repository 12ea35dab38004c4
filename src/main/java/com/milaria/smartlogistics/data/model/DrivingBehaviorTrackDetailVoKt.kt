/*
 * Turns a journey or overview record into a parcelable track detail, copying the six trip fields
 * unchanged and always taking the vin from the caller's argument.
 */
@file:JvmName("DrivingBehaviorTrackDetailVoKt")

package com.milaria.smartlogistics.data.model

fun DrivingBehaviorJourneyVo.convertToTrackDetail(vin: String): DrivingBehaviorTrackDetailVo {
    return DrivingBehaviorTrackDetailVo(
        vin = vin,
        avgSpeed = this.avgSpeed,
        beginTime = this.beginTime,
        endTime = this.endTime,
        mileage = this.mileage,
        oilPer = this.oilPer,
        olineTime = this.olineTime
    )
}

/**
 * Same field mapping as the journey version above, keeping nulls as they are.
 */
fun DrivingBehaviorOverviewVo.convertToTrackDetail(vin: String): DrivingBehaviorTrackDetailVo {
    return DrivingBehaviorTrackDetailVo(
        vin = vin,
        avgSpeed = this.avgSpeed,
        beginTime = this.beginTime,
        endTime = this.endTime,
        mileage = this.mileage,
        oilPer = this.oilPer,
        olineTime = this.olineTime
    )
}
