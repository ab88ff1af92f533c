/*
 * Plays an MP3 from assets. Only the most recent MediaPlayer is kept, in a static field, and the
 * previous one is released when a new sound starts. A single shared completion listener is read at
 * the moment playback ends, not when play was called.
 */
package com.zenretro.fuqi.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * 播放assets中的音效
 */
public final class playBgmp3 {

    private static MediaPlayer mediaPlayer;
    private static CompletionListener completionListener;

    private playBgmp3() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 播放assets中的mp3，播放完成时回调当时设置的监听
     */
    public static void play(Context context, String assetName) {
        MediaPlayer player = new MediaPlayer();
        // The asset descriptor is closed once prepare returns. The offset and length restrict
        // reading to this asset's bytes inside the packed file.
        try (AssetFileDescriptor fd = context.getAssets().openFd(assetName)) {
            player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            player.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            // If the asset is missing or unreadable, only the new player is released; a sound
            // already playing keeps going.
            player.release();
            return;
        }
        player.setOnCompletionListener(mp -> {
            if (completionListener != null) {
                completionListener.onCompletion(mp);
            }
        });
        if (mediaPlayer != null) {
            // Releasing the old player stops its sound, so a quick second call cuts the first
            // sound off.
            mediaPlayer.release();
        }
        mediaPlayer = player;
        player.start();
    }

    public static void setCompletionListener(CompletionListener listener) {
        completionListener = listener;
    }

    public interface CompletionListener {
        void onCompletion(MediaPlayer mediaPlayer);
    }
}
