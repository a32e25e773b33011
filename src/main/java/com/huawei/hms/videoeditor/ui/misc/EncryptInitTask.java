/*
 * Runnable whose mode picks a start-up job. Mode 0 encrypts a fixed string with AES-GCM under a
 * key from SecureKeys and passes the result to SecureCodec.init; any other mode makes one static
 * call. Failures in mode 0 are logged, never thrown out of run.
 */
package com.huawei.hms.videoeditor.ui.misc;

import com.huawei.secure.android.common.encrypt.aes.AesGcm;

import java.io.IOException;

public final class EncryptInitTask implements Runnable {
    public final int mode;

    public EncryptInitTask(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                try {
                    try {
                        // getBytes with a charset name can throw UnsupportedEncodingException, an
                        // IOException caught below.
                        byte[] bodyEncrypt = AesGcm.encrypt("encodeString".getBytes("UTF-8"), SecureKeys.getKey(true));
                        // Null or empty output counts as failure and becomes an exception that the
                        // outer catch logs.
                        if (bodyEncrypt == null || bodyEncrypt.length == 0) {
                            throw new SecureCodec.CryptoException("Encrypt body failed");
                        }
                        SecureCodec.init(bodyEncrypt);
                        return;
                    } catch (IOException e) {
                        AppLogger.error("Secure", "initAesGcm fail", e);
                        return;
                    }
                } catch (Throwable e2) {
                    AppLogger.error("RequestManager", "Secure.initAesGcm() exception");
                    return;
                }
            default:
                com.huawei.hms.videoeditor.sdk.hianalytics.imp.g.a();
                return;
        }
    }
}
