/*
 * Declares an interface with no members, so implementing it requires no methods.
 */
package com.huawei.hms.videoeditor.ui.p;

public interface r8 {
}
