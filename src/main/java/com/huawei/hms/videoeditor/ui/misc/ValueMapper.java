/*
 * Implements Function with two behaviours, picked by type. Type 0 turns a RateLimiter's limits
 * into a LockSignal, and any other type formats a map entry as a name=value pair with the value
 * encoded by ParamEncoder.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

public final class ValueMapper implements Function {

    public final int type;

    public final Object source;

    public ValueMapper(int type, Object source) {
        this.type = type;
        this.source = source;
    }

    @Override
    public final Object apply(Object t) {
        int mapperType = this.type;
        Object obj = this.source;
        switch (mapperType) {
            case 0: {
                RateLimiter rateLimiter = (RateLimiter) obj;
                String key = (String) t;
                LockSignal lockSignal = null;
                int perSecond = rateLimiter.limitPerSecond;
                // The per-second limit takes priority over the per-minute one; for example, 0 per
                // second and 30 per minute gives LockSignal(30, 60), and when neither limit is
                // positive the result is null. The input key is cast but not used.
                if (perSecond > 0) {
                    lockSignal = new LockSignal(perSecond, 1);
                } else {
                    int perMinute = rateLimiter.limitPerMinute;
                    if (perMinute > 0) {
                        lockSignal = new LockSignal(perMinute, 60);
                    }
                }
                return lockSignal;
            }
            default: {
                ParamEncoder encoder = (ParamEncoder) obj;
                Map.Entry entry = (Map.Entry) t;
                List<String> keyList = ParamEncoder.KEY_LIST;
                encoder.getClass();
                String name = (String) entry.getKey();
                // Only the value is encoded, and the key is kept as it is; the value must be
                // non-null, because toString is called on it.
                return name + "=" + ParamEncoder.encode(entry.getValue().toString(), true);
            }
        }
    }
}
