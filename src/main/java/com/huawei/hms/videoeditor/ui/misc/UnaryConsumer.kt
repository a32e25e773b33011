package com.huawei.hms.videoeditor.ui.misc

/**
 * 一个参数类型的Function
 */
interface UnaryConsumer<P1, R> : Function<R> {
    /**
     * @param P1 the type of the parameter 1
     * @param R the type of the return value
     */
    operator fun invoke(p1: P1): R
}
