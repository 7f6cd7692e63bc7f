package com.dorviro.types.common;

import com.fasterxml.jackson.annotation.JsonValue;

/**
 * User type enumeration for risk management
 *
 * <p>Values:
 * <ul>
 *   <li>Individual - Individual user</li>
 *   <li>Agent - Agent</li>
 *   <li>Institution - Institution</li>
 *   <li>Internal - Merchant internal user</li>
 * </ul>
 */
public enum RiskUserType {

    INDIVIDUAL("Individual"),
    AGENT("Agent"),
    INSTITUTION("Institution"),
    INTERNAL("Internal");

    private final String value;

    RiskUserType(String value) {
        this.value = value;
    }

    /**
     * Jackson writes this value, such as "Individual", instead of the constant name INDIVIDUAL.
     */
    @JsonValue
    public String getValue() {
        return value;
    }
}
