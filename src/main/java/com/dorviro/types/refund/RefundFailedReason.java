/*
 * Holds the code, message and reason text of a failed refund as three independent string
 * properties. Jackson skips any property not declared here when reading it, and any of the three
 * may be null when the payload leaves it out.
 */
package com.dorviro.types.refund;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Refund failed reason.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RefundFailedReason {

    /** Failed code */
    private String failedCode;

    /** Failed message */
    private String failedMessage;

    /** Failed reason */
    private String failedReason;

    public String getFailedCode() {
        return failedCode;
    }

    public void setFailedCode(String failedCode) {
        this.failedCode = failedCode;
    }

    public String getFailedMessage() {
        return failedMessage;
    }

    public void setFailedMessage(String failedMessage) {
        this.failedMessage = failedMessage;
    }

    public String getFailedReason() {
        return failedReason;
    }

    public void setFailedReason(String failedReason) {
        this.failedReason = failedReason;
    }
}
