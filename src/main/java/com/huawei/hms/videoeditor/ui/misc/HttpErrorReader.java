/*
 * Reads a failure description from an HttpURLConnection and disconnects it on close. readErrorBody
 * returns null for any 2xx response; otherwise it returns a message naming the URL and status code
 * followed by the body of the error stream, or the message of an IOException raised while building
 * it.
 */
package com.huawei.hms.videoeditor.ui.misc;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public final class HttpErrorReader implements Closeable {
    @NonNull
    public final HttpURLConnection connection;

    public HttpErrorReader(@NonNull HttpURLConnection httpURLConnection) {
        this.connection = httpURLConnection;
    }

    @Nullable
    public final String readErrorBody() {
        HttpURLConnection httpURLConnection = this.connection;
        BufferedReader bufferedReader;
        try {
            // Integer division groups status codes by hundreds, so 200 and 204 both give 2 and
            // return null.
            if (httpURLConnection.getResponseCode() / 100 == 2) {
                return null;
            }
        } catch (IOException e) {
            // an unreadable response code counts as a failed request
        }
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("Unable to fetch ");
            sb.append(httpURLConnection.getURL());
            sb.append(". Failed with ");
            // getResponseCode is called again here; if it throws this time, the outer catch
            // returns the exception message.
            sb.append(httpURLConnection.getResponseCode());
            sb.append("\n");
            bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getErrorStream()));
            StringBuilder sb2 = new StringBuilder();
            while (true) {
                try {
                    String readLine = bufferedReader.readLine();
                    if (readLine != null) {
                        sb2.append(readLine);
                        // Each line of the body ends with a newline, including the last.
                        sb2.append('\n');
                    } else {
                        break;
                    }
                } catch (Throwable th) {
                    try {
                        bufferedReader.close();
                    } catch (Exception e3) {
                    }
                    // The reader is closed before a read failure is rethrown, and an IOException
                    // then reaches the outer catch.
                    throw th;
                }
            }
            try {
                bufferedReader.close();
            } catch (Exception e2) {
            }
            return sb.append(sb2.toString()).toString();
        } catch (IOException e4) {
            LogUtil.log("get error failed ", e4);
            return e4.getMessage();
        }
    }

    @Override
    public final void close() {
        this.connection.disconnect();
    }
}
