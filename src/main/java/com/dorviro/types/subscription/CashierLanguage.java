package com.dorviro.types.subscription;

import com.fasterxml.jackson.annotation.JsonValue;

/**
 * 支持的订单和账单页面语言
 *
 * <p>枚举值说明：
 * <ul>
 *   <li>{@link #EN_HK} （"en-HK"）英文</li>
 *   <li>{@link #ZH_HANT_HK} （"zh-Hant-HK"）繁体中文（香港）</li>
 *   <li>{@link #ZH_HANS_HK} （"zh-Hans-HK"）简体中文（香港）</li>
 * </ul>
 */
public enum CashierLanguage {

    /** 英文 */
    EN_HK("en-HK"),

    /** 繁体中文（香港） */
    ZH_HANT_HK("zh-Hant-HK"),

    /** 简体中文（香港） */
    ZH_HANS_HK("zh-Hans-HK");

    private final String value;

    CashierLanguage(String value) {
        this.value = value;
    }

    /**
     * Jackson writes the language tag, not the constant name, so ZH_HANT_HK serializes as
     * "zh-Hant-HK".
     */
    @JsonValue
    public String getValue() {
        return value;
    }
}
