package com.dorviro.resources;

import com.dorviro.core.DorviroHttpClient;

/**
 * Base resource class
 * 
 * Provides common functionality for all API resource classes.
 */
public abstract class BaseResource {

    protected final DorviroHttpClient httpClient;
    protected final String basePath;

    protected BaseResource(DorviroHttpClient httpClient, String basePath) {
        this.httpClient = httpClient;
        this.basePath = basePath;
    }

    /**
     * Build full API path
     */
    protected String getPath(String endpoint) {
        // Plain concatenation with no separator, so endpoints must start with "/": "/order" +
        // "/create" gives "/order/create".
        return basePath + endpoint;
    }
}
