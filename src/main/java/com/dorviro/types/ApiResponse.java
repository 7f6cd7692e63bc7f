package com.dorviro.types;

import java.util.Optional;

/**
 * API response wrapper.
 *
 * <p>Code "0" means success and carries the response data; any other code is an error with an
 * optional message.
 *
 * @param <T> the response data type
 */
public class ApiResponse<T> {

    private static final String SUCCESS_CODE = "0";

    private final String code;
    private final String message;
    private final T data;

    private ApiResponse(String code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    /**
     * Create a success response.
     *
     * @param data the response data (may be null)
     * @param <T>  the response data type
     * @return success response
     */
    public static <T> ApiResponse<T> success(T data) {
        return new ApiResponse<>(SUCCESS_CODE, null, data);
    }

    /**
     * Create an error response.
     *
     * @param code    the error code (may be null)
     * @param message the error message (may be null)
     * @param <T>     the response data type
     * @return error response
     */
    public static <T> ApiResponse<T> error(String code, String message) {
        return new ApiResponse<>(code, message, null);
    }

    public boolean isSuccess() {
        return SUCCESS_CODE.equals(code);
    }

    public String getCode() {
        return code;
    }

    public Optional<String> getMessage() {
        return Optional.ofNullable(message);
    }

    public Optional<T> getData() {
        return Optional.ofNullable(data);
    }
}
