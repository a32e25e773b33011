/*
 * Pairs an apply action with a reflective Type it reports.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.lang.reflect.Type;

public interface TypedApplier {

    void apply();

    Type getType();
}
