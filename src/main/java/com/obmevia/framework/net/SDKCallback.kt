/*
 * Declares an SDK callback that returns a refreshed token directly and shares content, using the
 * same media-type and scene values as DFTCSdkCallback.
 */
package com.obmevia.framework.net

//与sdk通信回调
interface SDKCallback {
    fun onRefreshToken(): String?
    fun share(
        shareUrl: String,
        scene: Int,
        thumbnail: String,
        mediaType: Int,
        title: String,
        description: String
    )

    companion object {
        const val MEDIA_TYPE_TXT = 0
        const val MEDIA_TYPE_IMAGE = 1
        const val MEDIA_TYPE_WEB = 2

        const val WECHAT = 1
        const val TIMELINE = 2
        const val QQ = 3
    }
}
