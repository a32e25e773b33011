/*
 * Base for coroutine lambdas that records their parameter count as arity; toString renders the
 * lambda through Reflection while no completion continuation is attached, and otherwise defers to
 * the superclass.
 */
package com.huawei.hms.videoeditor.ui.misc

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

/**
 * 带参数个数的 lambda 协程基类
 */
public abstract class LambdaImpl(arity: Int, completion: Continuation<Any?>?) : RestrictedCoroutine(completion),
    FunctionBase<Any?> {

    override val arity: Int = arity

    public constructor(arity: Int) : this(arity, null)

    override fun toString(): String =
        if (completion == null) Reflection.renderLambdaToString(this)
        else super.toString()
}
