/*
 * Describes how an order was paid: the product and payment method, the method's own response data,
 * the user's account on that method with its type and an access token, and the cashier language.
 * Jackson fills it through the setters, skipping unknown properties, and leaves out null fields
 * when writing it back. It also inherits ExtraParamsSupport.
 */
package com.dorviro.types.order;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.dorviro.types.base.ExtraParamsSupport;
import com.dorviro.types.subscription.CashierLanguage;
import com.dorviro.types.subscription.SubscriptionPayMethodResponse;

/**
 * 支付信息（响应）。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PaymentInfoResponse extends ExtraParamsSupport {

    /**
     * 支付产品名称。
     */
    private String productName;

    /**
     * 支付方式类型。
     */
    private String payMethodType;

    /**
     * 支付方式名称。
     */
    private String payMethodName;

    /**
     * 支付方式返回信息。
     */
    private SubscriptionPayMethodResponse payMethodResponse;

    /**
     * 支付方式用户账号类型。
     */
    private PayMethodUserAccountType payMethodUserAccountType;

    /**
     * 支付方式用户账号。
     */
    private String payMethodUserAccountNo;

    /**
     * 支付方式用户访问令牌。
     */
    private String payMethodUserAccessToken;

    /**
     * 收银台语言。
     */
    private CashierLanguage cashierLanguage;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Kept as free text, unlike the account type, so any method type string the response carries
     * is accepted as is.
     */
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

    /**
     * Nested object typed from the subscription package; it is read as a whole and stays null when
     * the response omits it.
     */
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

    /**
     * Typed with the subscription package's CashierLanguage, so the values it accepts are defined
     * there.
     */
    public CashierLanguage getCashierLanguage() {
        return cashierLanguage;
    }

    public void setCashierLanguage(CashierLanguage cashierLanguage) {
        this.cashierLanguage = cashierLanguage;
    }
}
