/*
 * Fetches a url with a plain OkHttp client and streams the body into a file, calling the listener
 * with a percent for each chunk and once at the end with either the file or the exception. One
 * shared instance comes from get(). Callbacks run on OkHttp's worker thread, except for a url that
 * cannot be parsed, which fails at once on the caller's thread.
 */
package com.solvalin.videoextract.net;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a url into saveDir/fileName on OkHttp's thread, reporting the progress in percent.
 */
public class DownloadUtil {
    /**
     * Created on the first get(); the synchronized method keeps two threads from creating two
     * instances.
     */
    private static DownloadUtil downloadUtil;
    /**
     * A client of its own, without ApiManager's interceptors, so the url is fetched exactly as
     * given.
     */
    private final OkHttpClient okHttpClient = new OkHttpClient();

    public static synchronized DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    public void download(String url, String saveDir, String fileName, OnDownloadListener listener) {
        Request request;
        try {
            // Request.Builder.url throws IllegalArgumentException for a url it cannot parse; that
            // is reported as a failure before any call is made.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            listener.onDownloadFailed(e);
            return;
        }
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Network failures and cancellations land here, before any file has been opened.
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                File file = new File(saveDir, fileName);
                try (ResponseBody body = response.body()) {
                    // A non-2xx status becomes a failure like any other, e.g. a 404 reply fails
                    // with the message HTTP 404.
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    File dir = new File(saveDir);
                    // A missing folder is created; if that fails the download stops and is
                    // reported as failed.
                    if (!dir.isDirectory() && !dir.mkdirs()) {
                        throw new IOException("cannot create " + saveDir);
                    }
                    // This is -1 when the server sends no length, and then no progress is reported
                    // at all.
                    long total = body.contentLength();
                    byte[] buf = new byte[8192];
                    long sum = 0;
                    int len;
                    // FileOutputStream replaces an existing file of the same name.
                    try (InputStream is = body.byteStream(); OutputStream fos = new FileOutputStream(file)) {
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            if (total > 0) {
                                // Long arithmetic keeps sum * 100 from overflowing on large files,
                                // e.g. 500000 of 2000000 bytes gives 25; it fires once per 8 KB
                                // chunk, so the same percent can repeat.
                                listener.onDownloading((int) (sum * 100 / total));
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any failure here deletes the partial file, including an exception thrown by
                    // the listener's onDownloading.
                    file.delete();
                    listener.onDownloadFailed(e);
                    return;
                }
                // This is called outside the try, so an exception from onDownloadSuccess is not
                // reported as a failure and the file stays.
                listener.onDownloadSuccess(file);
            }
        });
    }

    /** Same as download; used for covers and images. */
    public void downloadImg(String url, String saveDir, String fileName, OnDownloadListener listener) {
        download(url, saveDir, fileName, listener);
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        void onDownloading(int progress);

        void onDownloadFailed(Exception e);
    }
}
