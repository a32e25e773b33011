/*
 * Enumerates two constants, OnErrorDiscard and OnErrorRecover, with no fields or methods.
 */
package com.huawei.hms.videoeditor.ui.misc;

public enum ErrorRecoveryMode {
    OnErrorDiscard,
    OnErrorRecover
}
