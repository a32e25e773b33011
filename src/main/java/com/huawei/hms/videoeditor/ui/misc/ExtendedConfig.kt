/*
 * Interface extending Annotatable that declares no members of its own.
 */
package com.huawei.hms.videoeditor.ui.misc

interface ExtendedConfig : Annotatable
