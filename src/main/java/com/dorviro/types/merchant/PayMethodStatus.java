package com.dorviro.types.merchant;

import com.fasterxml.jackson.annotation.JsonValue;

/**
 * 支付方式当前状态。
 *
 * @see com.dorviro.types.merchant.PayMethodDetail
 */
public enum PayMethodStatus {
    /** 可用。 */
    ACTIVE("ACTIVE"),

    /** 不可用。 */
    INACTIVE("INACTIVE"),

    /**
     * 维护中。
     */
    MAINTENANCE("MAINTENANCE");

    private final String value;

    PayMethodStatus(String value) {
        this.value = value;
    }

    /**
     * 获取状态值。
     * 使用 @JsonValue 确保 Jackson 序列化时返回值而非枚举名称。
     */
    @JsonValue
    public String getValue() {
        // Jackson writes this string instead of the constant name. Each value equals its name, but
        // renaming a constant alone would not change the JSON.
        return value;
    }
}
