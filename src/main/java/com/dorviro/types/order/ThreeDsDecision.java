package com.dorviro.types.order;

import com.fasterxml.jackson.annotation.JsonValue;

/**
 * 3DS 分流意图。
 */
public enum ThreeDsDecision {

    /**
     * 走 3DS 验证。
     */
    THREE_DS("threeDs"),

    /**
     * 不走 3DS 验证。
     */
    NON_THREE_DS("nonThreeDs");

    private final String value;

    ThreeDsDecision(String value) {
        this.value = value;
    }

    /**
     * 获取 3DS 分流意图值。
     * 使用 @JsonValue 确保 Jackson 序列化时返回值而非枚举名称。
     */
    @JsonValue
    public String getValue() {
        return value;
    }
}
