/*
 * Request parameters for a refund, filled either through setters after the no-arg constructor or
 * through the Builder. Builder.build passes the builder to a private constructor that requires
 * refundRequestId and refundAmount, uses the current instant when refundRequestedAt is absent, and
 * copies the builder's extra parameters into the inherited ExtraParamsSupport state. Jackson
 * leaves out null fields when writing it, and merchantId is exposed through MerchantIdAware.
 */
package com.dorviro.types.order;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.dorviro.types.MerchantIdAware;
import com.dorviro.types.base.ExtraParamsBuilder;
import com.dorviro.types.base.ExtraParamsSupport;

import java.time.Instant;
import java.util.Objects;

/**
 * 退款接口的请求参数。
 * refundRequestId、refundAmount 通过 Builder 构建时必填；
 * refundRequestedAt 表示退款发起时间，通过 Builder 构建时若未提供，将使用当前时间。
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RefundOrderParams extends ExtraParamsSupport implements MerchantIdAware {

    /**
     * 退款请求 ID（必填）。
     */
    private String refundRequestId;

    /**
     * 商户退款单号。
     */
    private String merchantRefundOrderId;

    /**
     * 原支付请求 ID。
     */
    private String origPaymentRequestId;

    /**
     * 收单机构订单号。
     */
    private String acquiringOrderId;

    /**
     * 退款金额（必填）。
     */
    private String refundAmount;

    /**
     * 退款原因。
     */
    private String refundReason;

    /**
     * 退款发起时间。
     */
    private Instant refundRequestedAt;

    /**
     * 退款结果通知地址。
     */
    private String notifyUrl;

    /**
     * 扩展信息。
     */
    private String extendInfo;

    /**
     * 商户标识（可选）。
     */
    private String merchantId;

    /**
     * 默认构造函数。
     */
    public RefundOrderParams() {
    }

    /**
     * Builder 构造函数。
     */
    private RefundOrderParams(Builder builder) {
        // Throws a NullPointerException with this message if the builder never received a refund
        // request ID. An empty string still passes.
        this.refundRequestId = Objects.requireNonNull(builder.refundRequestId, "refundRequestId is required");
        this.merchantRefundOrderId = builder.merchantRefundOrderId;
        this.origPaymentRequestId = builder.origPaymentRequestId;
        this.acquiringOrderId = builder.acquiringOrderId;
        // This check runs after the ID check, so a build missing both the ID and the amount
        // reports only "refundRequestId is required".
        this.refundAmount = Objects.requireNonNull(builder.refundAmount, "refundAmount is required");
        this.refundReason = builder.refundReason;
        // The default is chosen at build time, not when the Builder is created, so one builder
        // built twice without a time yields two objects with different instants.
        this.refundRequestedAt = builder.refundRequestedAt != null ? builder.refundRequestedAt : Instant.now();
        this.notifyUrl = builder.notifyUrl;
        this.extendInfo = builder.extendInfo;
        this.merchantId = builder.merchantId;
        // Moves the extra parameters gathered on the ExtraParamsBuilder side into this object.
        // This is the only place the built object receives them.
        this.setExtraParams(builder.getExtraParams());
    }

    /**
     * 创建 Builder 实例。
     */
    public static Builder builder() {
        // Each call returns a new, empty Builder; nothing is shared between builders.
        return new Builder();
    }

    public String getRefundRequestId() {
        return refundRequestId;
    }

    /**
     * The setters apply no checks. After the no-arg constructor, refundRequestId, refundAmount and
     * refundRequestedAt stay null until they are set, and null fields are then left out of the
     * JSON.
     */
    public void setRefundRequestId(String refundRequestId) {
        this.refundRequestId = refundRequestId;
    }

    public String getMerchantRefundOrderId() {
        return merchantRefundOrderId;
    }

    public void setMerchantRefundOrderId(String merchantRefundOrderId) {
        this.merchantRefundOrderId = merchantRefundOrderId;
    }

    public String getOrigPaymentRequestId() {
        return origPaymentRequestId;
    }

    public void setOrigPaymentRequestId(String origPaymentRequestId) {
        this.origPaymentRequestId = origPaymentRequestId;
    }

    public String getAcquiringOrderId() {
        return acquiringOrderId;
    }

    public void setAcquiringOrderId(String acquiringOrderId) {
        this.acquiringOrderId = acquiringOrderId;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    /**
     * The amount is text, so whatever format the caller passes, such as "10.00", is sent
     * unchanged.
     */
    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public Instant getRefundRequestedAt() {
        return refundRequestedAt;
    }

    /**
     * An Instant names a point in time independent of time zone; how it appears in JSON depends on
     * the mapper's configuration.
     */
    public void setRefundRequestedAt(Instant refundRequestedAt) {
        this.refundRequestedAt = refundRequestedAt;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public String getExtendInfo() {
        return extendInfo;
    }

    public void setExtendInfo(String extendInfo) {
        this.extendInfo = extendInfo;
    }

    /**
     * Required by MerchantIdAware. The value is optional, and leaving it null drops it from the
     * serialized request.
     */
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
         * These fields mirror the outer class one for one and start null. The private constructor
         * reads them directly, so a new field must be added both here and there.
         */
        private String refundRequestId;
        private String merchantRefundOrderId;
        private String origPaymentRequestId;
        private String acquiringOrderId;
        private String refundAmount;
        private String refundReason;
        /**
         * Stays null unless set; a null value means the built object gets the current time.
         */
        private Instant refundRequestedAt;
        private String notifyUrl;
        private String extendInfo;
        private String merchantId;

        /**
         * 设置退款请求 ID。
         */
        public Builder refundRequestId(String refundRequestId) {
            // Each setter stores its value and returns this for chaining; calling it twice keeps
            // the last value.
            this.refundRequestId = refundRequestId;
            return this;
        }

        /**
         * 设置商户退款单号。
         */
        public Builder merchantRefundOrderId(String merchantRefundOrderId) {
            this.merchantRefundOrderId = merchantRefundOrderId;
            return this;
        }

        /**
         * 设置原支付请求 ID。
         */
        public Builder origPaymentRequestId(String origPaymentRequestId) {
            this.origPaymentRequestId = origPaymentRequestId;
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
         * 设置退款金额。
         */
        public Builder refundAmount(String refundAmount) {
            this.refundAmount = refundAmount;
            return this;
        }

        /**
         * 设置退款原因。
         */
        public Builder refundReason(String refundReason) {
            this.refundReason = refundReason;
            return this;
        }

        /**
         * 设置退款发起时间。
         */
        public Builder refundRequestedAt(Instant refundRequestedAt) {
            this.refundRequestedAt = refundRequestedAt;
            return this;
        }

        /**
         * 设置退款结果通知地址。
         */
        public Builder notifyUrl(String notifyUrl) {
            this.notifyUrl = notifyUrl;
            return this;
        }

        /**
         * 设置扩展信息。
         */
        public Builder extendInfo(String extendInfo) {
            this.extendInfo = extendInfo;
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
         * 构建 RefundOrderParams 实例。
         */
        public RefundOrderParams build() {
            // Checks happen in the constructor called here, so a missing refundRequestId or
            // refundAmount surfaces as a NullPointerException from build, not from the setters.
            return new RefundOrderParams(this);
        }
    }
}
