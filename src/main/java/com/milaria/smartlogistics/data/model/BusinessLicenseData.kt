package com.milaria.smartlogistics.data.model

/**
 * 营业执照识别数据
 */
data class BusinessLicenseData(
    val RegistrationDate: String,  // 发证日期
    val businessAddress: String,    // 营业场所
    val businessScope: String,      // 经营范围
    val companyForm: String,        // 类型
    val companyName: String,        // 名称
    val companyType: String,        // 登记类型
    val creditCode: String,         // 统一社会信用代码
    val legalPerson: String,        // 法定代表人
    val registeredCapital: String,  // 注册资本
    val validFromDate: String,      // 营业期限 开始日期
    val validPeriod: String,        // 营业期限 期间
    val validToDate: String         // 营业期限 结束日期
)
