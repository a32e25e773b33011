// Plain stand-in of the Tencent GDT ad SDK: loading always fails with a no-fill error, so no ad
// shows and no reward is ever granted.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.listener = listener;
    }

    public void loadAD() {
        // Fails at once, inside loadAD(); GDT reports load results later, asynchronously.
        if (listener != null) listener.onError(new AdError(5004, "no ad (stand-in SDK)"));
    }

    /** Nothing was loaded, so there is nothing to show. */
    public void showAD() {
    }
}
