/*
 * Reports identifier statistics. When the shared static counters summed here add up to more than
 * zero, it turns each identifier kind's four counters into a string with buildStats and stores the
 * three strings as one row. It bulk-inserts that row through the content resolver of the
 * providerHelper context, then zeroes all twelve counters so the next run starts a fresh period.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.content.ContentValues;
import android.net.Uri;
import android.util.Log;

import java.util.Objects;

public final class IdentifierUploadTask implements Runnable {
    public final VivoIdCollector collector;

    public IdentifierUploadTask(VivoIdCollector collector) {
        this.collector = collector;
    }

    @Override
    public final void run() {
        if ((VivoIdCollector.oaidFirstCount + VivoIdCollector.oaidSecondCount + VivoIdCollector.oaidThirdCount + VivoIdCollector.vaidFourthCount)
                + (VivoIdCollector.vaidFirstCount + VivoIdCollector.vaidSecondCount + VivoIdCollector.vaidThirdCount + VivoIdCollector.vaidFourthCount)
                + (VivoIdCollector.aaidFirstCount + VivoIdCollector.aaidSecondCount + VivoIdCollector.aaidThirdCount + VivoIdCollector.aaidFourthCount) > 0) {
            ContentValues[] contentValues = new ContentValues[1];
            ContentValues contentValue = new ContentValues();
            // Each column gets the first-to-fourth counters of one identifier kind, passed to
            // buildStats in that order.
            contentValue.put("oaid",
                    VivoIdCollector.buildStats(collector, VivoIdCollector.oaidFirstCount, VivoIdCollector.oaidSecondCount, VivoIdCollector.oaidThirdCount, VivoIdCollector.oaidFourthCount));
            contentValue.put("vaid",
                    VivoIdCollector.buildStats(collector, VivoIdCollector.vaidFirstCount, VivoIdCollector.vaidSecondCount, VivoIdCollector.vaidThirdCount, VivoIdCollector.vaidFourthCount));
            contentValue.put("aaid",
                    VivoIdCollector.buildStats(collector, VivoIdCollector.aaidFirstCount, VivoIdCollector.aaidSecondCount, VivoIdCollector.aaidThirdCount, VivoIdCollector.aaidFourthCount));
            contentValues[0] = contentValue;
            ProviderHelper providerHelper = VivoIdCollector.providerHelper;
            // A null providerHelper throws here, before the insert and before the reset, so the
            // counters keep their values.
            Objects.requireNonNull(providerHelper);
            Uri baseUri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/STATISTICS_vivo");
            if (baseUri != null) {
                // A failed insert is only logged; the counters below are still reset, so those
                // counts are not sent again.
                try {
                    Log.d("VMS_SDK_DB", "insert:" + providerHelper.context.getContentResolver().bulkInsert(baseUri, contentValues));
                } catch (Exception e) {
                    Log.e("VMS_SDK_DB", "return insert is error");
                }
            }
            VivoIdCollector.aaidSecondCount = 0;
            VivoIdCollector.aaidFirstCount = 0;
            VivoIdCollector.vaidSecondCount = 0;
            VivoIdCollector.vaidFirstCount = 0;
            VivoIdCollector.oaidSecondCount = 0;
            VivoIdCollector.oaidFirstCount = 0;
            VivoIdCollector.aaidFourthCount = 0;
            VivoIdCollector.aaidThirdCount = 0;
            VivoIdCollector.vaidFourthCount = 0;
            VivoIdCollector.vaidThirdCount = 0;
            VivoIdCollector.oaidFourthCount = 0;
            VivoIdCollector.oaidThirdCount = 0;
        }
    }
}
