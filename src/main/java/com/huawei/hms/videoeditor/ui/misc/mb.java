/*
 * IOException that carries a gw as its cause, with or without a message.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.io.IOException;

public final class mb extends IOException {
    private static final long serialVersionUID = -5596590843227115865L;

    /**
     * initCause works here only because neither constructor hands a cause to super.
     */
    public mb(gw fetchException) {
        initCause(fetchException);
    }

    public mb(String str, gw fetchException) {
        super(str);
        initCause(fetchException);
    }
}
