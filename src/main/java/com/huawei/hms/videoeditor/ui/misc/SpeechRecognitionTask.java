/*
 * Builds a sorted set of recognition parameters from the given settings and appends them as a
 * query to the endpoint path with the app id. It signs "POST" plus that text with HMAC-SHA1 and
 * the secret key, then POSTs the audio file as the body. The response lines, or the exception, go
 * into a RecognitionResult. That result is handed on the main thread to the listener's callback.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.os.AsyncTask;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import com.solvalin.videoextract.net.ApiManager;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Sends a signed flash speech recognition request and hands the response to the listener.
 */
public final class SpeechRecognitionTask extends AsyncTask<String, Integer, RecognitionResult>
{
    /**
     * Supplies both the signed query values and connection settings: host header, timeouts,
     * optional token and the audio path.
     */
    public final RecognitionParams params;

    /**
     * Stored as Marker2 but cast back to RecognitionListener in onPostExecute; the constructor
     * only accepts a RecognitionListener, so the cast holds.
     */
    public final Marker2 listener;

    public final String appId;

    /**
     * Used only as the HMAC key and never put in the request.
     */
    public final String secretKey;

    public SpeechRecognitionTask(RecognitionParams iStreamlingparams,
        RecognitionListener ijsonResultHandle, String str, String secretKey)
    {
        this.params = iStreamlingparams;
        this.listener = ijsonResultHandle;
        this.appId = str;
        this.secretKey = secretKey;
        System.currentTimeMillis();
    }

    @Override
    public final RecognitionResult doInBackground(String... params)
    {
        RecognitionResult recognitionResult = null;
        // A TreeMap keeps keys in ascending order, so the same inputs always give the same query
        // text and signature.
        TreeMap<String, Object> packageParams = new TreeMap<String, Object>();
        packageParams.put("engine_type", this.params.engineType);
        packageParams.put("voice_format", this.params.voiceFormat);
        packageParams.put("timestamp", this.params.timestamp);
        packageParams.put("word_info", this.params.wordInfo);
        packageParams.put("speaker_diarization", this.params.speakerDiarization);
        packageParams.put("filter_dirty", this.params.filterDirty);
        packageParams.put("filter_modal", this.params.filterModal);
        packageParams.put("filter_punc", this.params.filterPunc);
        packageParams.put("convert_num_mode", this.params.convertNumMode);
        packageParams.put("first_channel_only", this.params.firstChannelOnly);
        packageParams.put("reinforce_hotword", 0);
        packageParams.put("sentence_max_length", 0);
        String path = this.params.path;
        if (path != null) {
            // PATH is a temporary entry that is removed before signing, so the file path never
            // reaches the query.
            packageParams.put("PATH", path);
        } else {
            // With no path the task still runs: url stays empty, and opening the file later
            // throws, which ends up in RecognitionResult.error.
            Log.e("", "InvalidParams:data paramter is not set");
        }
        String url = "";
        byte[] data = null;
        if (packageParams.containsKey("PATH")) {
            url = packageParams.get("PATH").toString();
            packageParams.remove("PATH");
        }
        if (packageParams.containsKey("DATA")) {
            data = (byte[]) packageParams.get("DATA");
            packageParams.remove("DATA");
        }
        // Added after PATH is removed, so secretid is part of both the signed text and the request
        // URL.
        packageParams.put("secretid", this.params.secretId);
        TreeMap<String, Object> sortedParams = new TreeMap<String, Object>(packageParams);
        // Values are appended with String.valueOf and no URL encoding; for keys a=1 and b=2 the
        // text ends "<appId>?a=1&b=2".
        StringBuilder host = new StringBuilder("asr.cloud.tencent.com/asr/flash/v1/").append(this.appId).append("?");
        boolean isFirst = true;
        for (Map.Entry<String, Object> entry : sortedParams.entrySet()) {
            String key = String.valueOf(entry.getKey());
            String value = String.valueOf(entry.getValue());
            if (!isFirst) {
                host.append("&");
            }
            host.append(key).append("=").append(value);
            isFirst = false;
        }
        String pairs = host.toString();
        String signSource = "POST" + pairs;
        String signKey = this.secretKey;
        byte[] signature;
        try {
            SecretKeySpec keySpec = new SecretKeySpec(signKey.getBytes("utf-8"), "HmacSHA1");
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(keySpec);
            signature = mac.doFinal(signSource.getBytes("utf-8"));
        } catch (UnsupportedEncodingException e) {
            signature = null;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            signature = null;
        } catch (InvalidKeyException e) {
            e.printStackTrace();
            signature = null;
        }
        // Base64.DEFAULT adds line breaks. They are stripped so the header value
        // is a single line; a 20-byte HMAC gives 28 characters.
        String sign = signature == null ? "" : Base64.encodeToString(signature, Base64.DEFAULT).replaceAll("\n", "");
        // Stays 0 when the file is missing; the body copy then fails and the request ends as an
        // error result.
        long fileContentLength = 0;
        File file = null;
        if (data != null) {
            fileContentLength = data.length;
        } else {
            File dataFile = new File(url);
            file = dataFile;
            if (dataFile.exists() && dataFile.isFile()) {
                fileContentLength = dataFile.length();
            } else {
                Log.e(url, ": file doesn't exist or is not a file");
            }
        }
        // Sorted map, so headers are set in alphabetical order; X-TC-Token is added only when a
        // token exists.
        TreeMap<String, Object> headers = new TreeMap<String, Object>();
        headers.put("Host", this.params.host);
        headers.put("Content-Type", "application/octet-stream");
        headers.put("Authorization", sign);
        headers.put("Content-Length", String.valueOf(fileContentLength));
        if (this.params.token != null) {
            headers.put("X-TC-Token",  this.params.token);
        }
        String url2 = ApiManager.redirect("https://" + pairs);
        StringBuilder sb=new StringBuilder();
        System.currentTimeMillis();

        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection)new URL(url2).openConnection();
            conn.setConnectTimeout(this.params.timeout);
            conn.setReadTimeout(this.params.readTimeout);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            for (Map.Entry<String, Object> entry : headers.entrySet()) {
                conn.setRequestProperty(entry.getKey().toString(), "" + entry.getValue());
            }
            conn.setRequestProperty("User-Agent", "Android-sdk-v3.1.22");
            OutputStream out = conn.getOutputStream();
            if (data == null) {
                DataOutputStream dos = new DataOutputStream(out);
                FileInputStream fis = new FileInputStream(file);
                byte[] buffer = new byte[1024];
                int count = 0;
                while ((count = fis.read(buffer)) != -1) {
                    dos.write(buffer, 0, count);
                }
                fis.close();
                dos.flush();
            } else {
                out.write(data);
                out.flush();
            }
            // HttpURLConnection throws here for error status codes, so a failed call yields an
            // error result rather than the error body.
            InputStream is = conn.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            String temp = null;
            // readLine drops line breaks, so a multi-line response is joined into one line.
            while ((temp = reader.readLine()) != null) {
                sb.append(temp);
            }

