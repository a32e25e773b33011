package com.huawei.hms.videoeditor.ui.misc;

public abstract class ScopedWriter implements SerializationFilter {

    /**
     * Thread-local, so writers on different threads never see each other's context.
     */
    public static final ThreadLocal<JsonWriter> currentContext = new ThreadLocal<>();

    public static final ThreadLocal<Character> currentChar = new ThreadLocal<>();

    public abstract void doWrite();

    // Exposes the writer and separator to doWrite() through thread-locals, then restores the previous writer.
    public final char writeScoped(JsonWriter jsonWriter, Object obj, char separator) {
        // The previous writer is kept so that nested writeScoped calls restore the outer writer
        // afterwards.
        JsonWriter previous = currentContext.get();
        currentContext.set(jsonWriter);
        currentChar.set(separator);
        doWrite();
        currentContext.set(previous);
        // Returns the separator as doWrite() left it, which lets doWrite() change the separator
        // the caller uses next.
        return currentChar.get();
    }
}
