/*
 * Pairs a JsonValueWriter for output with a Deserializer for input.
 */
package com.huawei.hms.videoeditor.ui.misc;

public interface CodecPair {
    JsonValueWriter getSerializer();

    Deserializer getDeserializer();
}
