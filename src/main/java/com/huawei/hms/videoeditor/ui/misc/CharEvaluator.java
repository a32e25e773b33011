package com.huawei.hms.videoeditor.ui.misc;

public abstract class CharEvaluator implements SerializationFilter {

    public CharEvaluator() {
    }

    public static final ThreadLocal<JsonWriter> currentContext = new ThreadLocal<>();
    public static final ThreadLocal<Character> currentChar = new ThreadLocal<>();

    public abstract void doEvaluate();

    // Exposes the context and character to doEvaluate through thread locals, then restores the previous context.
    public final char evaluate(JsonWriter context, Object marker, char ch) {
        JsonWriter previousContext = currentContext.get();
        currentContext.set(context);
        currentChar.set(ch);

        doEvaluate();

        // Restoring lets an outer evaluation on the same thread see its own context again;
        // currentChar is not restored.
        currentContext.set(previousContext);

        // doEvaluate may replace currentChar to change the returned character.
        return currentChar.get();
    }
}
