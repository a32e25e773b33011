/*
 * Builds the payload for an ANR-type report: the base class fills its part first, then a header
 * made from the context gets SDK info, the device id and extra parameters, and is stored under
 * "header" beside the process name before LogUtils.fillReport finishes the same payload object.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public final class AnrReporter extends EventReporter {
    public AnrReporter(Context context, ReporterConfig reporterConfig, ReporterListener reporterListener) {
        super(ReportType.ANR, context, reporterConfig, reporterListener);
    }

    @Override
    public final ReportPayload buildPayload(ReportPayload reportPayload) {
        super.buildPayload(reportPayload);
        HeaderBuilder header = HeaderBuilder.from(this.context);
        header.setSdkInfo(ClientHolder.sdk.getInfo());
        String deviceId = ClientHolder.getInstance().getDeviceId();
        JSONObject jSONObject = header.json;
        // A JSONException from put is only logged, so the header is still attached, just without
        // device_id.
        try {
            jSONObject.put("device_id", deviceId);
        } catch (JSONException e) {
            com.bytedance.sdk.component.utils.l.h(e);
        }
        header.addExtras(ParamChecker.getParams());
        reportPayload.put("header", jSONObject);
        reportPayload.put("process_name", ProcessInfo.getProcessName());
        LogUtils.fillReport(reportPayload, header, reportType);
        return reportPayload;
    }
}
