/*
 * Holds the terms of a product change for a subscription as a Jackson-mapped bean: a description,
 * the billing period, the amount and optional trial terms. Jackson fills it through the public
 * no-argument constructor and setters. Code builds it through the nested Builder, whose build()
 * passes itself to a private constructor that requires description, periodType, amount and
 * periodInterval. Those checks run only on the builder path, and the setters accept any value,
 * null included. Null fields are left out when serialized, and unknown properties are ignored when
 * read.
 */
package com.dorviro.types.subscription;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.dorviro.types.base.ExtraParamsSupport;

import java.util.Objects;

/**
 * Change product info
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SubscriptionChangeProductInfo extends ExtraParamsSupport {

    private String description;

    private PeriodType periodType;

    /**
     * The amount is kept as text exactly as supplied; nothing here parses it or checks its sign or
     * scale.
     */
    private String amount;

    private String periodInterval;

    /**
     * Optional. Like the other count and interval fields it is a String, so a value such as "12"
     * is never checked to be a number.
     */
    private String numberOfPeriod;

    /**
     * The four trial fields are separate optionals, and nothing checks that they are set together,
     * so a trial amount without a trial period type is accepted.
     */
    private String trialPeriodAmount;

    private String numberOfTrialPeriod;

    private PeriodType trialPeriodType;

    private String trialPeriodInterval;

    /**
     * Used by Jackson when reading; it leaves every field null and runs none of the required-field
     * checks.
     */
    public SubscriptionChangeProductInfo() {
    }

    /**
     * Checks run in field order, so when several required values are missing the exception names
     * the first one: with description set but periodType and amount null, build() throws
     * NullPointerException with the message "periodType is required". Values are copied out of the
     * builder, so changing the builder afterwards does not alter this instance.
     */
    private SubscriptionChangeProductInfo(Builder builder) {
        this.description = Objects.requireNonNull(builder.description, "description is required");
        this.periodType = Objects.requireNonNull(builder.periodType, "periodType is required");
        this.amount = Objects.requireNonNull(builder.amount, "amount is required");
        this.periodInterval = Objects.requireNonNull(builder.periodInterval, "periodInterval is required");
        // The remaining five fields are optional and copied as given, null included.
        this.numberOfPeriod = builder.numberOfPeriod;
        this.trialPeriodAmount = builder.trialPeriodAmount;
        this.numberOfTrialPeriod = builder.numberOfTrialPeriod;
        this.trialPeriodType = builder.trialPeriodType;
        this.trialPeriodInterval = builder.trialPeriodInterval;
    }

    /**
     * Returns a new, empty Builder on each call, so builders are never shared between callers.
     */
    public static Builder builder() {
        return new Builder();
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public PeriodType getPeriodType() {
        return periodType;
    }

    public void setPeriodType(PeriodType periodType) {
        this.periodType = periodType;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPeriodInterval() {
        return periodInterval;
    }

    public void setPeriodInterval(String periodInterval) {
        this.periodInterval = periodInterval;
    }

    public String getNumberOfPeriod() {
        return numberOfPeriod;
    }

    public void setNumberOfPeriod(String numberOfPeriod) {
        this.numberOfPeriod = numberOfPeriod;
    }

    public String getTrialPeriodAmount() {
        return trialPeriodAmount;
    }

    public void setTrialPeriodAmount(String trialPeriodAmount) {
        this.trialPeriodAmount = trialPeriodAmount;
    }

    public String getNumberOfTrialPeriod() {
        return numberOfTrialPeriod;
    }

    public void setNumberOfTrialPeriod(String numberOfTrialPeriod) {
        this.numberOfTrialPeriod = numberOfTrialPeriod;
    }

    public PeriodType getTrialPeriodType() {
        return trialPeriodType;
    }

    public void setTrialPeriodType(PeriodType trialPeriodType) {
        this.trialPeriodType = trialPeriodType;
    }

    public String getTrialPeriodInterval() {
        return trialPeriodInterval;
    }

    public void setTrialPeriodInterval(String trialPeriodInterval) {
        this.trialPeriodInterval = trialPeriodInterval;
    }

    /**
     * Mutable collector of values. Each setter returns this same builder for chaining, and the
     * last call for a field wins.
     */
    public static class Builder {
        private String description;
        private PeriodType periodType;
        private String amount;
        private String periodInterval;
        private String numberOfPeriod;
        private String trialPeriodAmount;
        private String numberOfTrialPeriod;
        private PeriodType trialPeriodType;
        private String trialPeriodInterval;

        public Builder description(String description) {
            this.description = description;
            return this;
        }

        public Builder periodType(PeriodType periodType) {
            this.periodType = periodType;
            return this;
        }

        public Builder amount(String amount) {
            this.amount = amount;
            return this;
        }

        public Builder periodInterval(String periodInterval) {
            this.periodInterval = periodInterval;
            return this;
        }

        public Builder numberOfPeriod(String numberOfPeriod) {
            this.numberOfPeriod = numberOfPeriod;
            return this;
        }

        public Builder trialPeriodAmount(String trialPeriodAmount) {
            this.trialPeriodAmount = trialPeriodAmount;
            return this;
        }

        public Builder numberOfTrialPeriod(String numberOfTrialPeriod) {
            this.numberOfTrialPeriod = numberOfTrialPeriod;
            return this;
        }

        public Builder trialPeriodType(PeriodType trialPeriodType) {
            this.trialPeriodType = trialPeriodType;
            return this;
        }

        public Builder trialPeriodInterval(String trialPeriodInterval) {
            this.trialPeriodInterval = trialPeriodInterval;
            return this;
        }

        /**
         * Can be called more than once. Each call makes a new instance from the builder's current
         * values and may throw NullPointerException as the constructor describes.
         */
        public SubscriptionChangeProductInfo build() {
            return new SubscriptionChangeProductInfo(this);
        }
    }
}
