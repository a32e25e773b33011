package com.huawei.hms.videoeditor.ui.misc;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * Callback that receives the outcome of a query together with two result lists.
 */
public interface ResultCallback {

    /**
     * Receives the result of the query.
     *
     * @param success Indicates whether the query is successful.
     * @param foregroundTimeList First result list.
     * @param visitCountList Second result list.
     */
    void onResult(boolean success, @NonNull ArrayList foregroundTimeList,
                  @NonNull ArrayList visitCountList);
}
