// Replacement for RxFFmpegProgress of RxFFmpeg (io.microshow.rxffmpeg, native): one report of a
// running command. progress is a percent of the output's duration, progressTime microseconds.
package io.microshow.rxffmpeg

class RxFFmpegProgress(
    @JvmField val state: Int,
    @JvmField val progress: Int,
    @JvmField val progressTime: Long
) {
    companion object {
        const val STATE_RUNNING = 0
        const val STATE_FINISH = 1
        const val STATE_CANCEL = 2
    }
}
