/*
 * Holds the three text parts of an order failure, a code, a message and a reason, as independent
 * properties. When Jackson reads it, properties not declared here are skipped instead of causing
 * an error, and any of the three may be null when the payload leaves it out.
 */
package com.dorviro.types.order;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 订单失败原因。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderFailedReason {

    /**
     * 失败码。
     */
    private String failedCode;

    /**
     * 失败信息。
     */
    private String failedMessage;

    /**
     * 失败原因。
     */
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
