package com.dorviro.net;

import java.util.Map;

/**
 * HTTP response returned by an {@link HttpTransport}.
 */
public class HttpResponse {

    private final int statusCode;
    private final Map<String, String> headers;
    private final String body;

    /**
     * Create a response.
     *
     * @param statusCode HTTP status code
     * @param headers    response headers (may be null)
     * @param body       response body
     */
    public HttpResponse(int statusCode, Map<String, String> headers, String body) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.body = body;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getBody() {
        return body;
    }

    /**
     * Get a header value, matching the name ignoring case.
     *
     * @param name header name
     * @return header value, or null when absent
     */
    public String getHeader(String name) {
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if (name.equalsIgnoreCase(entry.getKey())) {
                    return entry.getValue();
                }
            }
        }
        return null;
    }
}
