/*
 * Declares the calls an SDK makes into its host app: refreshing the vehicle list, sharing content,
 * leaving the SDK page and opening a host page by key. The companion holds the values for share
 * media types and share scenes, and the page keys.
 */
package com.obmevia.framework.net

import android.content.Intent
import android.graphics.Bitmap
import com.obmevia.framework.net.response.VehicleListEntity

/*
* 与sdk通信回调
* */
interface DFTCSdkCallback {
    fun refreshVehicleList(data: List<VehicleListEntity>)
    fun share(
        shareUrl: String?,
        scene: Int,
        thumbnail: String?,
        mediaType: Int,
        shareBitmap: Bitmap?,
        title: String?,
        description: String?
    )

    //用于退出爱车计划sdk页面
    fun exitSdkLovelyCarPage()

    fun gotoAppPage(
        key: String,
        intent: Intent?,
        executeResultCallback: DFTCSdkPageExecuteResultCallback?
    )

    companion object {
        const val MEDIA_TYPE_TXT = 0
        const val MEDIA_TYPE_IMAGE = 1
        const val MEDIA_TYPE_WEB = 2

        const val WECHAT = 1
        const val TIMELINE = 2
        const val QQ = 3

        //爱车计划sdk购车页面id命名
        const val BUY_CAR = "buyCar"

        //爱车计划sdk二维码扫描页面id命名
        const val SCAN = "scan"

        // MEDIA_TYPE_CHARGE equals 3, the same number as QQ. A media type is passed as mediaType
        // and a scene is passed as scene, so the two never meet in one argument.
        const val MEDIA_TYPE_CHARGE = 3
    }
}
