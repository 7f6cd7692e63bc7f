/*
 * Holds the fields of a subscription inquiry request, built either through setters after the
 * public no-argument constructor or through the nested Builder, whose build() passes the builder
 * to the private constructor that copies its fields. Because of NON_NULL, any field left null is
 * dropped when Jackson serializes the object, so unset values never reach the JSON body.
 */
package com.dorviro.types.subscription;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.dorviro.types.base.ExtraParamsBuilder;
import com.dorviro.types.base.ExtraParamsSupport;

/**
 * Subscription query parameters
 * Used to query subscription details
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class InquirySubscriptionParams extends ExtraParamsSupport {

    /**
     * Subscription request
     */
    private String subscriptionRequest;

    /**
     * Subscription ID
     */
    private String subscriptionId;

    /**
     * Payment details
     */
    private Integer paymentDetails;

    public InquirySubscriptionParams() {}

    private InquirySubscriptionParams(Builder builder) {
        this.subscriptionRequest = builder.subscriptionRequest;
        this.subscriptionId = builder.subscriptionId;
        this.paymentDetails = builder.paymentDetails;
        // Extra parameters gathered on the builder through its ExtraParamsBuilder base are handed
        // to the ExtraParamsSupport base here; without this line they would be lost on build().
        setExtraParams(builder.getExtraParams());
    }

    public static Builder builder() {
        return new Builder();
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

    public Integer getPaymentDetails() {
        return paymentDetails;
    }

    public void setPaymentDetails(Integer paymentDetails) {
        this.paymentDetails = paymentDetails;
    }

    public static class Builder extends ExtraParamsBuilder<Builder> {
        private String subscriptionRequest;
        private String subscriptionId;
        private Integer paymentDetails;

        public Builder subscriptionRequest(String subscriptionRequest) {
            this.subscriptionRequest = subscriptionRequest;
            return this;
        }

        public Builder subscriptionId(String subscriptionId) {
            this.subscriptionId = subscriptionId;
            return this;
        }

        public Builder paymentDetails(Integer paymentDetails) {
            this.paymentDetails = paymentDetails;
            return this;
        }

        /**
         * No validation is done: builder().subscriptionId("S1").build() leaves subscriptionRequest
         * and paymentDetails null, so they are omitted from the output, and each call returns a
         * new instance.
         */
        public InquirySubscriptionParams build() {
            return new InquirySubscriptionParams(this);
        }
    }
}
