package com.huawei.hms.videoeditor.ui.misc

/**
 * A function that takes 2 arguments.
 *
 * @param P1 type of the first argument.
 * @param P2 type of the second argument.
 * @param R type of the return value.
 */
interface BinaryFunction<in P1, in P2, out R> : Function<R> {
    /**
     * As an operator, an instance can be called as f(a, b).
     */
    operator fun invoke(p1: P1, p2: P2): R
}
