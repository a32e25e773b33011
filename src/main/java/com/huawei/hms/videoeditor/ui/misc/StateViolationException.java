/*
 * Defines an unchecked IllegalStateException subtype that adds only a fixed serialVersionUID.
 */
package com.huawei.hms.videoeditor.ui.misc;

public final class StateViolationException extends IllegalStateException {
    private static final long serialVersionUID = 5868657401162844497L;
}
