/*
 * Carries one vehicle's record with every field nullable, so partly filled data can still be
 * built. It is Parcelable so it can travel in Android Bundles or Intents.
 */
package com.milaria.smartlogistics.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel writing and the CREATOR from the constructor properties, so
 * ModelX, SeriesX and each Relation must be types the plugin can write.
 */
@Parcelize
data class Vehicle(
    val activationMode: String?,
    val chipModel: String?,
    val chipNo: String?,
    val createBy: String?,
    val createdTime: String?,
    val emissionLevel: String?,
    val engineModel: String?,
    val engineNo: String?,
    val engineTorque: String?,
    val id: String?,
    val model: ModelX?,
    val modelId: Int?,
    val noticeNo: String?,
    val organization: String?,
    val plateNo: String?,
    val relations: List<Relation>?,
    val saleArea: String?,
    val series: SeriesX?,
    val terminalModel: String?,
    val terminalNo: String?,
    val updateBy: String?,
    val updatedTime: String?,
    val vin: String?,
    val type: String?
) : Parcelable
