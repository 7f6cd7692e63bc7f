/*
 * Holds the data part of a capture-order response: the payment request id, merchant order id,
 * acquiring order id and order status. Unknown JSON properties are skipped during deserialization,
 * and null fields are omitted when the object is serialized. It has the same fields as the
 * cancel-order response data but is kept as a separate type.
 */
package com.dorviro.types.order;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.dorviro.types.base.ExtraParamsSupport;

/**
 * 收款订单接口的响应 data 数据。
 * 包含支付请求 ID、商户订单号、收单订单号和订单状态。
 *
 * @see com.dorviro.types.order.OrderStatus
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CaptureOrderData extends ExtraParamsSupport {

    /**
     * 支付请求 ID。
     */
    private String paymentRequestId;

    /**
     * 商户订单号。
     */
    private String merchantOrderId;

    /**
     * 收单机构订单号。
     */
    private String acquiringOrderId;

    /**
     * 订单结果状态。
     */
    private OrderStatus orderStatus;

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

    /**
     * Returns the status as the OrderStatus enum, or null if the response had none.
     */
    public OrderStatus getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(OrderStatus orderStatus) {
        this.orderStatus = orderStatus;
    }

    @Override
    public String toString() {
        // Ids print inside single quotes, so an absent id appears as 'null' and an empty one as
        // ''.
        return "CaptureOrderData{" +
                "paymentRequestId='" + paymentRequestId + '\'' +
                ", merchantOrderId='" + merchantOrderId + '\'' +
                ", acquiringOrderId='" + acquiringOrderId + '\'' +
                ", orderStatus=" + orderStatus +
                '}';
    }
}
