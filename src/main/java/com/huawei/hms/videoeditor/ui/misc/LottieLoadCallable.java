/*
 * Defers loading a Lottie composition into a Callable so it can run off the calling thread. Kind 0
 * loads a named asset for a LottieAnimationView, and any other kind parses an InputStream under
 * the given name. Both paths delegate to PendingRequestRegistry and return whatever it produces.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

import java.io.InputStream;
import java.util.HashMap;
import java.util.concurrent.Callable;

public final class LottieLoadCallable implements Callable {
    public final String assetName;

    /**
     * 0 means input is a LottieAnimationView; any other value means input is an InputStream.
     */
    public final int kind;

    public final Object input;

    public /* synthetic */ LottieLoadCallable(Object input, String assetName, int kind) {
        this.kind = kind;
        this.input = input;
        this.assetName = assetName;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int kind = this.kind;
        String assetName = this.assetName;
        Object input = this.input;
        switch (kind) {
            case 0:
                LottieAnimationView lottieAnimationView = (LottieAnimationView) input;
                // If j is set, the third argument is asset_ followed by the name, for example
                // asset_anim.json; otherwise null is passed.
                if (lottieAnimationView.j) {
                    Context context = lottieAnimationView.getContext();
                    HashMap cache = PendingRequestRegistry.pendingRequests;
                    return PendingRequestRegistry.loadFromAsset(context, assetName, "asset_" + assetName);
                }
                return PendingRequestRegistry.loadFromAsset(lottieAnimationView.getContext(), assetName, null);
            default:
                return PendingRequestRegistry.loadFromStream((InputStream) input, assetName);
        }
    }
}
