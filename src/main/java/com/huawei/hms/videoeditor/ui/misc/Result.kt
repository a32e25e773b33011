/*
 * Wraps any value with equality and hashing based on that value. A Closed value with an optional
 * cause prints as itself rather than as Value(...).
 */
package com.huawei.hms.videoeditor.ui.misc

class Result<out T>(val value: Any?) {

    override fun equals(other: Any?): Boolean {
        return other is Result<*> && value == other.value
    }
    override fun hashCode(): Int {

        // A null value hashes to 0.
        value?: return 0
        return value.hashCode()
    }
    override fun toString(): String {
        return if (value is Closed) value.toString() else "Value($value)"
    }

    open class State

    class Closed(val cause: Throwable?) : State() {
        override fun equals(other: Any?): Boolean = other is Closed && cause == other.cause

        override fun hashCode(): Int = cause.hashCode()

        override fun toString(): String = "Closed($cause)"
    }
}
