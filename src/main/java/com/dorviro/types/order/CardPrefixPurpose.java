package com.dorviro.types.order;

import com.fasterxml.jackson.annotation.JsonValue;

/**
 * 银行卡前缀用途类型。
 * 按限制/促销分类。
 */
public enum CardPrefixPurpose {

    /**
     * 限制。
     */
    RESTRICTION("restriction"),

    /**
     * 促销。
     */
    PROMOTION("promotion");

    private final String value;

    CardPrefixPurpose(String value) {
        this.value = value;
    }

    /**
     * 获取卡前缀用途值。
     * 使用 @JsonValue 确保 Jackson 序列化时返回值而非枚举名称。
     */
    @JsonValue
    public String getValue() {
        // Jackson writes the lowercase values "restriction" and "promotion", not the upper-case
        // constant names.
        return value;
    }
}
