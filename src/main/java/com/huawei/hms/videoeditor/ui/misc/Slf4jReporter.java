/*
 * Prints diagnostics to standard error: warnings get an SLF4J: prefix, and reportException prints
 * the message and a fixed line before the throwable's stack trace. CallerClassResolver makes
 * SecurityManager's protected getClassContext public.
 */
package com.huawei.hms.videoeditor.ui.misc;

public final class Slf4jReporter {
    public static boolean initialized;

    public static Slf4jReporter.CallerClassResolver callerResolver;

    public static final void printWarning(String message) {
        System.err.println(("SLF4J: " + message));
    }

    public static final void reportException(String message, Throwable error) {
        System.err.println(message);
        System.err.println("Reported exception:");
        error.printStackTrace();
    }

    public static final class CallerClassResolver extends SecurityManager {
        @Override
        public final Class<?>[] getClassContext() {
            return super.getClassContext();
        }
    }
}
