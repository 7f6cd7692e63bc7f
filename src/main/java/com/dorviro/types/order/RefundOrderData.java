/*
 * Data part of a refund response: identifiers on the merchant and acquirer sides, the refund
 * amount as text, and a RefundStatus. Jackson binds it through setters, ignoring unknown
 * properties, and omits null fields when writing. toString prints every declared field.
 */
package com.dorviro.types.order;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.dorviro.types.base.ExtraParamsSupport;
import com.dorviro.types.refund.RefundStatus;

/**
 * 退款接口的响应 data 数据。
 * 包含退款请求 ID、商户退款单号、收单订单号、收单退款单号、退款金额和退款状态。
 *
 * @see com.dorviro.types.refund.RefundStatus
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RefundOrderData extends ExtraParamsSupport {

    /**
     * 退款请求 ID。
     */
    private String refundRequestId;

    /**
     * 商户退款单号。
     */
    private String merchantRefundOrderId;

    /**
     * 收单机构订单号。
     */
    private String acquiringOrderId;

    /**
     * 收单机构退款单号。
     */
    private String acquiringRefundOrderId;

    /**
     * 退款金额。
     */
    private String refundAmount;

    /**
     * 退款状态。
     */
    private RefundStatus refundStatus;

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

    public String getRefundAmount() {
        return refundAmount;
    }

    /**
     * The amount stays a String, so its exact text from the response, such as "10.50", is kept
     * without rounding; callers must parse it before doing arithmetic.
     */
    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public RefundStatus getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(RefundStatus refundStatus) {
        this.refundStatus = refundStatus;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and the status is printed by the enum's own
        // toString. A null string therefore shows as refundAmount='null', while a null status
        // shows as refundStatus=null without quotes. The inherited extra parameters are not
        // printed.
        return "RefundOrderData{" +
                "refundRequestId='" + refundRequestId + '\'' +
                ", merchantRefundOrderId='" + merchantRefundOrderId + '\'' +
                ", acquiringOrderId='" + acquiringOrderId + '\'' +
                ", acquiringRefundOrderId='" + acquiringRefundOrderId + '\'' +
                ", refundAmount='" + refundAmount + '\'' +
                ", refundStatus=" + refundStatus +
                '}';
    }
}
