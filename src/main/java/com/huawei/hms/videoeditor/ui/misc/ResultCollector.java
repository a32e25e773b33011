/*
 * Bridges a Consumer of Emitter to the BiFunction form that RxJava's generate takes.
 */
package com.huawei.hms.videoeditor.ui.misc;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.Emitter;

/**
 * Passes each result to the consumer and returns the accumulator unchanged.
 */
public final class ResultCollector<T, S> implements BiFunction {

    public final Consumer<Emitter<T>> consumer;

    public ResultCollector(Consumer<Emitter<T>> consumer) {
        this.consumer = consumer;
    }

    @Override
    public final Object apply(Object list, Object result) throws Exception {
        // A second argument that is not an Emitter throws ClassCastException; returning the first
        // argument keeps the state the same on every call.
        this.consumer.accept((Emitter) result);
        return list;
    }
}
