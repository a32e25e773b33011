/*
 * Mutable holder grouping two strings, a list of chat messages and a map of extra values.
 */
package com.huawei.hms.videoeditor.ui.misc;

import com.baidubce.qianfan.model.chat.Message;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ta {

    public String a;

    public String b;

    public List<Message> d;

    /**
     * Starts as an empty map, while the other fields start null.
     */
    public Map<String, Object> c = new HashMap<>();
}
