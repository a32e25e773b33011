/*
 * Runs as a TimerTask whose run only posts the work to TaskExecutors.background, so the timer
 * thread is not held. The work removes entries of config.k older than config.a_5 milliseconds,
 * passes config.p to a store and clears it. When config.l is not empty, it counts its aged
 * records, trims them off and sends a report map of counts and rounded ratios. It then zeroes
 * config.n and config.m; all of this state lives on the shared config object.
 */
package com.huawei.hms.videoeditor.ui.misc;

import com.huawei.hms.network.embedded.e1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TimerTask;

public final class DomainRelationReportTask extends TimerTask {
    public final e1 config;

    public DomainRelationReportTask(e1 config) {
        this.config = config;
    }

    @Override
    public final void run() {
        TaskExecutors.background.execute(new Runnable() {
            @Override
            public void run() {
                int elapsedRequests = 0;
                LocalStore store = ((ObjectCache.Instance) null).cache.getEntry("domainRelation.model");
                long now = System.currentTimeMillis();
                // Walking from the end lets remove(i) run without shifting indices still to be
                // visited; each removed entry is first handed to config.e.
                for (int i = DomainRelationReportTask.this.config.k.size() - 1; i >= 0; i--) {
                    long requestTime = DomainRelationReportTask.this.config.k.get(i).timestamp;
                    if (now - requestTime > DomainRelationReportTask.this.config.a_5) {
                        DomainRelationReportTask.this.config.e(DomainRelationReportTask.this.config.k.get(i));
                        DomainRelationReportTask.this.config.k.remove(i);
                    }
                }
                store.restore(DomainRelationReportTask.this.config.p);
                DomainRelationReportTask.this.config.p.clear();

                if (!DomainRelationReportTask.this.config.l.isEmpty()) {
                    int elapsedConnects = 0;
                    now = System.currentTimeMillis();
                    for (RequestRecord record : DomainRelationReportTask.this.config.l) {
                        if (now - record.timestamp > DomainRelationReportTask.this.config.a_5) {
                            ++elapsedRequests;
                            if (record.flagged) {
                                ++elapsedConnects;
                            }
                        }
                    }
                    List<RequestRecord> recent = DomainRelationReportTask.this.config.l;
                    // Dropping the first elapsedRequests records removes exactly the counted ones
                    // only when config.l is kept in timestamp order. The copy detaches the new
                    // list from the old backing list.
                    DomainRelationReportTask.this.config.l = new ArrayList<>(recent.subList(elapsedRequests, recent.size()));
                    HashMap<String, String> reportData = StringBuilderUtils.mapOf("model_type", "domainRelation.model");
                    // Ratios keep two decimals: 3 flagged of 4 aged gives 0.75, and 2 of 3 gives
                    // 66.67, rounded to 67, then 0.67.
                    reportData.put("request_accuracy", String.valueOf((float) Math.round((float) elapsedConnects / (float) elapsedRequests * 100.0F) / 100.0F));
                    reportData.put("connect_count", String.valueOf(elapsedRequests));
                    reportData.put("dns_accuracy", String.valueOf((float) Math.round((float) elapsedConnects / (float) elapsedRequests * 100.0F) / 100.0F));
                    reportData.put("dns_count", String.valueOf(elapsedRequests));
                    // A zero config.m reports "0" instead of dividing.
                    reportData.put("real_request_accuracy", DomainRelationReportTask.this.config.m == 0 ? "0" : String.valueOf((float) Math.round((float) DomainRelationReportTask.this.config.n / (float) DomainRelationReportTask.this.config.m * 100.0F) / 100.0F));
                    ReportSender.send(reportData);
                    // Both counters restart, so the next report covers only the next period.
                    DomainRelationReportTask.this.config.n = 0;
                    DomainRelationReportTask.this.config.m = 0;
                }
            }
        });

    }
}
