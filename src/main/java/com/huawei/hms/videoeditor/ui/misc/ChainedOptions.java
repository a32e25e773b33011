package com.huawei.hms.videoeditor.ui.misc;

/**
 * Binds the type parameter of BaseOptions to this class and adds no members.
 */
public final class ChainedOptions extends BaseOptions<ChainedOptions> {

}
