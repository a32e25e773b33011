/*
 * A two-argument callback whose accept method may throw checked exceptions.
 */
package com.huawei.hms.videoeditor.ui.misc;

// ThrowingBiConsumer接口，用于接受两个参数并执行相应操作，可能会抛出异常
public interface ThrowingBiConsumer<T1,T2> {
    void accept(T1 t1,T2 t2) throws Exception;
}
