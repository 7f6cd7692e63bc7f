/*
 * Carries subscription notification data: identifiers, status and action, amount and currencies,
 * product, merchant, user, goods, address and payment info, two timestamps, a failure reason, a
 * management link and a list of payment details. Each value sits in a plain field reached through
 * a getter and setter, so Jackson or callers fill an object one property at a time. Amounts and
 * timestamps stay strings and are never parsed here. Fields left null are omitted from JSON
 * output.
 */
package com.dorviro.types.webhook;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.dorviro.types.base.ExtraParamsSupport;
import com.dorviro.types.subscription.PaymentDetail;
import com.dorviro.types.subscription.ProductInfoResponse;
import com.dorviro.types.subscription.SubscriptionAction;
import com.dorviro.types.subscription.SubscriptionAddressInfo;
import com.dorviro.types.subscription.SubscriptionFailedReason;
import com.dorviro.types.subscription.SubscriptionGoodsInfo;
import com.dorviro.types.subscription.SubscriptionMerchantInfo;
import com.dorviro.types.subscription.SubscriptionPaymentInfoResponse;
import com.dorviro.types.subscription.SubscriptionStatus;
import com.dorviro.types.subscription.SubscriptionUserInfo;

import java.util.List;

/**
 * Subscription notification result data.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SubscriptionNotificationResult extends ExtraParamsSupport {

    /**
     * This field and the next three identifiers are stored independently, and none is derived from
     * another.
     */
    private String subscriptionRequest;

    private String merchantSubscriptionId;

    private String subscriptionId;

    private String payMethodSubscriptionId;

    /**
     * Status and action are both typed and set separately; nothing checks that they agree.
     */
    private SubscriptionStatus subscriptionStatus;

    private SubscriptionAction subscriptionAction;

    private String currency;

    /**
     * Text, not a number, paired with currency only by the caller; no format check is made.
     */
    private String amount;

    /**
     * Unlike the payment and refund results, there is no finalDealAmount beside this currency.
     */
    private String userCurrency;

    private ProductInfoResponse productInfo;

    private SubscriptionMerchantInfo merchantInfo;

    private SubscriptionUserInfo userInfo;

    private SubscriptionGoodsInfo goodsInfo;

    private SubscriptionAddressInfo addressInfo;

    private SubscriptionPaymentInfoResponse paymentInfo;

    /**
     * Only requested and updated times exist here, both held as unparsed strings.
     */
    private String requestedAt;

    private String updatedAt;

    /**
     * Named failedReason here, unlike orderFailedReason and refundFailedReason in the payment and
     * refund results.
     */
    private SubscriptionFailedReason failedReason;

    private String extendInfo;

    /**
     * A URL stored as plain text without validation.
     */
    private String subscriptionManagementUrl;

    /**
     * Under NON_NULL, a null list is left out of the JSON, but an empty list is not null and is
     * still written as an empty array.
     */
    private List<PaymentDetail> paymentDetails;

    public String getSubscriptionRequest() {
        return subscriptionRequest;
    }

    public void setSubscriptionRequest(String subscriptionRequest) {
        this.subscriptionRequest = subscriptionRequest;
    }

    public String getMerchantSubscriptionId() {
        return merchantSubscriptionId;
    }

    public void setMerchantSubscriptionId(String merchantSubscriptionId) {
        this.merchantSubscriptionId = merchantSubscriptionId;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public String getPayMethodSubscriptionId() {
        return payMethodSubscriptionId;
    }

    public void setPayMethodSubscriptionId(String payMethodSubscriptionId) {
        this.payMethodSubscriptionId = payMethodSubscriptionId;
    }

    public SubscriptionStatus getSubscriptionStatus() {
        return subscriptionStatus;
    }

    public void setSubscriptionStatus(SubscriptionStatus subscriptionStatus) {
        this.subscriptionStatus = subscriptionStatus;
    }

    public SubscriptionAction getSubscriptionAction() {
        return subscriptionAction;
    }

    public void setSubscriptionAction(SubscriptionAction subscriptionAction) {
        this.subscriptionAction = subscriptionAction;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getUserCurrency() {
        return userCurrency;
    }

    public void setUserCurrency(String userCurrency) {
        this.userCurrency = userCurrency;
    }

    public ProductInfoResponse getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(ProductInfoResponse productInfo) {
        this.productInfo = productInfo;
    }

    public SubscriptionMerchantInfo getMerchantInfo() {
        return merchantInfo;
    }

    public void setMerchantInfo(SubscriptionMerchantInfo merchantInfo) {
        this.merchantInfo = merchantInfo;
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

    public SubscriptionPaymentInfoResponse getPaymentInfo() {
        return paymentInfo;
    }

    public void setPaymentInfo(SubscriptionPaymentInfoResponse paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    public String getRequestedAt() {
        return requestedAt;
    }

    public void setRequestedAt(String requestedAt) {
        this.requestedAt = requestedAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public SubscriptionFailedReason getFailedReason() {
        return failedReason;
    }

    public void setFailedReason(SubscriptionFailedReason failedReason) {
        this.failedReason = failedReason;
    }

    public String getExtendInfo() {
        return extendInfo;
    }

    public void setExtendInfo(String extendInfo) {
        this.extendInfo = extendInfo;
    }

    public String getSubscriptionManagementUrl() {
        return subscriptionManagementUrl;
    }

    public void setSubscriptionManagementUrl(String subscriptionManagementUrl) {
        this.subscriptionManagementUrl = subscriptionManagementUrl;
    }

    public List<PaymentDetail> getPaymentDetails() {
        return paymentDetails;
    }

    /**
     * Stores the caller's list itself, and getPaymentDetails returns that same list, so changes
     * made through either reference are seen by the other.
     */
    public void setPaymentDetails(List<PaymentDetail> paymentDetails) {
        this.paymentDetails = paymentDetails;
    }
}
