/*
 * Result holder that carries an error code, an optional message and a payload, with kind recording
 * which constructor built it.
 */
package com.huawei.hms.videoeditor.ui.misc;

import org.json.JSONObject;

public final class ResultInfo {
    public final int kind;
    public final int errorCode;
    public String errorMessage;
    public Object payload;

    @Override
    public final String toString() {
        // Only kind 0, set by the three-argument constructor, formats the code, message and
        // detail; kinds 1 and 2 fall back to Object.toString.
        switch (this.kind) {
            case 0:
                StringBuilder sb = new StringBuilder("errorCode: ");
                sb.append(this.errorCode);
                sb.append(", errorMsg: ");
                sb.append(this.errorMessage);
                sb.append(", errorDetail: ");
                // The cast holds for kind 0 because only that constructor fills payload for this
                // kind, and it does so with a String.
                sb.append((String) this.payload);
                return sb.toString();
            default:
                return super.toString();
        }
    }

    public ResultInfo(JSONObject json) {
        this.kind = 2;
        this.errorCode = 0;
        this.payload = json;
    }

    public ResultInfo(Throwable error) {
        this.kind = 2;
        // A Throwable always yields code 207 with the throwable's message.
        this.errorCode = 207;
        this.errorMessage = error.getMessage();
    }

    public ResultInfo(String payload) {
        this.kind = 1;
        this.errorCode = 0;
        this.payload = payload;
    }

    public ResultInfo(int code) {
        this.kind = 2;
        this.errorCode = code;
    }

    public ResultInfo(int code, String message) {
        this.kind = 2;
        this.errorCode = code;
        this.errorMessage = message;
    }

    public ResultInfo(int code, String message, String detail) {
        this.kind = 0;
        this.errorMessage = message;
        this.errorCode = code;
        this.payload = detail;
    }
}
