// Plain stand-in of the Pangle (CSJ) ad SDK.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new NoFillAdNative();
    }

    /** Every load answers with the no-fill error; no ad object is ever handed out. */
    static final class NoFillAdNative implements TTAdNative {
        static final int NO_FILL = 20001;
        static final String NO_FILL_MSG = "no ad (stand-in SDK)";

        @Override
        public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
            // Fails at once, on the caller's thread; Pangle's SDK loads over the network and
            // answers later.
            listener.onError(NO_FILL, NO_FILL_MSG);
        }

        @Override
        public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
            listener.onError(NO_FILL, NO_FILL_MSG);
        }

        @Override
        public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
            listener.onSplashLoadFail(new CSJAdError(NO_FILL, NO_FILL_MSG));
        }
    }
}
