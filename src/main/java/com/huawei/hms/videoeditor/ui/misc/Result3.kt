/*
 * Holds either a success value or a Failure in one inline value; exceptionOrNull tells them apart
 * by checking for Failure.
 */
package com.huawei.hms.videoeditor.ui.misc

import java.io.Serializable

/**
 * 一个判别联合，它封装了成功或失败的结果。
 * 失败时值为 [Failure]，可通过 [exceptionOrNull] 取得其异常。
 */
@JvmInline
value class Result3<out T> @PublishedApi internal constructor(
    val value: Any?
)  {

    /**
     * 如果此实例表示失败，则返回其异常，否则返回 `null`。
     */
    fun exceptionOrNull(): Throwable? =
        when (value) {
            is Failure -> value.exception
            else -> null
        }

     class Failure(
        @JvmField
        val exception: Throwable
    ) : Serializable {
        /**
         * Two failures are equal when their exceptions are equal, and hashCode follows the
         * exception to match.
         */
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
        override fun hashCode(): Int = exception.hashCode()
        override fun toString(): String = "Failure($exception)"
    }

    public companion object

}
