/*
 * Jackson-mapped bean for pay-method details: a reference id, an exchange rate, a user open id and
 * masked card text, all plain strings. It has no builder and is filled through setters. Null
 * fields are omitted when written, and unknown properties are ignored when read. It is nested as
 * the payMethodResponse field of SubscriptionPaymentInfoResponse.
 */
package com.dorviro.types.subscription;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.dorviro.types.base.ExtraParamsSupport;

/**
 * Subscription pay method response
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SubscriptionPayMethodResponse extends ExtraParamsSupport {

    private String payMethodRefId;

    /**
     * The exchange rate is kept as text; nothing here parses or applies it.
     */
    private String exchangeRate;

    private String userOpenId;

    private String maskCardData;

    public String getPayMethodRefId() {
        return payMethodRefId;
    }

    public void setPayMethodRefId(String payMethodRefId) {
        this.payMethodRefId = payMethodRefId;
    }

    public String getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(String exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public String getUserOpenId() {
        return userOpenId;
    }

    public void setUserOpenId(String userOpenId) {
        this.userOpenId = userOpenId;
    }

    public String getMaskCardData() {
        return maskCardData;
    }

    public void setMaskCardData(String maskCardData) {
        this.maskCardData = maskCardData;
    }
}
