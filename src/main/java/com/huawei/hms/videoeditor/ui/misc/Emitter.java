/*
 * Joins the HttpRequest and EmitterBase interfaces into one type and adds no members.
 */
package com.huawei.hms.videoeditor.ui.misc;

public interface Emitter extends HttpRequest, EmitterBase {
}