            System.currentTimeMillis();
            recognitionResult = new RecognitionResult();
            recognitionResult.result = sb.toString();
        } catch (Exception tr) {
            tr.printStackTrace();
            recognitionResult = new RecognitionResult();
            recognitionResult.error = tr;
        } finally {
            // Runs on success and on failure, so the connection is always released.
            if (conn != null) {
                conn.disconnect();
            }
            System.out.println( "sendRequest finally thread id:" + Thread.currentThread().getId()
                           + " name:" + Thread.currentThread().getName());
        }
        return recognitionResult;
    }

    @Override
    public final void onPostExecute(RecognitionResult result)
    {
        super.onPostExecute(result);
        //recognizer 主线程回调
        Marker2 loLxListener = this.listener;
        if (loLxListener != null) {
            // doInBackground never returns null, so reading the fields here cannot fail on a null
            // result.
            String text = result.result;
            Exception error = result.error;
            RecognitionListener recognitionListener = (RecognitionListener) loLxListener;
            if (recognitionListener.callback != null) {
                if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                    // The direct call passes only the text; the error is lost on this path.
                    recognitionListener.callback.parseRecognizerResult(text);
                } else {
                    // Double-checked lazy creation under the class lock, so at most one handler is
                    // built even if several tasks finish at once.
                    if (MainThreadHandler.instance == null) {
                        synchronized (MainThreadHandler.class) {
                            if (MainThreadHandler.instance == null) {
                                MainThreadHandler.instance = new MainThreadHandler();
                            }
                        }
                    }
                    MainThreadHandler.instance.post(new ResultDispatcher(recognitionListener, text, error));
                }
            }
        }

    }

    @Override
    public final void onCancelled()
    {
        super.onCancelled();
    }

    @Override
    public final void onCancelled(RecognitionResult result)
    {
        super.onCancelled(result);
    }
}
