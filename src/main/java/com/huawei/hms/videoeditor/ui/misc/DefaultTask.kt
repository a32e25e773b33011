/*
 * Declares a shared singleton of BaseTask that adds no members.
 */
package com.huawei.hms.videoeditor.ui.misc

object DefaultTask : BaseTask()
