package com.huawei.hms.videoeditor.ui.misc

/**
 * A BaseFunction that also reports how many arguments it takes.
 */
interface ArityFunction<R> : Function<R> {
    /** The function's arity, i.e. number of arguments */
    val arity: Int
}
