/*
 * Request parameters for asking for a subscription management URL, holding a subscription ID and a
 * request number plus any extra parameters. Instances come from the no-argument constructor with
 * setters or from Builder.build(); either field may be left null, in which case NON_NULL drops it
 * from the serialized request.
 */
package com.dorviro.types.subscription;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.dorviro.types.base.ExtraParamsBuilder;
import com.dorviro.types.base.ExtraParamsSupport;

/**
 * Subscription management URL request parameters
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ManageSubscriptionParams extends ExtraParamsSupport {

    /**
     * Subscription ID
     */
    private String subscriptionId;

    /**
     * Subscription request number
     */
    private String subscriptionRequest;

    public ManageSubscriptionParams() {}

    private ManageSubscriptionParams(Builder builder) {
        this.subscriptionId = builder.subscriptionId;
        this.subscriptionRequest = builder.subscriptionRequest;
        // Passes the builder's extra parameters to the base class so that values added on the
        // builder survive build().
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

        /**
         * Reads the builder's fields at call time, so later builder calls do not change an
         * instance already built.
         */
        public ManageSubscriptionParams build() {
            return new ManageSubscriptionParams(this);
        }
    }
}
