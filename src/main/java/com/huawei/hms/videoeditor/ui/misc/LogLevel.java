/*
 * Five log levels, declared from LevelDebug to LevelNone.
 */
package com.huawei.hms.videoeditor.ui.misc;

public enum LogLevel {
    LevelDebug,
    LevelInfo,
    LevelWarning,
    LevelError,
    LevelNone
}
