/*
 * Carries only the refunded user's ID. Jackson ignores unknown properties when reading, leaves out
 * a null ID when writing, and the class inherits ExtraParamsSupport.
 */
package com.dorviro.types.refund;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.dorviro.types.base.ExtraParamsSupport;

/**
 * Refund user information response.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RefundUserInfoResponse extends ExtraParamsSupport {

    /** User ID */
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
