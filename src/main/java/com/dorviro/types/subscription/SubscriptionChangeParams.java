/*
 * Builds the request body for changing a subscription, mapped by Jackson with nulls omitted and
 * unknown properties ignored. The builder is the checked path. build() rejects a missing
 * subscriptionRequest, originSubscriptionRequest, remainingAmount, currency, notifyUrl,
 * productInfoList, userInfo, goodsInfo or paymentInfo, and stamps requestedAt with the current
 * time when it was not given. The public constructor and setters skip all of that. Through
 * MerchantIdAware the merchant ID is read from and written into the nested merchantInfo object
 * rather than a field of its own.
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
import java.util.List;
import java.util.Objects;

/**
 * Request parameters for subscription change.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SubscriptionChangeParams extends ExtraParamsSupport implements MerchantIdAware {

    /**
     * Subscription request ID
     */
    private String subscriptionRequest;

    /**
     * Merchant subscription ID
     */
    private String merchantSubscriptionId;

    /**
     * Original subscription request ID
     */
    private String originSubscriptionRequest;

    /**
     * Remaining amount
     */
    private String remainingAmount;

    /**
     * Currency code
     */
    private CurrencyCode currency;

    /**
     * User currency code
     */
    private CurrencyCode userCurrency;

    /**
     * Request timestamp
     */
    private Instant requestedAt;

    /**
     * Success redirect URL
     */
    private String successRedirectUrl;

    /**
     * Failed redirect URL
     */
    private String failedRedirectUrl;

    /**
     * Callback URL
     */
    private String notifyUrl;

    /**
     * Cancel redirect URL
     */
    private String cancelRedirectUrl;

    /**
     * Subscription management URL
     */
    private String subscriptionManagementUrl;

    /**
     * Extended information
     */
    private String extendInfo;

    /**
     * Order expiration time
     */
    private String orderExpiredAt;

    /**
     * Product information list
     */
    private List<SubscriptionChangeProductInfo> productInfoList;

    /**
     * Merchant information
     */
    private SubscriptionMerchantInfo merchantInfo;

    /**
     * User information
     */
    private SubscriptionUserInfo userInfo;

    /**
     * Goods information
     */
    private SubscriptionGoodsInfo goodsInfo;

    /**
     * Address information
     */
    private SubscriptionAddressInfo addressInfo;

    /**
     * Payment information
     */
    private SubscriptionPaymentInfo paymentInfo;

    /**
     * Risk data
     */
    private SubscriptionRiskData riskData;

    /**
     * Used by Jackson and other setter-based callers. None of the builder's required checks or its
     * requestedAt default apply, so requestedAt stays null unless set.
     */
    public SubscriptionChangeParams() {
    }

    /**
     * Required values are checked in field order, and the first null one throws a
     * NullPointerException naming it; later fields are not reached. Only null is rejected, so an
     * empty string or an empty productInfoList passes.
     */
    private SubscriptionChangeParams(Builder builder) {
        this.subscriptionRequest = Objects.requireNonNull(builder.subscriptionRequest, "subscriptionRequest is required");
        // Optional fields are copied straight across and stay null when unset, which the NON_NULL
        // rule then leaves out of the JSON.
        this.merchantSubscriptionId = builder.merchantSubscriptionId;
        this.originSubscriptionRequest = Objects.requireNonNull(builder.originSubscriptionRequest, "originSubscriptionRequest is required");
        this.remainingAmount = Objects.requireNonNull(builder.remainingAmount, "remainingAmount is required");
        this.currency = Objects.requireNonNull(builder.currency, "currency is required");
        this.userCurrency = builder.userCurrency;
        // The default is taken when build() runs, not when the builder was created. A builder
        // filled early and built later gets the later time, and two builds from one builder can
        // get different times.
        this.requestedAt = builder.requestedAt != null ? builder.requestedAt : Instant.now();
        this.successRedirectUrl = builder.successRedirectUrl;
        this.failedRedirectUrl = builder.failedRedirectUrl;
        // Of the four URLs, only notifyUrl is required; the success, failed and cancel redirect
        // URLs may all be null.
        this.notifyUrl = Objects.requireNonNull(builder.notifyUrl, "notifyUrl is required");
        this.cancelRedirectUrl = builder.cancelRedirectUrl;
        this.subscriptionManagementUrl = builder.subscriptionManagementUrl;
        this.extendInfo = builder.extendInfo;
        this.orderExpiredAt = builder.orderExpiredAt;
        // The list reference is stored as given, so later changes to the caller's list show up in
        // this request.
        this.productInfoList = Objects.requireNonNull(builder.productInfoList, "productInfoList is required");
        this.merchantInfo = builder.merchantInfo;
        this.userInfo = Objects.requireNonNull(builder.userInfo, "userInfo is required");
        this.goodsInfo = Objects.requireNonNull(builder.goodsInfo, "goodsInfo is required");
        this.addressInfo = builder.addressInfo;
        this.paymentInfo = Objects.requireNonNull(builder.paymentInfo, "paymentInfo is required");
        this.riskData = builder.riskData;
        // Carries over extra parameters gathered through the inherited builder methods. Dropping
        // this line would silently lose them.
        this.setExtraParams(builder.getExtraParams());
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getSubscriptionRequest() {
        return subscriptionRequest;
    }

    /**
     * Setters do not repeat the builder's checks, so a built instance can have a required field
     * set back to null afterwards.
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

    public String getOriginSubscriptionRequest() {
        return originSubscriptionRequest;
    }

    public void setOriginSubscriptionRequest(String originSubscriptionRequest) {
        this.originSubscriptionRequest = originSubscriptionRequest;
    }

    public String getRemainingAmount() {
        return remainingAmount;
    }

    public void setRemainingAmount(String remainingAmount) {
        this.remainingAmount = remainingAmount;
    }

    public CurrencyCode getCurrency() {
        return currency;
    }

    public void setCurrency(CurrencyCode currency) {
        this.currency = currency;
    }

    public CurrencyCode getUserCurrency() {
        return userCurrency;
    }

    public void setUserCurrency(CurrencyCode userCurrency) {
        this.userCurrency = userCurrency;
    }

    public Instant getRequestedAt() {
        return requestedAt;
    }

    /**
     * Setting null removes the value that build() defaulted, and the field is then left out of the
     * serialized output.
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

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public String getCancelRedirectUrl() {
        return cancelRedirectUrl;
    }

    public void setCancelRedirectUrl(String cancelRedirectUrl) {
        this.cancelRedirectUrl = cancelRedirectUrl;
    }

    public String getSubscriptionManagementUrl() {
        return subscriptionManagementUrl;
    }

    public void setSubscriptionManagementUrl(String subscriptionManagementUrl) {
        this.subscriptionManagementUrl = subscriptionManagementUrl;
    }

    public String getExtendInfo() {
        return extendInfo;
    }

    public void setExtendInfo(String extendInfo) {
        this.extendInfo = extendInfo;
    }

    public String getOrderExpiredAt() {
        return orderExpiredAt;
    }

    public void setOrderExpiredAt(String orderExpiredAt) {
        this.orderExpiredAt = orderExpiredAt;
    }

    public List<SubscriptionChangeProductInfo> getProductInfoList() {
        return productInfoList;
    }

    public void setProductInfoList(List<SubscriptionChangeProductInfo> productInfoList) {
        this.productInfoList = productInfoList;
    }

    public SubscriptionMerchantInfo getMerchantInfo() {
        return merchantInfo;
    }

    public void setMerchantInfo(SubscriptionMerchantInfo merchantInfo) {
        this.merchantInfo = merchantInfo;
    }

    /**
     * JsonIgnore keeps this derived value from being written as a second top-level property next
     * to merchantInfo.
     */
    @Override
    @JsonIgnore
    public String getMerchantId() {
        // Returns null when no merchantInfo is present instead of failing, so callers must handle
        // a missing ID.
        return merchantInfo != null ? merchantInfo.getMerchantId() : null;
    }

    @Override
    public void setMerchantId(String merchantId) {
        // With no merchantInfo yet, a new one holding only this ID is created. Otherwise the
        // existing object is changed in place, so anyone else holding that same merchantInfo
        // instance sees the new ID too.
        if (merchantInfo == null) {
            merchantInfo = SubscriptionMerchantInfo.builder()
                    .merchantId(merchantId)
                    .build();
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

    public SubscriptionRiskData getRiskData() {
        return riskData;
    }

    public void setRiskData(SubscriptionRiskData riskData) {
        this.riskData = riskData;
    }

    /**
     * Builder state is plain fields with nothing checked until build(). Setters may be called in
     * any order, and a repeated call overwrites the earlier value.
     */
    public static class Builder extends ExtraParamsBuilder<Builder> {
        private String subscriptionRequest;
        private String merchantSubscriptionId;
        private String originSubscriptionRequest;
        private String remainingAmount;
        private CurrencyCode currency;
        private CurrencyCode userCurrency;
        private Instant requestedAt;
        private String successRedirectUrl;
        private String failedRedirectUrl;
        private String notifyUrl;
        private String cancelRedirectUrl;
        private String subscriptionManagementUrl;
        private String extendInfo;
        private String orderExpiredAt;
        private List<SubscriptionChangeProductInfo> productInfoList;
        private SubscriptionMerchantInfo merchantInfo;
        private SubscriptionUserInfo userInfo;
        private SubscriptionGoodsInfo goodsInfo;
        private SubscriptionAddressInfo addressInfo;
        private SubscriptionPaymentInfo paymentInfo;
        private SubscriptionRiskData riskData;

        public Builder subscriptionRequest(String subscriptionRequest) {
            this.subscriptionRequest = subscriptionRequest;
            return this;
        }

        public Builder merchantSubscriptionId(String merchantSubscriptionId) {
            this.merchantSubscriptionId = merchantSubscriptionId;
            return this;
        }

        public Builder originSubscriptionRequest(String originSubscriptionRequest) {
            this.originSubscriptionRequest = originSubscriptionRequest;
            return this;
        }

        /**
         * Kept as a string with no numeric or format check here; build() only requires that it is
         * not null.
         */
        public Builder remainingAmount(String remainingAmount) {
            this.remainingAmount = remainingAmount;
            return this;
        }

        public Builder currency(CurrencyCode currency) {
            this.currency = currency;
            return this;
        }

        public Builder userCurrency(CurrencyCode userCurrency) {
            this.userCurrency = userCurrency;
            return this;
        }

        /**
         * Leaving this unset or passing null makes build() use the current time.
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

        public Builder notifyUrl(String notifyUrl) {
            this.notifyUrl = notifyUrl;
            return this;
        }

        public Builder cancelRedirectUrl(String cancelRedirectUrl) {
            this.cancelRedirectUrl = cancelRedirectUrl;
            return this;
        }

        public Builder subscriptionManagementUrl(String subscriptionManagementUrl) {
            this.subscriptionManagementUrl = subscriptionManagementUrl;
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

        public Builder productInfoList(List<SubscriptionChangeProductInfo> productInfoList) {
            this.productInfoList = productInfoList;
            return this;
        }

        /**
         * Optional here, but setMerchantId on the built object will create merchantInfo if it is
         * still null.
         */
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

        public Builder riskData(SubscriptionRiskData riskData) {
            this.riskData = riskData;
            return this;
        }

        /**
         * Throws a NullPointerException for the first missing required field. The builder keeps
         * its values after a build, so building twice gives two requests that share the same list
         * and nested object references.
         */
        public SubscriptionChangeParams build() {
            return new SubscriptionChangeParams(this);
        }
    }
}
