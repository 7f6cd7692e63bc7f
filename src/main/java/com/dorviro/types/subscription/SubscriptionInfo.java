/*
 * Jackson-mapped bean that ties a subscription identifier to two request references and a period,
 * all held as plain strings with no checks. It has no builder, so it is filled through setters, by
 * Jackson when reading or by calling code. Null fields are omitted when written, and unknown
 * properties are ignored when read.
 */
package com.dorviro.types.subscription;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.dorviro.types.base.ExtraParamsSupport;

/**
 * Subscription info
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SubscriptionInfo extends ExtraParamsSupport {

    private String subscriptionRequest;

    private String merchantRequest;

    private String subscriptionId;

    /**
     * The period is free text; its format is not checked here.
     */
    private String period;

    public String getSubscriptionRequest() {
        return subscriptionRequest;
    }

    public void setSubscriptionRequest(String subscriptionRequest) {
        this.subscriptionRequest = subscriptionRequest;
    }

    public String getMerchantRequest() {
        return merchantRequest;
    }

    public void setMerchantRequest(String merchantRequest) {
        this.merchantRequest = merchantRequest;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }
}
