package com.milaria.smartlogistics.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 轮播图
 */
@Parcelize
data class BannerVo(
    val createdBy: String? = null,
    val createdTime: String? = null,
    val description: String? = null,
    val id: Int? = null,
    val img: String? = null,
    val publishTime: String? = null,
    val status: String? = null,
    val updatedBy: String? = null,
    val updatedTime: String? = null,
    val url: String? = null
) :Parcelable
