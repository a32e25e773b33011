/*
 * Signals a failed environment configuration, carrying either a given message or the exception
 * raised while loading the env file.
 */
package com.huawei.hms.videoeditor.ui.misc;

/**
 * Environment configuration exception.
 *
 */
public final class EnvConfigException extends ApiException {
    public EnvConfigException(String message) {
        super(message);
    }


    public EnvConfigException(Exception e) {
        super("Failed to load config from env file", e);
    }
}
