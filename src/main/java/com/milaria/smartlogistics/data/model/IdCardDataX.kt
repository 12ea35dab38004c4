package com.milaria.smartlogistics.data.model

/**
 * 身份证识别结果
 *
 * @property address 住址
 * @property birthDate 出生日期
 * @property ethnicity 民族
 * @property idNumber 身份证号
 * @property name 姓名
 * @property sex 性别
 */
data class IdCardDataX(
    val address: String,
    val birthDate: String,
    val ethnicity: String,
    val idNumber: String,
    val name: String,
    val sex: String
)
