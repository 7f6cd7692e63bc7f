/*
 * Wraps a payment webhook event as a typed WebhookEventType plus a PaymentNotificationResult that
 * carries the order data, with null members omitted when the object is written as JSON.
 */
package com.dorviro.types.webhook;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.dorviro.types.base.ExtraParamsSupport;

/**
 * Payment notification.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PaymentNotification extends ExtraParamsSupport {

    private WebhookEventType eventType;

    private PaymentNotificationResult result;

    public WebhookEventType getEventType() {
        return eventType;
    }

    public void setEventType(WebhookEventType eventType) {
        this.eventType = eventType;
    }

    public PaymentNotificationResult getResult() {
        return result;
    }

    public void setResult(PaymentNotificationResult result) {
        this.result = result;
    }
}
