package com.dorviro.types.config;

/**
 * API version constants
 */
public final class ApiVersion {

    /**
     * Current API version
     */
    public static final String CURRENT = "v1";

    /**
     * SDK version
     */
    public static final String SDK_VERSION = "1.0.0";

    /**
     * The class holds only constants, so the private constructor blocks instances.
     */
    private ApiVersion() {
        // Prevent instantiation
    }
}
