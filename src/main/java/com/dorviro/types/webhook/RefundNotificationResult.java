/*
 * Carries the data of a refund notification: refund and original payment identifiers, amounts,
 * status, timestamps, a failure reason and the refunding user's details. Each value is exposed
 * through a getter and setter with no logic between them. Amounts and times are kept as strings
 * exactly as received. Fields left null are omitted when the object is written as JSON.
 */
package com.dorviro.types.webhook;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.dorviro.types.base.ExtraParamsSupport;
import com.dorviro.types.refund.RefundFailedReason;
import com.dorviro.types.refund.RefundStatus;
import com.dorviro.types.refund.RefundUserInfoResponse;

/**
 * Refund notification result data.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RefundNotificationResult extends ExtraParamsSupport {

    /**
     * Stored apart from merchantRefundOrderId and acquiringRefundOrderId; none of these
     * identifiers is computed from another.
     */
    private String refundRequestId;

    private String merchantRefundOrderId;

    private String acquiringOrderId;

    private String acquiringRefundOrderId;

    /**
     * Points back to the original payment by its request id. The class stores it without checking
     * it against anything.
     */
    private String origPaymentRequestId;

    /**
     * Text, not a number. The class does no arithmetic between this value, remainingRefundAmount
     * and finalDealAmount.
     */
    private String refundAmount;

    /**
     * Typed as RefundStatus, while refundReason and refundSource stay free text.
     */
    private RefundStatus refundStatus;

    private String remainingRefundAmount;

    private String userCurrency;

    private String finalDealAmount;

    private String refundReason;

    /**
     * The requested, updated and completed times are all unparsed strings with no ordering
     * enforced between them.
     */
    private String refundRequestedAt;

    private String refundUpdatedAt;

    private String refundCompletedAt;

    /**
     * Set independently of refundStatus; nothing here links a failure reason to a status value.
     */
    private RefundFailedReason refundFailedReason;

    /**
     * Uses RefundUserInfoResponse, not the UserInfoResponse type found in payment results.
     */
    private RefundUserInfoResponse userInfo;

    /**
     * Kept as one opaque string that the class never parses.
     */
    private String extendInfo;

    private String refundSource;

    public String getRefundRequestId() {
        return refundRequestId;
    }

    public void setRefundRequestId(String refundRequestId) {
        this.refundRequestId = refundRequestId;
    }

    public String getMerchantRefundOrderId() {
        return merchantRefundOrderId;
    }

    public void setMerchantRefundOrderId(String merchantRefundOrderId) {
        this.merchantRefundOrderId = merchantRefundOrderId;
    }

    public String getAcquiringOrderId() {
        return acquiringOrderId;
    }

    public void setAcquiringOrderId(String acquiringOrderId) {
        this.acquiringOrderId = acquiringOrderId;
    }

    public String getAcquiringRefundOrderId() {
        return acquiringRefundOrderId;
    }

    public void setAcquiringRefundOrderId(String acquiringRefundOrderId) {
        this.acquiringRefundOrderId = acquiringRefundOrderId;
    }

    public String getOrigPaymentRequestId() {
        return origPaymentRequestId;
    }

    public void setOrigPaymentRequestId(String origPaymentRequestId) {
        this.origPaymentRequestId = origPaymentRequestId;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public RefundStatus getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(RefundStatus refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getRemainingRefundAmount() {
        return remainingRefundAmount;
    }

    public void setRemainingRefundAmount(String remainingRefundAmount) {
        this.remainingRefundAmount = remainingRefundAmount;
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

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public String getRefundRequestedAt() {
        return refundRequestedAt;
    }

    public void setRefundRequestedAt(String refundRequestedAt) {
        this.refundRequestedAt = refundRequestedAt;
    }

    public String getRefundUpdatedAt() {
        return refundUpdatedAt;
    }

    public void setRefundUpdatedAt(String refundUpdatedAt) {
        this.refundUpdatedAt = refundUpdatedAt;
    }

    public String getRefundCompletedAt() {
        return refundCompletedAt;
    }

    public void setRefundCompletedAt(String refundCompletedAt) {
        this.refundCompletedAt = refundCompletedAt;
    }

    public RefundFailedReason getRefundFailedReason() {
        return refundFailedReason;
    }

    public void setRefundFailedReason(RefundFailedReason refundFailedReason) {
        this.refundFailedReason = refundFailedReason;
    }

    public RefundUserInfoResponse getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(RefundUserInfoResponse userInfo) {
        this.userInfo = userInfo;
    }

    public String getExtendInfo() {
        return extendInfo;
    }

    public void setExtendInfo(String extendInfo) {
        this.extendInfo = extendInfo;
    }

    public String getRefundSource() {
        return refundSource;
    }

    public void setRefundSource(String refundSource) {
        this.refundSource = refundSource;
    }
}
