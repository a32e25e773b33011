package com.huawei.hms.videoeditor.ui.p;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * Static helpers for bitmap decoding, media player seeking and audio focus.
 */
public final class Api26Helper {
    /**
     * Set colorspace to bitmap factory options.
     *
     * @param options an instance of {@link BitmapFactory.Options}
     * @param colorSpace an instance of {@link ColorSpace}
     */
    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        // inPreferredColorSpace and ColorSpace exist only from API 26, so callers need that level.
        options.inPreferredColorSpace = colorSpace;
    }

    /**
     * Seeks to the sync frame closest to the given time.
     *
     * @param player {@link MediaPlayer}
     * @param ms time in ms
     */
    public static void seekToClosestSync(MediaPlayer player, long ms) {
        // The position lands on the nearest sync frame, which can be before or after ms. This
        // needs API 26.
        player.seekTo(ms, MediaPlayer.SEEK_CLOSEST_SYNC);
    }

    /**
     * Seeks to the sync frame at or right after the given time.
     *
     * @param player {@link MediaPlayer}
     * @param ms time in ms
     */
    public static void seekToNextSync(MediaPlayer player, long ms) {
        // Never lands before ms. It picks the sync frame at or after it.
        player.seekTo(ms, MediaPlayer.SEEK_NEXT_SYNC);
    }

    /**
     * Abandons the audio focus previously requested with {@link AudioManager#requestAudioFocus}.
     *
     * @param audioManager {@link AudioManager}
     * @param afr {@link AudioFocusRequest}
     */
    public static void abandonAudioFocusRequest(AudioManager audioManager, AudioFocusRequest afr) {
        // Pass the same AudioFocusRequest that requested focus. This needs API 26.
        audioManager.abandonAudioFocusRequest(afr);
    }
}
