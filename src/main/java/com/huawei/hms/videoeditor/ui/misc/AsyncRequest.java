/*
 * Declares no members and only ties a response type, a request-body type and a third type
 * together.
 */
package com.huawei.hms.videoeditor.ui.misc;

public interface AsyncRequest<R extends BaseResponse, T extends BaseRequestBody, P> {
}
