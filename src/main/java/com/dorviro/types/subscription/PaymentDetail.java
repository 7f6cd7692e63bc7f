/*
 * Describes one payment in a subscription's history as returned by the API, read by Jackson
 * through the setters with unknown properties ignored. Amount, period number and update time are
 * kept as strings exactly as received, so no numeric or date conversion happens here and callers
 * must parse them themselves; only orderStatus is mapped to a typed value,
 * SubscriptionOrderStatus.
 */
package com.dorviro.types.subscription;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.dorviro.types.base.ExtraParamsSupport;

/**
 * Payment details
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PaymentDetail extends ExtraParamsSupport {

    /**
     * Acquiring order ID
     */
    private String acquiringOrderId;

    /**
     * Order currency
     */
    private String orderCurrency;

    /**
     * Order amount
     */
    private String orderAmount;

    /**
     * Order status
     */
    private SubscriptionOrderStatus orderStatus;

    /**
     * Order updated time
     */
    private String orderUpdatedAt;

    /**
     * Period number
     */
    private String period;

    public String getAcquiringOrderId() {
        return acquiringOrderId;
    }

    public void setAcquiringOrderId(String acquiringOrderId) {
        this.acquiringOrderId = acquiringOrderId;
    }

    public String getOrderCurrency() {
        return orderCurrency;
    }

    public void setOrderCurrency(String orderCurrency) {
        this.orderCurrency = orderCurrency;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    /**
     * Stored as text, so a value such as "9.90" keeps its trailing zero and is never rounded
     * through a floating-point type.
     */
    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public SubscriptionOrderStatus getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(SubscriptionOrderStatus orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderUpdatedAt() {
        return orderUpdatedAt;
    }

    public void setOrderUpdatedAt(String orderUpdatedAt) {
        this.orderUpdatedAt = orderUpdatedAt;
    }

    public String getPeriod() {
        return period;
    }

    /**
     * The period number is a string too; compare it numerically only after parsing it.
     */
    public void setPeriod(String period) {
        this.period = period;
    }
}
