// Plain stand-in of the Pangle (CSJ) ad SDK.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD
}
