/*
 * Plain Jackson bean for why a subscription failed, holding a code, a message and a reason as free
 * text; unknown JSON properties are skipped when reading. It has no builder and no NON_NULL rule
 * of its own, unlike its neighbours.
 */
package com.dorviro.types.subscription;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Subscription failed reason
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SubscriptionFailedReason {

    private String failedCode;

    private String failedMessage;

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
