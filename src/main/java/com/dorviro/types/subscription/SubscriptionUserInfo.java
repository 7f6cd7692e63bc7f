/*
 * Holds a subscription's user ID, email and terminal type as a mutable JSON bean. Unknown incoming
 * properties are skipped when reading, and null fields are left out when writing. The
 * ExtraParamsSupport base class carries any further parameters. An instance comes either from the
 * no-argument constructor plus setters, or from builder(), whose Builder collects the three values
 * and passes itself to the private constructor in build().
 */
package com.dorviro.types.subscription;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.dorviro.types.base.ExtraParamsSupport;

/**
 * Subscription user info
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SubscriptionUserInfo extends ExtraParamsSupport {

    /**
     * User ID
     */
    private String userId;

    /**
     * User email
     */
    private String userEmail;

    /**
     * User terminal type
     */
    private SubscriptionUserTerminalType userTerminalType;

    /**
     * Leaves all three fields null, so each is omitted from the JSON output until it is set.
     */
    public SubscriptionUserInfo() {
    }

    /**
     * Copies the builder's values once, so calling the builder again afterwards does not change an
     * instance it has already built.
     */
    private SubscriptionUserInfo(Builder builder) {
        this.userId = builder.userId;
        this.userEmail = builder.userEmail;
        this.userTerminalType = builder.userTerminalType;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public SubscriptionUserTerminalType getUserTerminalType() {
        return userTerminalType;
    }

    public void setUserTerminalType(SubscriptionUserTerminalType userTerminalType) {
        this.userTerminalType = userTerminalType;
    }

    /**
     * Each setter returns the builder for chaining, and a value that is never set stays null.
     * Every build() call makes a new instance, so one builder can produce several.
     */
    public static class Builder {
        private String userId;
        private String userEmail;
        private SubscriptionUserTerminalType userTerminalType;

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder userEmail(String userEmail) {
            this.userEmail = userEmail;
            return this;
        }

        public Builder userTerminalType(SubscriptionUserTerminalType userTerminalType) {
            this.userTerminalType = userTerminalType;
            return this;
        }

        public SubscriptionUserInfo build() {
            return new SubscriptionUserInfo(this);
        }
    }
}
