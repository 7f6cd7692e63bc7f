/*
 * Wraps a refund webhook event as a typed WebhookEventType plus a RefundNotificationResult that
 * holds the refund data, with null members omitted when the object is written as JSON.
 */
package com.dorviro.types.webhook;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.dorviro.types.base.ExtraParamsSupport;

/**
 * Refund notification.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RefundNotification extends ExtraParamsSupport {

    private WebhookEventType eventType;

    private RefundNotificationResult result;

    public WebhookEventType getEventType() {
        return eventType;
    }

    public void setEventType(WebhookEventType eventType) {
        this.eventType = eventType;
    }

    public RefundNotificationResult getResult() {
        return result;
    }

    public void setResult(RefundNotificationResult result) {
        this.result = result;
    }
}
