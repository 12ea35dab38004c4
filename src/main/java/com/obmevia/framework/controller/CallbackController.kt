/*
 * Holds callbacks and values that the host app supplies, and forwards SDK requests to them.
 * Sharing, jumps to host pages and leaving the car page go to sdkCallback, while token refresh
 * goes to dftcSdkRefreshTokenCallback. Each forward uses a safe call, so the request is quietly
 * dropped when its callback is null.
 */
package com.obmevia.framework.controller

import android.content.Intent
import android.graphics.Bitmap

import com.obmevia.framework.log.TLog
import com.obmevia.framework.net.DFTCSdkCallResult
import com.obmevia.framework.net.DFTCSdkCallback
import com.obmevia.framework.net.DFTCSdkPageExecuteResultCallback
import com.obmevia.framework.net.DFTCSdkRefreshTokenCallback
import com.obmevia.framework.util.ToastUtil

/**
 * sdk内部运行需要外部配合实现的回调集中管理
 * sdkCallback：由外部实现的回调
 * token,dftcSdkRefreshTokenCallback：需要验证时使用
 * widgetCommand：widget需要传递命令时使用
 */
object CallbackController {
    @JvmField
    var token: String? = null

    @JvmField
    var sdkCallback: DFTCSdkCallback? = null //外部实现
    @JvmField
    var dftcSdkRefreshTokenCallback: DFTCSdkRefreshTokenCallback? = null //外部可选配置
    @JvmField
    var widgetCommand: String? = null //外部可选配置

    fun share(
        shareUrl: String?,
        scene: Int,
        thumbnail: String?,
        mediaType: Int,
        shareBitmap: Bitmap? = null,
        title: String? = null,
        description: String? = null
    ) {
        // Logs every argument, including the URL and title, before passing them on unchanged.
        TLog.i("share:$shareUrl,$scene,$thumbnail,${mediaType},$shareBitmap,$title,$description")
        sdkCallback?.share(
            shareUrl,
            scene,
            thumbnail,
            mediaType,
            shareBitmap,
            title,
            description
        )
    }

    /**
     * executeResultCallback is passed through untouched, so the host can report the outcome of
     * opening the page named by key.
     */
    fun gotoAppPage(key: String, intent: Intent?,executeResultCallback: DFTCSdkPageExecuteResultCallback?) {
        TLog.i("gotoAppPage:$key")
        sdkCallback?.gotoAppPage(key, intent, executeResultCallback)
    }

    fun onRefreshToken(callResult: DFTCSdkCallResult?) {
        dftcSdkRefreshTokenCallback?.onRefreshToken(callResult)
    }

    //提示商城服务即将上线
    fun openVehicleMall() {
        // Uses no host callback; it only shows a fixed coming-soon toast.
        TLog.i("openVehicleMall")
        ToastUtil.showToast("商城服务即将上线，敬请期待")
    }

    fun exitSdkLovelyCarPage() {
        TLog.i("exitSdkLovelyCarPage")
        sdkCallback?.exitSdkLovelyCarPage()
    }
}
