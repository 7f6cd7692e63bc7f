/*
 * Carries the order data of a payment notification: identifiers, status, amounts, timestamps, and
 * nested merchant, user, goods, address, payment and subscription details. Each value is a plain
 * field with a getter and setter and no logic between them. Amounts and timestamps are held as
 * strings exactly as received, and nothing here converts or checks them. The order action stays
 * raw text and becomes an OrderAction only on demand, through parseOrderAction, which hands the
 * text to OrderActionParser. Fields left null are omitted when the object is written as JSON.
 */
package com.dorviro.types.webhook;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.dorviro.types.base.ExtraParamsSupport;
import com.dorviro.types.order.AddressInfoResponse;
import com.dorviro.types.order.GoodsInfoResponse;
import com.dorviro.types.order.MerchantInfoResponse;
import com.dorviro.types.order.OrderAction;
import com.dorviro.types.order.OrderActionParser;
import com.dorviro.types.order.OrderFailedReason;
import com.dorviro.types.order.OrderStatus;
import com.dorviro.types.order.PaymentInfoResponse;
import com.dorviro.types.order.UserInfoResponse;
import com.dorviro.types.subscription.SubscriptionInfo;

/**
 * Payment notification result data.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PaymentNotificationResult extends ExtraParamsSupport {

    /**
     * Stored apart from merchantOrderId and acquiringOrderId; the class never derives one
     * identifier from another.
     */
    private String paymentRequestId;

    private String merchantOrderId;

    private String acquiringOrderId;

    /**
     * Typed as OrderStatus, while orderAction below stays a String.
     */
    private OrderStatus orderStatus;

    /**
     * Kept as a String, so any action text survives a JSON round trip even when it has no
     * OrderAction counterpart; parseOrderAction gives the typed value.
     */
    private String orderAction;

    private String orderCurrency;

    /**
     * Text, not a number; no arithmetic or format check happens here, and it is paired with
     * orderCurrency only by the caller.
     */
    private String orderAmount;

    private String userCurrency;

    /**
     * Also kept as text. The class does not relate it to orderAmount or convert between
     * orderCurrency and userCurrency.
     */
    private String finalDealAmount;

    private String orderDescription;

    private MerchantInfoResponse merchantInfo;

    private UserInfoResponse userInfo;

    private GoodsInfoResponse goodsInfo;

    private AddressInfoResponse addressInfo;

    private PaymentInfoResponse paymentInfo;

    /**
     * All four order timestamps are strings. No parsing, time zone handling or ordering between
     * requested, expired, updated and completed times is enforced.
     */
    private String orderRequestedAt;

    private String orderExpiredAt;

    private String orderUpdatedAt;

    private String orderCompletedAt;

    /**
     * Set independently of orderStatus; nothing here ties a failure reason to a particular status.
     */
    private OrderFailedReason orderFailedReason;

    /**
     * Kept as one opaque string; the class does not parse any structure inside it.
     */
    private String extendInfo;

    /**
     * Nested subscription data. When null, the key is left out of the JSON output entirely.
     */
    private SubscriptionInfo subscriptionInfo;

    /**
     * Another timestamp held as unparsed text.
     */
    private String refundExpiryAt;

    /**
     * A URL stored as plain text without validation.
     */
    private String cancelRedirectUrl;

    public String getPaymentRequestId() {
        return paymentRequestId;
    }

    public void setPaymentRequestId(String paymentRequestId) {
        this.paymentRequestId = paymentRequestId;
    }

    public String getMerchantOrderId() {
        return merchantOrderId;
    }

    public void setMerchantOrderId(String merchantOrderId) {
        this.merchantOrderId = merchantOrderId;
    }

    public String getAcquiringOrderId() {
        return acquiringOrderId;
    }

    public void setAcquiringOrderId(String acquiringOrderId) {
        this.acquiringOrderId = acquiringOrderId;
    }

    public OrderStatus getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(OrderStatus orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderAction() {
        return orderAction;
    }

    public void setOrderAction(String orderAction) {
        this.orderAction = orderAction;
    }

    /**
     * Parses the order action to enum.
     *
     * <p>Parses the order action to OrderAction.
     *
     * @return the order action enum
     */
    public OrderAction parseOrderAction() {
        // Parses on every call with no caching, so a value set through setOrderAction shows up in
        // the next result. The name doesn't start with get or is, so Jackson doesn't treat this
        // method as a property and the parsed value is not written out.
        return OrderActionParser.parse(this.orderAction);
    }

    public String getOrderCurrency() {
        return orderCurrency;
    }

    public void setOrderCurrency(String orderCurrency) {
        this.orderCurrency = orderCurrency;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getUserCurrency() {
        return userCurrency;
    }

    public void setUserCurrency(String userCurrency) {
        this.userCurrency = userCurrency;
    }

    public String getFinalDealAmount() {
        return finalDealAmount;
    }

    public void setFinalDealAmount(String finalDealAmount) {
        this.finalDealAmount = finalDealAmount;
    }

    public String getOrderDescription() {
        return orderDescription;
    }

    public void setOrderDescription(String orderDescription) {
        this.orderDescription = orderDescription;
    }

    public MerchantInfoResponse getMerchantInfo() {
        return merchantInfo;
    }

    public void setMerchantInfo(MerchantInfoResponse merchantInfo) {
        this.merchantInfo = merchantInfo;
    }

    public UserInfoResponse getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoResponse userInfo) {
        this.userInfo = userInfo;
    }

    public GoodsInfoResponse getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(GoodsInfoResponse goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public AddressInfoResponse getAddressInfo() {
        return addressInfo;
    }

    public void setAddressInfo(AddressInfoResponse addressInfo) {
        this.addressInfo = addressInfo;
    }

    public PaymentInfoResponse getPaymentInfo() {
        return paymentInfo;
    }

    public void setPaymentInfo(PaymentInfoResponse paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    public String getOrderRequestedAt() {
        return orderRequestedAt;
    }

    public void setOrderRequestedAt(String orderRequestedAt) {
        this.orderRequestedAt = orderRequestedAt;
    }

    public String getOrderExpiredAt() {
        return orderExpiredAt;
    }

    public void setOrderExpiredAt(String orderExpiredAt) {
        this.orderExpiredAt = orderExpiredAt;
    }

    public String getOrderUpdatedAt() {
        return orderUpdatedAt;
    }

    public void setOrderUpdatedAt(String orderUpdatedAt) {
        this.orderUpdatedAt = orderUpdatedAt;
    }

    public String getOrderCompletedAt() {
        return orderCompletedAt;
    }

    public void setOrderCompletedAt(String orderCompletedAt) {
        this.orderCompletedAt = orderCompletedAt;
    }

    public OrderFailedReason getOrderFailedReason() {
        return orderFailedReason;
    }

    public void setOrderFailedReason(OrderFailedReason orderFailedReason) {
        this.orderFailedReason = orderFailedReason;
    }

    public String getExtendInfo() {
        return extendInfo;
    }

    public void setExtendInfo(String extendInfo) {
        this.extendInfo = extendInfo;
    }

    public SubscriptionInfo getSubscriptionInfo() {
        return subscriptionInfo;
    }

    public void setSubscriptionInfo(SubscriptionInfo subscriptionInfo) {
        this.subscriptionInfo = subscriptionInfo;
    }

    public String getRefundExpiryAt() {
        return refundExpiryAt;
    }

    public void setRefundExpiryAt(String refundExpiryAt) {
        this.refundExpiryAt = refundExpiryAt;
    }

    public String getCancelRedirectUrl() {
        return cancelRedirectUrl;
    }

    public void setCancelRedirectUrl(String cancelRedirectUrl) {
        this.cancelRedirectUrl = cancelRedirectUrl;
    }
}
