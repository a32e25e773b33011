package com.huawei.hms.videoeditor.ui.misc;

/**
 * Passes each result to the consumer and returns the accumulator unchanged.
 */
public final class ResultCollector<T, S> implements ThrowingBiFunction {

    public final CheckedConsumer<Result4<T>> consumer;

    public ResultCollector(CheckedConsumer<Result4<T>> consumer) {
        this.consumer = consumer;
    }

    /**
     * Exceptions from the consumer propagate. A result that is not a Result4 fails the cast.
     */
    @Override
    public final Object apply(Object list, Object result) throws Exception {
        this.consumer.accept((Result4) result);
        return list;
    }
}
