/*
 * Kinds of payment-method user account, email or phone. Jackson writes each constant as its value
 * string, which is the same as its name.
 */
package com.dorviro.types.order;

import com.fasterxml.jackson.annotation.JsonValue;

/**
 * 支付方式用户账号类型。
 */
public enum PayMethodUserAccountType {

    /**
     * 邮箱。
     */
    EMAIL("EMAIL"),

    /**
     * 手机号。
     */
    PHONE("PHONE");

    private final String value;

    PayMethodUserAccountType(String value) {
        this.value = value;
    }

    /**
     * 获取账号类型值（与枚举名称相同）。
     */
    @JsonValue
    public String getValue() {
        return value;
    }
}
