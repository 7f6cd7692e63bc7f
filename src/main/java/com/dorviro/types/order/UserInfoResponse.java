/*
 * Holds a user's ID, email and terminal type as returned in a response. Jackson binds it through
 * setters, skipping unknown properties, and omits null fields when writing it. It also inherits
 * ExtraParamsSupport.
 */
package com.dorviro.types.order;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.dorviro.types.base.ExtraParamsSupport;
import com.dorviro.types.subscription.SubscriptionUserTerminalType;

/**
 * 用户信息（响应）。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class UserInfoResponse extends ExtraParamsSupport {

    /**
     * 用户 ID。
     */
    private String userId;

    /**
     * 用户邮箱。
     */
    private String userEmail;

    /**
     * 用户终端类型。
     */
    private SubscriptionUserTerminalType userTerminalType;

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

    /**
     * Typed with SubscriptionUserTerminalType from the subscription package, so the values it
     * accepts are defined there, while the ID and email are free text.
     */
    public SubscriptionUserTerminalType getUserTerminalType() {
        return userTerminalType;
    }

    public void setUserTerminalType(SubscriptionUserTerminalType userTerminalType) {
        this.userTerminalType = userTerminalType;
    }
}
