package com.dorviro.types.order;

import com.fasterxml.jackson.annotation.JsonValue;

/**
 * 收款模式。
 * 用于指定收款操作的处理模式。
 */
public enum CaptureMode {

    /**
     * 手动收款模式。
     * 需要手动触发收款操作来完成交易。
     */
    MANUAL_CAPTURE("manualCapture");

    private final String value;

    CaptureMode(String value) {
        this.value = value;
    }

    /**
     * 获取收款模式值。
     * 使用 @JsonValue 确保 Jackson 序列化时返回值而非枚举名称。
     */
    @JsonValue
    public String getValue() {
        // Jackson writes "manualCapture", which differs in case and form from the constant name
        // MANUAL_CAPTURE.
        return value;
    }
}
