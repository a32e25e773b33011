/*
 * Builds FFmpeg argument arrays for RxFFmpegCommandList. buildCutCommand chains audio filters in
 * one filter_complex graph: trim, volume, optional fades, then tempo. Each step reads the previous
 * step's label. buildSegmentationCommand seeks the input and limits its length, then re-encodes it
 * to H.264 video and AAC audio.
 */
package com.huawei.hms.videoeditor.ui.misc

import io.microshow.rxffmpeg.RxFFmpegCommandList
import java.util.Locale

/**
 * Command builders shared by the FFmpeg tools.
 */
object CollectionsBase {
    /**
     * The ffmpeg command that keeps startMs..endMs of the audio file src and writes it to out:
     * volume, then the fades in and out (seconds, 0 = none; the fade-out ends with the cut), then
     * the speed.
     */
    @JvmStatic
    fun buildCutCommand(
        src: String?, startMs: Long, endMs: Long, fadeIn: Int, fadeOut: Int,
        volume: Float, speed: Float, out: String
    ): Array<String> {
        // The fade-out start in seconds on the trimmed clip. For example, 2000..12000 ms with a
        // fadeOut of 3 gives 10.0 - 3 = 7.0, so the fade runs from 7 to 10 s. The fades come
        // before atempo, so these times are measured before the speed change.
        val length = (endMs - startMs) / 1000.0 - fadeOut
        val filter = StringBuilder("[0:a]atrim=${startMs}ms:${endMs}ms,asetpts=PTS-STARTPTS[a0];[a0]volume=$volume[a1]")
        // last is the number of the newest output label. Each fade reads [a$last] and writes the
        // next number. With both fades the chain runs a1 → a2 → a3, and atempo reads a3.
        var last = 1
        if (fadeIn != 0) {
            filter.append(";[a$last]afade=t=in:ss=0:d=$fadeIn[a${last + 1}]")
            last++
        }
        if (fadeOut != 0) {
            filter.append(";[a$last]afade=t=out:st=$length:d=$fadeOut[a${last + 1}]")
            last++
        }
        // The last filter has no output label, so its result becomes the stream that is written to
        // out.
        filter.append(";[a$last]atempo=$speed")
        return RxFFmpegCommandList().apply {
            append("-i")
            append(src)
            append("-filter_complex")
            append(filter.toString())
            // -vn keeps any video stream of the source out of the output.
            append("-vn")
            append("-preset")
            append("superfast")
            append(out)
        }.build()
    }

    /**
     * The part of inputPath from startMs to endMs, re-encoded to outputPath; with endMs at or
     * before startMs the part runs to the end of the video.
     */
    @JvmStatic
    fun buildSegmentationCommand(startMs: Int, endMs: Int, inputPath: String?, outputPath: String?): Array<String> =
        RxFFmpegCommandList().apply {
            append("-ss")
            // -ss placed before -i seeks the input. Locale.US forces a dot as the decimal
            // separator, e.g. 1500 ms → "1.500", whatever the device locale.
            append(String.format(Locale.US, "%.3f", startMs / 1000.0))
            // With no -t, FFmpeg reads to the end of the input.
            if (endMs > startMs) {
                append("-t")
                append(String.format(Locale.US, "%.3f", (endMs - startMs) / 1000.0))
            }
            append("-i")
            append(inputPath)
            append("-vcodec")
            append("libx264")
            append("-acodec")
            append("aac")
            append("-preset")
            append("superfast")
            append("-y")
            append(outputPath)
        }.build()
}
