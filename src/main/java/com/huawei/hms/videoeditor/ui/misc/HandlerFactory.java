/*
 * Lazily builds and caches one message handler per operation and runs message batches through it.
 * All handlers share this instance's context, file store and preference store. Operations with no
 * handler get their batch back unchanged.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import java.util.HashMap;

public final class HandlerFactory {
    @SuppressLint({"StaticFieldLeak"})
    public static volatile HandlerFactory instance;
    public final Context context;
    public final FileStore fileStore;
    /**
     * Holds only operations that resolved to a handler, so unsupported ones are checked again on
     * each call.
     */
    public final HashMap handlers = new HashMap();
    public final PrefsStore prefs;

    public HandlerFactory(@NonNull Context context) {
        this.context = context;
        this.fileStore = new FileStore(context);
        this.prefs = new PrefsStore(context);
    }

    public final MessageBatch resolve(MessageOperation operation, MessageBatch messages) {
        MessageHandler handler;
        HashMap hashMap = this.handlers;
        handler = (MessageHandler) hashMap.get(operation);
        if (handler == null) {
            PrefsStore prefs = this.prefs;
            FileStore fileStore = this.fileStore;
            Context context = this.context;
            int ordinal = operation.ordinal();
            // Ordinals 1 and 7 both get the modal handler, with last argument 1 and 0; ordinal 3
            // gets the basic handler; others get none. E.g. ordinal 7 fails the first two tests
            // and reaches the last branch.
            if (ordinal == 1) {
                handler = new ModalMessageHandler(context, fileStore, prefs, 1);
            } else if (ordinal == 3) {
                handler = new BasicMessageHandler(context, fileStore, prefs);
            } else if (ordinal != 7) {
                handler = null;
            } else {
                handler = new ModalMessageHandler(context, fileStore, prefs, 0);
            }
            // Null is not cached, keeping the map free of empty entries.
            if (handler != null) {
                hashMap.put(operation, handler);
            }
        }
        if (handler != null) {
            return handler.process(messages);
        }
        // No handler: the caller's batch is returned as is.
        return messages;
    }
}
