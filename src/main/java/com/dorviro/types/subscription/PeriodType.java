package com.dorviro.types.subscription;

import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Subscription period type
 */
public enum PeriodType {
    /**
     * Day
     */
    DAY("DAY"),
    /**
     * Week
     */
    WEEK("WEEK"),
    /**
     * Month
     */
    MONTH("MONTH"),
    /**
     * Year
     */
    YEAR("YEAR");

    private final String value;

    PeriodType(String value) {
        this.value = value;
    }

    /**
     * Gets the string value, equal to the constant name.
     */
    @JsonValue
    public String getValue() {
        return value;
    }
}
