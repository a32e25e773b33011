// Replacement for RxFFmpegSubscriber of RxFFmpeg (io.microshow.rxffmpeg, native): turns the reports
// of RxFFmpegInvoke.runCommandRxJava into onProgress, onFinish, onCancel and onError(message).
package io.microshow.rxffmpeg

import io.reactivex.subscribers.DisposableSubscriber

abstract class RxFFmpegSubscriber : DisposableSubscriber<RxFFmpegProgress>() {
    abstract fun onFinish()

    abstract fun onProgress(progress: Int, progressTime: Long)

    abstract fun onCancel()

    abstract fun onError(message: String?)

    override fun onNext(p: RxFFmpegProgress) {
        when (p.state) {
            RxFFmpegProgress.STATE_FINISH -> onFinish()
            RxFFmpegProgress.STATE_CANCEL -> onCancel()
            else -> onProgress(p.progress, p.progressTime)
        }
    }

    override fun onError(t: Throwable) {
        onError(t.message)
    }

    override fun onComplete() {}
}
