/*
 * Declares an empty final class with no fields, methods or behaviour.
 */
package com.huawei.hms.videoeditor.ui.misc;

public final class Placeholder2 {}
