/*
 * Carries the request for capturing an existing order. The order is identified by payment request
 * id or acquiring order id, with an optional merchant id, an optional request time and a capture
 * amount. The builder is the only path that enforces a rule: build throws when no capture amount
 * was set. The public constructor and setters skip that check, so an instance made that way can
 * carry a null amount, which Jackson's NON_NULL setting then leaves out.
 */
package com.dorviro.types.order;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.dorviro.types.MerchantIdAware;
import com.dorviro.types.base.ExtraParamsBuilder;
import com.dorviro.types.base.ExtraParamsSupport;

import java.util.Objects;

/**
 * 收款订单接口的请求参数。
 * 用于对已创建的订单执行收款操作。
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CaptureOrderParams extends ExtraParamsSupport implements MerchantIdAware {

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
     * 收款请求时间。
     */
    private String captureRequestedAt;

    /**
     * 收款金额。
     * 通过 Builder 构建时必填。
     */
    private String captureAmount;

    /**
     * 默认构造函数。
     */
    public CaptureOrderParams() {
    }

    /**
     * Builder 构造函数。
     */
    private CaptureOrderParams(Builder builder) {
        this.paymentRequestId = builder.paymentRequestId;
        this.acquiringOrderId = builder.acquiringOrderId;
        this.merchantId = builder.merchantId;
        // The request time is a plain string passed through as given. Unlike the cancel request,
        // no current-time default is filled in, so an unset value stays null.
        this.captureRequestedAt = builder.captureRequestedAt;
        // Objects.requireNonNull throws NullPointerException with the message captureAmount is
        // required when the builder's amount is null. An empty string or any non-numeric text
        // passes, because the amount is not parsed.
        this.captureAmount = Objects.requireNonNull(builder.captureAmount, "captureAmount is required");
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

    public String getCaptureRequestedAt() {
        return captureRequestedAt;
    }

    public void setCaptureRequestedAt(String captureRequestedAt) {
        this.captureRequestedAt = captureRequestedAt;
    }

    public String getCaptureAmount() {
        return captureAmount;
    }

    /**
     * This setter accepts null, bypassing the check that build applies.
     */
    public void setCaptureAmount(String captureAmount) {
        this.captureAmount = captureAmount;
    }

    /**
     * Builder 实现。
     */
    public static class Builder extends ExtraParamsBuilder<Builder> {
        private String paymentRequestId;
        private String acquiringOrderId;
        private String merchantId;
        private String captureRequestedAt;
        private String captureAmount;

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
         * 设置收款请求时间。
         */
        public Builder captureRequestedAt(String captureRequestedAt) {
            this.captureRequestedAt = captureRequestedAt;
            return this;
        }

        /**
         * 设置收款金额。
         */
        public Builder captureAmount(String captureAmount) {
            // The amount is kept as text, so whatever is given, such as "10.50", is passed on
            // unchanged.
            this.captureAmount = captureAmount;
            return this;
        }

        /**
         * 构建 CaptureOrderParams 实例。
         */
        public CaptureOrderParams build() {
            // Fails here, not at the setter, when captureAmount was never called or was given
            // null.
            return new CaptureOrderParams(this);
        }
    }
}
