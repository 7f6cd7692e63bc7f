/*
 * Carries the two identifiers needed to inquire about a subscription change, serialized by Jackson
 * with nulls omitted and unknown properties ignored. Instances come from one of two paths. The
 * public no-argument constructor plus setters, used for deserialization, applies no checks. The
 * builder path runs build(), which requires both identifiers and carries over any extra parameters
 * collected by the inherited builder methods.
 */
package com.dorviro.types.subscription;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.dorviro.types.base.ExtraParamsBuilder;
import com.dorviro.types.base.ExtraParamsSupport;

import java.util.Objects;

/**
 * Parameters for subscription change inquiry.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SubscriptionChangeInquiryParams extends ExtraParamsSupport {

    /**
     * Original subscription request ID
     */
    private String originSubscriptionRequest;

    /**
     * Subscription request ID
     */
    private String subscriptionRequest;

    public SubscriptionChangeInquiryParams() {
    }

    /**
     * Checks run in order, so if both IDs are missing the NullPointerException names
     * originSubscriptionRequest. Empty strings pass, since only null is rejected.
     */
    private SubscriptionChangeInquiryParams(Builder builder) {
        this.originSubscriptionRequest = Objects.requireNonNull(builder.originSubscriptionRequest, "originSubscriptionRequest is required");
        this.subscriptionRequest = Objects.requireNonNull(builder.subscriptionRequest, "subscriptionRequest is required");
        // Moves the extra parameters gathered on the builder onto this instance. Without this line
        // they would be lost on build.
        this.setExtraParams(builder.getExtraParams());
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getOriginSubscriptionRequest() {
        return originSubscriptionRequest;
    }

    public void setOriginSubscriptionRequest(String originSubscriptionRequest) {
        this.originSubscriptionRequest = originSubscriptionRequest;
    }

    public String getSubscriptionRequest() {
        return subscriptionRequest;
    }

    public void setSubscriptionRequest(String subscriptionRequest) {
        this.subscriptionRequest = subscriptionRequest;
    }

    /**
     * The self-typed parent lets the inherited extra-parameter methods return this Builder, so
     * they chain with the setters below in any order.
     */
    public static class Builder extends ExtraParamsBuilder<Builder> {
        private String originSubscriptionRequest;
        private String subscriptionRequest;

        public Builder originSubscriptionRequest(String originSubscriptionRequest) {
            this.originSubscriptionRequest = originSubscriptionRequest;
            return this;
        }

        public Builder subscriptionRequest(String subscriptionRequest) {
            this.subscriptionRequest = subscriptionRequest;
            return this;
        }

        public SubscriptionChangeInquiryParams build() {
            return new SubscriptionChangeInquiryParams(this);
        }
    }
}
