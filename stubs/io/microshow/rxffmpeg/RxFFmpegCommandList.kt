// Replacement for RxFFmpegCommandList of RxFFmpeg (io.microshow.rxffmpeg; its native ffmpeg can't
// load on the JVM): the words of one ffmpeg command, starting with the program's name.
package io.microshow.rxffmpeg

class RxFFmpegCommandList : ArrayList<String>() {
    init {
        add("ffmpeg")
    }

    fun append(s: String?): RxFFmpegCommandList {
        add(s.toString())
        return this
    }

    fun build(): Array<String> = toTypedArray()
}
