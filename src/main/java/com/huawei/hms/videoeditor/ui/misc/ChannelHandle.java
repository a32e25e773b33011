/*
 * Controls one subscription channel: it can be paused, resumed, cancelled and queried for its
 * state.
 */
package com.huawei.hms.videoeditor.ui.misc;

public interface ChannelHandle<T> {
    void cancel();

    ChannelResult createSubscription(Object obj);

    ChannelResult getState();

    void pause();

    void resume();

    void setScheduler(SourceInfo sourceInfo);
}
