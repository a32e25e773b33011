package com.huawei.hms.videoeditor.ui.misc;

public interface AuthMethodFactory {

    /**
     * Single-method interface, so a lambda can supply AuthMethod creation.
     */
    AuthMethod create();
}
