/*
 * Runs an APK self-update in the background: a start intent carries a serialized
 * VersionUpgradeInfo, the service builds a target file in AppDownload.downloadFolder, asks
 * AppDownload for a download scope, and observes its status updates to drive a progress
 * notification. On completion the file is handed to the system package installer, first asking for
 * unknown-source install permission on Android 8.0 and later. On failure the service stops itself.
 * The service is also its own LifecycleOwner, mapping create, start, bind, unbind and destroy
 * callbacks onto lifecycle events so that the download observer is tied to the service.
 */
package com.milaria.smartlogistics.service

import android.app.Service
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.provider.Settings

import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

import com.milaria.smartlogistics.App
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.data.model.VersionUpgradeInfo
import com.milaria.smartlogistics.network.download.AppDownload
import com.milaria.smartlogistics.network.download.DownloadNotificationManager
import com.milaria.smartlogistics.utils.loge
import com.milaria.smartlogistics.utils.logi

import java.io.File
import java.util.UUID

/**
 * 下载文件服务
 */
class DownLoadFileService : Service(), LifecycleOwner {

    companion object{

        private val NOTIFICATION_ID = UUID.randomUUID().hashCode()

        const val INTENT_VERSION_INFO = "service.intent.version_INFO"
    }

    /**
     * Set from each start intent that has extras; stays null if the extra is absent, and then
     * startDownload does nothing.
     */
    private var versionUpgradeInfo: VersionUpgradeInfo? = null

    // 通知栏管理
    private val downloadNotificationManager by lazy {
        // Built on first use in startDownload with its own random notification id.
        DownloadNotificationManager(
            this,
            UUID.randomUUID().hashCode()
        )
    }

    /**
     * 声明周期对象
     */
    private val mLifecycleRegistry = LifecycleRegistry(this)

    /**
     * Exposes the registry so the download scope's observer can follow this service's lifecycle
     * events.
     */
    override val lifecycle: Lifecycle
        get() = mLifecycleRegistry

    override fun onCreate() {
        super.onCreate()
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        // Intents without extras, including a null intent, leave the previous info untouched and
        // start no download.
        if (intent?.extras != null) {
            versionUpgradeInfo = intent.extras?.getSerializable(INTENT_VERSION_INFO) as VersionUpgradeInfo?
            // 开始下载
            startDownload()
        }
        return super.onStartCommand(intent, flags, startId)
    }

    private fun startDownload() {
        versionUpgradeInfo?.let {
            // Example: versionName "2.0" gives "<app name>_2.0.apk"; a null versionName falls back
            // to the current millisecond timestamp in place of the version.
            val fileName = "${getString(R.string.app_name)}_${versionUpgradeInfo?.versionName ?: System.currentTimeMillis()}.apk"  // 下载到目录的名称
            val downFile = File(AppDownload.downloadFolder, fileName).apply {
                loge(this.absolutePath)
            }
            // request may return null; then no observer is attached and nothing starts, though the
            // start notification below is still shown.
            val downloadScope = AppDownload.request(
                it.downloadUrl,
                it,
                downFile.absolutePath
            )
            // 启动通知栏
            downloadNotificationManager.changeProgressStatus(DownloadNotificationManager.State.DOWNLOAD_START)
            // The observer is attached before start() below and is bound to this service as its
            // lifecycle owner.
            downloadScope?.observer(this@DownLoadFileService) { downloadInfo ->
                // 2 下载中，3 暂停，5 完成，4 失败
                when (downloadInfo.status) {
                    2 -> {
                        // Multiplying before dividing keeps integer precision: 512 of 2048 bytes
                        // gives 51200 / 2048 = 25%.
                        val percent = ((downloadInfo.currentLength * 100) / downloadInfo.contentLength).toInt()
                        logi("--------${downloadInfo.status}------------$percent%----------------")
                        downloadNotificationManager.changeProgressStatus(
                            DownloadNotificationManager.State.DOWNLOADING,
                            percent
                        )
                    }
                    3 -> {
                        downloadNotificationManager.changeProgressStatus(
                            DownloadNotificationManager.State.DOWNLOAD_PAUSE
                        )
                    }
                    5 -> {
                        downloadNotificationManager.changeProgressStatus(
                            DownloadNotificationManager.State.DOWNLOAD_COMPLETE
                        )
                        install(downFile)
                    }
                    4 -> {
                        downloadNotificationManager.changeProgressStatus(
                            DownloadNotificationManager.State.DOWNLOAD_FAIL
                        )
                        // Stopping the service leads to onDestroy, which clears all AppDownload
                        // requests.
                        stopSelf()
                    }
                }
            }
            downloadScope?.start()
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        // Binding maps to ON_RESUME and unbinding to ON_STOP; clients get a null IBinder, so there
        // is no bound interface.
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        return null
    }

    /**
     * 安装
     */
    private fun install(file: File) {
        // canRequestPackageInstalls exists only from API 26, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val haveInstallPermission: Boolean =
                App.instance.packageManager.canRequestPackageInstalls()
            if (!haveInstallPermission) {
                val intent = Intent(
                    Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                    Uri.parse("package:" + App.instance.packageName)
                )
                // NEW_TASK is needed because the activity is started from the application context,
                // not from an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                App.instance.startActivity(intent)
                // The installer is launched right after the settings page opens, without waiting
                // for the user's choice there.
                installApk(file)
            } else {
                installApk(file)
            }
        } else {
            installApk(file)
        }
    }

    private fun installApk(file: File) {
        // Returns silently if the downloaded file is missing.
        if (!file.exists()) return
        val intent = Intent(Intent.ACTION_VIEW)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //版本在7.0以上是不能直接通过uri访问的
            // 参数2 清单文件中provider节点里面的authorities ; 参数3  共享的文件，即apk包的file类
            val apkUri = FileProvider.getUriForFile(
                App.instance,
                packageName + ".fileprovider",
                file
            )
            // Lets the installer read the content URI handed out by the FileProvider.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
        }
        App.instance.startActivity(intent)
    }

    override fun onUnbind(intent: Intent?): Boolean {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        return super.onUnbind(intent)
    }

    override fun onDestroy() {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        AppDownload.removeAll()
        stopSelf()
        super.onDestroy()
    }
}
