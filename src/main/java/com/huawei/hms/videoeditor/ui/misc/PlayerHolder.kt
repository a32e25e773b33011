/*
 * Process-wide holder of a single MediaPlayer kept in a companion field; getInstance lazily
 * creates both the player and the holder under the companion's lock, and play reuses that one
 * player for each new url.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.media.MediaPlayer

/**
 * The one MediaPlayer the audio list plays its items with; getInstance() makes it on first use.
 */
class PlayerHolder private constructor() {
    companion object {
        @JvmField
        var mediaPlayer: MediaPlayer? = null

        private var instance: PlayerHolder? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): PlayerHolder {
            if (mediaPlayer == null) mediaPlayer = MediaPlayer()
            return instance ?: PlayerHolder().also { instance = it }
        }

        @JvmStatic
        fun getPlayer(): MediaPlayer? = mediaPlayer

        /** Plays the file at url from its start, replacing what was playing. */
        @JvmStatic
        fun play(url: String?) {
            val player = getInstance().let { mediaPlayer!! }
            // reset returns the player to idle, so setDataSource is accepted even when it was
            // already prepared or playing.
            player.reset()
            player.setDataSource(url)
            player.prepare()
            player.start()
        }
    }
}
