/*
 * Defines one flat, immutable record of string values that travels with an uploaded file: storage
 * names and links plus person, vehicle and company fields.
 */
package com.milaria.smartlogistics.data.model

/**
 * Every field except code is nullable, so one instance can fill a single group of fields and leave
 * the rest null; code must always be supplied.
 */
data class UploadFileVo(
    val objectName: String?,
    val url: String?,
    val address: String?,
    val ethnicity: String?,
    val sex: String?,
    val name: String?,
    val idNumber: String?,
    val birthDate: String?,
    val owner: String?,
    val imgUrl: String?,
    val vinCode: String?,
    val licensePlateNumber: String?,
    val useNature: String?,
    val engineNumber: String?,
    val registrationDate: String?,
    val model: String?,
    val issueAuthority: String?,
    val issueDate: String?,
    val vehicleType: String?,
    val companyType: String?,
    val companyName: String?,
    val businessScope: String?,
    val companyForm: String?,
    val validPeriod: String?,
    val creditCode: String?,
    val registeredCapital: String?,
    val legalPerson: String?,
    val validFromDate: String?,
    val businessAddress: String?,
    val validToDate: String?,
    val code: String,
)
