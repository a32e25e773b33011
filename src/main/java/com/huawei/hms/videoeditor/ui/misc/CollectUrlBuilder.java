/*
 * Checks a collect URL against a table of host hashes and stores it, or an empty string when it
 * fails the check, in one of two CollectConfig slots chosen by an integer type. The constructor
 * creates both configs and keeps the application context rather than the one passed in.
 * setCollectUrl takes a host only from network URLs that do not start with "http:". It accepts the
 * URL when the hash of that host, or of its last two labels with a valid subdomain prefix, equals
 * any of the first 16 table entries. A global flag skips the check and stores the URL as given.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.URLUtil;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Locale;

public final class CollectUrlBuilder {

    public final CollectConfig primaryConfig;

    public final CollectConfig secondaryConfig;

    public Context context;

    public String collectUrl;

    /**
     * A null context is tolerated; the context field then stays null.
     */
    public CollectUrlBuilder(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext();
        }
        this.primaryConfig = new CollectConfig();
        this.secondaryConfig = new CollectConfig();
    }

    /**
     * setCollectURL(int type,String collectURL)
     *
     * @param collectConfigType type
     * @param collectUrl url
     */
    public final void setCollectUrl(final int collectConfigType, final String collectUrl) {
        LogUtils.info("hmsSdk", "Builder.setCollectURL(int type,String collectURL) is execute."
                + "TYPE : " + collectConfigType);
        String url = collectUrl;
        if (!BooleanConstants.skipUrlWhitelist) {
            boolean filter = false;
            String[] whitelistHashes = Closeables.whitelistHashes;

            // Only the first 16 entries of whitelistHashes are read, so the array must hold at
            // least 16. The host is recomputed on each pass, and the loop stops at the first
            // match.
            for (int index = 0; index < 16; ++index) {
                String whitelistHash = whitelistHashes[index];
                String host;
                if (TextUtils.isEmpty(collectUrl)) {
                    LogUtils.info("hmsSdk", "url is null");
                    host = collectUrl;
                } else {
                    try {
                        // Plain "http:" URLs and non-network URLs leave host null, so they can
                        // never match and are stored as "".
                        if (URLUtil.isNetworkUrl(collectUrl)
                                && !collectUrl.toLowerCase(Locale.US).startsWith("http:")) {
                            host = new URI(collectUrl).getHost();
                        } else {
                            LogUtils.error("hmsSdk", "url don't starts with https");
                            host = null;
                        }
                    } catch (URISyntaxException e) {
                        LogUtils.error("hmsSdk", "getHostByURI error : " + e.getMessage());
                        host = null;
                    }
                }
                boolean matched = false;
                if (!TextUtils.isEmpty(host) && !TextUtils.isEmpty(whitelistHash)) {
                    // last two labels of the host, e.g. "sub.example.com" -> "example.com"
                    String domain;
                    if (!TextUtils.isEmpty(host)) {
                        String[] labels = host.split("\\.");
                        // A single-label host such as "localhost" gives an empty domain, which is
                        // logged and never matches.
                        if (labels.length < 2) {
                            domain = "";
                        } else {
                            domain = new StringBuffer().append(labels[labels.length - 2]).append(".")
                                    .append(labels[labels.length - 2 + 1]).toString();
                        }
                    } else {
                        LogUtils.info("hmsSdk", "url is null");
                        domain = host;
                    }
                    if (TextUtils.isEmpty(domain)) {
                        LogUtils.error("hmsSdk", "get urlLastNStr is null");
                    } else if (whitelistHash.equals(HashUtils.hash(host))) {
                        matched = true;
                    } else if (whitelistHash.equals(HashUtils.hash(domain))) {
                        try {
                            String subdomain = host.substring(0, host.length() - domain.length());
                            if (subdomain.endsWith(".")) {
                                matched = subdomain.matches("^[A-Za-z0-9.-]+$");
                            }
                        } catch (IndexOutOfBoundsException e) {
                            LogUtils.error("hmsSdk", "IndexOutOfBoundsException" + e.getMessage());
                        } catch (Exception e) {
                            LogUtils.error("hmsSdk", "Exception : " + e.getMessage());
                        }
                    }
                } else {
                    LogUtils.error("hmsSdk", "url or whitelistHash is null");
                }
                if (matched) {
                    filter = true;
                    break;
                }
            }

            // With no match the URL becomes "" rather than being left unchanged, so the chosen
            // config slot is cleared.
            if (!filter) {
                url = "";
            }
        }

        switch (collectConfigType) {
            case 0:
                this.primaryConfig.collectUrl = url;
                return;
            case 1:
                this.secondaryConfig.collectUrl = url;
                return;
            default:
                LogUtils.warn("hmsSdk", "Builder.setCollectURL(int type,String collectURL): invalid type!");
        }
    }
}
