/*
 * Carries card details for an order: number, expiry year and month, CVV, holder name and a 3DS
 * decision. It can be built through its own Builder or filled by Jackson through the setters.
 * Unknown properties are skipped on reading, and null fields are omitted on writing. Unlike the
 * request-parameter classes, its Builder does not extend ExtraParamsBuilder, so a built CardInfo
 * never receives extra parameters from the builder. No field is validated or required.
 */
package com.dorviro.types.order;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.dorviro.types.base.ExtraParamsSupport;

/**
 * 卡信息。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CardInfo extends ExtraParamsSupport {

    /**
     * 银行卡号。
     */
    private String cardNumber;

    /**
     * 卡有效年份。
     */
    private String cardExpiryYear;

    /**
     * 卡有效月份。
     */
    private String cardExpiryMonth;

    /**
     * 卡上 CVV（CVC）。
     */
    private String cardCvv;

    /**
     * 持卡人姓名。
     */
    private String cardHolderName;

    /**
     * 3DS 分流意图。
     */
    private ThreeDsDecision threeDsDecision;

    /**
     * 默认构造函数。
     */
    public CardInfo() {
    }

    /**
     * Builder 构造函数。
     */
    private CardInfo(Builder builder) {
        // Each builder field is assigned as given, so any field left unset on the builder stays
        // null and is omitted when serialized.
        this.cardNumber = builder.cardNumber;
        this.cardExpiryYear = builder.cardExpiryYear;
        this.cardExpiryMonth = builder.cardExpiryMonth;
        this.cardCvv = builder.cardCvv;
        this.cardHolderName = builder.cardHolderName;
        this.threeDsDecision = builder.threeDsDecision;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    /**
     * Expiry year and month are separate strings with no format check, so the caller decides
     * between forms such as "2" and "02".
     */
    public String getCardExpiryYear() {
        return cardExpiryYear;
    }

    public void setCardExpiryYear(String cardExpiryYear) {
        this.cardExpiryYear = cardExpiryYear;
    }

    public String getCardExpiryMonth() {
        return cardExpiryMonth;
    }

    public void setCardExpiryMonth(String cardExpiryMonth) {
        this.cardExpiryMonth = cardExpiryMonth;
    }

    public String getCardCvv() {
        return cardCvv;
    }

    public void setCardCvv(String cardCvv) {
        this.cardCvv = cardCvv;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public void setCardHolderName(String cardHolderName) {
        this.cardHolderName = cardHolderName;
    }

    /**
     * Returns null when no decision was set. In that case the field is left out of the serialized
     * card.
     */
    public ThreeDsDecision getThreeDsDecision() {
        return threeDsDecision;
    }

    public void setThreeDsDecision(ThreeDsDecision threeDsDecision) {
        this.threeDsDecision = threeDsDecision;
    }

    /**
     * A plain builder with no required fields, so build always succeeds. The same builder can be
     * reused to make further CardInfo objects with the values set so far.
     */
    public static class Builder {
        private String cardNumber;
        private String cardExpiryYear;
        private String cardExpiryMonth;
        private String cardCvv;
        private String cardHolderName;
        private ThreeDsDecision threeDsDecision;

        public Builder cardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
            return this;
        }

        public Builder cardExpiryYear(String cardExpiryYear) {
            this.cardExpiryYear = cardExpiryYear;
            return this;
        }

        public Builder cardExpiryMonth(String cardExpiryMonth) {
            this.cardExpiryMonth = cardExpiryMonth;
            return this;
        }

        public Builder cardCvv(String cardCvv) {
            this.cardCvv = cardCvv;
            return this;
        }

        public Builder cardHolderName(String cardHolderName) {
            this.cardHolderName = cardHolderName;
            return this;
        }

        public Builder threeDsDecision(ThreeDsDecision threeDsDecision) {
            this.threeDsDecision = threeDsDecision;
            return this;
        }

        public CardInfo build() {
            return new CardInfo(this);
        }
    }
}
