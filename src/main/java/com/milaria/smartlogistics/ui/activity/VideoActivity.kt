/*
 * Plays one video, whose address arrives as an intent extra, with a back button and a media
 * controller. Callers open the screen through start, which stores the address under VIDEO_URL.
 * initView reads it back through the lazy videoUrl, links the video view to the controller in the
 * layout, sets the URI and begins playback at once. The view model is only handed out through
 * getViewModel and is not called here.
 */
package com.milaria.smartlogistics.ui.activity

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.milaria.smartlogistics.databinding.ActivityVideoBinding
import com.milaria.smartlogistics.utils.StatusBarUtil
import com.milaria.smartlogistics.utils.singleClick
import com.milaria.smartlogistics.viewmodel.BaseViewModel
import com.milaria.smartlogistics.viewmodel.VideoViewModel
import com.universalvideoview.UniversalVideoView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class VideoActivity : Hilt_VideoActivity() {

    companion object {

        /**
         * The extra key that both start and the videoUrl reader use, so the two must keep the same
         * string.
         */
        private const val VIDEO_URL = "videoUrl"

        @JvmStatic
        fun start(context: Context, videoUrl: String) {
            // The address is stored unchanged, so whatever the caller passes is what gets parsed
            // in initView.
            val intent = Intent(context, VideoActivity::class.java).putExtra(VIDEO_URL, videoUrl)
            context.startActivity(intent)
        }
    }

    /**
     * The binding is inflated on first access, so getContentView and initView both work on this
     * one instance.
     */
    private val mViewBinding: ActivityVideoBinding by lazy {
        ActivityVideoBinding.inflate(layoutInflater)
    }

    private val mViewModel: VideoViewModel by viewModels()

    /** video url */
    private val videoUrl: String? by lazy {
        intent.getStringExtra(VIDEO_URL)
    }

    override fun getContentView(): View {
        return mViewBinding.root
    }

    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    /** init */
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setTransparentForImageView(this, null)
        // back
        mViewBinding.ivBack.singleClick {
            finish()
        }
        // Linking the controller lets the layout's controller widget drive this video view.
        mViewBinding.videoView.setMediaController(mViewBinding.mediaController)
        mViewBinding.videoView.setVideoURI(Uri.parse(videoUrl))
        // Every callback method is empty, so scale, pause, start and buffering events cause no
        // action here.
        mViewBinding.videoView.setVideoViewCallback(object :
            UniversalVideoView.VideoViewCallback {
            override fun onScaleChange(isFullscreen: Boolean) {}
            override fun onPause(mediaPlayer: MediaPlayer?) {}
            override fun onStart(mediaPlayer: MediaPlayer?) {}
            override fun onBufferingStart(mediaPlayer: MediaPlayer?) {}
            override fun onBufferingEnd(mediaPlayer: MediaPlayer?) {}
        })
        // Playback starts right after the URI is set, without waiting for a tap.
        mViewBinding.videoView.start()
    }
}
