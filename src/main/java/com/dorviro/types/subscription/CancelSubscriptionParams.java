/*
 * Request parameters for cancelling a subscription, holding a subscription ID and a subscription
 * request reference. They can be filled by setters after the no-arg constructor or assembled by
 * the Builder, whose build copies both values and the builder's extra parameters through the
 * private constructor. Null fields are left out when Jackson writes it.
 */
package com.dorviro.types.subscription;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.dorviro.types.base.ExtraParamsBuilder;
import com.dorviro.types.base.ExtraParamsSupport;

/**
 * Cancel Subscription 接口请求参数。
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CancelSubscriptionParams extends ExtraParamsSupport {

    /**
     * 订阅计划号。
     */
    private String subscriptionId;

    /**
     * 订阅请求流水号。
     */
    private String subscriptionRequest;

    public CancelSubscriptionParams() {}

    private CancelSubscriptionParams(Builder builder) {
        // Neither value is checked, so either may be null in the result and is then left out of
        // the JSON.
        this.subscriptionId = builder.subscriptionId;
        this.subscriptionRequest = builder.subscriptionRequest;
        // Moves the extra parameters added on the Builder into the built object; this is the only
        // path by which they arrive.
        setExtraParams(builder.getExtraParams());
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public String getSubscriptionRequest() {
        return subscriptionRequest;
    }

    public void setSubscriptionRequest(String subscriptionRequest) {
        this.subscriptionRequest = subscriptionRequest;
    }

    public static class Builder extends ExtraParamsBuilder<Builder> {
        private String subscriptionId;
        private String subscriptionRequest;

        public Builder subscriptionId(String subscriptionId) {
            this.subscriptionId = subscriptionId;
            return this;
        }

        public Builder subscriptionRequest(String subscriptionRequest) {
            this.subscriptionRequest = subscriptionRequest;
            return this;
        }

        public CancelSubscriptionParams build() {
            return new CancelSubscriptionParams(this);
        }
    }
}
