/*
 * The request body for creating a payment order. Only non-null fields are serialized. Instances
 * come either from the no-arg constructor plus setters, which check nothing, or from `Builder`.
 * The builder rejects a null paymentRequestId, orderCurrency or orderAmount, and fills in
 * orderRequestedAt with the current instant when it was not given. Extra parameters gathered by
 * the builder's `ExtraParamsBuilder` base are handed over through `setExtraParams` as the last
 * step of construction.
 */
package com.dorviro.types.order;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.dorviro.types.MerchantIdAware;
import com.dorviro.types.base.ExtraParamsBuilder;
import com.dorviro.types.base.ExtraParamsSupport;
import com.dorviro.types.iso.CurrencyCode;

import java.time.Instant;
import java.util.List;
import java.util.Objects;

/**
 * 创建支付订单接口的请求参数。
 * paymentRequestId、orderCurrency、orderAmount 通过 Builder 构建时必填；
 * orderRequestedAt 表示订单发起时间，通过 Builder 构建时若未提供，将使用当前时间。
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CreateOrderParams extends ExtraParamsSupport implements MerchantIdAware {

    /**
     * 支付请求 ID（必填）。
     */
    private String paymentRequestId;

    /**
     * 商户订单号。
     */
    private String merchantOrderId;

    /**
     * 订单币种（必填）。
     */
    private CurrencyCode orderCurrency;

    /**
     * 订单金额（必填）。
     */
    private String orderAmount;

    /**
     * 订单描述。
     */
    private String orderDescription;

    /**
     * 商户标识（可选）。
     */
    private String merchantId;

    /**
     * 支付产品名称（取值见支付方式配置查询）。
     */
    private String productName;

    /**
     * 支付方式名称（取值见支付方式配置查询）。
     */
    private String payMethodName;

    /**
     * 卡信息。
     */
    private CardInfo cardInfo;

    /**
     * 收款模式。
     */
    private CaptureMode captureMode;

    /**
     * 银行卡前缀列表。
     */
    private List<String> cardPrefixes;

    /**
     * 银行卡前缀用途。
     */
    private CardPrefixPurpose cardPrefixPurpose;

    /**
     * 订单发起时间。
     */
    private Instant orderRequestedAt;

    /**
     * 订单过期时间。
     */
    private String orderExpiredAt;

    /**
     * 支付结果通知地址。
     */
    private String notifyUrl;

    /**
     * 支付成功跳转地址。
     */
    private String successRedirectUrl;

    /**
     * 支付失败跳转地址。
     */
    private String failedRedirectUrl;

    /**
     * 支付取消跳转地址。
     */
    private String cancelRedirectUrl;

    /**
     * 扩展信息。
     */
    private String extendInfo;

    /**
     * 默认构造函数。
     */
    public CreateOrderParams() {
    }

    /**
     * Builder 构造函数。
     */
    private CreateOrderParams(Builder builder) {
        // Throws `NullPointerException` with the message "paymentRequestId is required" when it
        // was never set. An empty string passes, because only null is rejected.
        this.paymentRequestId = Objects.requireNonNull(builder.paymentRequestId, "paymentRequestId is required");
        this.merchantOrderId = builder.merchantOrderId;
        // Same null-only check: any `CurrencyCode` constant is accepted.
        this.orderCurrency = Objects.requireNonNull(builder.orderCurrency, "orderCurrency is required");
        // The amount is not parsed, so "10.00" and "abc" both pass. Only null fails, with
        // "orderAmount is required".
        this.orderAmount = Objects.requireNonNull(builder.orderAmount, "orderAmount is required");
        this.orderDescription = builder.orderDescription;
        this.merchantId = builder.merchantId;
        this.productName = builder.productName;
        this.payMethodName = builder.payMethodName;
        this.cardInfo = builder.cardInfo;
        this.captureMode = builder.captureMode;
        // The list is stored by reference, not copied, so later changes to the list given to the
        // builder show up in this object.
        this.cardPrefixes = builder.cardPrefixes;
        this.cardPrefixPurpose = builder.cardPrefixPurpose;
        // The default is the build time, not the send time. A request built and sent a minute
        // later still carries the build instant. An explicitly set value is kept as is.
        this.orderRequestedAt = builder.orderRequestedAt != null ? builder.orderRequestedAt : Instant.now();
        this.orderExpiredAt = builder.orderExpiredAt;
        this.notifyUrl = builder.notifyUrl;
        this.successRedirectUrl = builder.successRedirectUrl;
        this.failedRedirectUrl = builder.failedRedirectUrl;
        this.cancelRedirectUrl = builder.cancelRedirectUrl;
        this.extendInfo = builder.extendInfo;
        // Runs after all other fields are set, copying what the builder collected through its
        // `ExtraParamsBuilder` base.
        this.setExtraParams(builder.getExtraParams());
    }

    /**
     * 创建 Builder 实例。
     */
    public static Builder builder() {
        // Each call returns a fresh builder with every field null.
        return new Builder();
    }

    public String getPaymentRequestId() {
        return paymentRequestId;
    }

    /**
     * Setters skip the builder's checks, so a required field set to null here stays null.
     */
    public void setPaymentRequestId(String paymentRequestId) {
        this.paymentRequestId = paymentRequestId;
    }

    public String getMerchantOrderId() {
        return merchantOrderId;
    }

    public void setMerchantOrderId(String merchantOrderId) {
        this.merchantOrderId = merchantOrderId;
    }

    public CurrencyCode getOrderCurrency() {
        return orderCurrency;
    }

    public void setOrderCurrency(CurrencyCode orderCurrency) {
        this.orderCurrency = orderCurrency;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getOrderDescription() {
        return orderDescription;
    }

    public void setOrderDescription(String orderDescription) {
        this.orderDescription = orderDescription;
    }

    /**
     * Through `MerchantIdAware`, other code can read or fill in merchantId without knowing the
     * concrete params type.
     */
    @Override
    public String getMerchantId() {
        return merchantId;
    }

    @Override
    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPayMethodName() {
        return payMethodName;
    }

    public void setPayMethodName(String payMethodName) {
        this.payMethodName = payMethodName;
    }

    public CardInfo getCardInfo() {
        return cardInfo;
    }

    public void setCardInfo(CardInfo cardInfo) {
        this.cardInfo = cardInfo;
    }

    public CaptureMode getCaptureMode() {
        return captureMode;
    }

    public void setCaptureMode(CaptureMode captureMode) {
        this.captureMode = captureMode;
    }

    public List<String> getCardPrefixes() {
        return cardPrefixes;
    }

    public void setCardPrefixes(List<String> cardPrefixes) {
        this.cardPrefixes = cardPrefixes;
    }

    public CardPrefixPurpose getCardPrefixPurpose() {
        return cardPrefixPurpose;
    }

    public void setCardPrefixPurpose(CardPrefixPurpose cardPrefixPurpose) {
        this.cardPrefixPurpose = cardPrefixPurpose;
    }

    /**
     * Holds the explicit or defaulted build-time instant. Replacing it with null through this
     * setter removes the field from serialized output.
     */
    public Instant getOrderRequestedAt() {
        return orderRequestedAt;
    }

    public void setOrderRequestedAt(Instant orderRequestedAt) {
        this.orderRequestedAt = orderRequestedAt;
    }

    /**
     * Kept as free text and passed through unchanged, unlike orderRequestedAt, which is an
     * `Instant`.
     */
    public String getOrderExpiredAt() {
        return orderExpiredAt;
    }

    public void setOrderExpiredAt(String orderExpiredAt) {
        this.orderExpiredAt = orderExpiredAt;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public String getSuccessRedirectUrl() {
        return successRedirectUrl;
    }

    public void setSuccessRedirectUrl(String successRedirectUrl) {
        this.successRedirectUrl = successRedirectUrl;
    }

    public String getFailedRedirectUrl() {
        return failedRedirectUrl;
    }

    public void setFailedRedirectUrl(String failedRedirectUrl) {
        this.failedRedirectUrl = failedRedirectUrl;
    }

    public String getCancelRedirectUrl() {
        return cancelRedirectUrl;
    }

    public void setCancelRedirectUrl(String cancelRedirectUrl) {
        this.cancelRedirectUrl = cancelRedirectUrl;
    }

    public String getExtendInfo() {
        return extendInfo;
    }

    public void setExtendInfo(String extendInfo) {
        this.extendInfo = extendInfo;
    }

    /**
     * Builder 实现。
     */
    public static class Builder extends ExtraParamsBuilder<Builder> {
        /**
         * All fields start null. Each setter overwrites its field, so the last call wins.
         */
        private String paymentRequestId;
        private String merchantOrderId;
        private CurrencyCode orderCurrency;
        private String orderAmount;
        private String orderDescription;
        private String merchantId;
        private String productName;
        private String payMethodName;
        private CardInfo cardInfo;
        private CaptureMode captureMode;
        private List<String> cardPrefixes;
        private CardPrefixPurpose cardPrefixPurpose;
        private Instant orderRequestedAt;
        private String orderExpiredAt;
        private String notifyUrl;
        private String successRedirectUrl;
        private String failedRedirectUrl;
        private String cancelRedirectUrl;
        private String extendInfo;

        /**
         * 设置支付请求 ID。
         */
        public Builder paymentRequestId(String paymentRequestId) {
            this.paymentRequestId = paymentRequestId;
            return this;
        }

        /**
         * 设置商户订单号。
         */
        public Builder merchantOrderId(String merchantOrderId) {
            this.merchantOrderId = merchantOrderId;
            return this;
        }

        /**
         * 设置订单币种。
         */
        public Builder orderCurrency(CurrencyCode orderCurrency) {
            this.orderCurrency = orderCurrency;
            return this;
        }

        /**
         * 设置订单金额。
         */
        public Builder orderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
            return this;
        }

        /**
         * 设置订单描述。
         */
        public Builder orderDescription(String orderDescription) {
            this.orderDescription = orderDescription;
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
         * 设置支付产品名称。
         */
        public Builder productName(String productName) {
            this.productName = productName;
            return this;
        }

        /**
         * 设置支付方式名称。
         */
        public Builder payMethodName(String payMethodName) {
            this.payMethodName = payMethodName;
            return this;
        }

        /**
         * 设置卡信息。
         */
        public Builder cardInfo(CardInfo cardInfo) {
            this.cardInfo = cardInfo;
            return this;
        }

        /**
         * 设置收款模式。
         */
        public Builder captureMode(CaptureMode captureMode) {
            this.captureMode = captureMode;
            return this;
        }

        /**
         * 设置银行卡前缀列表。
         */
        public Builder cardPrefixes(List<String> cardPrefixes) {
            // No copy is taken here either, so the same list object reaches the built params.
            this.cardPrefixes = cardPrefixes;
            return this;
        }

        /**
         * 设置银行卡前缀用途。
         */
        public Builder cardPrefixPurpose(CardPrefixPurpose cardPrefixPurpose) {
            this.cardPrefixPurpose = cardPrefixPurpose;
            return this;
        }

        /**
         * 设置订单发起时间。
         */
        public Builder orderRequestedAt(Instant orderRequestedAt) {
            // Passing null, or never calling this, makes `build()` use the current instant.
            this.orderRequestedAt = orderRequestedAt;
            return this;
        }

        /**
         * 设置订单过期时间。
         */
        public Builder orderExpiredAt(String orderExpiredAt) {
            this.orderExpiredAt = orderExpiredAt;
            return this;
        }

        /**
         * 设置支付结果通知地址。
         */
        public Builder notifyUrl(String notifyUrl) {
            this.notifyUrl = notifyUrl;
            return this;
        }

        /**
         * 设置支付成功跳转地址。
         */
        public Builder successRedirectUrl(String successRedirectUrl) {
            this.successRedirectUrl = successRedirectUrl;
            return this;
        }

        /**
         * 设置支付失败跳转地址。
         */
        public Builder failedRedirectUrl(String failedRedirectUrl) {
            this.failedRedirectUrl = failedRedirectUrl;
            return this;
        }

        /**
         * 设置支付取消跳转地址。
         */
        public Builder cancelRedirectUrl(String cancelRedirectUrl) {
            this.cancelRedirectUrl = cancelRedirectUrl;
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
         * 构建 CreateOrderParams 实例。
         */
        public CreateOrderParams build() {
            // Throws `NullPointerException` if a required field is missing. Each call makes a new
            // object from the builder's current state, and a defaulted orderRequestedAt is taken
            // fresh on each build.
            return new CreateOrderParams(this);
        }
    }
}
