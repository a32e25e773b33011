/*
 * Builds a new IdRecord that carries a device id read from the singleton IdStore plus a random
 * UUID and the current time. create serialises callers on one global lock, lazily creates and
 * initialises the store with double-checked locking, then reads the cached id or falls back to
 * readId under the store's own monitor. A null context or an empty stored id yields null.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.content.Context;

import java.util.UUID;
import java.util.zip.Adler32;

public final class IdRecordFactory {
    public static final Object lock = new Object();

    public static IdRecord record;

    public static void checksum(IdRecord idRecord) {
        // The five fields are joined without separators, with the timestamp written as a decimal
        // number.
        String text = String.format("%s%s%s%s%s", idRecord.deviceId, idRecord.sessionId, Long.valueOf(idRecord.timestamp), idRecord.extra, idRecord.id);
        if (!TextUtil.isEmpty(text)) {
            // the checksum is computed but not kept
            Adler32 adler32 = new Adler32();
            adler32.reset();
            adler32.update(text.getBytes());
            adler32.getValue();
        }
    }

    public static IdRecord create(Context context) {
        if (context == null) {
            return null;
        }
        synchronized (lock) {
            if (IdStore.instance == null) {
                synchronized (IdStore.lock) {
                    if (IdStore.instance == null) {
                        (IdStore.instance = new IdStore(context)).init();
                    }
                }
            }
            IdStore store = IdStore.instance;
            String storedId;
            synchronized (store) {
                storedId = store.cachedId;
                if (storedId == null) {
                    storedId = store.readId();
                }
            }
            if (TextUtil.isEmpty(storedId)) {
                return null;
            }
            // Only one trailing newline is removed from the stored id.
            if (storedId.endsWith("\n")) {
                storedId = storedId.substring(0, storedId.length() - 1);
            }
            IdRecord idRecord = new IdRecord();
            // The same random UUID becomes both id and sessionId.
            String newId = UUID.randomUUID().toString();
            long currentTimeMillis = System.currentTimeMillis();
            idRecord.id = newId;
            idRecord.sessionId = newId;
            idRecord.timestamp = currentTimeMillis;
            idRecord.extra = "";
            idRecord.deviceId = storedId;
            checksum(idRecord);
            return idRecord;
        }
    }
}
