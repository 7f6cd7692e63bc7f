/*
 * Holds the pay-method choice for a subscription as a Jackson-mapped bean: product name,
 * pay-method type and name, free-form properties, the user's account type, number and access
 * token, and cashier language. Jackson fills it through the no-argument constructor and setters.
 * Code builds it through the nested Builder, whose build() passes itself to a private constructor
 * that copies each field. No field is required or checked on either path. Null fields are dropped
 * when serialized, and unknown properties are ignored when read.
 */
package com.dorviro.types.subscription;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.dorviro.types.base.ExtraParamsSupport;
import com.dorviro.types.order.PayMethodUserAccountType;
import com.dorviro.types.payment.SubscriptionProductName;

/**
 * Subscription payment information
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SubscriptionPaymentInfo extends ExtraParamsSupport {

    /**
     * A typed value from the payment package, so its JSON form follows SubscriptionProductName
     * rather than plain text.
     */
    private SubscriptionProductName productName;

    private String payMethodType;

    private String payMethodName;

    /**
     * The properties are one String; any structure inside it is not parsed here.
     */
    private String payMethodProperties;

    /**
     * The account type, number and access token describe the payer's account, and nothing here
     * checks that they are set together.
     */
    private PayMethodUserAccountType payMethodUserAccountType;

    private CashierLanguage cashierLanguage;

    private String payMethodUserAccountNo;

    /**
     * Held as a plain String and serialized whenever it is non-null, like every other field here.
     */
    private String payMethodUserAccessToken;

    /**
     * Used by Jackson when reading; all fields start null.
     */
    public SubscriptionPaymentInfo() {
    }

    /**
     * Copies each builder value as it is, nulls included, so later builder changes do not reach
     * this instance.
     */
    private SubscriptionPaymentInfo(Builder builder) {
        this.productName = builder.productName;
        this.payMethodType = builder.payMethodType;
        this.payMethodName = builder.payMethodName;
        this.payMethodProperties = builder.payMethodProperties;
        this.payMethodUserAccountType = builder.payMethodUserAccountType;
        this.cashierLanguage = builder.cashierLanguage;
        this.payMethodUserAccountNo = builder.payMethodUserAccountNo;
        this.payMethodUserAccessToken = builder.payMethodUserAccessToken;
    }

    /**
     * Returns a new, empty Builder on each call.
     */
    public static Builder builder() {
        return new Builder();
    }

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

    public String getPayMethodProperties() {
        return payMethodProperties;
    }

    public void setPayMethodProperties(String payMethodProperties) {
        this.payMethodProperties = payMethodProperties;
    }

    public PayMethodUserAccountType getPayMethodUserAccountType() {
        return payMethodUserAccountType;
    }

    public void setPayMethodUserAccountType(PayMethodUserAccountType payMethodUserAccountType) {
        this.payMethodUserAccountType = payMethodUserAccountType;
    }

    public CashierLanguage getCashierLanguage() {
        return cashierLanguage;
    }

    public void setCashierLanguage(CashierLanguage cashierLanguage) {
        this.cashierLanguage = cashierLanguage;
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
     * Mutable collector. Every setter returns this builder, and the last value given for a field
     * wins. For example, builder().payMethodType("x").cashierLanguage(lang).build() leaves the
     * other six fields null, so they are absent from the JSON.
     */
    public static class Builder {
        private SubscriptionProductName productName;
        private String payMethodType;
        private String payMethodName;
        private String payMethodProperties;
        private PayMethodUserAccountType payMethodUserAccountType;
        private CashierLanguage cashierLanguage;
        private String payMethodUserAccountNo;
        private String payMethodUserAccessToken;

        public Builder productName(SubscriptionProductName productName) {
            this.productName = productName;
            return this;
        }

        public Builder payMethodType(String payMethodType) {
            this.payMethodType = payMethodType;
            return this;
        }

        public Builder payMethodName(String payMethodName) {
            this.payMethodName = payMethodName;
            return this;
        }

        public Builder payMethodProperties(String payMethodProperties) {
            this.payMethodProperties = payMethodProperties;
            return this;
        }

        public Builder payMethodUserAccountType(PayMethodUserAccountType payMethodUserAccountType) {
            this.payMethodUserAccountType = payMethodUserAccountType;
            return this;
        }

        public Builder cashierLanguage(CashierLanguage cashierLanguage) {
            this.cashierLanguage = cashierLanguage;
            return this;
        }

        public Builder payMethodUserAccountNo(String payMethodUserAccountNo) {
            this.payMethodUserAccountNo = payMethodUserAccountNo;
            return this;
        }

        public Builder payMethodUserAccessToken(String payMethodUserAccessToken) {
            this.payMethodUserAccessToken = payMethodUserAccessToken;
            return this;
        }

        /**
         * Never throws for missing values and may be called again to make another, independent
         * instance.
         */
        public SubscriptionPaymentInfo build() {
            return new SubscriptionPaymentInfo(this);
        }
    }
}
