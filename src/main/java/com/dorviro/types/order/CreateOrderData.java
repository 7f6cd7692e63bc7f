/*
 * Holds the data part of a create-order response: order ids, the order status, and the order
 * action kept as an unparsed string. parseOrderAction turns that string into an OrderAction
 * through OrderActionParser. fetchRedirectUrl builds on it to pick the address the payer should be
 * sent to. Unknown JSON properties are skipped when reading, and null fields are omitted when
 * writing.
 */
package com.dorviro.types.order;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.dorviro.types.base.ExtraParamsSupport;

/**
 * 创建支付订单接口的响应 data 数据。
 * 包含支付请求 ID、商户订单号、收单订单号、订单状态及操作跳转信息。
 *
 * @see com.dorviro.types.order.OrderStatus
 * @see com.dorviro.types.order.OrderAction
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CreateOrderData extends ExtraParamsSupport {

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

    /**
     * 订单操作指令（未解析的原始字符串）。
     * 包含跳转地址等信息。
     */
    private String orderAction;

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
     * 解析订单操作指令。
     *
     * @return 由 OrderActionParser 解析得到的 OrderAction 对象
     */
    public OrderAction parseOrderAction() {
        // Parses again on each call and caches nothing. Repeated calls repeat the work and reflect
        // any change made through setOrderAction.
        return OrderActionParser.parse(orderAction);
    }

    /**
     * 获取支付跳转地址。
     * 操作类型为 DEEPLINK 且 deeplinkUrl 存在时返回 deeplinkUrl，否则返回 webUrl。
     *
     * @return 跳转 URL，如果解析结果为 null 则返回 null
     */
    public String fetchRedirectUrl() {
        OrderAction action = parseOrderAction();
        // A null result from the parser yields a null URL rather than an exception.
        if (action == null) {
            return null;
        }
        // Prefer deeplinkUrl for deeplink actions, fall back to webUrl
        if (action.getActionType() == OrderActionType.DEEPLINK && action.getDeeplinkUrl() != null) {
            return action.getDeeplinkUrl();
        }
        // Reached for every non-deeplink type and for a DEEPLINK action without a deeplinkUrl. For
        // example, DEEPLINK with deeplinkUrl null and webUrl set returns webUrl; the result is
        // null when webUrl is also null.
        return action.getWebUrl();
    }

    @Override
    public String toString() {
        return "CreateOrderData{" +
                "paymentRequestId='" + paymentRequestId + '\'' +
                ", merchantOrderId='" + merchantOrderId + '\'' +
                ", acquiringOrderId='" + acquiringOrderId + '\'' +
                ", orderStatus=" + orderStatus +
                '}';
    }
}
