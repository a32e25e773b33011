/*
 * Declares a marker interface that has no members and adds no behaviour.
 */
package com.huawei.hms.videoeditor.ui.misc

interface Tagged
