/*
 * Empty final class with no members or behavior of its own.
 */
package com.huawei.hms.videoeditor.ui.misc;

public final class Placeholder {}
