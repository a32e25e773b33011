/*
 * Bundles unrelated static helpers with a handful of interface implementations: analytics setup
 * and event reporting, argument checks, IPv6 and host-name canonicalization, decimal parsing of
 * system properties, hashing, zip extraction, a size-capped log file, result-string parsing and
 * HTTP redirect handling. The shared state is static. logDirectory, logFileName and logHeader
 * steer writeLogFile and logException. apdidClient is used by collectLog and reportData. bsidInit
 * stores the analytics instance that hasApiKey checks. parseIpv6 supplies toCanonicalHost, and
 * exceptionFuture builds the messages for the check methods.
 */
package com.huawei.hms.videoeditor.ui.misc;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;
import com.huawei.hms.framework.common.ExceptionCode;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.StringUtils;
import com.huawei.hms.framework.common.hianalytics.LinkedHashMapPack;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.net.IDN;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.net.ssl.SSLSession;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public class ToastHolder implements ErrorHandler, ValueParser, RequestHandler, StateFactory, ResolverStep, EventHook, ServiceHook {
    /**
     * Four separate eagerly created instances, so identity comparisons between them are always
     * false even though they behave alike.
     */
    public static final ToastHolder instance = new ToastHolder();

    public static final ToastHolder tStateValueParser = new ToastHolder();

    public static final ToastHolder error4 = new ToastHolder();

    public static final ToastHolder valueReaderCompanion = new ToastHolder();

    public static Toast toast;

    public static ToastHolder sharedInstance;

    /**
     * All three start empty, and writeLogFile returns without writing while the file name or
     * header is empty, so they must be assigned before any log line is kept.
     */
    public static String logDirectory = "";
    public static String logFileName = "";
    public static String logHeader = "";

    /**
     * collectLog and reportData both dereference this client, so it must be assigned before either
     * runs; otherwise the resulting NullPointerException is rethrown to the caller.
     */
    public static RpcClient apdidClient;

    /**
     * Whitelist checked by sha256Hex; an algorithm name must appear here before any digest is
     * computed.
     */
    public static final String[] ALGORITHM_ARR = {"SHA-256", "SHA-384", "SHA-512"};

    /**
     * Builds a one-line pool diagnostic, for example "[route: r][state: s][total available: 2;
     * route allocated: 3 of 5; total allocated: 7 of ". The pool-wide max and the closing bracket
     * are finished by PathUtils.appendAndBuild. Allocated counts are leased plus available, so
     * route 1 leased + 2 available gives 3.
     */
    public static String hashRoutMethod(ConnectionRoute httpRoute, Object obj, SubscriptionBridge connPool) {
        StringBuilder append = new StringBuilder("[route: ").append(httpRoute).append("]");
        if (obj != null) {
            append.append("[state: ").append(obj).append("]");
        }
        PoolCounts totals = connPool.getTotalStats();
        PoolCounts routeStats = connPool.getStats(httpRoute);
        return PathUtils.appendAndBuild(append.append("[total available: ").append(totals.available).append("; route allocated: ").append(routeStats.leased + routeStats.available).append(" of ").append(routeStats.max).append("; total allocated: ").append(totals.leased + totals.available).append(" of "), totals.max, "]");
    }

    /**
     * Identifiable objects supply their own id; anything else gets its simple class name joined by
     * a dash to its identity hash in hex, for example "Foo-1b6d3586", which is stable for that
     * object's lifetime.
     */
    public static String getId(Object obj) {
        if (obj == null) {
            return null;
        }
        if (obj instanceof Identifiable) {
            return ((Identifiable) obj).getId();
        }
        return obj.getClass().getSimpleName() + "-" + Integer.toHexString(System.identityHashCode(obj));
    }

    /**
     * Becomes true only after bsidInit reaches the branch with a non-null context and assigns the
     * registry's instance.
     */
    public static boolean hasApiKey() {
        return AnalyticsRegistry.instance.analyticsInstance != null;
    }

    /**
     * One step of a 37-multiplier hash chain: previous value times 37 plus the element's hash,
     * with null counting as 0; for example i = 2 with a null element gives 74.
     */
    public static int iterate(int i, Serializable serializable) {
        return (serializable != null ? serializable.hashCode() : 0) + (i * 37);
    }

    public static IllegalArgumentException exceptionFuture(String a, Object... obj) {
        return new IllegalArgumentException(String.format(a, obj));
    }

    /**
     * Message is the given name with " must not be empty" appended, for example "url must not be
     * empty".
     */
    public static IllegalArgumentException emptyArgumentException(String a) {
        return new IllegalArgumentException(a.concat(" must not be empty"));
    }

    /**
     * Configures and registers the analytics instance from a context, a collect URL and an id.
     * Device-identifier reporting (IMEI, UDID, serial) is switched off on both configs before
     * anything is created. Shared singletons are set up only once, and the id is validated against
     * the package name as fallback.
     */
    public static void bsidInit(Context spName, String parcelNotNull, String assetId) {
        CollectUrlBuilder builder = new CollectUrlBuilder(spName);
        AppLogger.logInfo("hmsSdk", "Builder.setEnableImei(boolean isReportAndroidImei) is execute.");
        // The same three identifier flags are cleared on both the primary and secondary config,
        // because each config is copied separately into a ReportConfig further down.
        DeviceIdFlags flags = builder.primaryConfig.idFlags;
        int valid = 0;
        flags.reportImei = false;
        builder.secondaryConfig.idFlags.reportImei = false;

        AppLogger.logInfo("hmsSdk", "Builder.setEnableUDID(boolean isReportUDID) is execute.");
        builder.primaryConfig.idFlags.reportUdid = false;
        builder.secondaryConfig.idFlags.reportUdid = false;
        AppLogger.logInfo("hmsSdk", "Builder.setEnableSN(boolean isReportSN) is execute.");
        builder.primaryConfig.idFlags.reportSn = false;
        builder.secondaryConfig.idFlags.reportSn = false;
        // The same collect URL is written to both slots, 0 and 1.
        builder.setCollectUrl(0, parcelNotNull);
        builder.setCollectUrl(1, parcelNotNull);
        AppLogger.logInfo("hmsSdk", "Builder.setAppID is execute");
        // The collectUrl field receives the third argument and is read back below as the app id,
        // not as a URL.
        builder.collectUrl = assetId;
        if (builder.context == null) {
            AppLogger.logError("hmsSdk", "analyticsConf create(): context is null,create failed!");
        } else {
            AppLogger.logInfo("hmsSdk", "Builder.create() is execute.");
            TaggedInstance analyticsInstance = new TaggedInstance("_hms_config_tag", 1);
            ReportConfig operConfig = new ReportConfig(builder.primaryConfig);
            AppLogger.logInfo("hmsSdk", "HiAnalyticsInstanceImpl.setOperConf() is executed.TAG: " + (String) analyticsInstance.tag);
            ((ConfigHolder) analyticsInstance.holder).operConfig = operConfig;
            ReportConfig maintConfig = new ReportConfig(builder.secondaryConfig);
            AppLogger.logInfo("hmsSdk", "HiAnalyticsInstanceImpl.setMaintConf() is executed.TAG : " + (String) analyticsInstance.tag);
            ((ConfigHolder) analyticsInstance.holder).maintConfig = maintConfig;

            // Double-checked creation of the DataManager singleton; the inner re-check stops two
            // threads that both saw null from each creating one.
            if (DataManager.instance == null) {
                synchronized (DataManager.class) {
                    if (DataManager.instance == null) {
                        DataManager.instance = new DataManager();
                    }
                }
            }
            DataManager dataManager = DataManager.instance;
            Context context = builder.context;
            dataManager.getClass();
            Object lock = DataManager.lock;
            // The labelled block lets an already-initialized DataManager skip the context wiring
            // while the EventProcessor and registry steps below still run.
            init:
            {
                synchronized (lock) {
                    if (dataManager.context != null) {
                        AppLogger.logWarn("hmsSdk", "DataManager already initialized.");
                        // A second call keeps the first context; SdkState and ContextHolder are
                        // not touched again.
                        break init;
                    }
                    dataManager.context = context;
                }
                SdkState.get().params.context = dataManager.context;
                SdkState.get().params.packageName = context.getPackageName();
                ContextHolder contextHolder = ContextHolder.get();
                if (contextHolder.context == null) {
                    contextHolder.context = context;
                }
            }
            // The processor takes the first context only, and the dispatcher's init is called only
            // at that moment, under the processor's lock.
            EventProcessor processor = EventProcessor.get();
            Context processorContext = builder.context;
            synchronized (processor.lock) {
                if (processor.context == null) {
                    processor.context = processorContext;
                    EventDispatcher.get().init(processorContext);
                }
            }
            // Setting this makes hasApiKey return true; it is assigned even when the DataManager
            // was already initialized.
            AnalyticsRegistry.instance.analyticsInstance = analyticsInstance;
            if (DataManager.instance == null) {
                synchronized (DataManager.class) {
                    if (DataManager.instance == null) {
                        DataManager.instance = new DataManager();
                    }
                }
            }
            DataManager appDataManager = DataManager.instance;
            String str = builder.collectUrl;
            appDataManager.getClass();
            AppLogger.logInfo("hmsSdk", "HiAnalyticsDataManager.setAppid(String appid) is execute.");
            Context context3 = appDataManager.context;
            // The app id can only be stored when the DataManager holds a context; with it null the
            // id is dropped and only a failure is logged.
            if (context3 == null) {
                AppLogger.logFailure("hmsSdk", "sdk is not init");
            } else {
                String packageName = context3.getPackageName();
                // An empty id falls back to the application's package name.
                if (TextUtils.isEmpty(str)) {
                    AppLogger.logWarn("hmsSdk", "checkStrParameter() Parameter verification failure! Parameter:appID");
                    str = packageName;
                } else {
                    // The pattern allows 1 to 256 characters: the first must be a letter, digit or
                    // underscore, the rest may also be dots, spaces or hyphens. "my_app.v2" is
                    // kept, while ".app" or a 300-character id is replaced by the package name.
                    if (TextUtils.isEmpty(str)) {
                        AppLogger.logWarn("hmsSdk", "checkString() Parameter is null! Parameter:appID");
                    } else if (Pattern.compile("[a-zA-Z0-9_][a-zA-Z0-9. _-]{0,255}").matcher(str).matches()) {
                        valid = 1;
                    } else {
                        AppLogger.logWarn("hmsSdk", "checkString() Parameter verification failure! Parameter:appID");
                    }
                    if (valid == 0) {
                        str = packageName;
                    }
                }
                SdkState.get().params.appId = str;
            }
        }
    }

    /**
     * Reports emptiness across several shapes: null, a zero-length CharSequence, a zero-length
     * array of any component type (read via reflection), or an empty Collection or Map.
     */
    public static boolean isEmpty(Object elementData) {
        if (elementData == null) {
            return true;
        }
        if (elementData instanceof CharSequence) {
            return ((CharSequence) elementData).length() == 0;
        }
        if (elementData.getClass().isArray()) {
            return Array.getLength(elementData) == 0;
        }
        if (elementData instanceof Collection) {
            return ((Collection) elementData).isEmpty();
        }
        if (elementData instanceof Map) {
            return ((Map) elementData).isEmpty();
        }
        // Any other object counts as non-empty, so an Integer 0 returns false.
        return false;
    }

    public static boolean checkPermission(@NonNull Context spName, @NonNull String acctKey) {
        return ContextCompat.checkSelfPermission(spName, acctKey) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Heuristic text check on at most the first 64 bytes, decoding at most 16 code points. The
     * sample is copied into a fresh Buffer, so the caller's buffer keeps its content and read
     * position.
     */
    public static final boolean isProbablyUtf8(Buffer buffer) {
        Intrinsics.checkNotNullParameter(buffer, "<this>");
        try {
            Buffer buffer2 = new Buffer();
            long j = buffer.size;
            buffer.copyTo(buffer2, 0L, j > 64L ? 64L : j);
            // Running out of bytes before 16 code points means everything seen was acceptable, so
            // a short or empty sample counts as UTF-8.
            for (int i = 0; i < 16; i++) {
                if (buffer2.exhausted()) {
                    return true;
                }
                int codePoint = buffer2.readUtf8CodePoint();
                // Control characters other than whitespace mark binary data; a tab or newline
                // passes, a NUL byte fails.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException unused) {
            // A multi-byte sequence cut off at the sample edge makes the decoder run out of input,
            // and such a sample is reported as not UTF-8.
            return false;
        }
    }

    /**
     * ASCII-only lower-casing that returns the same String instance when no 'A'–'Z' is present, so
     * no allocation happens in that case. Other letters, such as accented capitals, are left
     * untouched: "abC1" becomes "abc1".
     */
    public static String lowerCaseAsciiUpper(String str) {
        if (str == null) {
            return null;
        }
        int length = str.length();
        int i = 0;
        // find the first upper-case ASCII letter
        for (; length > 0; length--) {
            char ch = str.charAt(i);
            if (ch >= 'A' && ch <= 'Z') {
                break;
            }
            i++;
        }
        // length still counts the characters left from the first capital, so the prefix before it
        // is copied as-is and only the rest is scanned.
        if (length > 0) {
            StringBuilder builder = new StringBuilder(str.length());
            builder.append(str, 0, i);
            for (; length > 0; length--) {
                char ch = str.charAt(i);
                if (ch >= 'A' && ch <= 'Z') {
                    // Adding the distance from 'a' to 'A' (32) maps an ASCII capital to its
                    // lower-case letter, for example 'C' (67) to 'c' (99).
                    builder.append((char) (ch + ('a' - 'A')));
                } else {
                    builder.append(ch);
                }
                i++;
            }
            str = builder.toString();
        }
        return str;
    }

    /**
     * A null value throws NullPointerException with the name as its message; a non-null value that
     * CollectionsBase.isBlank rejects throws IllegalArgumentException instead.
     */
    public static void checkNotBlank(String name, CharSequence value) {
        Objects.requireNonNull(value, name);
        if (CollectionsBase.isBlank(value)) {
            throw new IllegalArgumentException(name.concat(" must not be blank"));
        }
    }

    /**
     * For example checkNotNegative(-1, "count") throws "count must not be negative: -1"; zero is
     * accepted.
     */
    public static void checkNotNegative(int i, String str) {
        if (i < 0) {
            throw exceptionFuture("%s must not be negative: %d", new Object[]{str, Integer.valueOf(i)});
        }
    }

    /**
     * Same check as checkNotNegative for long values; only values below zero are rejected.
     */
    public static void checkNotNegativeLong(long j, String str) {
        if (j < 0L) {
            throw exceptionFuture("%s must not be negative: %d", new Object[]{str, Long.valueOf(j)});
        }
    }

    /**
     * Records one custom event when analytics exists and is enabled. Only types 0 and 1 are
     * accepted; other values are logged and dropped. An invalid attribute map does not block the
     * event: the map is nulled and the event is still recorded, with an empty payload.
     */
    public static void onEvent(int visible, String eventId, LinkedHashMap mapValue) {
        if (AnalyticsFacade.getInstance() == null) {
            return;
        }

        if (AnalyticsSwitch.current.isEnabled()) {
            if (visible != 1 && visible != 0) {
                AppLogger.logDebug("Data type no longer collects range.type: " + visible);
                return;
            }

            TaggedInstance analyticsInstance = AnalyticsFacade.instance;
            String TAG = (String) analyticsInstance.tag;
            AppLogger.logDebug("onEvent. TAG: " + TAG + ", TYPE: " + visible + ", eventId : " + eventId);

            // The event id is checked against a 256 limit, and the instance must have the given
            // type enabled; failing either skips recording entirely.
            if (ParameterValidator.checkString("eventId", eventId, 256) && analyticsInstance.isTypeEnabled(visible)) {
                if (!ParameterValidator.checkMap(mapValue)) {
                    AppLogger.logFailure("hmsSdk", "onEvent() parameter mapValue will be cleared.TAG: " + TAG + ", TYPE: " + visible);
                    mapValue = null;
                }
                EventProcessor.get().getClass();
                JSONObject jsonObject = EventProcessor.toJson(mapValue);
                EventDispatcher.get().getClass();
                // The tag of the current analytics instance goes with the event, so events stay
                // attributed to the instance that was active when they were recorded.
                EventDispatcher.recordEvent(TAG, eventId, visible, jsonObject);
            } else {
                AppLogger.logFailure("hmsSdk", "onEvent() parameters check fail. Nothing will be recorded.TAG: " + TAG + ", TYPE: " + visible);
            }
        }
    }

    /**
     * Asks the dispatcher to upload stored events. Type -1 is translated into its report type name
     * through AnalyticsFacade.typeName, and the reporting channel comes from SdkState.
     */
    public static void onReport() {
        if (AnalyticsFacade.getInstance() == null) {
            return;
        }

        if (AnalyticsSwitch.current.isEnabled()) {
            String TAG = (String) AnalyticsFacade.instance.tag;
            AppLogger.logDebug("onReport. TAG: " + TAG + ", TYPE: -1");

            EventProcessor.get().getClass();

            EventDispatcher dispatcher = EventDispatcher.get();
            // The dispatcher's context is null until the processor has passed it one through
            // EventDispatcher init, as bsidInit does, so calling this before setup only logs a
            // failure.
            if (dispatcher.context == null) {
                AppLogger.logFailure("hmsSdk", "onReport() null context or SDK was not init.");
            } else {
                AppLogger.logInfo("hmsSdk", "onReport: Before calling runtaskhandler()");
                dispatcher.report(TAG, AnalyticsFacade.typeName(-1), SdkState.get().params.reportChannel);
            }
        }
    }

    /**
     * Variant of onEvent that builds a StreamEvent and starts a StreamEventTask right away rather
     * than handing the event to EventDispatcher.recordEvent. Type, id and map validation match
     * onEvent.
     */
    public static void onStreamEvent(int latencyHisCount, String attrKey, LinkedHashMap ror) {
        if (AnalyticsFacade.getInstance() == null) {
            return;
        }

        if (AnalyticsSwitch.current.isEnabled()) {
            if (latencyHisCount != 1 && latencyHisCount != 0) {
                AppLogger.logDebug("Data type no longer collects range.type: " + latencyHisCount);
            } else {
                TaggedInstance analyticsInstance = AnalyticsFacade.instance;
                String TAG = (String) analyticsInstance.tag;
                AppLogger.logDebug("onStreamEvent. TAG: " + TAG + ", TYPE: " + latencyHisCount + ", eventId : " + attrKey);
                if (ParameterValidator.checkString("eventId", attrKey, 256) && analyticsInstance.isTypeEnabled(latencyHisCount)) {
                    if (!ParameterValidator.checkMap(ror)) {
                        AppLogger.logFailure("hmsSdk", "onStreamEvent() parameter mapValue will be cleared.TAG: " + TAG + ", TYPE: " + latencyHisCount);
                        ror = null;
                    }
                    EventProcessor.get().getClass();
                    JSONObject jsonObject = EventProcessor.toJson(ror);
                    EventDispatcher dispatcher = EventDispatcher.get();
                    // One timestamp serves both as the event time and as the lookup time for the
                    // session, so both always agree.
                    long currentTime = System.currentTimeMillis();
                    dispatcher.getClass();
                    String e = AnalyticsFacade.typeName(latencyHisCount);
                    String jsonObject1 = jsonObject.toString();
                    AppLogger.logInfo("StreamEventHandler", "Begin to handle stream events...");
                    StreamEvent streamEvent = new StreamEvent();
                    streamEvent.eventId = attrKey;
                    streamEvent.type = e;
                    streamEvent.content = jsonObject1;
                    streamEvent.time = String.valueOf(currentTime);
                    // Session fields are filled only for the "oper" type and only when that tag's
                    // oper config enables sessions; other events leave sessionName and firstEvent
                    // unset.
                    if ("oper".equals(e)) {
                        SdkState.get().getClass();
                        ConfigHolder holder = (ConfigHolder) SdkState.configs.get(TAG);
                        boolean firstEvent = false;
                        boolean sessionEnabled;
                        ReportConfig operConfig;
                        if (holder != null && (operConfig = holder.getConfig("oper")) != null) {
                            sessionEnabled = operConfig.sessionEnabled;
                        } else {
                            sessionEnabled = false;
                        }
                        if (sessionEnabled) {
                            if (SessionManager.instance == null) {
                                synchronized (SessionManager.class) {
                                    if (SessionManager.instance == null) {
                                        SessionManager.instance = new SessionManager();
                                    }
                                }
                            }
                            // The session is looked up with the event's own timestamp and the
                            // instance tag, through a lazily created SessionManager singleton
                            // using the same double-checked pattern as DataManager.
                            SessionRecord record = SessionManager.instance.getSession(currentTime, TAG);
                            SessionRecord.Entry entry = record.current;
                            String session;
                            // Without a current session entry the name falls back to "" and
                            // firstEvent stays false, so the event is still sent.
                            if (entry == null) {
                                AppLogger.logWarn("hmsSdk", "getSessionName(): session not prepared. onEvent() must be called first.");
                                session = "";
                            } else {
                                session = entry.name;
                            }
                            SessionRecord.Entry currentEntry = record.current;
                            if (currentEntry == null) {
                                AppLogger.logWarn("hmsSdk", "isFirstEvent(): session not prepared. onEvent() must be called first.");
                            } else {
                                firstEvent = currentEntry.firstEvent;
                            }
                            Boolean isFirst = firstEvent;
                            streamEvent.sessionName = session;
                            streamEvent.firstEvent = String.valueOf(isFirst);
                        }
                    }
                    // A random UUID with its four dashes removed gives a 32-character id for this
                    // batch of one event.
                    String replace = UUID.randomUUID().toString().replace("-", "");
                    ArrayList list = new ArrayList();
                    list.add(streamEvent);
                    new StreamEventTask(TAG, e, SdkState.get().params.reportChannel, replace, list).execute();
                } else {
                    AppLogger.logFailure("hmsSdk", "onStreamEvent() parameters check fail. Nothing will be recorded.TAG: " + TAG + ", TYPE: " + latencyHisCount);
                }
            }
        }
    }

    /**
     * Generic rethrow: because T is inferred as an unchecked type at the call site, a checked
     * Throwable passes through without being declared or wrapped. The return type only lets
     * callers write "throw rethrow(t)" so the compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Grows a compact holder that is null, a single element or an ArrayList. The first add returns
     * the element itself, the second wraps both in a list with capacity 4, and later adds append
     * to that list in place. The returned value must be stored back by the caller.
     */
    public static final Object addElement(Object obj, kotlinx.coroutines.internal.a obj2) {
        if (obj == null) {
            obj = obj2;
        } else if (obj instanceof ArrayList) {
            ((ArrayList) obj).add(obj2);
        } else {
            ArrayList arrayList = new ArrayList(4);
            arrayList.add(obj);
            arrayList.add(obj2);
            obj = arrayList;
        }
        return obj;
    }

    /**
     * Zero is rejected too, for example checkPositive(0, "size") throws "size must not be negative
     * or zero: 0".
     */
    public static void checkPositive(int serializable, String cause) {
        if (serializable <= 0) {
            throw exceptionFuture("%s must not be negative or zero: %d", new Object[]{cause, serializable});
        }
    }

    /**
     * Finds which segment holds byte position i with a binary search over the first segmentCount
     * directory entries. With segment sizes 3 and 4 the directory starts 3, 7. Position 2 gives
     * target 3, an exact hit at index 0. Position 3 gives target 4, not found, insertion point 1,
     * so segment 1.
     */
    public static final int segmentIndex(SegmentedByteString segmentedByteString, int i) {
        Intrinsics.checkNotNullParameter(segmentedByteString, "<this>");
        // the directory holds cumulative sizes, so search for pos + 1
        int target = i + 1;
        int segmentCount = segmentedByteString.segments.length;
        int[] iArr = segmentedByteString.directory;
        Intrinsics.checkNotNullParameter(iArr, "<this>");
        int length = segmentCount - 1;
        int i2 = 0;
        while (true) {
            int i3;
            if (i2 <= length) {
                i3 = (i2 + length) >>> 1;
                int i4 = iArr[i3];
                if (i4 < target) {
                    i2 = i3 + 1;
                    continue;
                }
                if (i4 > target) {
                    length = i3 - 1;
                    continue;
                }
            } else {
                // On a miss the index is encoded as -(insertion point) - 1, and the line below
                // decodes it back with bitwise NOT, so misses return the first entry greater than
                // the target.
                i3 = -i2 - 1;
            }
            return i3 < 0 ? ~i3 : i3;
        }
    }

    /**
     * Returns the SHA-256 of the UTF-8 bytes as hex produced by AppLogger.toHex, or "" when
     * content is null or empty. The algorithm name is checked against ALGORITHM_ARR twice before
     * MessageDigest is used.
     */
    public static String sha256Hex(String content) {
        if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty("SHA-256")) {
            String[] algorithms = ToastHolder.ALGORITHM_ARR;
            int index = 0;
            int safe;
            int supported;
            while (true) {
                safe = 1;
                if (index >= 3) {
                    supported = 0;
                    break;
                }
                // SHA-256 is the first entry, so the scan stops at index 0 with supported set.
                if (algorithms[index].equals("SHA-256")) {
                    supported = 1;
                    break;
                }
                index++;
            }
            if (supported != 0) {
                byte[] bArr;
                try {
                    // UTF-8 is always present on the platform; if the encoding lookup failed, an
                    // empty array would be hashed instead.
                    bArr = content.getBytes("UTF-8");
                } catch (UnsupportedEncodingException unused) {
                    bArr = new byte[0];
                    CollectionsBase.logError("SHA", "Error in generate SHA UnsupportedEncodingException");
                }
                byte[] resultByte;
                if (bArr != null && !TextUtils.isEmpty("SHA-256")) {
                    int index2 = 0;
                    while (true) {
                        if (index2 >= 3) {
                            safe = 0;
                            break;
                        }
                        if (algorithms[index2].equals("SHA-256")) {
                            break;
                        }
                        index2++;
                    }
                    if (safe == 0) {
                        CollectionsBase.logError("SHA", "algorithm is not safe or legal");
                        resultByte = new byte[0];
                    } else {
                        try {
                            MessageDigest instance = MessageDigest.getInstance("SHA-256");
                            instance.update(bArr);
                            resultByte = instance.digest();
                        } catch (NoSuchAlgorithmException unused2) {
                            CollectionsBase.logError("SHA", "Error in generate SHA NoSuchAlgorithmException");
                            resultByte = new byte[0];
                        }
                    }
                } else {
                    CollectionsBase.logError("SHA", "content or algorithm is null.");
                    resultByte = new byte[0];
                }
                return AppLogger.toHex(resultByte);
            }
            CollectionsBase.logError("SHA", "algorithm is not safe or legal");
        } else {
            CollectionsBase.logError("SHA", "content or algorithm is null.");
        }
        return "";
    }

    /**
     * Reads a long system property, returning defaultValue when it is absent or unreadable under a
     * SecurityManager. A present value must be a plain decimal with an optional sign, and must lie
     * within minValue..maxValue inclusive; otherwise IllegalStateException is thrown. For example
     * "-5" with range 1..10 fails the range check, and "12x" is unrecognized.
     */
    public static final long getLongProperty(long defaultValue, long minValue, long maxValue, String str) {
        int processors = SystemProps.availableProcessors;
        String property = null;
        try {
            property = System.getProperty(str);
        } catch (SecurityException ex) {
        }
        if (property != null) {
            CollectionsBase.checkRadix(10);
            int length = property.length();
            Long parsed;
            parsing:
            {
                invalid:
                {
                    if (length != 0) {
                        char firstChar = property.charAt(0);
                        int compared = Intrinsics.compare(firstChar, 48);
                        long limit = -9223372036854775807L;
                        int index;
                        int negative;
                        // A first character below '0' is allowed only as a sign followed by
                        // digits, so "+" or "-" alone, or "#1", is unrecognized.
                        if (compared < 0) {
                            if (length == 1) {
                                break invalid;
                            }
                            if (firstChar != '-') {
                                if (firstChar != '+') {
                                    break invalid;
                                }
                                negative = 0;
                                index = 1;
                            } else {
                                limit = Long.MIN_VALUE;
                                index = 1;
                                negative = index;
                            }
                        } else {
                            index = 0;
                            negative = index;
                        }
                        // digits are accumulated as a negative number to cover Long.MIN_VALUE
                        long result = 0L;
                        // This first bound is a coarse fast path; only once the accumulator drops
                        // below it is the precise limit / 10 bound computed and checked.
                        long limitForMultiply = -256204778801521550L;
                        while (true) {
                            if (index >= length) {
                                if (negative != 0) {
                                    parsed = result;
                                    break parsing;
                                }
                                parsed = -result;
                                break parsing;
                            }
                            int digit = Character.digit((int) property.charAt(index), 10);
                            if (digit < 0) {
                                break;
                            }
                            if (result < limitForMultiply) {
                                if (limitForMultiply != -256204778801521550L) {
                                    break;
                                }
                                limitForMultiply = limit / 10;
                                if (result < limitForMultiply) {
                                    break;
                                }
                            }
                            long multiplied = result * 10;
                            long digitValue = digit;
                            // Since the accumulator is negative, overflow shows up as going below
                            // limit; positive input uses -Long.MAX_VALUE and negative input uses
                            // Long.MIN_VALUE, so "9223372036854775808" is rejected while
                            // "-9223372036854775808" parses.
                            if (multiplied < limit + digitValue) {
                                break;
                            }
                            // The accumulated negative value is flipped back for unsigned or
                            // plus-signed input below, and kept as is when a minus sign was seen.
                            result = multiplied - digitValue;
                            index++;
                        }
                    }
                }
                // Reached for empty text, a lone or unknown sign, a non-digit character or
                // overflow; all are reported as an unrecognized value.
                parsed = null;
            }
            if (parsed == null) {
                throw new IllegalStateException(("System property '" + str + "' has unrecognized value '" + property + "'").toString());
            }
            defaultValue = parsed;
            if (!(minValue <= defaultValue && defaultValue <= maxValue)) {
                throw new IllegalStateException(("System property '" + str + "' should be in range " + minValue + ".." + maxValue + ", but is '" + defaultValue + "'").toString());
            }
        }
        return defaultValue;
    }

    /**
     * Int wrapper over getLongProperty: bit 0x4 of flags forces the minimum to 1 and bit 0x8
     * forces the maximum to Integer.MAX_VALUE, so flags 12 gives 1..Integer.MAX_VALUE. The range
     * check keeps every returned value within int bounds, so the cast loses nothing.
     */
    public static int getIntProperty(String str, int i, int i2, int j, final int flags) {
        return (int) getLongProperty(i, (flags & 0x4) != 0x0 ? 1 : i2, (flags & 0x8) != 0x0 ? Integer.MAX_VALUE : j, str);
    }

    /**
     * Canonicalizes a host name or IP literal, or returns null when it is not valid. Text with a
     * colon is parsed as IPv6, with or without brackets, and printed in compressed lower-hex form.
     * Other text is converted to ASCII with IDN, lower-cased with Locale.US and checked for
     * forbidden characters.
     */
    public static final String toCanonicalHost(String s) {
        Intrinsics.checkNotNullParameter(s, "<this>");
        boolean containsColon = TextHelper.contains(s, ":");
        int i = 0;
        String result = null;
        int longestRunOffset = -1;
        if (containsColon) {
            InetAddress inetAddress;
            // "[::1]" has its brackets dropped before parsing; an unbracketed "::1" is parsed
            // whole.
            if (StringsKt.startsWith(s, "[", false) && s.endsWith("]")) {
                inetAddress = parseIpv6(1, s.length() - 1, s);
            } else {
                inetAddress = parseIpv6(0, s.length(), s);
            }
            if (inetAddress == null) {
                return null;
            }
            byte[] address = inetAddress.getAddress();
            if (address.length == 16) {
                // find the longest run of zero groups to collapse as "::"
                int longestRunLength = 0;
                int runEnd;
                for (int runStart = 0; runStart < address.length; runStart = runEnd + 2) {
                    for (runEnd = runStart; runEnd < 16 && address[runEnd] == 0 && address[runEnd + 1] == 0; runEnd += 2) {
                    }
                    int runLength = runEnd - runStart;
                    // A run must cover at least two zero groups (4 bytes) to be collapsed, and
                    // only a strictly longer run replaces an earlier one, so the leftmost of equal
                    // runs wins.
                    if (runLength > longestRunLength && runLength >= 4) {
                        longestRunOffset = runStart;
                        longestRunLength = runLength;
                    }
                }
                Buffer buffer = new Buffer();
                while (i < address.length) {
                    // For "::1" the zero run starts at 0 and is 14 bytes long. A colon is written
                    // and i jumps to 14. The group at 14 then writes its own leading colon and hex
                    // 1, giving "::1". A run reaching the end (i == 16) needs the extra colon, for
                    // example "1::".
                    if (i == longestRunOffset) {
                        buffer.writeByte(58);
                        i += longestRunLength;
                        if (i == 16) {
                            buffer.writeByte(58);
                        }
                        continue;
                    }
                    if (i > 0) {
                        buffer.writeByte(58);
                    }
                    byte b = address[i];
                    byte[] emptyBytes = CollectionUtil.emptyBytes;
                    // Each 16-bit group is printed without leading zeros, so bytes 0x00 0x0a
                    // become "a".
                    buffer.writeHexadecimalUnsignedLong((b & 0xFF) << 8 | address[i + 1] & 0xFF);
                    i += 2;
                }
                return buffer.readUtf8();
            }
            // Any other length is treated as impossible here and raised as an AssertionError
            // rather than returned as null.
            if (address.length != 4) {
                throw new AssertionError("Invalid IPv6 address: '" + s + "'");
            }
            return inetAddress.getHostAddress();
        }
        // IDN.toASCII throws IllegalArgumentException for labels it cannot convert; that is caught
        // below and the method returns null.
        try {
            String ascii = IDN.toASCII(s);
            Intrinsics.checkNotNullExpressionValue(ascii, "toASCII(host)");
            Locale us = Locale.US;
            Intrinsics.checkNotNullExpressionValue(us, "US");
            String s2 = ascii.toLowerCase(us);
            Intrinsics.checkNotNullExpressionValue(s2, "this as java.lang.String).toLowerCase(locale)");
            // An empty result after conversion, for example from "", is not a usable host and
            // returns null.
            if (s2.length() == 0) {
                return null;
            }
            int length = s2.length();
            int next;
            for (int n7 = 0; n7 < length; n7 = next) {
                next = n7 + 1;
                char char1 = s2.charAt(n7);
                // Control characters, DEL and above, and any of space, '#', '%', '/', ':', '?',
                // '@', '[', '\' and ']' reject the host. "Example.COM" passes as "example.com",
                // while "a b" fails.
                if (Intrinsics.compare(char1, 31) <= 0 || Intrinsics.compare(char1, 127) >= 0
                        || TextHelper.indexOf(" #%/:?@[\\]", char1, 0, false, 6) != -1) {
                    i = 1;
                    break;
                }
            }
            if (i != 0) {
                return result;
            }
            return s2;
        } catch (IllegalArgumentException ex) {
        }
        return result;
    }

    /**
     * Produces "[first][second]", with a null second value printed as empty. The format switch
     * only picks String.format over concatenation; both produce the same text.
     */
    public static String formatLogPair(final String s, final String s2) {
        String s3 = s2;
        if (s2 == null) {
            s3 = "";
        }
        if (!LogSettings.getInstance().isFormatEnabled(null)) {
            return "[" + s + "][" + s3 + "]";
        }
        return String.format("[%s][%s]", s, s3);
    }

    public static void logPair(final String s, final String s2) {
        formatLogPair(s, s2);
    }

    /**
     * Starts from a default map built from status 6001, with an empty result, then replaces it
     * wholesale when parseResultMap succeeds. Any parse failure is reported under "FormatResultEx"
     * and the defaults are returned.
     */
    public static HashMap parseResult(ReportListener resultInfo, String result) {
        int resultStatus = IntentFactory.resolveState(6001);
        HashMap map = new HashMap();
        map.put("resultStatus", Integer.toString(IntentFactory.getStatus(resultStatus)));
        map.put("memo", IntentFactory.getMemo(resultStatus));
        map.put("result", "");
        try {
            map = parseResultMap(result);
        } catch (Throwable e) {
            ErrorTracker.report(resultInfo, "biz", "FormatResultEx", e);
        }
        return map;
    }

    /**
     * Parses text such as "a={x};b={y}" into a=x and b=y. Each value runs from after "={" to the
     * last "}" of its piece. A piece without "={" makes substring throw, which parseResult
     * catches; a ';' inside a value would split it wrongly.
     */
    public static HashMap parseResultMap(String resultInfo) {
        String[] split = resultInfo.split(";");
        HashMap map = new HashMap();
        for (String next : split) {
            String substring = next.substring(0, next.indexOf("={"));
            String str2 = PathUtils.joinPair(substring, "={");
            int indexOf = next.indexOf(str2);
            map.put(substring, next.substring(str2.length() + indexOf, next.lastIndexOf("}")));
        }
        return map;
    }

    /**
     * Builds the report fields for a finished request. A captured exception wins: its error code,
     * simple class name and anonymized message are used. Otherwise the listener's stored code and
     * name are used and no message field is added.
     */
    public static LinkedHashMap buildReportData(Listener listener) {
        LinkedHashMapPack linkedHashMapPack = new LinkedHashMapPack();
        Exception ex = listener.exception;
        if (ex != null) {
            linkedHashMapPack.put("error_code", ExceptionCode.getErrorCodeFromException(ex));
            linkedHashMapPack.put("exception_name", ex.getClass().getSimpleName());
            linkedHashMapPack.put("message", StringUtils.anonymizeMessage(ex.getMessage()));
        } else {
            linkedHashMapPack.put("error_code", listener.errorCode);
            linkedHashMapPack.put("exception_name", listener.exceptionName);
        }
        try {
            // Only the host of the request URL is reported; a malformed URL just leaves out the
            // domain field and logs a warning.
            linkedHashMapPack.put("domain", new URL(listener.url).getHost());
        } catch (MalformedURLException e) {
            Logger.w("HaReportHelper", "report host MalformedURLException", e);
        }
        linkedHashMapPack.put("req_start_time", listener.startTime);
        linkedHashMapPack.put("req_end_time", listener.endTime);
        linkedHashMapPack.put("req_total_time", listener.totalTime);
        return linkedHashMapPack.getAll();
    }

    /**
     * Extracts every entry of a zip file into the destination directory, creating it and any
     * parent folders as needed. Entries are streamed in 1 KB chunks. Both input streams are closed
     * by try-with-resources even when an IOException aborts extraction midway.
     */
    public static void unzip(String zipFilePath, String destinationDirectory) throws IOException {
        File destinationDir = new File(destinationDirectory);
        if (!destinationDir.exists() && !destinationDir.mkdirs()) {
            throw new IOException(PathUtils.concat("Failed to create destination directory: ", destinationDirectory));
        }
        try (FileInputStream fileInputStream = new FileInputStream(zipFilePath);
             ZipInputStream zipInputStream = new ZipInputStream(fileInputStream)) {

            ZipEntry zipEntry;
            while ((zipEntry = zipInputStream.getNextEntry()) != null) {
                // Entry names are resolved relative to the destination, and the canonical-path
                // test below stops names such as "../x" from writing elsewhere. Because the test
                // demands a separator after the destination path, an entry resolving to the
                // destination itself is rejected too.
                File outputFile = new File(destinationDir, zipEntry.getName());

                // 验证最终路径是否在目标目录内
                if (!outputFile.getCanonicalPath().startsWith(destinationDir.getCanonicalPath() + File.separator)) {
                    throw new IOException(
                            "Zip entry is trying to escape the target directory: " + zipEntry.getName());
                }

                if (zipEntry.isDirectory()) {
                    if (!outputFile.isDirectory() && !outputFile.mkdirs()) {
                        throw new IOException("Failed to create directory: " + outputFile.getAbsolutePath());
                    }
                } else {
                    // 确保父目录已存在
                    File parent = outputFile.getParentFile();
                    // Files whose directory entries are absent from the archive still extract,
                    // because each file creates its own parent folders.
                    if (!parent.isDirectory() && !parent.mkdirs()) {
                        throw new IOException("Failed to create parent directory: " + parent.getAbsolutePath());
                    }
                    // An existing file at the same path is overwritten, since FileOutputStream
                    // opens without append.
                    try (FileOutputStream output = new FileOutputStream(outputFile)) {
                        byte[] buffer = new byte[1024];
                        int length;
                        while ((length = zipInputStream.read(buffer)) > 0) {
                            output.write(buffer, 0, length);
                        }
                    }
                }
                zipInputStream.closeEntry();
            }
        }
    }

    /**
     * Writes one log line holding the throwable's full stack trace, or an empty item when it is
     * null, through writeLogFile.
     */
    public static synchronized void logException(Throwable throwable) {
        ArrayList<String> arrayList = new ArrayList<>();
        String str = "";
        if (throwable != null) {
            StringWriter stringWriter = new StringWriter();
            throwable.printStackTrace(new PrintWriter(stringWriter));
            str = stringWriter.toString();
        }
        arrayList.add(str);
        writeLogFile(arrayList);
    }

    /**
     * Appends one line of the form "header, item1, item2" to logDirectory/logFileName, creating
     * the directory and file when missing. Synchronized on the class so lines from concurrent
     * callers are not interleaved within this process. Every failure is swallowed, so logging
     * never throws.
     */
    public static synchronized void writeLogFile(ArrayList<String> list) {
        if (CollectionsBase.isEmpty(logFileName)
                || CollectionsBase.isEmpty(logHeader)) {
            return;
        }

        StringBuffer buffer = new StringBuffer();
        buffer.append(logHeader);
        for (Iterator<String> it = list.iterator(); it.hasNext(); ) {
            buffer.append(", " + it.next());
        }
        buffer.append("\n");

        try {
            File file = new File(logDirectory);
            if (!file.exists()) {
                file.mkdirs();
            }
            // LogFileSize 50KB
            int logFileSize = 51200;
            File file2 = new File(logDirectory, logFileName);
            if (!file2.exists()) {
                file2.createNewFile();
            }
            // When the file plus the new line would exceed 51200 bytes, the file is opened without
            // append and truncated, so the new line starts a fresh file; otherwise the line is
            // appended.
            FileWriter fileWriter = file2.length() + ((long) buffer.length()) > ((long) logFileSize) ? new FileWriter(file2) : new FileWriter(file2, true);
            fileWriter.write(buffer.toString());
            fileWriter.flush();
            fileWriter.close();
        } catch (Exception unused) {

        }
    }

    /**
     * Returns the value in braces after "key=" at the start or after a ';', for example key "b" in
     * "a={1};b={2}" gives "2". It returns "?" when the key is absent or the pattern fails to
     * compile, since the key is placed into the regex unescaped.
     */
    public static String extractField(String str, String str2) {
        try {
            Matcher matcher = Pattern.compile("(^|;)" + str2 + "=\\{([^}]*?)\\}").matcher(str);
            if (matcher.find()) {
                return matcher.group(2);
            }
        } catch (Throwable th) {
            printStackTrace(th);
        }
        return "?";
    }

    public static void printStackTrace(Throwable th) {
        try {
            StringWriter stringWriter = new StringWriter();
            th.printStackTrace(new PrintWriter(stringWriter));
            stringWriter.toString();
        } catch (Throwable unused) {
        }
    }

    /**
     * Compares i3 bytes starting at offset i of the first array and offset i2 of the second. A
     * count of zero is always true, and offsets running past either array end with
     * ArrayIndexOutOfBoundsException.
     */
    public static final boolean regionMatches(int i, byte[] bArr, int i2, byte[] b, int i3) {
        Intrinsics.checkNotNullParameter(bArr, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        int m = 0;
        while (true) {
            if (m >= i3) {
                return true;
            }
            if (bArr[m + i] != b[m + i2]) {
                return false;
            }
            m++;
        }
    }

    /**
     * Returns null unless external storage is mounted read-write or read-only. Otherwise it fills
     * in the storage root with its total and available byte counts.
     */
    public static StorageInfo getStorageInfo() {
        String externalStorageState = Environment.getExternalStorageState();
        if (!"mounted".equals(externalStorageState) && !"mounted_ro".equals(externalStorageState)) {
            return null;
        }
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        StorageInfo storageInfo = new StorageInfo();
        storageInfo.directory = externalStorageDirectory;
        StatFs statFs = new StatFs(externalStorageDirectory.getAbsolutePath());
        long blockSize = statFs.getBlockSize();
        long blockCount = statFs.getBlockCount();
        long availableBlocks = statFs.getAvailableBlocks();
        // The block counts and size are widened to long before multiplying, so large volumes do
        // not overflow int; 1000 blocks of 4096 bytes give 4,096,000.
        storageInfo.totalBytes = blockCount * blockSize;
        storageInfo.availableBytes = availableBlocks * blockSize;
        return storageInfo;
    }

    /**
     * Finds the "externalSdkData" entry in "k=v;k2=v2" text and returns its value without the
     * first and last character, so externalSdkData={abc} gives "abc". A later duplicate overrides
     * an earlier one. A value shorter than two characters throws inside the loop, which keeps the
     * last good result.
     */
    public static String getExternalSdkData(String str) {
        String result = null;
        try {
            for (String split : str.split(";")) {
                // The limit of 2 splits only at the first '=', so values that themselves contain
                // '=' stay intact.
                String[] split2 = split.split("=", 2);
                if (split2.length == 2) {
                    String trim = split2[0].trim();
                    String trim2 = split2[1].trim();
                    if (TextUtils.equals(trim, "externalSdkData")) {
                        result = trim2.substring(1, trim2.length() - 1);
                    }
                }
            }
        } catch (Throwable th) {
            printStackTrace(th);
        }
        return result;
    }

    @Deprecated
    public static String getDeviceId(Context context) {
        DeviceInfo cached = ChecksumHelper.cachedInfo;
        DeviceInfo deviceInfo;
        // The device info is created at most once, under the class lock, and cached for later
        // calls. A null context with no cache yet skips creation, and the fixed fallback string is
        // returned instead.
        synchronized (ChecksumHelper.class) {
            deviceInfo = ChecksumHelper.cachedInfo;
            if (deviceInfo == null) {
                if (context != null) {
                    deviceInfo = ChecksumHelper.getOrCreateInfo(context);
                    ChecksumHelper.cachedInfo = deviceInfo;
                } else {
                    deviceInfo = null;
                }
            }
        }

        if (deviceInfo == null || StringHelper.isEmpty(deviceInfo.deviceId)) {
            return "ffffffffffffffffffffffff";
        }

        return deviceInfo.deviceId;
    }

    public static void checkArgument(String str, boolean z) {
        if (!z) {
            throw new IllegalArgumentException(str);
        }
    }

    /**
     * Validates a byte range against a total size: a negative offset or count (the OR sets the
     * sign bit), an offset past the size, or more bytes than remain all throw. For example size
     * 10, offset 8, count 3 fails because only 2 bytes remain.
     */
    public static final void checkOffsetAndCount(long j, long j2, long j3) {
        if ((j2 | j3) < 0L || j2 > j || j - j2 < j3) {
            throw new ArrayIndexOutOfBoundsException(StringBuilders.start("size=", j, " offset=").append(j2).append(" byteCount=").append(j3).toString());
        }
    }

    /**
     * Both bounds are inclusive; for example a value of 5 in range [0, 4] throws "n: 5 is out of
     * range [0, 4]".
     */
    public static void checkInRange(int value, int minimum, int maximum, String variableName) {
        if (value < minimum || value > maximum) {
            throw exceptionFuture("%s: %d is out of range [%d, %d]", new Object[]{variableName,
                    value, minimum, maximum});
        }
    }

    /**
     * Parses the text between pos and limit as an IPv6 address into 16 bytes, or returns null when
     * invalid. Groups of 1 to 4 hex digits fill two bytes each. One "::" may mark a gap that is
     * padded with zeros at the end, and a trailing dotted IPv4 part may supply the last 4 bytes.
     */
    public static final InetAddress parseIpv6(int pos, int limit, String s) {
        try {
            byte[] address = new byte[16];
            int b = 0;
            int compress = -1;
            int groupOffset = -1;
            while (pos < limit) {
                // A 17th byte pair would overflow the address, so more than eight groups are
                // rejected.
                if (b == 16) {
                    return null;
                }
                int afterColons = pos + 2;
                // A second "::" is ambiguous and rejected. Note that b advances by 2 first, so
                // compress records the byte position just after the gap.
                if (afterColons <= limit && StringsKt.startsWith(s, "::", pos, false)) {
                    if (compress != -1) {
                        return null;
                    }
                    b += 2;
                    // A trailing "::" ends parsing; the gap is filled by the zero padding after
                    // the loop.
                    if (afterColons == limit) {
                        compress = b;
                        break;
                    }
                    compress = b;
                    if (b == 16) {
                        return null;
                    }
                    groupOffset = afterColons;
                } else {
                    // Every group after the first must be preceded by a single ':'; the leading
                    // ':' is consumed here.
                    if (b != 0) {
                        if (!StringsKt.startsWith(s, ":", pos, false)) {
                            if (StringsKt.startsWith(s, ".", pos, false)) {
                                // an embedded IPv4 address ends the IPv6 address
                                int ipv4Start = b - 2;
                                // The hex group just written at b - 2 was really the first IPv4
                                // octet, so parsing restarts there in decimal. The four octets
                                // overwrite those two bytes and the next two.
                                int addressOffset = ipv4Start;
                                int decoded;
                                while (true) {
                                    octet:
                                    {
                                        if (groupOffset < limit) {
                                            if (addressOffset == 16) {
                                                decoded = 0;
                                                break;
                                            }
                                            // Octets after the first must be separated by exactly
                                            // one '.'.
                                            if (addressOffset != ipv4Start) {
                                                if (s.charAt(groupOffset) != '.') {
                                                    decoded = 0;
                                                    break;
                                                }
                                                groupOffset++;
                                            }
                                            int value = 0;
                                            int index;
                                            for (index = groupOffset; index < limit; index++) {
                                                char charAt = s.charAt(index);
                                                if (Intrinsics.compare(charAt, 48) < 0 || Intrinsics.compare(charAt, 57) > 0) {
                                                    break;
                                                }
                                                // A digit after a leading zero is rejected, so "01"
                                                // fails while a lone "0" is fine.
                                                if (value == 0 && groupOffset != index) {
                                                    break octet;
                                                }
                                                value = value * 10 + charAt - 48;
                                                if (value > 255) {
                                                    break octet;
                                                }
                                            }
                                            // An octet must have at least one digit; "1..2" fails
                                            // here.
                                            if (index - groupOffset != 0) {
                                                address[addressOffset] = (byte) value;
                                                addressOffset++;
                                                groupOffset = index;
                                                continue;
                                            }
                                        } else if (addressOffset == ipv4Start + 4) {
                                            // Only exactly four octets ending at limit are
                                            // accepted.
                                            decoded = 1;
                                            break;
                                        }
                                    }
                                    decoded = 0;
                                    break;
                                }
                                if (decoded == 0) {
                                    return null;
                                }
                                // Four IPv4 bytes replaced the two bytes of the reparsed group, so
                                // b moves on by a net 2 and lands at ipv4Start + 4.
                                b += 2;
                                break;
                            }
                            return null;
                        }
                        pos++;
                    }
                    groupOffset = pos;
                }
                // Reads one hex group; parsing stops at the first non-hex character, which the
                // next iteration must then accept as a separator.
                pos = groupOffset;
                int value = 0;
                for (; pos < limit; pos++) {
                    int hexDigit = CollectionUtil.parseHexDigit(s.charAt(pos));
                    if (hexDigit == -1) {
                        break;
                    }
                    value = (value << 4) + hexDigit;
                }
                int groupLength = pos - groupOffset;
                // Empty groups (":" with nothing after it) and groups of more than 4 digits, such
                // as "12345", are rejected.
                if (groupLength == 0 || groupLength > 4) {
                    return null;
                }
                // The 16-bit group is stored big-endian, high byte first, so "abcd" becomes 0xab,
                // 0xcd.
                int next = b + 1;
                address[b] = (byte) (value >>> 8 & 0xFF);
                b = next + 1;
                address[next] = (byte) (value & 0xFF);
            }
            if (b != 16) {
                if (compress == -1) {
                    return null;
                }
                // For "::1", compress is 2 and b is 4. The two bytes after the gap move to
                // positions 14 and 15, and positions 2 to 13 are zero-filled, giving the loopback
                // address.
                int moved = b - compress;
                System.arraycopy(address, compress, address, 16 - moved, moved);
                Arrays.fill(address, compress, 16 - b + compress, (byte) 0);
            }
            // Given 16 bytes, getByAddress does not perform a lookup. An IPv4-mapped address comes
            // back as a 4-byte address, which toCanonicalHost handles.
            return InetAddress.getByAddress(address);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Logs a startup banner at info level, with "-dev" appended in dev builds, then changes the
     * shared AppLogger configuration: it sets the level to 3 and enables logging.
     */
    public static void printBanner() {
        LogConfig logger = AppLogger.logConfig;
        Log.i("FormalHASDK", new StringBuilder().append(System.lineSeparator()).append("======================================= ").append(System.lineSeparator()).append("FormalHASDK_2.2.0.313".concat(BuildFlags.devMode.booleanValue() ? "-dev" : "")).append("").append(System.lineSeparator()).append("=======================================").toString());
        logger.level = 3;
        logger.enabled = true;
    }

    /**
     * Reduces the request path to its parent directory with a trailing slash. Query, fragment and
     * scheme-specific parts are dropped, the path is normalized, and the last segment is removed.
     * Segments a, b, c give "/a/b/", and a single segment gives "/". If the path is not a valid
     * URI, it is returned unchanged.
     */
    public static String normalizePath(Emitter request) {
        String path = request.getPath();
        try {
            UriBuilder pathBuilder = new UriBuilder(path);
            CollectionsBase.isBlank(null);
            pathBuilder.fragment = null;
            pathBuilder.rawFragment = null;
            pathBuilder.queryParams = null;
            pathBuilder.rawQuery = null;
            pathBuilder.schemeSpecificPart = null;
            pathBuilder.normalizePath();
            List<String> pathSegments;
            if (pathBuilder.pathSegments != null) {
                pathSegments = new ArrayList<>(pathBuilder.pathSegments);
            } else {
                pathSegments = new ArrayList<>();
            }
            if (!pathSegments.isEmpty()) {
                // Removing the last segment turns the path of a resource into the directory that
                // holds it.
                pathSegments.remove(pathSegments.size() - 1);
            }
            if (pathSegments.isEmpty()) {
                return "/";
            }
            StringBuilder pathBuilder2 = new StringBuilder();
            pathBuilder2.append('/');
            for (String str : pathSegments) {
                // Each remaining segment is re-encoded with US-ASCII and followed by '/', so the
                // result always ends with a slash.
                PathEncoder.appendEncoded(pathBuilder2, str, StandardCharsets.US_ASCII);
                pathBuilder2.append('/');
            }
            path = pathBuilder2.toString();
        } catch (URISyntaxException ignore) {
        }
        return path;
    }

    /**
     * Builds the redirect target from the response's first Location header. The header is
     * normalized and its host lower-cased, and an empty path becomes a single empty segment. A
     * relative result is resolved against the request URI. Bad syntax is raised as
     * DigestAuthBaseException, and a missing header as HttpParseException.
     */
    public URI getRedirectUri(Emitter request, ManagedConnection response, ExecutionContext context) throws HttpParseException {
        URI uri;
        NamedValue firstHeader = response.getFirstHeader("Location");
        if (firstHeader != null) {
            String value = firstHeader.getValue();
            try {
                UriBuilder pathBuilder = new UriBuilder(new URI(value).normalize());
                String host = pathBuilder.host;
                if (host != null) {
                    // Locale.ROOT keeps lower-casing independent of the device language. The
                    // cached scheme-specific part and authority are cleared together with the host
                    // change.
                    pathBuilder.host = host.toLowerCase(Locale.ROOT);
                    pathBuilder.schemeSpecificPart = null;
                    pathBuilder.authority = null;
                }
                boolean addNorParam = pathBuilder.pathSegments == null || pathBuilder.pathSegments.isEmpty();
                if (addNorParam) {
                    String normParam = pathBuilder.rawPath;
                    if (normParam != null && !normParam.isEmpty()) {
                        addNorParam = false;
                    } else {
                        addNorParam = true;
                    }
                }
                if (addNorParam) {
                    pathBuilder.setPathSegments("");
                }
                uri = new URI(pathBuilder.assemble());
            } catch (URISyntaxException ex) {
                throw new DigestAuthBaseException(PathUtils.concat("Invalid redirect URI: ", value), ex);
            }
        } else {
            throw new HttpParseException("Redirect location is missing");
        }
        try {
            // Absolute locations are used as they are; only relative ones are combined with the
            // original request URI.
            uri = !uri.isAbsolute() ? UriUtils.resolve(request.getUri(), uri) : uri;
            return uri;
        } catch (URISyntaxException ex) {
            throw new DigestAuthBaseException(ex.getMessage(), ex);
        }
    }

    /**
     * A redirect is followed only when a Location header is present and the status is 301, 302,
     * 303, 307 or 308; for example 304 with a Location header still returns false.
     */
    public boolean isRedirectRequested(HttpRequest request, ManagedConnection response) throws DigestAuthBaseException {
        Objects.requireNonNull(response, "HTTP response");

        if (!response.containsHeader("Location")) {
            return false;
        }

        int statusCode = response.getCode();
        if (statusCode != 307 && statusCode != 308) {
            switch (statusCode) {
                case 301:
                case 302:
                case 303:
                    break;
                default:
                    return false;
            }
        }
        return true;
    }

    /**
     * Sends encoded log text to the bug-track service of apdidClient and returns the "success"
     * flag of its JSON reply. Empty text, a missing service, a failed call or an empty reply all
     * give false. Other failures, such as unparsable JSON, are rethrown unchecked.
     */
    public boolean collectLog(String arg3) {
        try {
            boolean booleanValue;
            RpcClient ap = ToastHolder.apdidClient;
            ap.getClass();
            BugTrackMessageService service = ap.bugTrackService;
            if (CollectionsBase.isEmpty(arg3) || service == null) {
                booleanValue = false;
            } else {
                String result = null;
                try {
                    // Failures of the remote call are swallowed here, leaving result null, so the
                    // method reports false instead of throwing.
                    result = service.logCollect(CollectionsBase.encodeLog(arg3));
                } catch (Throwable unused_ex) {
                }

                if (CollectionsBase.isEmpty(result)) {
                    booleanValue = false;
                } else {
                    booleanValue = (Boolean) new JSONObject(result).get("success");
                }
            }
            return booleanValue;

        } catch (Throwable throwable) {
            throw rethrow(throwable);

        }
    }

    @Override
    public Object resolve(final ConnectionRoute httpRoute, final HttpRequest requestAccessor, final ExecutionContext context) {
        // Picks the target host from the request's scheme and authority when a request is given,
        // otherwise from the route. The user token returned is the local principal of the TLS
        // session stored under "http.ssl-session", or null when there is none.
        final ExecutionContext b = ExecutionContext.adapt(context);
        InetAddressHolder inetAddressHolder;
        if (requestAccessor != null) {
            inetAddressHolder = new InetAddressHolder(requestAccessor.getScheme(), requestAccessor.getAuthority());
        } else {
            inetAddressHolder = httpRoute.targetHost;
        }

        final AuthMethod targetAuth = b.getAuthExchange(inetAddressHolder).authScheme;
        if (targetAuth != null) {
            targetAuth.isConnectionBased();
        }

        final InetAddressHolder b2 = httpRoute.getProxyHost();
        if (b2 != null) {
            final AuthMethod proxyAuth = b.getAuthExchange(b2).authScheme;
            if (proxyAuth != null) {
                proxyAuth.isConnectionBased();
            }
        }

        final SSLSession sslSession = (SSLSession) b.getAttribute(SSLSession.class, "http.ssl-session");
        if (sslSession != null) {
            return sslSession.getLocalPrincipal();
        }
        return null;
    }

    @Override
    public void handle(final StreamSource request, final StreamResponse response) {
        // Only rejects a null response; nothing else is done with either argument.
        Intrinsics.checkNotNullParameter(response, "response");
    }

    @Override
    public Object createState() {
        // Each call yields a new, empty, insertion-ordered set, so states are never shared between
        // callers.
        return new LinkedHashSet();
    }

    @Override
    public Object parse(final ValueReader valueReader, final float n) throws IOException {
        // Scales the value read from the reader and rounds it to the nearest whole number; for
        // example 1.5 with a scale of 2 gives 3.
        return Math.round(JsonUtils.readValue(valueReader) * n);
    }

    @Override
    public Object doResolve(final ConnectionRoute route, final ExecutionContext context) {
        // Passing a null request makes resolve take the target host from the route.
        return resolve(route, null, context);
    }

    /**
     * Builds a data report request from the device parameters, runs it on a background thread
     * through apdidClient and maps the reply into a FetchResponseLike. Null params or no reply
     * give null. Checked exceptions, including an interruption of the wait, are rethrown
     * unchecked.
     */
    public FetchResponseLike reportData(DeviceReportParams param) {
        try {
            DataReportResult sRet;
            FetchResponseLike arrayType = null;

            DataReportRequest sParams = new DataReportRequest();
            if (param == null) {
                sParams = null;
            } else {
                // 添加接口信息
                sParams.os = (param.os);
                sParams.rpcVersion = (param.rpcVersion);
                // The business type is fixed at "1" for every report sent here.
                sParams.bizType = ("1");
                // 添加请求参数
                HashMap<String, String> bizData = new HashMap<String, String>();
                bizData.put("apdid", param.apdid);
                bizData.put("apdidToken", param.apdidToken);
                bizData.put("umidToken", param.umidToken);
                bizData.put("dynamicKey", param.dynamicKey);
                sParams.bizData = bizData;
                // 添加设备信息
                sParams.deviceData = (param.deviceData);
            }

            RpcClient ap = ToastHolder.apdidClient;
            if (sParams == null) {
                ap.getClass();
                sRet = null;
            } else {
                // With no report service, no thread is started and lastResult is read as it
                // stands.
                if (ap.reportService != null) {
                    // The shared static result is cleared before the task starts, so the wait
                    // below can tell a new reply from a stale one; concurrent calls share this one
                    // slot.
                    RpcClient.lastResult = null;
                    new Thread(new ReportTask(ap, sParams)).start();
                    int n = 300000;//超时时间300s
                    // The wait polls every 50 ms, taking 50 off the budget on each pass. A budget
                    // of 300000 allows about 6000 polls before the current lastResult is taken,
                    // which may still be null.
                    long nInterval = 50;

                    // 等待执行
                    while (RpcClient.lastResult == null && n >= 0) {
                        Thread.sleep(nInterval);
                        n -= nInterval;
                    }
                }
                sRet = RpcClient.lastResult;
            }

            FetchResponseLike response = new FetchResponseLike();
            // A null reply makes the method return null rather than an empty response object.
            if (sRet != null) {
                response.success = sRet.success;
                response.resultCode = sRet.resultCode;
                Map<String, String> nMap = sRet.resultData;
                if (nMap != null) {
                    response.apdid = nMap.get("apdid");
                    response.apdidToken = (nMap.get("apdidToken"));
                    response.dynamicKey = nMap.get("dynamicKey");
                    response.timeInterval = nMap.get("timeInterval");
                    response.webrtcUrl = nMap.get("webrtcUrl");
                    // extraInfo is set to "" only when the reply carries result data; otherwise it
                    // keeps its default.
                    response.extraInfo = "";

                    String drm = nMap.get("drmSwitch");
                    // The switch string is read at character positions 0 and 2, so "1,0" gives
                    // first "1" and second "0"; a two-character value sets only the first.
                    if (CollectionsBase.isNotEmpty(drm)) {
                        if (drm.length() >= 1) {
                            response.drmSwitchFirst = ("" + drm.charAt(0));
                        }

                        if (drm.length() >= 3) {
                            response.drmSwitchSecond = ("" + drm.charAt(2));
                        }
                    }
                    // apseDegrade is copied only when the key exists, so an absent key leaves the
                    // field at its default rather than null.
                    if (nMap.containsKey("apse_degrade")) {
                        response.apseDegrade = (nMap.get("apse_degrade"));
                    }
                }
                arrayType = response;
            }
            return arrayType;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
}
