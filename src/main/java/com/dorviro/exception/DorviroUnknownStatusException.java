package com.dorviro.exception;

/**
 * Thrown when the outcome of a request is unknown (timeout, network error, or E0001 from the
 * server). The operation may or may not have taken effect: query its status before retrying.
 */
public class DorviroUnknownStatusException extends Exception {

    private final String code;

    public DorviroUnknownStatusException(String code, String message) {
        super(message);
        this.code = code;
    }

    public DorviroUnknownStatusException(String code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    /**
     * Get the error code.
     *
     * @return error code
     */
    public String getCode() {
        return code;
    }
}
