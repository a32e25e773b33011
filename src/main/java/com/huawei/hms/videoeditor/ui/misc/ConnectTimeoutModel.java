/*
 * Collects connect-time statistics for finished network requests and loads the prediction models
 * they feed. initPredictor runs on an init executor and reads three model files into the shared
 * predictor. Only if that works does it set predictorReady and restore saved records, the last
 * status, the 24 time-zone slot averages and remote thresholds. onStart then marks requests as
 * started. onRequestFinished tracks a streak of failures at the 2000/4000 ms timeouts and, once
 * started and ready, queues a task. That task builds a NetworkStatusRecord and, under
 * predictor.lock, updates the in-memory caches and writes the same data to the database in one
 * transaction.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.SystemClock;
import android.text.TextUtils;

import com.huawei.hms.framework.common.ContextHolder;
import com.huawei.hms.framework.common.EmuiUtil;
import com.huawei.hms.framework.common.IoUtils;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.NetworkUtil;
import com.huawei.hms.network.conf.api.ConfigAPI;
import com.huawei.hms.network.httpclient.RequestFinishedInfo;
import com.huawei.hms.network.inner.api.RequestContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;

public final class ConnectTimeoutModel implements ModelListener {
    /**
     * Shared with the rest of the predictor code; its lock guards the models, caches and slot
     * arrays touched here.
     */
    public final ConnectTimeoutPredictor predictor;

    public long elapsedStartTime; // SystemClcok.elapsedRealtime()
    public long wallStartTime; // System.currentTimeMillis()
    /**
     * The network type seen at onStart, stored as callStartNetworkType so it sits beside the type
     * read when the record is built.
     */
    public int networkType;
    /**
     * Set only by initPredictor's background task; until it is true, onStart and the recording
     * part of onRequestFinished do nothing.
     */
    public boolean predictorReady = false;
    /**
     * Set by onStart once the predictor is ready; without it onRequestFinished logs and skips
     * recording.
     */
    public boolean started = false;

    /**
     * Consecutive failed requests at the 2000 or 4000 ms timeout; a success at those timeouts
     * clears it.
     */
    public int timeoutFailCount = 0;
    /**
     * An elapsed-realtime deadline set after three such failures; 0 until then.
     */
    public long lockedUntil = 0;

    public ConnectTimeoutModel(ConnectTimeoutPredictor predictor) {
        this.predictor = predictor;
    }

    @Override
    public void onStart(RequestEvent event) {
        // Requests begun before the models finish loading leave started false.
        if (!predictorReady) {
            return;
        }
        started = true;
        networkType = NetworkUtil.netWork(ContextHolder.getAppContext());
    }

    /**
     * The failure streak is updated for every finished request, even before the predictor is
     * ready; only recording needs started and predictorReady.
     */
    @Override
    public void onRequestFinished(final RequestContext requestContext) {
        int connTimeout = requestContext.getConnectTimeout();
        // Only the two connect timeouts 2000 and 4000 ms take part in the streak; requests with
        // any other timeout leave the count untouched.
        boolean timeoutFailed = connTimeout == 2000 || connTimeout == 4000;

        if (timeoutFailed) {
            if (requestContext.throwable() != null) {
                //The request failed.
                timeoutFailCount++;
                // On the third failure in a row the lock deadline moves 30 s ahead and the count
                // restarts from zero, so another three failures are needed to move it again.
                if (timeoutFailCount >= 3) {
                    Logger.i("ConnectTimeoutModel", "failed many tims, model will locked for 30s");
                    lockedUntil = SystemClock.elapsedRealtime() + 30000;
                    timeoutFailCount = 0;
                }
            } else {
                timeoutFailCount = 0;
            }
        }

        if (!started) {
            Logger.i("ConnectTimeoutModel", "predictor has not finish init when requestStart");
            return;
        }
        if (!predictorReady) {
            return;
        }
        // Paired readings of the monotonic and wall clocks, taken now so the task can turn the
        // call's start time into wall time.
        elapsedStartTime = SystemClock.elapsedRealtime();
        wallStartTime = System.currentTimeMillis();

        //Save timeout of this request into database asynchronously.
        TaskExecutors.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                Logger.i("ConnectTimeoutModel", "saveNetworkCache");
                RequestMetrics metrics = (RequestMetrics) requestContext.requestFinishedInfo().getMetrics();
                RequestFinishedInfo.MetricsTime time = requestContext.requestFinishedInfo().getMetricsRealTime();
                long connect_time = 0;
                // Connect time stays 0 unless both connect timestamps are set, and the checks
                // below log a 0 as link reuse.
                if (time.getConnectStartTime() != 0 && time.getConnectEndTime() != 0) {
                    connect_time = time.getConnectEndTime() - time.getConnectStartTime();
                }
                // Shifts the wall reading back by the time between call start and now, treating
                // callStartTime as on the elapsed-realtime clock: with wall 1,000,000, elapsed
                // 50,000 and call start 48,500 it gives 998,500.
                long wall_startTime = wallStartTime - (elapsedStartTime - time.getCallStartTime());

                long ttfb = time.getTtfb();
                // Only one of these checks can log; a record is built only when the call start is
                // known, a new connection was timed and it took at most 60 s.
                if (time.getCallStartTime() == 0) {
                    Logger.w("ConnectTimeoutModel", "saveNetworkCache meet startTime error");
                } else if (connect_time == 0) {
                    Logger.w("ConnectTimeoutModel", "saveNetworkCache meet link reuse");
                } else if (connect_time > 60000) {
                    Logger.w("ConnectTimeoutModel", "connect_time is larger than 60s");
                } else {
                    NetworkStatusRecord item = new NetworkStatusRecord();
                    item.protocol = metrics.protocol;
                    item.callStartNetworkType = networkType;
                    item.requestStartTime = wall_startTime;
                    item.connectTime = connect_time;
                    // Network change is judged between the call's start and the moment the finish
                    // was handled.
                    item.networkChange = TimeSlotCalculator.getNetworkChange(time.getCallStartTime(), elapsedStartTime);
                    item.networkType = NetworkUtil.getNetworkType(ContextHolder.getAppContext());

                    SignalInfo signalInfo = SignalInfoProvider.INSTANCE.getSignalInfo();
                    item.rsrq = signalInfo.getRsrq();
                    item.rssnr = signalInfo.getRssnr();
                    item.rssi = signalInfo.getRssi();
                    item.wifiSignalStrength = signalInfo.getWifiSignalStrength();
                    item.mobileSignalStrength = signalInfo.getMobileSignalStrength();
                    item.ttfb = ttfb;

                    Logger.i("ConnectTimeoutModelData", "addNetworkStatusCache");
                    // Caches and database are both updated under predictor.lock, the same lock
                    // initPredictor takes while loading models and slot arrays.
                    synchronized (predictor.lock) {
                        predictor.lastRecord = item;
                        predictor.connectTimeCache.put(item.requestStartTime,
                                new ConnectTimeRecord(item.requestStartTime, item.connectTime));
                        long connectTime = item.connectTime;
                        // Connect times over 30 s are saved as raw records but kept out of the
                        // slot averages.
                        if (connectTime <= 30000) {
                            // Running average of the connect time per time zone slot.
                            int zone = ConnectTimeoutPredictor.getTimeZoneIndex();
                            int[] timezoneArray = predictor.timezoneArray;
                            long average = timezoneArray[zone];
                            int[] countArray = predictor.timezoneCountArray;
                            int count = countArray[zone];
                            if (average == 0) {
                                timezoneArray[zone] = (int) connectTime;
                            } else {
                                // Incremental mean: with an average of 300, a count of 3 and a new
                                // 500 ms it becomes (300*3+500)/4 = 350; long division truncates
                                // before the cast to int. An average of 0 is read as an empty slot
                                // and simply replaced.
                                timezoneArray[zone] = (int) ((average * count + connectTime) / (count + 1));
                            }
                            countArray[zone] = count + 1;
                        }
                        NetworkKitDatabase database = NetworkKitDatabase.Holder.INSTANCE;
                        // One transaction covers the raw row, the last-status row and the slot
                        // arrays, so a failure rolls them all back.
                        database.getWritableDatabase().beginTransaction();
                        try {
                            ContentValues values = new ContentValues();
                            values.put("starttime", item.requestStartTime);
                            values.put("connecttime", item.connectTime);
                            values.put("ttfb", item.ttfb);
                            database.insert("table_connecttimeout", values);
                            // table_laststatus is cleared before each insert, leaving one row for
                            // the latest request.
                            database.delete("table_laststatus", null, null);
                            ContentValues statusValues = new ContentValues();
                            statusValues.put("wifiSignalStrength", item.wifiSignalStrength);
                            statusValues.put("mobileSignalStrength", item.mobileSignalStrength);
                            statusValues.put("networkChange", item.networkChange);
                            statusValues.put("callStartNetworkType", item.callStartNetworkType);
                            statusValues.put("rcReqStartTime", item.requestStartTime);
                            statusValues.put("connecttime", item.connectTime);
                            statusValues.put("ttfb", item.ttfb);
                            statusValues.put("csRsrq", item.rsrq);
                            statusValues.put("csRssnr", item.rssnr);
                            statusValues.put("csRssi", item.rssi);
                            statusValues.put("protocol", item.protocol);
                            statusValues.put("networkType", item.networkType);
                            database.insert("table_laststatus", statusValues);
                            // The slot arrays are rewritten as a single row only when they changed
                            // above, using the same 30 s limit.
                            if (item.connectTime <= 30000) {
                                database.delete("table_timezone", null, null);
                                ContentValues timezoneValues = new ContentValues();
                                timezoneValues.put("timezoneArray",
                                        ConnectTimeoutPredictor.arrayToString(predictor.timezoneArray));
                                timezoneValues.put("timezoneCountArray",
                                        ConnectTimeoutPredictor.arrayToString(predictor.timezoneCountArray));
                                database.insert("table_timezone", timezoneValues);
                            }
                            database.getWritableDatabase().setTransactionSuccessful();
                        } catch (Throwable e) {
                            // With setTransactionSuccessful not reached, endTransaction in finally
                            // rolls the writes back, while the in-memory caches keep their
                            // updates.
                            Logger.w("ConnectTimeoutModelData", "Transaction will roll back in addNetworkStatusCache");
                        } finally {
                            database.getWritableDatabase().endTransaction();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onStop() { }

    @Override
    public void onDestroy() { }

    /**
     * Initialize predictor, check if model exists, read it into memory.
     * Load the saved time zone data and the remote timeout thresholds.
     */
    @Override
    public void initPredictor() {
        // Runs on the init executor, so the caller returns at once and predictorReady stays false
        // until the task sets it.
        TaskExecutors.INSTANCE.executeInit(new Runnable() {
            @Override
            public void run() {
                Logger.i("ConnectTimeoutModelData", "initPredictor");
                StringBuilder builder = new StringBuilder()
                        .append(ContextHolder.getAppContext().getFilesDir().getPath());
                String separator = File.separator;
                // Model files live in filesDir/networkkit/; all three must be present or nothing
                // is loaded.
                String dir = StringBuilderUtils.appendToString(builder, separator, "networkkit", separator);
                File model2sFile = new File(StringConcat.concat(dir, "connect_time_2s.model"));
                File model4sFile = new File(StringConcat.concat(dir, "connect_time_4s.model"));
                File modelFailFile = new File(StringConcat.concat(dir, "connect_time_fail.model"));

                boolean loaded = false;
                if (model2sFile.exists() && model4sFile.exists() && modelFailFile.exists()) {
                    String error = null;
                    // Models are assigned under the same lock that guards the recording task's
                    // updates.
                    synchronized (predictor.lock) {
                        try {
                            predictor.model2s = new PredictionModel(new FileInputStream(model2sFile));
                            predictor.model4s = new PredictionModel(new FileInputStream(model4sFile));
                            predictor.modelFail = new PredictionModel(new FileInputStream(modelFailFile));
                        } catch (FileNotFoundException e) {
                            error = "initPredictor meet model not find";
                        } catch (IOException e) {
                            error = "initPredictor meet io exception";
                        } catch (RuntimeException e) {
                            // A runtime exception is logged here and leaves error null, so the
                            // check below still treats the load as successful.
                            Logger.e("ConnectTimeoutModelData", "initPredictor meet runtime exception");
                        } catch (NoClassDefFoundError e) {
                            error = "initPredictor meet no class error";
                        } catch (VerifyError e) {
                            error = "initPredictor meet verify error";
                        }
                        if (error != null) {
                            Logger.e("ConnectTimeoutModelData", error);
                        }
                    }
                    if (error == null) {
                        predictor.emuiVersion = EmuiUtil.getEMUIVersionCode();
                        Logger.i("ConnectTimeoutModelData", "initPredictor success");
                        loaded = true;
                    }
                } else {
                    Logger.e("ConnectTimeoutModelData", "initPredictor fail because model file not exists");
                }
                // Set whether or not loading worked; when false the task stops here and recording
                // stays off.
                predictorReady = loaded;
                // On failure none of the stored data, slot arrays or thresholds are read.
                if (!predictorReady) {
                    return;
                }

                //Now, the initialization is successfully.
                predictor.loadConnectTimeData();
                predictor.loadLastStatus();

                synchronized (predictor.lock) {
                    Cursor cursor = null;
                    try {
                        cursor = NetworkKitDatabase.Holder.INSTANCE.query("table_timezone", null, null, null, null);
                        int arrayIndex = cursor.getColumnIndex("timezoneArray");
                        int countArrayIndex = cursor.getColumnIndex("timezoneCountArray");
                        Logger.i("ConnectTimeoutModelData", "time zone size " + cursor.getCount());
                        // Each row overwrites the arrays in turn, so with several rows the last
                        // wins; a list without exactly 24 entries leaves that array as it was.
                        while (cursor.moveToNext()) {
                            String[] averages = cursor.getString(arrayIndex).split(",");
                            if (averages.length == 24) {
                                for (int i = 0; i < averages.length; i++) {
                                    // A value that is not an integer throws; the catch logs it,
                                    // and slots already parsed keep their new values.
                                    predictor.timezoneArray[i] = Integer.parseInt(averages[i]);
                                }
                            }
                            String[] counts = cursor.getString(countArrayIndex).split(",");
                            if (counts.length == 24) {
                                for (int i = 0; i < counts.length; i++) {
                                    predictor.timezoneCountArray[i] = Integer.parseInt(counts[i]);
                                }
                            }
                        }
                    } catch (Throwable e) {
                        Logger.e("ConnectTimeoutModelData", "meet exception when getting timezone data");
                    } finally {
                        IoUtils.close(cursor);
                    }
                }

                // Thresholds come as "name:value" pairs separated by commas.
                String thresholds = String.valueOf(ConfigAPI.getValue("ai_connecttimeout_threshold")).replaceAll(" ", "");
                // String.valueOf turns a null config value into the text "null"; both that and an
                // empty value leave the predictor's default thresholds.
                if (TextUtils.isEmpty(thresholds) || "null".equals(thresholds)) {
                    Logger.i("ConnectTimeoutModelData", "remote thresholds is null, use default value");
                } else {
                    // For example "2sModel:0.6,failModel:0.4" sets threshold2s and thresholdFail
                    // and leaves threshold4s unchanged; unknown names are stored but ignored, and
                    // an entry without a colon or with a non-numeric value throws inside the task.
                    String[] entries = thresholds.split(",");
                    HashMap<String, Float> map = new HashMap<>();
                    for (int i = 0; i < entries.length; i++) {
                        String[] keyValue = entries[i].split(":");
                        map.put(keyValue[0], Float.parseFloat(keyValue[1]));
                    }
                    if (map.containsKey("2sModel")) {
                        predictor.threshold2s = map.get("2sModel");
                    }
                    if (map.containsKey("4sModel")) {
                        predictor.threshold4s = map.get("4sModel");
                    }
                    if (map.containsKey("failModel")) {
                        predictor.thresholdFail = map.get("failModel");
                    }
                }
            }
        });
    }

}
