/*
 * Holds a string value, a code and an expiry time, tagged with a kind that is fixed at
 * construction. Every kind gets the same initial state and the same text form.
 */
package com.huawei.hms.videoeditor.ui.misc;

public final class ValueData {
    public int code;
    public long expiresAt;
    public final int kind;
    public String value;

    /**
     * expiresAt starts 86400000 ms (24 hours) after construction, so an object built at time t
     * holds t + 86400000. value stays null and code stays 0 until assigned.
     */
    public ValueData(int kind) {
        this.kind = kind;
        if (kind != 1) {
            this.value = null;
            this.code = 0;
            this.expiresAt = System.currentTimeMillis() + 86400000;
            return;
        }
        this.value = null;
        this.code = 0;
        this.expiresAt = System.currentTimeMillis() + 86400000;
    }

    @Override
    public final String toString() {
        // The text labels expiresAt as "expired" and shows the raw millisecond time, not whether
        // that time has passed.
        switch (this.kind) {
            case 0:
                StringBuilder sb = new StringBuilder("ValueData{value='");
                sb.append(this.value);
                sb.append("', code=");
                sb.append(this.code);
                sb.append(", expired=");
                sb.append(this.expiresAt);
                sb.append('}');
                return sb.toString();
            default:
                StringBuilder sb2 = new StringBuilder("ValueData{value='");
                sb2.append(this.value);
                sb2.append("', code=");
                sb2.append(this.code);
                sb2.append(", expired=");
                sb2.append(this.expiresAt);
                sb2.append('}');
                return sb2.toString();
        }
    }
}
