/*
 * Contract with two void operations that may throw ca0 and one boolean check.
 */
package com.huawei.hms.videoeditor.ui.misc;

public interface mf {
    void a(lf item, pf query) throws ca0;

    boolean b(lf item, pf query);

    void c(j6 cookieRecord, String str) throws ca0;
}
