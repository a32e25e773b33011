/*
 * Feeds each element of an array value, primitive or object, to the element builder in index order
 * against the same request, using reflection so any array type works. A null value is logged as a
 * warning and nothing is built.
 */
package com.huawei.hms.videoeditor.ui.misc;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.network.embedded.h0;

import java.io.IOException;
import java.lang.reflect.Array;

public final class ArrayParameterBuilder extends ParameterBuilder<Object> {
    public final ParameterBuilder elementBuilder;

    public ArrayParameterBuilder(ParameterBuilder elementBuilder) {
        this.elementBuilder = elementBuilder;
    }

    @Override
    public final void build(h0 request, Object value) throws IOException {
        if (value == null) {
            Logger.w("ParameterBuilder", "ParameterBuilder.array.build failed, values == null");
            return;
        }
        int size = Array.getLength(value);
        for (int i = 0; i < size; i++) {
            this.elementBuilder.build(request, Array.get(value, i));
        }
    }
}
