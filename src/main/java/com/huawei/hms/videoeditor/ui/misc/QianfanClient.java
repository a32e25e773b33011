/*
 * Builds and sends chat requests to the Qianfan service. The constructor reads retry and
 * rate-limit settings from EnvConfig. buildRequest resolves the endpoint path through the
 * ModelCache, refreshed under a lock at most hourly, and serializes the request as JSON. execute
 * passes the URL to the rate limiter, sends through the caller's sender, checks the status and
 * hands the response to the caller's decoder.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.util.HashSet;
import java.util.Map;

public final class QianfanClient {
    public final HttpTransport httpTransport = new DefaultHttpTransport();
    /**
     * Field initializers run top to bottom, so this gets the transport created just above; moving
     * it earlier would pass null.
     */
    public final ModelCache modelCache = new ModelCache((DefaultHttpTransport) this.httpTransport);
    public final SettingsConfig retryConfig;
    public final RateLimiter rateLimiter;

    public QianfanClient() {
        String errCodes = EnvConfig.getString("QIANFAN_LLM_API_RETRY_ERR_CODES");
        HashSet hashSet = new HashSet();
        // Codes are comma-separated integers such as "500,502"; an entry containing spaces or
        // other text makes Integer.parseInt throw, so construction fails.
        for (String code : errCodes.split(",")) {
            hashSet.add(Integer.valueOf(Integer.parseInt(code)));
        }
        int retryCount = EnvConfig.getInt("QIANFAN_LLM_API_RETRY_COUNT");
        int maxWaitInterval = EnvConfig.getInt("QIANFAN_LLM_API_RETRY_MAX_WAIT_INTERVAL");
        double backoffFactor = Double.parseDouble(EnvConfig.getString("QIANFAN_LLM_API_RETRY_BACKOFF_FACTOR"));
        SettingsConfig settingsConfig = new SettingsConfig();
        settingsConfig.retryCount = retryCount;
        settingsConfig.maxWaitInterval = maxWaitInterval;
        settingsConfig.backoffFactor = Double.valueOf(backoffFactor);
        settingsConfig.retryErrCodes = hashSet;
        this.retryConfig = settingsConfig;
        int qpsLimit = EnvConfig.getInt("QIANFAN_QPS_LIMIT");
        int rpmLimit = EnvConfig.getInt("QIANFAN_RPM_LIMIT");
        RateLimitConfig rateLimitConfig = new RateLimitConfig();
        rateLimitConfig.qpsLimit = qpsLimit;
        rateLimitConfig.rpmLimit = rpmLimit;
        this.rateLimiter = new RateLimiter(rateLimitConfig);
    }

    public final <T extends ItemData> HttpRequest2 buildRequest(ItemData request) {
        ModelCache modelCache = this.modelCache;
        String model = request.model;
        String endpoint = request.endpoint;
        // Model endpoints are refreshed at most once per hour
        if (System.currentTimeMillis() / 1000 > modelCache.expireAt) {
            synchronized (modelCache) {
                if (System.currentTimeMillis() / 1000 > modelCache.expireAt) {
                    modelCache.refresh();
                    modelCache.expireAt = (System.currentTimeMillis() / 1000) + 3600;
                }
            }
        }
        Map endpoints = (Map) modelCache.endpointsByType.get("chat");
        Map customEndpoints = (Map) modelCache.customEndpointsByType.get("chat");
        if (endpoints == null) {
            throw new EnvConfigException("Type chat is not supported");
        }
        String path;
        // A non-empty endpoint is used as given; otherwise an empty model falls back to the
        // default chat model, with custom endpoints winning over standard ones for the same name.
        if (!(endpoint != null && !endpoint.isEmpty()) == true) {
            if (!(model != null && !model.isEmpty()) == true) {
                String defaultModel = (String) modelCache.defaultModelByType.get("chat");
                if (defaultModel == null) {
                    throw new EnvConfigException("No default model for type chat");
                }
                Object[] objArr = new Object[2];
                objArr[0] = "chat";
                Map source = customEndpoints.containsKey(defaultModel) ? customEndpoints : endpoints;
                objArr[1] = source.get(defaultModel);
                path = String.format("/%s/%s", objArr);
            } else {
                // Lowercasing lets "Model-A" match a key stored as "model-a"; custom entries are
                // searched before standard ones, and a miss in both throws.
                String lowerCase = model.toLowerCase();
                Map[] mapArr = new Map[2];
                mapArr[0] = customEndpoints;
                mapArr[1] = endpoints;
                Object found = null;
                for (int i = 0; i < 2; i++) {
                    Map candidate = mapArr[i];
                    if (candidate.containsKey(lowerCase)) {
                        found = candidate.get(lowerCase);
                        break;
                    }
                }
                String mapped = (String) found;
                if (mapped == null) {
                    throw new IllegalArgumentException("Model " + model + " is not supported for chat");
                }
                path = String.format("/%s/%s", "chat", mapped);
            }
        } else {
            path = String.format("/%s/%s", "chat", endpoint);
        }
        // For endpoint "my-endpoint" this gives the base URL followed by
        // "/rpc/2.0/ai_custom/v1/wenxinworkshop/chat/my-endpoint".
        String url = String.format("%s/rpc/2.0/ai_custom/v1/wenxinworkshop%s", EnvConfig.getString("QIANFAN_BASE_URL"), path);
        // Writes into the caller's request before serialization, so the tag becomes part of the
        // JSON body.
        request.extraParameters.put("request_source", "qianfan_java_sdk_v0.0.9");
        HttpRequest2 httpRequest = new HttpRequest2();
        httpRequest.method = "POST";
        httpRequest.url = url;
        httpRequest.body = new JsonBody(JsonHolder.serializer.toJson(request), BodyFormat.JSON);
        return this.httpTransport.prepare(httpRequest);
    }

    public final Object execute(ItemData itemData, SpacingDecoration spacingDecoration, SeekCallback seekCallback) {
        try {
            HttpRequest2 httpRequest = buildRequest(itemData);
            // The limiter is given the full URL after the request is built and before it is sent.
            this.rateLimiter.acquire(httpRequest.url);
            HttpResponse httpResponse = (HttpResponse) spacingDecoration.send(httpRequest);
            if (httpResponse.statusCode != 200) {
                throw new RequestException(String.format("Request failed with status code %d: %s", Integer.valueOf(httpResponse.statusCode), httpResponse.body));
            }
            // Only JSON responses are parsed as ApiResponse; a failure there lands in the catch
            // clauses below.
            if (((String) httpResponse.headers.getOrDefault("Content-Type", "")).startsWith("application/json")) {
                ((ApiResponse) JsonHolder.serializer.fromJson(httpResponse.body, ApiResponse.class)).getClass();
            }
            return seekCallback.decodeBody(httpResponse);
        } catch (ApiException e) {
            throw e;
        } catch (Exception e2) {
            throw new RequestException(String.format("Request failed: %s", e2.getMessage()), e2);
        }
    }
}
