package com.dorviro.net;

import java.io.IOException;

/**
 * HTTP Transport interface
 */
public interface HttpTransport {

    /**
     * Send HTTP request
     *
     * @param request HTTP request
     * @return HTTP response
     * @throws IOException IO error
     */
    HttpResponse send(HttpRequest request) throws IOException;
}
