package com.dorviro.types.webhook;

import com.dorviro.types.subscription.SubscriptionChangeInquiryData;

/**
 * Subscription change notification result data, the same fields as SubscriptionChangeInquiryData.
 */
public class SubscriptionChangeNotificationResult extends SubscriptionChangeInquiryData {
}
