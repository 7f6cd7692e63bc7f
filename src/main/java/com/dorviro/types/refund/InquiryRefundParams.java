/*
 * Parameters for looking up one refund by its refund request ID or its acquiring refund order ID,
 * with an optional merchant ID exposed through MerchantIdAware. Objects come either from the
 * no-arg constructor plus setters or from the Builder. Builder.build passes itself to a private
 * constructor that copies the three fields and the builder's extra parameters. Jackson leaves out
 * null fields when writing the object.
 */
package com.dorviro.types.refund;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.dorviro.types.MerchantIdAware;
import com.dorviro.types.base.ExtraParamsBuilder;
import com.dorviro.types.base.ExtraParamsSupport;

/**
 * Refund inquiry request parameters; the refund is located by refundRequestId or
 * acquiringRefundOrderId.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class InquiryRefundParams extends ExtraParamsSupport implements MerchantIdAware {

    /**
     * Refund request ID
     */
    private String refundRequestId;

    /**
     * Acquiring refund order ID
     */
    private String acquiringRefundOrderId;

    /**
     * Merchant ID (optional)
     */
    private String merchantId;

    /**
     * Default constructor.
     */
    public InquiryRefundParams() {
    }

    /**
     * Builder constructor.
     */
    private InquiryRefundParams(Builder builder) {
        // No field is checked here, so a build with neither identifier set still succeeds, and
        // both identifiers are then absent from the JSON.
        this.refundRequestId = builder.refundRequestId;
        this.acquiringRefundOrderId = builder.acquiringRefundOrderId;
        this.merchantId = builder.merchantId;
        // Copies the extra parameters gathered by ExtraParamsBuilder into the inherited
        // ExtraParamsSupport state; the built object gets them only here.
        this.setExtraParams(builder.getExtraParams());
    }

    /**
     * Creates a Builder instance.
     */
    public static Builder builder() {
        return new Builder();
    }

    public String getRefundRequestId() {
        return refundRequestId;
    }

    public void setRefundRequestId(String refundRequestId) {
        this.refundRequestId = refundRequestId;
    }

    public String getAcquiringRefundOrderId() {
        return acquiringRefundOrderId;
    }

    public void setAcquiringRefundOrderId(String acquiringRefundOrderId) {
        this.acquiringRefundOrderId = acquiringRefundOrderId;
    }

    @Override
    public String getMerchantId() {
        return merchantId;
    }

    @Override
    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    /**
     * Builder implementation.
     */
    public static class Builder extends ExtraParamsBuilder<Builder> {
        /**
         * These fields mirror the outer fields and start null, so adding a field means changing
         * both this list and the private constructor.
         */
        private String refundRequestId;
        private String acquiringRefundOrderId;
        private String merchantId;

        /**
         * Sets the refund request ID.
         */
        public Builder refundRequestId(String refundRequestId) {
            // Returns this for chaining; a second call replaces the earlier value.
            this.refundRequestId = refundRequestId;
            return this;
        }

        /**
         * Sets the acquiring refund order ID.
         */
        public Builder acquiringRefundOrderId(String acquiringRefundOrderId) {
            this.acquiringRefundOrderId = acquiringRefundOrderId;
            return this;
        }

        /**
         * Sets the merchant ID.
         */
        public Builder merchantId(String merchantId) {
            this.merchantId = merchantId;
            return this;
        }

        /**
         * Builds the InquiryRefundParams instance.
         */
        public InquiryRefundParams build() {
            return new InquiryRefundParams(this);
        }
    }
}
