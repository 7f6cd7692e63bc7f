/*
 * Holds the data part of a cancel-subscription response: the merchant and platform subscription
 * identifiers, the request serial number and the current status, all kept as plain strings.
 * Jackson fills it through the implicit no-argument constructor and the setters, skipping unknown
 * JSON keys. With no inclusion rule on this class, null fields are written out as null when it is
 * serialized.
 */
package com.dorviro.types.subscription;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.dorviro.types.base.ExtraParamsSupport;

/**
 * Cancel Subscription 接口 data 字段。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CancelSubscriptionData extends ExtraParamsSupport {

    /**
     * 商户订阅计划唯一标识。
     */
    private String merchantSubscriptionId;

    /**
     * 订阅请求流水号。
     */
    private String subscriptionRequest;

    /**
     * 订阅计划号。
     */
    private String subscriptionId;

    /**
     * 当前订阅状态。
     */
    private String orderStatus;

    // ============== Getters / Setters ==============

    public String getMerchantSubscriptionId() {
        return merchantSubscriptionId;
    }

    public void setMerchantSubscriptionId(String merchantSubscriptionId) {
        this.merchantSubscriptionId = merchantSubscriptionId;
    }

    public String getSubscriptionRequest() {
        return subscriptionRequest;
    }

    public void setSubscriptionRequest(String subscriptionRequest) {
        this.subscriptionRequest = subscriptionRequest;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    @Override
    public String toString() {
        // Prints all four fields with single quotes around each value, so a null shows as 'null'
        // and cannot be told apart from the text null.
        return "CancelSubscriptionData{" +
            "merchantSubscriptionId='" + merchantSubscriptionId + '\'' +
            ", subscriptionRequest='" + subscriptionRequest + '\'' +
            ", subscriptionId='" + subscriptionId + '\'' +
            ", orderStatus='" + orderStatus + '\'' +
            '}';
    }
}
