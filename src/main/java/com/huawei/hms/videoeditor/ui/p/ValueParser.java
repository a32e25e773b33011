package com.huawei.hms.videoeditor.ui.p;

import java.io.IOException;
import com.airbnb.lottie.parser.moshi.JsonReader;

/**
 * Reads a value from a {@link JsonReader}.
 *
 * @param <V> The value type.
 */
public interface ValueParser<V> {
  /**
   * The scale comes with every read, and reader failures propagate as IOException.
   */
  V parse(JsonReader reader, float scale) throws IOException;
}
