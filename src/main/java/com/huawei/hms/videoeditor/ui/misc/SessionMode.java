/*
 * Two constants, Session and None; nothing else is declared.
 */
package com.huawei.hms.videoeditor.ui.misc;

public enum SessionMode {

    Session,
    None
}
