/*
 * Callback receiving a status code with a name, and a raw list.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.util.ArrayList;

public interface ResultCallback2 {
    void onStatus(int status,String name);

    void onList(ArrayList list);
}
