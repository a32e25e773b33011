package com.huawei.hms.videoeditor.ui.misc;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

/**
 * Reads a {@link Number}.
 */
public interface NumberReader {
	/**
	 * Reads a {@link Number} from the given {@code in}.
	 */
	Number readNumber(JsonReader in) throws IOException;
}
