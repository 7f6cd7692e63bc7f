/*
 * Performs one HTTP exchange through `HttpURLConnection` and turns the reply into an
 * `HttpResponse`. It sets the method, timeouts and headers, and writes the optional body as UTF-8.
 * It then reads the status, the first value of each named header and the body text. A status of
 * 400 or more is read from the error stream, so the caller gets error replies as ordinary
 * responses. The connection is released in `finally` whatever happens.
 */
package com.dorviro.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Default HTTP transport based on {@link HttpURLConnection}.
 *
 * <p>IO errors (timeouts, refused connections) propagate unwrapped. An error status is returned
 * as a response with the error body, never thrown.
 */
public class DefaultHttpTransport implements HttpTransport {

    @Override
    public HttpResponse send(HttpRequest request) throws IOException {
        // A malformed URL throws `MalformedURLException`, an `IOException`, before the `try`, so
        // nothing has been opened that would need disconnecting.
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        try {
            connection.setRequestMethod(request.getMethod());
            // Both values are milliseconds, and `HttpURLConnection` treats 0 as no timeout. 0 is
            // also what `HttpRequest` holds when its builder never set a timeout.
            connection.setConnectTimeout(request.getConnectTimeout());
            connection.setReadTimeout(request.getReadTimeout());
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            // A null body writes nothing. An empty string still takes this branch and sends a
            // zero-length body.
            if (request.getBody() != null) {
                byte[] body = request.getBody().getBytes(StandardCharsets.UTF_8);
                connection.setDoOutput(true);
                // The length counts encoded bytes, not characters; for example, "é" counts as 2.
                // It must be set before `getOutputStream`.
                connection.setFixedLengthStreamingMode(body.length);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }

            // Reading the status is what completes the exchange, so this has to come after the
            // body is written.
            int statusCode = connection.getResponseCode();
            Map<String, String> headers = new LinkedHashMap<>();
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                // The entry with a null key is the status line, and it is skipped. When a header
                // repeats, only its first value is kept.
                if (header.getKey() != null && !header.getValue().isEmpty()) {
                    headers.put(header.getKey(), header.getValue().get(0));
                }
            }
            // `getErrorStream` can return null, for example when the error reply has no body;
            // `readBody` then yields "".
            InputStream in = statusCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
            return new HttpResponse(statusCode, headers, readBody(in));
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Reads to end of stream in 4096-byte chunks and closes the stream. The bytes are always
     * decoded as UTF-8, whatever charset the reply declares.
     */
    private static String readBody(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
