/*
 * Carries the request for cancelling an order, named by payment request id or acquiring order id,
 * plus an optional merchant id and the time the request was made. The builder path fills in the
 * request time with the current instant when none is given. The public constructor and setters
 * leave it null until set. Neither order id is checked here, so a request with both missing still
 * builds. Jackson omits null fields when serializing.
 */
package com.dorviro.types.order;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.dorviro.types.MerchantIdAware;
import com.dorviro.types.base.ExtraParamsBuilder;
import com.dorviro.types.base.ExtraParamsSupport;

import java.time.Instant;

/**
 * 取消订单接口的请求参数。
 * 可通过 paymentRequestId 或 acquiringOrderId 定位订单。
 * orderRequestedAt 表示订单发起时间，通过 Builder 构建时若未提供，将使用当前时间。
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CancelOrderParams extends ExtraParamsSupport implements MerchantIdAware {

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
     * 订单发起时间。
     */
    private Instant orderRequestedAt;

    /**
     * 默认构造函数。
     */
    public CancelOrderParams() {
    }

    /**
     * Builder 构造函数。
     */
    private CancelOrderParams(Builder builder) {
        this.paymentRequestId = builder.paymentRequestId;
        this.acquiringOrderId = builder.acquiringOrderId;
        this.merchantId = builder.merchantId;
        // default to current time if not provided
        this.orderRequestedAt = builder.orderRequestedAt != null ? builder.orderRequestedAt : Instant.now();
        // Hands the extras collected on the builder to the inherited setter so they travel with
        // the request.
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

    public Instant getOrderRequestedAt() {
        return orderRequestedAt;
    }

    /**
     * Setting null here after a build removes the request time. Under NON_NULL it is then left out
     * of the serialized request.
     */
    public void setOrderRequestedAt(Instant orderRequestedAt) {
        this.orderRequestedAt = orderRequestedAt;
    }

    /**
     * Builder 实现。
     */
    public static class Builder extends ExtraParamsBuilder<Builder> {
        private String paymentRequestId;
        private String acquiringOrderId;
        private String merchantId;
        private Instant orderRequestedAt;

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
         * 设置订单发起时间。
         */
        public Builder orderRequestedAt(Instant orderRequestedAt) {
            this.orderRequestedAt = orderRequestedAt;
            return this;
        }

        /**
         * 构建 CancelOrderParams 实例。
         */
        public CancelOrderParams build() {
            return new CancelOrderParams(this);
        }
    }
}
