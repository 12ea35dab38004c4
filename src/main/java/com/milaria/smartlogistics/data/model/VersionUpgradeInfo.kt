package com.milaria.smartlogistics.data.model

import java.io.Serializable

/**
 * 版本升级
 */
data class VersionUpgradeInfo(
    val description: String?,//更新内容
    val downloadUrl: String?,//apk下载地址
    val md5: String?,//md5
    val mustUpgrade: Boolean?,//是否强制更新	false:否|true:是
    val systemType: String?,//系统类型
    val version: Int?,//版本
    val versionName: String?//版本名称
):Serializable
