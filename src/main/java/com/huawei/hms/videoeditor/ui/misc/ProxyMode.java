/*
 * Names one of two modes, TARGET or PROXY.
 */
package com.huawei.hms.videoeditor.ui.misc;

public enum ProxyMode{
    TARGET,
    PROXY
}
