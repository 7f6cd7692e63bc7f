/*
 * Kinds of action an order action can carry. Jackson writes each constant as its value string, and
 * OrderActionParser matches that same string exactly when reading.
 */
package com.dorviro.types.order;

import com.fasterxml.jackson.annotation.JsonValue;

/**
 * 订单操作类型。
 */
public enum OrderActionType {

    /**
     * 网页跳转。
     */
    WEB("WEB"),

    /**
     * 深度链接跳转。
     */
    DEEPLINK("DEEPLINK");

    private final String value;

    OrderActionType(String value) {
        this.value = value;
    }

    /**
     * 获取操作类型值（与枚举名称相同）。
     */
    @JsonValue
    public String getValue() {
        return value;
    }
}
