/*
 * Subscription handle that also dispatches result events and schedules delayed work for a key and
 * value.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.util.concurrent.Future;

public interface SubscriptionBridge<T, C extends BridgeComponent> extends ChannelHandle<T>, BridgeComponent {
    void dispatch(ResultEvent<Object, Object> resultEvent, boolean flag);

    Future schedule(Object key, Object value, Duration duration);
}
