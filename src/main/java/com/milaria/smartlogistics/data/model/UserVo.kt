package com.milaria.smartlogistics.data.model

data class UserVo(
    val name: String?,
    val avatarUrl: String?,
    val id: String?,
    val mobile: String?,
    val nickName: String?,
    val roleName: String?,
    val roleRemark: String?,
    val tpsUserRole: String?,
    val userName: String?,
    val AccordingRealName: Int? = 0,
) {
    /**
     * Declared in the body, so aid is left out of equals, hashCode, toString and copy.
     */
    var aid: Long = 0L
}
