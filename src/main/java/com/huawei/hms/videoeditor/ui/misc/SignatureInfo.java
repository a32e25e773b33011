/*
 * Holds five identifier strings and renders them as one comma-separated line: a millisecond
 * timestamp, the session and client ids, two fixed tag strings, then the three parts, each
 * truncated.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class SignatureInfo {
    public final String sessionId;

    public final String clientId;

    public final String firstPart;

    public final String secondPart;

    public final String thirdPart;

    public SignatureInfo(String sessionId, String clientId, String firstPart, String secondPart, String thirdPart) {
        this.sessionId = sessionId;
        this.clientId = clientId;
        this.firstPart = firstPart;
        this.secondPart = secondPart;
        this.thirdPart = thirdPart;
    }

    @Override
    public final String toString() {
        // The timestamp is taken in local time each time toString runs, so two calls on the same
        // object can give different output.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        StringBuffer sbf = new StringBuffer(format.format(Calendar.getInstance().getTime())).append("," + this.sessionId).append("," + this.clientId).append(",APPSecuritySDK-ALIPAYSDK,").append("3.4.0.202507280853");
        // each part is cut to its first 20 characters
        sbf.append("," + (this.firstPart == null || this.firstPart.trim().isEmpty() || this.firstPart.length() < 20 ? this.firstPart : this.firstPart.substring(0, 20)));
        // A null part prints as "null", and blank values or values shorter than 20 characters pass
        // through unchanged; a 25-character value keeps characters 0 to 19.
        sbf.append("," + (this.secondPart == null || this.secondPart.trim().isEmpty() || this.secondPart.length() < 20 ? this.secondPart : this.secondPart.substring(0, 20)));
        sbf.append("," + (this.thirdPart == null || this.thirdPart.trim().isEmpty() || this.thirdPart.length() < 20 ? this.thirdPart : this.thirdPart.substring(0, 20)));
        return sbf.toString();
    }
}
