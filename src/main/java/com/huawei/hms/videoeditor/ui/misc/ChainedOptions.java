package com.huawei.hms.videoeditor.ui.misc;

import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Binds the type parameter of BaseOptions to this class and adds no members.
 */
public final class ChainedOptions extends BaseRequestOptions<ChainedOptions> {

}
