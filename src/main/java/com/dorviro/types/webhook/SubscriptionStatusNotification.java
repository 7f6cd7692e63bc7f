/*
 * Holds a subscription status webhook payload made of an event type and a result, with
 * extra-parameter handling inherited from ExtraParamsSupport; the NON_NULL setting makes Jackson
 * leave out any field still null when it serializes.
 */
package com.dorviro.types.webhook;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.dorviro.types.base.ExtraParamsSupport;

/**
 * Subscription status notification sent to merchant.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SubscriptionStatusNotification extends ExtraParamsSupport {

    /** Webhook event type. */
    private WebhookEventType eventType;

    /** Notification result */
    private SubscriptionNotificationResult result;

    /**
     * Leaves both fields null, so they stay out of the JSON until their setters run.
     */
    public SubscriptionStatusNotification() {}

    public WebhookEventType getEventType() {
        return eventType;
    }

    public void setEventType(WebhookEventType eventType) {
        this.eventType = eventType;
    }

    public SubscriptionNotificationResult getResult() {
        return result;
    }

    public void setResult(SubscriptionNotificationResult result) {
        this.result = result;
    }
}
