/*
 * Holds risk-control details about the paying user. Jackson can create an instance through the
 * public no-argument constructor and then fill it with the setters, or code can use the fluent
 * Builder, whose build method copies each builder field into a new object. Unknown JSON properties
 * are skipped when reading. Every field that is still null is left out when writing, so a field
 * nobody set is missing from the output rather than written as null.
 */
package com.dorviro.types.subscription;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.dorviro.types.base.ExtraParamsSupport;
import com.dorviro.types.common.RiskUserType;

/**
 * Risk control data.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SubscriptionRiskData extends ExtraParamsSupport {

    /**
     * Typed as RiskUserType, while every other field in this class is a plain String.
     */
    private RiskUserType userType;

    private String userCategory;

    private String userLegalName;

    private String userDisplayName;

    private String userRegistrationIp;

    private String userLastSeenIp;

    /**
     * Held as text rather than a boolean; the class stores whatever string it gets and never
     * checks or converts it.
     */
    private String userIsNew;

    /**
     * Handled the same way as userIsNew, as text with no validation.
     */
    private String userIsFirstPurchase;

    /**
     * Jackson needs this constructor to create the object before it calls the setters, so removing
     * it would break reading JSON into this class unless another creator is declared.
     */
    public SubscriptionRiskData() {
    }

    /**
     * Private, so outside code reaches it only through Builder.build. It copies the builder's
     * values at this moment, so later builder calls don't change an object already built.
     */
    private SubscriptionRiskData(Builder builder) {
        this.userType = builder.userType;
        this.userCategory = builder.userCategory;
        this.userLegalName = builder.userLegalName;
        this.userDisplayName = builder.userDisplayName;
        this.userRegistrationIp = builder.userRegistrationIp;
        this.userLastSeenIp = builder.userLastSeenIp;
        this.userIsNew = builder.userIsNew;
        this.userIsFirstPurchase = builder.userIsFirstPurchase;
    }

    /**
     * Each call returns a new Builder whose fields all start as null.
     */
    public static Builder builder() {
        return new Builder();
    }

    public RiskUserType getUserType() {
        return userType;
    }

    public void setUserType(RiskUserType userType) {
        this.userType = userType;
    }

    public String getUserCategory() {
        return userCategory;
    }

    public void setUserCategory(String userCategory) {
        this.userCategory = userCategory;
    }

    public String getUserLegalName() {
        return userLegalName;
    }

    public void setUserLegalName(String userLegalName) {
        this.userLegalName = userLegalName;
    }

    public String getUserDisplayName() {
        return userDisplayName;
    }

    public void setUserDisplayName(String userDisplayName) {
        this.userDisplayName = userDisplayName;
    }

    public String getUserRegistrationIp() {
        return userRegistrationIp;
    }

    public void setUserRegistrationIp(String userRegistrationIp) {
        this.userRegistrationIp = userRegistrationIp;
    }

    public String getUserLastSeenIp() {
        return userLastSeenIp;
    }

    public void setUserLastSeenIp(String userLastSeenIp) {
        this.userLastSeenIp = userLastSeenIp;
    }

    public String getUserIsNew() {
        return userIsNew;
    }

    public void setUserIsNew(String userIsNew) {
        this.userIsNew = userIsNew;
    }

    public String getUserIsFirstPurchase() {
        return userIsFirstPurchase;
    }

    public void setUserIsFirstPurchase(String userIsFirstPurchase) {
        this.userIsFirstPurchase = userIsFirstPurchase;
    }

    /**
     * Each setter stores its value and returns this same builder so calls can be chained. Calling
     * a setter twice keeps the last value, and fields never set stay null and are omitted from
     * JSON.
     */
    public static class Builder {
        private RiskUserType userType;
        private String userCategory;
        private String userLegalName;
        private String userDisplayName;
        private String userRegistrationIp;
        private String userLastSeenIp;
        private String userIsNew;
        private String userIsFirstPurchase;

        public Builder userType(RiskUserType userType) {
            this.userType = userType;
            return this;
        }

        public Builder userCategory(String userCategory) {
            this.userCategory = userCategory;
            return this;
        }

        public Builder userLegalName(String userLegalName) {
            this.userLegalName = userLegalName;
            return this;
        }

        public Builder userDisplayName(String userDisplayName) {
            this.userDisplayName = userDisplayName;
            return this;
        }

        public Builder userRegistrationIp(String userRegistrationIp) {
            this.userRegistrationIp = userRegistrationIp;
            return this;
        }

        public Builder userLastSeenIp(String userLastSeenIp) {
            this.userLastSeenIp = userLastSeenIp;
            return this;
        }

        public Builder userIsNew(String userIsNew) {
            this.userIsNew = userIsNew;
            return this;
        }

        public Builder userIsFirstPurchase(String userIsFirstPurchase) {
            this.userIsFirstPurchase = userIsFirstPurchase;
            return this;
        }

        /**
         * May be called more than once; each call makes a separate instance with the builder's
         * values at that time.
         */
        public SubscriptionRiskData build() {
            return new SubscriptionRiskData(this);
        }
    }
}
