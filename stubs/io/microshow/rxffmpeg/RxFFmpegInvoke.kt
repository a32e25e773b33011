// Replacement for RxFFmpegInvoke of RxFFmpeg (io.microshow.rxffmpeg; its native ffmpeg can't load
// on the JVM): each command runs as Debian's `ffmpeg` program (getMediaInfo uses `ffprobe`).
// Progress comes from ffmpeg's `time=` output against the input's `Duration:` (or -t when shorter);
// exit() kills the running commands, which then report cancel; a non-zero exit reports an error
// with the last lines ffmpeg printed. Reports arrive on the main thread.
package io.microshow.rxffmpeg

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

class RxFFmpegInvoke private constructor() {
    private val running = ConcurrentHashMap.newKeySet<Process>()
    private val cancelled = ConcurrentHashMap.newKeySet<Process>()

    fun runCommandRxJava(command: Array<String>): Flowable<RxFFmpegProgress> =
        Flowable.create<RxFFmpegProgress>({ run(command, it) }, BackpressureStrategy.BUFFER)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread(), true)

    fun exit() {
        for (p in running) {
            cancelled.add(p)
            p.destroy()
        }
    }

    // "key=value;" pairs, e.g. videostream_codecpar_width=1920;videostream_codecpar_height=1080;
    fun getMediaInfo(path: String): String {
        val p = ProcessBuilder(
            "ffprobe", "-v", "error", "-show_entries", "format=duration:stream=codec_type,width,height",
            "-of", "default=noprint_wrappers=1", path
        ).redirectErrorStream(true).start()
        val out = StringBuilder()
        var type = ""
        for (line in p.inputStream.bufferedReader().readLines()) {
            val (k, v) = (line.split("=", limit = 2) + "").take(2)
            when {
                k == "codec_type" -> type = v
                (k == "width" || k == "height") && type == "video" -> out.append("videostream_codecpar_$k=$v;")
                k == "duration" && v.toDoubleOrNull() != null -> out.append("duration=${(v.toDouble() * 1e6).toLong()};")
            }
        }
        p.waitFor()
        return out.toString()
    }

    private fun run(command: Array<String>, emitter: FlowableEmitter<RxFFmpegProgress>) {
        val args = command.toMutableList()
        if (args.firstOrNull() == "ffmpeg") args.removeAt(0)
        // No one can answer ffmpeg's overwrite question here, so the output is always replaced.
        val process = ProcessBuilder(listOf("ffmpeg", "-nostdin", "-hide_banner", "-y") + args)
            .redirectErrorStream(true).start()
        running.add(process)
        emitter.setCancellable { process.destroy() }
        val limit = args.indexOf("-t").let { if (it >= 0) seconds(args.getOrNull(it + 1)) else null }
        var duration = 0L
        var time = 0L
        val tail = ArrayDeque<String>()
        try {
            val reader = process.inputStream.bufferedReader()
            val line = StringBuilder()
            while (true) {
                // exit() closes the stream under the reader: that ends the output too
                val c = try { reader.read() } catch (e: IOException) { -1 }
                if (c != -1 && c != '\n'.code && c != '\r'.code) {
                    line.append(c.toChar())
                    continue
                }
                val s = line.toString()
                line.setLength(0)
                if (duration == 0L) DURATION.find(s)?.let {
                    duration = seconds(it.groupValues[1]) ?: 0L
                    if (limit != null && (duration == 0L || limit < duration)) duration = limit
                }
                val t = TIME.find(s)?.let { seconds(it.groupValues[1]) }
                if (t != null) {
                    time = t
                    val percent = if (duration > 0) (time * 100 / duration).coerceIn(0, 100).toInt() else 0
                    emitter.onNext(RxFFmpegProgress(RxFFmpegProgress.STATE_RUNNING, percent, time))
                } else if (s.isNotBlank()) {
                    tail.addLast(s)
                    if (tail.size > 3) tail.removeFirst()
                }
                if (c == -1) break
            }
            val code = process.waitFor()
            when {
                cancelled.contains(process) -> emitter.onNext(RxFFmpegProgress(RxFFmpegProgress.STATE_CANCEL, 0, time))
                code != 0 -> {
                    if (!emitter.isCancelled) emitter.onError(RuntimeException(tail.joinToString("\n")))
                    return
                }
                else -> emitter.onNext(RxFFmpegProgress(RxFFmpegProgress.STATE_FINISH, 100, time))
            }
            emitter.onComplete()
        } finally {
            running.remove(process)
            cancelled.remove(process)
        }
    }

    companion object {
        private val DURATION = Regex("Duration: (\\d+:\\d\\d:\\d\\d(?:\\.\\d+)?)")
        private val TIME = Regex("time=(\\d+:\\d\\d:\\d\\d(?:\\.\\d+)?)")
        private val instance = RxFFmpegInvoke()

        @JvmStatic
        fun getInstance(): RxFFmpegInvoke = instance

        // "hh:mm:ss.xx" or plain seconds, in microseconds
        private fun seconds(s: String?): Long? {
            if (s == null) return null
            var total = 0.0
            for (part in s.split(":")) total = total * 60 + (part.toDoubleOrNull() ?: return null)
            return (total * 1e6).toLong()
        }
    }
}
