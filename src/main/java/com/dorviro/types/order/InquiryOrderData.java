package com.dorviro.types.order;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.dorviro.types.webhook.PaymentNotificationResult;

/**
 * 查询订单接口的响应 data 数据，字段与支付通知结果相同。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class InquiryOrderData extends PaymentNotificationResult {
}
