/*
 * Declares an empty abstract dialog type on top of BaseDialog.
 */
package com.huawei.hms.videoeditor.ui.misc

abstract class BaseExtractDialog : BaseDialog() {

}
