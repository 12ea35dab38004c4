/*
 * Drives one download progress notification, identified by notificationID, through the states of a
 * download. DOWNLOAD_START must come first, because it creates the shared notifyBuilder. Progress,
 * fail and pause only change that builder and post it again under the same ID, which replaces the
 * notification already shown. Before a start, those states post nothing. Complete and cancel skip
 * the repost and remove the notification instead.
 */
package com.milaria.smartlogistics.network.download

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import androidx.core.app.NotificationCompat

import com.milaria.smartlogistics.R

/**
 * 通知栏下载管理
 */
class DownloadNotificationManager(private val mContext: Context, private val notificationID: Int) {

    /**
     * This channel is created with low importance on Android O and later, so updates make no
     * sound.
     */
    private val channelId = "channel_001"

    private val channelName = "name"

    /**
     * Stays null until DOWNLOAD_START, and every later state edits this same builder.
     */
    private var notifyBuilder: NotificationCompat.Builder? = null

    /**
     * Looked up on first use, so it is not fetched if no notification is ever shown.
     */
    private val manager: NotificationManager by lazy {
        mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    enum class State {
        /**
         * 下载开始
         */
        DOWNLOAD_START,

        /**
         * 下载取消
         */
        DOWNLOAD_CANCEL,

        /**
         * 下载暂停
         */
        DOWNLOAD_PAUSE,

        /**
         * 下载完成
         */
        DOWNLOAD_COMPLETE,

        /**
         * 下载失败
         */
        DOWNLOAD_FAIL,

        /**
         * 下载中
         */
        DOWNLOADING,
    }

    /**
     * 展示默认下载栏目
     * @param contentStr 通知内容文字
     */
    private fun showDefaultNotification(contentStr: String) {
        // Notification channels exist only from API 26. Creating the same channel ID again on each
        // start is allowed and does not duplicate it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW)
            manager.createNotificationChannel(channel)
        }
        notifyBuilder = NotificationCompat.Builder(mContext, channelId)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setTicker("开始下载...")
            .setContentTitle(mContext.getString(R.string.app_name))
            .setOngoing(false)
            .setOnlyAlertOnce(true)
            .setProgress(100, 0, false)
            .setContentText(contentStr)

        // The builder was just assigned above, so it cannot be null here.
        val notification = notifyBuilder!!.build()
        manager.notify(notificationID, notification)
    }

    /**
     * 更新当前下载进度或下载状态
     */
    fun changeProgressStatus(state: State, progress: Int = 0) {
        // The progress value is expected in the range 0 to 100. For example, 45 sets the bar to 45
        // of 100 and the text to 当前进度(45%).
        when(state) {
            State.DOWNLOADING -> {
                notifyBuilder?.setProgress(100, progress, false)
                notifyBuilder?.setContentText("当前进度(${progress}%)")
                // While the download runs the notification is ongoing, so the user cannot swipe it
                // away.
                notifyBuilder?.setOngoing(true)
                notifyBuilder?.setAutoCancel(false)
            }
            State.DOWNLOAD_COMPLETE -> {
                notifyBuilder?.setProgress(100, 100, false)
                notifyBuilder?.setContentText("下载完成，开始安装")
                notifyBuilder?.setOngoing(false)
                notifyBuilder?.setAutoCancel(true)
                // The completed state is never posted, because the notification is removed and the
                // method returns before the repost below.
                removeNotification()
                return
            }
            State.DOWNLOAD_FAIL -> {
                notifyBuilder?.setContentText("下载错误，稍后重试！")
                notifyBuilder?.setOngoing(false)
                notifyBuilder?.setAutoCancel(true)
            }
            State.DOWNLOAD_PAUSE -> {
                notifyBuilder?.setContentText("下载暂停")
                notifyBuilder?.setOngoing(false)
                notifyBuilder?.setAutoCancel(true)
            }
            State.DOWNLOAD_CANCEL -> {
                removeNotification()
                return
            }
            State.DOWNLOAD_START -> {
                // Creates and posts the notification, then falls through to the repost below,
                // which posts the same content again.
                showDefaultNotification("开始下载")
            }
        }
        // If DOWNLOAD_START has not run, the builder is null and nothing is posted.
        notifyBuilder?.build()?.let {
            manager.notify(notificationID, it)
        }
    }

    /**
     * 删除指定Notification事件
     */
    private fun removeNotification() {
        manager.cancel(notificationID)
    }
}
