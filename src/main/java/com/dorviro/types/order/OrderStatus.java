/*
 * Lifecycle states of an order, including an authorized state that waits for capture in manual
 * capture mode. Jackson writes each constant as its value string, which equals the constant name.
 */
package com.dorviro.types.order;

import com.fasterxml.jackson.annotation.JsonValue;

/**
 * 订单状态。
 */
public enum OrderStatus {

    /**
     * 待支付。
     */
    TO_PAY("TO_PAY"),

    /**
     * 已预授权，待收款（手动收款模式）。
     */
    AUTHORIZED("AUTHORIZED"),

    /**
     * 支付成功。
     */
    PAY_SUCCESS("PAY_SUCCESS"),

    /**
     * 支付失败。
     */
    PAY_FAILED("PAY_FAILED"),

    /**
     * 订单关闭。
     */
    ORDER_CLOSE("ORDER_CLOSE");

    private final String value;

    OrderStatus(String value) {
        this.value = value;
    }

    /**
     * 获取订单状态值（与枚举名称相同）。
     */
    @JsonValue
    public String getValue() {
        return value;
    }
}
