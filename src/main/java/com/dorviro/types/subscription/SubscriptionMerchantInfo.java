/*
 * Carries a merchant identifier and a sub-merchant identifier as a Jackson-mapped bean. It is
 * filled either by Jackson through the no-argument constructor and setters or by the nested
 * Builder. Neither field is required: a value left unset stays null, is left out of the serialized
 * JSON, and unknown properties are ignored when read.
 */
package com.dorviro.types.subscription;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.dorviro.types.base.ExtraParamsSupport;

/**
 * Subscription merchant info
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SubscriptionMerchantInfo extends ExtraParamsSupport {

    private String merchantId;

    private String subMerchantId;

    public SubscriptionMerchantInfo() {
    }

    /**
     * Copies both values from the builder, null included, so a builder with only merchantId set
     * yields an instance without subMerchantId.
     */
    private SubscriptionMerchantInfo(Builder builder) {
        this.merchantId = builder.merchantId;
        this.subMerchantId = builder.subMerchantId;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getSubMerchantId() {
        return subMerchantId;
    }

    public void setSubMerchantId(String subMerchantId) {
        this.subMerchantId = subMerchantId;
    }

    /**
     * Setters return the same builder for chaining. build() may be called more than once, and each
     * call gives a new instance.
     */
    public static class Builder {
        private String merchantId;
        private String subMerchantId;

        public Builder merchantId(String merchantId) {
            this.merchantId = merchantId;
            return this;
        }

        public Builder subMerchantId(String subMerchantId) {
            this.subMerchantId = subMerchantId;
            return this;
        }

        public SubscriptionMerchantInfo build() {
            return new SubscriptionMerchantInfo(this);
        }
    }
}
