/*
 * Supplier with a raw type that returns the result of Utf8Old.a() afresh on every get() call.
 */
package com.huawei.hms.videoeditor.ui.misc;

import androidx.emoji2.text.flatbuffer.Utf8Old;

import java.util.function.Supplier;

/**
 * 提供Utf8Old.a()结果的Supplier
 */
public final class EmojiTextSupplier implements Supplier {

    @Override
    public Object get() {
        return Utf8Old.a();
    }
}
