// Plain stand-in of the HMS network kit's HTTP client: it sends nothing; every call fails with an
// IOException (no request leaves this machine).
package com.huawei.hms.network.httpclient;

import java.io.IOException;

public class HttpClient {
    public int retryTimeOnConnectionFailure;

    public Request.Builder newRequest() {
        return new Request.Builder();
    }

    public Submit<ResponseBody> newSubmit(Request request) {
        return new Submit<ResponseBody>() {
            @Override
            public Response<ResponseBody> execute() throws IOException {
                throw new IOException("network kit stand-in: no connection to " + request.url);
            }

            @Override
            public RequestFinishedInfo getRequestFinishedInfo() {
                return null;
            }
        };
    }

    public static class Builder {
        private final HttpClient client = new HttpClient();

        public Builder retryTimeOnConnectionFailure(int times) {
            client.retryTimeOnConnectionFailure = times;
            return this;
        }

        public HttpClient build() {
            return client;
        }
    }
}
