package com.huawei.hms.videoeditor.ui.misc

import java.util.regex.Matcher

 /**
  * Only the matcher is kept. The input string is dropped.
  */
 class MatcherHolder(
    @JvmField val matcher: Matcher,      // 正则匹配器

    /**
     * The input text; accepted but not stored
     */
    input: String
)
