package com.dorviro.types.config;

/**
 * Dorviro API environment.
 *
 * <p>The system property {@code dorviro.base-url}, when set, overrides the base URL of every
 * environment, e.g. to point the client at a local stand-in of the platform.
 */
public enum Environment {

    /** Sandbox environment for testing */
    SANDBOX("https://sandbox-api.dorviro.com"),

    /** Production environment */
    PRODUCTION("https://api.dorviro.com");

    /** System property that overrides the base URL */
    public static final String BASE_URL_PROPERTY = "dorviro.base-url";

    private final String baseUrl;

    Environment(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Get the base URL, without a trailing slash.
     *
     * @return base URL
     */
    public String getBaseUrl() {
        String override = System.getProperty(BASE_URL_PROPERTY);
        return override != null && !override.isEmpty() ? override : baseUrl;
    }
}
