/*
 * Carries the request body for creating a subscription, built either by Jackson through the
 * no-argument constructor and setters or by the nested Builder. Only the Builder path enforces the
 * eleven required fields and stamps a request time; setters and Jackson accept any value,
 * including null. Null fields are dropped on output and unknown keys ignored on input. The
 * merchant id demanded by MerchantIdAware is not a field of its own but is read from and written
 * into merchantInfo.
 */
package com.dorviro.types.subscription;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.dorviro.types.MerchantIdAware;
import com.dorviro.types.base.ExtraParamsBuilder;
import com.dorviro.types.base.ExtraParamsSupport;
import com.dorviro.types.iso.CurrencyCode;

import java.time.Instant;

/**
 * Create Subscription 接口请求参数
 *
 * <p>必填参数包括：订阅请求流水号、商户订阅计划号、结算币种、结算金额、商品信息、用户信息，以及各类回调链接。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CreateSubscriptionParams extends ExtraParamsSupport implements MerchantIdAware {

    /**
     * 商户侧订阅请求流水号
     */
    private String subscriptionRequest;

    /**
     * 商户侧订阅计划唯一标识
     */
    private String merchantSubscriptionId;

    /**
     * 结算币种
     */
    private CurrencyCode currency;

    /**
     * 金额
     */
    private String amount;

    /**
     * 用户币种
     */
    private CurrencyCode userCurrency;

    /**
     * 商品信息
     */
    private ProductInfo productInfo;

    /**
     * 商户信息
     */
    private SubscriptionMerchantInfo merchantInfo;

    /**
     * 用户信息
     */
    private SubscriptionUserInfo userInfo;

    /**
     * 商品属性值
     */
    private SubscriptionGoodsInfo goodsInfo;

    /**
     * 地址信息
     */
    private SubscriptionAddressInfo addressInfo;

    /**
     * 支付信息
     */
    private SubscriptionPaymentInfo paymentInfo;

    /**
     * 请求时间
     */
    private Instant requestedAt;

    /**
     * 支付成功跳转 URL
     */
    private String successRedirectUrl;

    /**
     * 支付失败跳转 URL
     */
    private String failedRedirectUrl;

    /**
     * 支付取消跳转 URL
     */
    private String cancelRedirectUrl;

    /**
     * 异步回调通知 URL
     */
    private String notifyUrl;

    /**
     * 订阅管理 URL
     */
    private String subscriptionManagementUrl;

    /**
     * 风控数据
     */
    private SubscriptionRiskData riskData;

    /**
     * 扩展信息
     */
    private String extendInfo;
    /**
     * 订单过期时间
     */
    private String orderExpiredAt;

    /**
     * Used by Jackson and by callers filling fields one by one; no field is checked here, and
     * requestedAt stays null until set.
     */
    public CreateSubscriptionParams() {
    }

    /**
     * Copies every builder field, checking the required ones in declaration order, so the first
     * null one decides the error: with amount and userInfo both missing, the NullPointerException
     * says "amount is required". The checks reject only null, so an empty amount string passes.
     */
    private CreateSubscriptionParams(Builder builder) {
        this.subscriptionRequest = java.util.Objects.requireNonNull(builder.subscriptionRequest, "subscriptionRequest is required");
        this.merchantSubscriptionId = java.util.Objects.requireNonNull(builder.merchantSubscriptionId, "merchantSubscriptionId is required");
        this.currency = java.util.Objects.requireNonNull(builder.currency, "currency is required");
        this.amount = java.util.Objects.requireNonNull(builder.amount, "amount is required");
        // userCurrency, merchantInfo, goodsInfo, addressInfo, paymentInfo, riskData, extendInfo
        // and orderExpiredAt are optional and are copied even when null.
        this.userCurrency = builder.userCurrency;
        this.productInfo = java.util.Objects.requireNonNull(builder.productInfo, "productInfo is required");
        this.merchantInfo = builder.merchantInfo;
        this.userInfo = java.util.Objects.requireNonNull(builder.userInfo, "userInfo is required");
        this.goodsInfo = builder.goodsInfo;
        this.addressInfo = builder.addressInfo;
        this.paymentInfo = builder.paymentInfo;
        // An unset request time becomes the moment build() runs, not the moment the builder was
        // created.
        this.requestedAt = builder.requestedAt != null ? builder.requestedAt : Instant.now();
        // All five redirect and callback URLs are mandatory; a missing one stops the build even
        // when every other field is set.
        this.successRedirectUrl = java.util.Objects.requireNonNull(builder.successRedirectUrl, "successRedirectUrl is required");
        this.failedRedirectUrl = java.util.Objects.requireNonNull(builder.failedRedirectUrl, "failedRedirectUrl is required");
        this.cancelRedirectUrl = java.util.Objects.requireNonNull(builder.cancelRedirectUrl, "cancelRedirectUrl is required");
        this.notifyUrl = java.util.Objects.requireNonNull(builder.notifyUrl, "notifyUrl is required");
        this.subscriptionManagementUrl = java.util.Objects.requireNonNull(builder.subscriptionManagementUrl, "subscriptionManagementUrl is required");
        this.riskData = builder.riskData;
        this.extendInfo = builder.extendInfo;
        this.orderExpiredAt = builder.orderExpiredAt;
        // Hands the extra parameters gathered on the builder to the built object, so entries
        // collected through ExtraParamsBuilder are not dropped on build().
        this.setExtraParams(builder.getExtraParams());
    }

    /**
     * Starts an empty builder; nothing is validated until build() is called.
     */
    public static Builder builder() {
        return new Builder();
    }

    // Getters and Setters
    public String getSubscriptionRequest() {
        return subscriptionRequest;
    }

    /**
     * Setters perform no checks, so a field the builder requires can be cleared afterwards and
     * will then be omitted from JSON output because of the NON_NULL rule.
     */
    public void setSubscriptionRequest(String subscriptionRequest) {
        this.subscriptionRequest = subscriptionRequest;
    }

    public String getMerchantSubscriptionId() {
        return merchantSubscriptionId;
    }

    public void setMerchantSubscriptionId(String merchantSubscriptionId) {
        this.merchantSubscriptionId = merchantSubscriptionId;
    }

    public CurrencyCode getCurrency() {
        return currency;
    }

    public void setCurrency(CurrencyCode currency) {
        this.currency = currency;
    }

    /**
     * The amount is kept as text exactly as supplied; no numeric parsing or rounding happens in
     * this class.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Optional; unlike currency, the builder does not require it and leaves it null when unset.
     */
    public CurrencyCode getUserCurrency() {
        return userCurrency;
    }

    public void setUserCurrency(CurrencyCode userCurrency) {
        this.userCurrency = userCurrency;
    }

    public ProductInfo getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(ProductInfo productInfo) {
        this.productInfo = productInfo;
    }

    public SubscriptionMerchantInfo getMerchantInfo() {
        return merchantInfo;
    }

    public void setMerchantInfo(SubscriptionMerchantInfo merchantInfo) {
        this.merchantInfo = merchantInfo;
    }

    /**
     * 读取商户号（不参与序列化）。
     */
    @Override
    @JsonIgnore
    public String getMerchantId() {
        // Returns null when no merchantInfo is set instead of failing. Because the getter carries
        // @JsonIgnore, Jackson treats the whole merchantId property as ignored, so no top-level
        // merchantId key is written or read; the id reaches JSON only as part of merchantInfo.
        return merchantInfo != null ? merchantInfo.getMerchantId() : null;
    }

    @Override
    public void setMerchantId(String merchantId) {
        // With no merchantInfo yet, a new one is built holding just this id; otherwise
        // setMerchantId is called on the existing merchantInfo, which is kept rather than
        // replaced.
        if (merchantInfo == null) {
            merchantInfo = SubscriptionMerchantInfo.builder().merchantId(merchantId).build();
        } else {
            merchantInfo.setMerchantId(merchantId);
        }
    }

    public SubscriptionUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(SubscriptionUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public SubscriptionGoodsInfo getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(SubscriptionGoodsInfo goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public SubscriptionAddressInfo getAddressInfo() {
        return addressInfo;
    }

    public void setAddressInfo(SubscriptionAddressInfo addressInfo) {
        this.addressInfo = addressInfo;
    }

    public SubscriptionPaymentInfo getPaymentInfo() {
        return paymentInfo;
    }

    public void setPaymentInfo(SubscriptionPaymentInfo paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    public Instant getRequestedAt() {
        return requestedAt;
    }

    /**
     * Setting null here after build() removes the defaulted request time; only the Builder path
     * fills it in.
     */
    public void setRequestedAt(Instant requestedAt) {
        this.requestedAt = requestedAt;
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

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public String getSubscriptionManagementUrl() {
        return subscriptionManagementUrl;
    }

    /**
     * The management URL is one of the five URLs the builder requires.
     */
    public void setSubscriptionManagementUrl(String subscriptionManagementUrl) {
        this.subscriptionManagementUrl = subscriptionManagementUrl;
    }

    public SubscriptionRiskData getRiskData() {
        return riskData;
    }

    public void setRiskData(SubscriptionRiskData riskData) {
        this.riskData = riskData;
    }

    public String getExtendInfo() {
        return extendInfo;
    }

    public void setExtendInfo(String extendInfo) {
        this.extendInfo = extendInfo;
    }

    /**
     * Expiry time is held as free text, unlike requestedAt which is an Instant; no format is
     * enforced here.
     */
    public String getOrderExpiredAt() {
        return orderExpiredAt;
    }

    public void setOrderExpiredAt(String orderExpiredAt) {
        this.orderExpiredAt = orderExpiredAt;
    }

    /**
     * Collects values in mutable fields and hands them to the private constructor on build(),
     * inheriting extra-parameter handling from ExtraParamsBuilder. Each method returns this for
     * chaining, and calling one twice keeps the last value.
     */
    public static class Builder extends ExtraParamsBuilder<Builder> {
        /**
         * Fields mirror the outer class one for one; any field added to the outer class also needs
         * a builder field, a builder method and a copy line in the private constructor, or it is
         * left null.
         */
        private String subscriptionRequest;
        private String merchantSubscriptionId;
        private CurrencyCode currency;
        private String amount;
        private CurrencyCode userCurrency;
        private ProductInfo productInfo;
        private SubscriptionMerchantInfo merchantInfo;
        private SubscriptionUserInfo userInfo;
        private SubscriptionGoodsInfo goodsInfo;
        private SubscriptionAddressInfo addressInfo;
        private SubscriptionPaymentInfo paymentInfo;
        private Instant requestedAt;
        private String successRedirectUrl;
        private String failedRedirectUrl;
        private String cancelRedirectUrl;
        private String notifyUrl;
        private String subscriptionManagementUrl;
        private SubscriptionRiskData riskData;
        private String extendInfo;
        private String orderExpiredAt;

        public Builder subscriptionRequest(String subscriptionRequest) {
            this.subscriptionRequest = subscriptionRequest;
            return this;
        }

        public Builder merchantSubscriptionId(String merchantSubscriptionId) {
            this.merchantSubscriptionId = merchantSubscriptionId;
            return this;
        }

        public Builder currency(CurrencyCode currency) {
            this.currency = currency;
            return this;
        }

        public Builder amount(String amount) {
            this.amount = amount;
            return this;
        }

        public Builder userCurrency(CurrencyCode userCurrency) {
            this.userCurrency = userCurrency;
            return this;
        }

        public Builder productInfo(ProductInfo productInfo) {
            this.productInfo = productInfo;
            return this;
        }

        public Builder merchantInfo(SubscriptionMerchantInfo merchantInfo) {
            this.merchantInfo = merchantInfo;
            return this;
        }

        public Builder userInfo(SubscriptionUserInfo userInfo) {
            this.userInfo = userInfo;
            return this;
        }

        public Builder goodsInfo(SubscriptionGoodsInfo goodsInfo) {
            this.goodsInfo = goodsInfo;
            return this;
        }

        public Builder addressInfo(SubscriptionAddressInfo addressInfo) {
            this.addressInfo = addressInfo;
            return this;
        }

        public Builder paymentInfo(SubscriptionPaymentInfo paymentInfo) {
            this.paymentInfo = paymentInfo;
            return this;
        }

        /**
         * Leave unset to have build() use the current time.
         */
        public Builder requestedAt(Instant requestedAt) {
            this.requestedAt = requestedAt;
            return this;
        }

        public Builder successRedirectUrl(String successRedirectUrl) {
            this.successRedirectUrl = successRedirectUrl;
            return this;
        }

        public Builder failedRedirectUrl(String failedRedirectUrl) {
            this.failedRedirectUrl = failedRedirectUrl;
            return this;
        }

        public Builder cancelRedirectUrl(String cancelRedirectUrl) {
            this.cancelRedirectUrl = cancelRedirectUrl;
            return this;
        }

        public Builder notifyUrl(String notifyUrl) {
            this.notifyUrl = notifyUrl;
            return this;
        }

        public Builder subscriptionManagementUrl(String subscriptionManagementUrl) {
            this.subscriptionManagementUrl = subscriptionManagementUrl;
            return this;
        }

        public Builder riskData(SubscriptionRiskData riskData) {
            this.riskData = riskData;
            return this;
        }

        public Builder extendInfo(String extendInfo) {
            this.extendInfo = extendInfo;
            return this;
        }

        public Builder orderExpiredAt(String orderExpiredAt) {
            this.orderExpiredAt = orderExpiredAt;
            return this;
        }

        /**
         * Each call creates a new object from the builder's current values, so it can be called
         * again for another request; it throws NullPointerException when any required field is
         * null.
         */
        public CreateSubscriptionParams build() {
            return new CreateSubscriptionParams(this);
        }
    }
}
