/*
 * Abstract Loggable base whose subclasses share one static logger named for LoggingBase.
 */
package com.huawei.hms.videoeditor.ui.misc;

public abstract class LoggingBase implements Loggable {

    public static final Logger LOGGER = LoggerFactory.getLogger(LoggingBase.class);
}
