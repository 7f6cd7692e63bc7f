/*
 * Carries the response to a subscription management URL request, filled by Jackson through the
 * setters. Unknown JSON properties are skipped rather than failing deserialization, and null
 * fields are left out if the object is serialized again. subscriptionStatus is read as a
 * SubscriptionStatus, while the expiry time is kept as the raw string received, with no date
 * parsing.
 */
package com.dorviro.types.subscription;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.dorviro.types.base.ExtraParamsSupport;

/**
 * Subscription management URL response data
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ManageSubscriptionData extends ExtraParamsSupport {

    /**
     * Subscription request number
     */
    private String subscriptionRequest;

    /**
     * Merchant subscription ID
     */
    private String merchantSubscriptionId;

    /**
     * Subscription ID
     */
    private String subscriptionId;

    /**
     * Subscription management URL
     */
    private String managementUrl;

    /**
     * Management URL expiration time
     */
    private String expiredAt;

    /**
     * Subscription status
     */
    private SubscriptionStatus subscriptionStatus;

    public String getSubscriptionRequest() {
        return subscriptionRequest;
    }

    public void setSubscriptionRequest(String subscriptionRequest) {
        this.subscriptionRequest = subscriptionRequest;
    }

    public String getMerchantSubscriptionId() {
        return merchantSubscriptionId;
    }

    public void setMerchantSubscriptionId(String merchantSubscriptionId) {
        this.merchantSubscriptionId = merchantSubscriptionId;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    /**
     * Returns the URL as received; when the property is absent from the JSON it stays null.
     */
    public String getManagementUrl() {
        return managementUrl;
    }

    public void setManagementUrl(String managementUrl) {
        this.managementUrl = managementUrl;
    }

    public String getExpiredAt() {
        return expiredAt;
    }

    /**
     * No format check is made; whatever text arrives is stored and returned unchanged.
     */
    public void setExpiredAt(String expiredAt) {
        this.expiredAt = expiredAt;
    }

    public SubscriptionStatus getSubscriptionStatus() {
        return subscriptionStatus;
    }

    public void setSubscriptionStatus(SubscriptionStatus subscriptionStatus) {
        this.subscriptionStatus = subscriptionStatus;
    }

    @Override
    public String toString() {
        // Prints four of the six fields; merchantSubscriptionId and expiredAt are not included, so
        // log output built from this string will not show them.
        return "ManageSubscriptionData{" +
                "subscriptionRequest='" + subscriptionRequest + '\'' +
                ", subscriptionId='" + subscriptionId + '\'' +
                ", managementUrl='" + managementUrl + '\'' +
                ", subscriptionStatus=" + subscriptionStatus +
                '}';
    }
}
