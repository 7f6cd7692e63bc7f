/*
 * Jackson-mapped bean for a subscription's pay method. It repeats the product name, pay-method
 * type and name, account type, number, access token and cashier language of
 * SubscriptionPaymentInfo. In place of free-form properties it nests a
 * SubscriptionPayMethodResponse with the reference id, exchange rate and masked card data. It has
 * no builder: Jackson fills it through setters, and unknown properties are ignored when read. Null
 * fields, including an absent nested object, are omitted when written.
 */
package com.dorviro.types.subscription;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.dorviro.types.base.ExtraParamsSupport;
import com.dorviro.types.order.PayMethodUserAccountType;
import com.dorviro.types.payment.SubscriptionProductName;

/**
 * Subscription payment information response
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SubscriptionPaymentInfoResponse extends ExtraParamsSupport {

    private SubscriptionProductName productName;

    private String payMethodType;

    private String payMethodName;

    /**
     * This nested object is null until it is set, so callers must handle null before reading its
     * fields.
     */
    private SubscriptionPayMethodResponse payMethodResponse;

    private PayMethodUserAccountType payMethodUserAccountType;

    private String payMethodUserAccountNo;

    private String payMethodUserAccessToken;

    /**
     * Same CashierLanguage type as in SubscriptionPaymentInfo, so the value can be passed between
     * the two classes as it is.
     */
    private CashierLanguage cashierLanguage;

    public SubscriptionProductName getProductName() {
        return productName;
    }

    public void setProductName(SubscriptionProductName productName) {
        this.productName = productName;
    }

    public String getPayMethodType() {
        return payMethodType;
    }

    public void setPayMethodType(String payMethodType) {
        this.payMethodType = payMethodType;
    }

    public String getPayMethodName() {
        return payMethodName;
    }

    public void setPayMethodName(String payMethodName) {
        this.payMethodName = payMethodName;
    }

    public SubscriptionPayMethodResponse getPayMethodResponse() {
        return payMethodResponse;
    }

    public void setPayMethodResponse(SubscriptionPayMethodResponse payMethodResponse) {
        this.payMethodResponse = payMethodResponse;
    }

    public PayMethodUserAccountType getPayMethodUserAccountType() {
        return payMethodUserAccountType;
    }

    public void setPayMethodUserAccountType(PayMethodUserAccountType payMethodUserAccountType) {
        this.payMethodUserAccountType = payMethodUserAccountType;
    }

    public String getPayMethodUserAccountNo() {
        return payMethodUserAccountNo;
    }

    public void setPayMethodUserAccountNo(String payMethodUserAccountNo) {
        this.payMethodUserAccountNo = payMethodUserAccountNo;
    }

    public String getPayMethodUserAccessToken() {
        return payMethodUserAccessToken;
    }

    public void setPayMethodUserAccessToken(String payMethodUserAccessToken) {
        this.payMethodUserAccessToken = payMethodUserAccessToken;
    }

    public CashierLanguage getCashierLanguage() {
        return cashierLanguage;
    }

    public void setCashierLanguage(CashierLanguage cashierLanguage) {
        this.cashierLanguage = cashierLanguage;
    }
}
