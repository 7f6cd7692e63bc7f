/*
 * The request for looking up an order, which the order can be found by either paymentRequestId or
 * acquiringOrderId. Serialization leaves out null fields, so only the IDs that were set are sent.
 * Unlike the create params, the builder checks nothing: a build with neither ID set succeeds, and
 * it is left to whatever receives the request to handle that. Extra parameters from
 * `ExtraParamsBuilder` are copied in at construction.
 */
package com.dorviro.types.order;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.dorviro.types.MerchantIdAware;
import com.dorviro.types.base.ExtraParamsBuilder;
import com.dorviro.types.base.ExtraParamsSupport;

/**
 * 查询订单接口的请求参数。
 * 可通过 paymentRequestId 或 acquiringOrderId 定位订单。
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class InquiryOrderParams extends ExtraParamsSupport implements MerchantIdAware {

    /**
     * 支付请求 ID。
     */
    private String paymentRequestId;

    /**
     * 收单机构订单号。
     */
    private String acquiringOrderId;

    /**
     * 商户标识（可选）。
     */
    private String merchantId;

    /**
     * 默认构造函数。
     */
    public InquiryOrderParams() {
    }

    /**
     * Builder 构造函数。
     */
    private InquiryOrderParams(Builder builder) {
        // Values are copied without checks; any of the three may be null.
        this.paymentRequestId = builder.paymentRequestId;
        this.acquiringOrderId = builder.acquiringOrderId;
        this.merchantId = builder.merchantId;
        // Copies the builder's extra parameters into this object after the named fields are set.
        this.setExtraParams(builder.getExtraParams());
    }

    /**
     * 创建 Builder 实例。
     */
    public static Builder builder() {
        return new Builder();
    }

    public String getPaymentRequestId() {
        return paymentRequestId;
    }

    public void setPaymentRequestId(String paymentRequestId) {
        this.paymentRequestId = paymentRequestId;
    }

    public String getAcquiringOrderId() {
        return acquiringOrderId;
    }

    /**
     * A setter for either ID does not clear the other, so both can be sent together.
     */
    public void setAcquiringOrderId(String acquiringOrderId) {
        this.acquiringOrderId = acquiringOrderId;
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
     * Builder 实现。
     */
    public static class Builder extends ExtraParamsBuilder<Builder> {
        /**
         * All three fields start null and stay null unless set.
         */
        private String paymentRequestId;
        private String acquiringOrderId;
        private String merchantId;

        /**
         * 设置支付请求 ID。
         */
        public Builder paymentRequestId(String paymentRequestId) {
            this.paymentRequestId = paymentRequestId;
            return this;
        }

        /**
         * 设置收单机构订单号。
         */
        public Builder acquiringOrderId(String acquiringOrderId) {
            this.acquiringOrderId = acquiringOrderId;
            return this;
        }

        /**
         * 设置商户标识。
         */
        public Builder merchantId(String merchantId) {
            this.merchantId = merchantId;
            return this;
        }

        /**
         * 构建 InquiryOrderParams 实例。
         */
        public InquiryOrderParams build() {
            // Never throws for missing fields; each call creates a new object from the builder's
            // current values.
            return new InquiryOrderParams(this);
        }
    }
}
