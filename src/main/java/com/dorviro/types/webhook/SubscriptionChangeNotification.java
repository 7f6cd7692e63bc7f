/*
 * Wraps a subscription change event as an event-type string plus a result object. Unlike the
 * sibling notifications, it doesn't extend ExtraParamsSupport. It ignores unknown JSON properties
 * when read and omits null members when written.
 */
package com.dorviro.types.webhook;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * Subscription change notification.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SubscriptionChangeNotification {

    /**
     * A plain String, not WebhookEventType, so any event name is kept as received.
     */
    private String eventType;

    private SubscriptionChangeNotificationResult result;

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public SubscriptionChangeNotificationResult getResult() {
        return result;
    }

    public void setResult(SubscriptionChangeNotificationResult result) {
        this.result = result;
    }
}
