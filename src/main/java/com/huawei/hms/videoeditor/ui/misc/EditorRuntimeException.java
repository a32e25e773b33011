/*
 * Unchecked exception that carries only a message, so callers need not declare or catch it.
 */
package com.huawei.hms.videoeditor.ui.misc;

/**
 * 自定义运行时异常类
 */
public final class EditorRuntimeException extends RuntimeException {

    private static final long serialVersionUID = 8517344746016032542L;

    /**
     * 构造函数
     * @param message 异常信息
     */

    public EditorRuntimeException(final String message) {
        super(message);
    }
}
