/*
 * Wraps a subscription period change event as a typed WebhookEventType plus a
 * SubscriptionNotificationResult. Unlike SubscriptionChangeNotification, it types the event and
 * extends ExtraParamsSupport, and null members are omitted when written.
 */
package com.dorviro.types.webhook;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.dorviro.types.base.ExtraParamsSupport;

/**
 * Subscription period changed notification.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SubscriptionPeriodChangedNotification extends ExtraParamsSupport {

    private WebhookEventType eventType;

    private SubscriptionNotificationResult result;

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
