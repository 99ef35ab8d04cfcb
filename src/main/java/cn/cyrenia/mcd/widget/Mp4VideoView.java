/*
 * VideoView that keeps its controller, the prepared MediaPlayer and the caller's listeners in
 * private fields and exposes them through static getters. init installs its own prepared and
 * completion listeners on the parent. The overridden setters only store the caller's listeners, so
 * later calls never replace that wiring. The prepared wrapper records the player and then forwards
 * the event, while completion goes to an Mp4CompletionListener built around this view.
 */
package cn.cyrenia.mcd.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.MediaController;
import android.widget.VideoView;

import unnamed.Mp4CompletionListener;

/**
 * 播放mp4的VideoView，播放完成时隐藏控制条再通知外部的监听
 */
public class Mp4VideoView extends VideoView {
    private MediaController mMediaController;
    private MediaPlayer mMediaPlayer;
    private MediaPlayer.OnCompletionListener mOnCompletionListener;
    private MediaPlayer.OnPreparedListener mOnPreparedListener;

    public Mp4VideoView(Context context) {
        super(context);
        init();
    }

    public Mp4VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // 记下准备好的播放器
        super.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // mMediaPlayer stays null until the first prepare, so getMediaPlayer returns null
                // before playback is ready.
                mMediaPlayer = mp;
                if (mOnPreparedListener != null) {
                    mOnPreparedListener.onPrepared(mp);
                }
            }
        });
        super.setOnCompletionListener(new Mp4CompletionListener(this));
    }

    @Override
    public void setMediaController(MediaController controller) {
        // Kept in a field so that getMediaController can return it.
        mMediaController = controller;
        super.setMediaController(controller);
    }

    @Override
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
        // Only stored. The wrapper installed in init calls it after recording the player.
        mOnPreparedListener = l;
    }

    @Override
    public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {
        // Only stored. The completion listener from init stays installed, and this one is
        // reachable through getOnCompletionListener.
        mOnCompletionListener = l;
    }

    /**
     * Static accessors let code outside the class read the private fields of a given view.
     */
    public static MediaController getMediaController(Mp4VideoView videoView) {
        return videoView.mMediaController;
    }

    public static MediaPlayer.OnCompletionListener getOnCompletionListener(Mp4VideoView videoView) {
        return videoView.mOnCompletionListener;
    }

    public static MediaPlayer getMediaPlayer(Mp4VideoView videoView) {
        return videoView.mMediaPlayer;
    }
}
