package com.milaria.smartlogistics.utils

import android.Manifest
import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.PopupWindow
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback
import com.milaria.smartlogistics.databinding.PermissionDescriptionPopupBinding

/**
 * 权限申请拦截器
 *
 * While Android asks for permissions, a popup at the top of the screen says what they are used
 * for; when they are denied for good, a toast points to the system settings. One instance serves
 * one request.
 */
class PermissionInterceptor : IPermissionInterceptor {

    companion object {
        /**
         * The popup waits this long, so it never flashes when Android answers at once without
         * asking (permission already denied for good).
         */
        private const val POPUP_DELAY = 300L
    }

    /**
     * Set only once the popup is shown; finishRequest dismisses and clears it.
     */
    private var popupWindow: PopupWindow? = null

    /**
     * Set once the result is in; a popup still waiting for its delay is then not shown.
     */
    private var isRequestFinished = false

    override fun beforeRequest(activity: Activity, askedPermissions: List<String>, proceed: Runnable) {
        val decorView = activity.window.decorView
        // Posted before proceed runs, so the system dialog is asked for at once while the popup
        // waits POPUP_DELAY.
        decorView.postDelayed({
            // The activity may have gone during the delay, and showing on its window would then
            // throw.
            if (!isRequestFinished && !activity.isFinishing && !activity.isDestroyed) {
                showPopup(activity, askedPermissions)
            }
        }, POPUP_DELAY)
        proceed.run()
    }

    /**
     * activity is null when the request was made from a context that is no activity.
     */
    override fun onGrantedResult(
        activity: Activity?,
        askedPermissions: List<String>,
        granted: List<String>,
        all: Boolean,
        callback: OnPermissionCallback?
    ) {
        // The popup is dismissed before super hands the result to the callback.
        finishRequest()
        super.onGrantedResult(activity, askedPermissions, granted, all, callback)
    }

    override fun onDeniedResult(
        activity: Activity?,
        askedPermissions: List<String>,
        denied: List<String>,
        never: Boolean,
        callback: OnPermissionCallback?
    ) {
        finishRequest()
        // Only a permanent denial gets the toast, which names the denied groups, not all the asked
        // ones.
        if (never) {
            "${describe(denied).first}权限已被禁止，请在系统设置中手动开启".toast()
        }
        super.onDeniedResult(activity, askedPermissions, denied, never, callback)
    }

    private fun showPopup(activity: Activity, permissions: List<String>) {
        val binding = PermissionDescriptionPopupBinding.inflate(activity.layoutInflater)
        val (names, usage) = describe(permissions)
        binding.tvMessageTitle.text = "${names}权限使用说明"
        binding.tvPermissionDescriptionMessage.text = usage
        val popup = PopupWindow(
            binding.root,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            // Neither focusable nor touchable: taps pass through to the screen beneath, and the
            // popup takes no key events.
            isFocusable = false
            isTouchable = false
            isOutsideTouchable = false
        }
        try {
            // On failure popupWindow stays null, so finishRequest has nothing to dismiss.
            popup.showAtLocation(activity.window.decorView, Gravity.TOP, 0, 0)
            popupWindow = popup
        } catch (e: Exception) {
            e.loge()
        }
    }

    private fun finishRequest() {
        isRequestFinished = true
        // Dismissing can throw once the window is gone; the error is logged, not rethrown.
        popupWindow?.let {
            try {
                if (it.isShowing) it.dismiss()
            } catch (e: Exception) {
                e.loge()
            }
        }
        popupWindow = null
    }

    /**
     * The permissions' group names joined by "、" (e.g. "定位、相机") and what they are used for, one
     * line per group.
     */
    private fun describe(permissions: List<String>): Pair<String, String> {
        // Insertion-ordered and keyed by group, so both location permissions give one 定位 entry.
        // E.g. [FINE_LOCATION, COARSE_LOCATION, CAMERA] gives names "定位、相机" and two usage lines.
        val groups = linkedMapOf<String, String>()
        for (permission in permissions) {
            // Any permission not listed falls into the shared 相关 group.
            when (permission) {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION ->
                    groups["定位"] = "用于获取您所在的城市，为您查找附近的服务站和经销商"

                Manifest.permission.CAMERA ->
                    groups["相机"] = "用于拍摄照片，设置头像或上传证件"

                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES ->
                    groups["存储"] = "用于从相册中选择图片或保存图片"

                else -> groups["相关"] = "用于实现当前功能"
            }
        }
        return groups.keys.joinToString("、") to groups.values.joinToString("\n")
    }
}
