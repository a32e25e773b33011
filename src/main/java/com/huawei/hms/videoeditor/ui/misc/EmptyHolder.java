/*
 * Final class with no members, so its instances carry no state.
 */
package com.huawei.hms.videoeditor.ui.misc;

public final class EmptyHolder {
}
