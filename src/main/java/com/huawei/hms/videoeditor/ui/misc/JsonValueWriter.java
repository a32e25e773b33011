/*
 * Contract for writing one value, with its declared type, to a JsonOutput.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.io.IOException;
import java.lang.reflect.Type;

public interface JsonValueWriter {
    void write2(JsonOutput writer, Object value, Object extra, Type type, int indent) throws IOException;
}
