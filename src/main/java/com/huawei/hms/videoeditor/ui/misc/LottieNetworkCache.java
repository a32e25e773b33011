/*
 * Stores downloaded data as files in lottie_network_cache under the app cache directory, naming
 * each file from its URL and the CacheKeyInfo extension. writeToCache always writes under the
 * temporary name, while buildCacheFileName with temp false gives the name without the .temp
 * marker.
 */
package com.huawei.hms.videoeditor.ui.misc;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class LottieNetworkCache {

    @NonNull public final ContextProvider fileProvider;

    public LottieNetworkCache(@NonNull ContextHolder2 contextHolder) {
        this.fileProvider = contextHolder;
    }


    @NonNull
    public static String buildCacheFileName(
            @NonNull String url, @NonNull CacheKeyInfo cacheKeyInfo, boolean temp) {
        StringBuilder cacheFileName =
                new StringBuilder()
                        .append("lottie_cache_")
                        .append(url.replaceAll("\\W+", ""));
        String extension = cacheKeyInfo.extension;
        if (temp) {
            extension = ".temp" + extension;
        }
        cacheFileName.append(extension);
        return cacheFileName.toString();
    }


    @NonNull
    public final File getNetworkCacheDir() {
        File cacheDir =
                new File(
                        ((ContextHolder2) this.fileProvider).context.getCacheDir(),
                        "lottie_network_cache");
        // A plain file holding the directory's name is removed so mkdirs can create the directory;
        // both results are ignored, so the returned File may not exist.
        if (cacheDir.isFile()) {
            //noinspection ResultOfMethodCallIgnored
            cacheDir.delete();
        }
        if (!cacheDir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            cacheDir.mkdirs();
        }
        return cacheDir;
    }


    @NonNull
    public final File writeToCache(
            @NonNull String url,
            @NonNull InputStream is,
            @NonNull CacheKeyInfo cacheKeyInfo)
            throws IOException {
        String filename = buildCacheFileName(url, cacheKeyInfo, true);
        File file = new File(getNetworkCacheDir(), filename);
        // The input stream is closed here even on failure, so callers must not reuse it, and the
        // output is closed before it.
        try {
            OutputStream output = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                int read;
                while ((read = is.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }
                output.flush();
            } finally {
                output.close();
            }
        } finally {
            is.close();
        }
        return file;
    }
}
