package com.dorviro.exception;

/**
 * Dorviro SDK exception carrying an error code.
 */
public class DorviroException extends RuntimeException {

    private final String code;

    public DorviroException(String code, String message) {
        super(message);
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
