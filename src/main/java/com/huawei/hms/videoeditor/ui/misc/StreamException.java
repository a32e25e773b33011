/*
 * IOException subtype that adds only a fixed serialization version identifier.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.io.IOException;

public final class StreamException extends IOException {
  private static final long serialVersionUID = 7802054516041674757L;
}
