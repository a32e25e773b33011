package com.huawei.hms.videoeditor.ui.misc

class PredicateWrapper2(private val predicate: Function2<Int, Any?, Boolean>) :
    ActionLambda(1),
    UnaryConsumer {
    /**
     * Splits an IndexedItem into index and value for the two-argument predicate.
     */
    override fun invoke(x: Any?): Any? {
        val argNeutralDecoder = x as IndexedItem
        return predicate.invoke(argNeutralDecoder.index, argNeutralDecoder.value)
    }
}
