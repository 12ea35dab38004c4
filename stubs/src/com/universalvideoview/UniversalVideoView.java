/*
 * Stand-in for UniversalVideoView's com.universalvideoview.UniversalVideoView (UniversalVideoView is not
 * served here). Android's VideoView (inflatable from XML; plays through MediaPlayer) that reports start,
 * pause and buffering to a VideoViewCallback and drives a UniversalMediaController.
 */
package com.universalvideoview;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

public class UniversalVideoView extends VideoView {
    public interface VideoViewCallback {
        void onScaleChange(boolean isFullscreen);

        void onPause(MediaPlayer mediaPlayer);

        void onStart(MediaPlayer mediaPlayer);

        void onBufferingStart(MediaPlayer mediaPlayer);

        void onBufferingEnd(MediaPlayer mediaPlayer);
    }

    private VideoViewCallback callback;
    private UniversalMediaController controller;
    private MediaPlayer mediaPlayer;

    public UniversalVideoView(Context context) {
        super(context);
        init();
    }

    public UniversalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UniversalVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        super.setOnPreparedListener(mp -> {
            mediaPlayer = mp;
            if (controller != null) controller.refresh();
        });
        super.setOnInfoListener((mp, what, extra) -> {
            if (callback == null) return false;
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                callback.onBufferingStart(mp);
                return true;
            }
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                callback.onBufferingEnd(mp);
                return true;
            }
            return false;
        });
        super.setOnCompletionListener(mp -> {
            if (controller != null) controller.refresh();
        });
    }

    public void setMediaController(UniversalMediaController controller) {
        if (this.controller != null) this.controller.setVideoView(null);
        this.controller = controller;
        if (controller != null) controller.setVideoView(this);
    }

    public void setVideoViewCallback(VideoViewCallback callback) {
        this.callback = callback;
    }

    @Override
    public void start() {
        super.start();
        if (callback != null) callback.onStart(mediaPlayer);
        if (controller != null) controller.refresh();
    }

    @Override
    public void pause() {
        super.pause();
        if (callback != null) callback.onPause(mediaPlayer);
        if (controller != null) controller.refresh();
    }
}
