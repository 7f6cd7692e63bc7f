/*
 * Describes a subscription plan: its billing period, the number of authorized periods, a trial
 * phase with its own price, type and interval, and start, end, next payment and current period
 * markers. It can be assembled with the nested Builder, whose twelve fields the private
 * constructor copies, or filled through setters after the no-argument constructor, which Jackson
 * also uses when reading it with unknown properties ignored. Counts, amounts and times are strings
 * passed through untouched; the two period types use PeriodType. Nulls are dropped on
 * serialization, so a plan built without trial values sends no trial fields.
 */
package com.dorviro.types.subscription;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.dorviro.types.base.ExtraParamsSupport;

/**
 * Product information for subscription
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ProductInfo extends ExtraParamsSupport {

    /**
     * Subscription plan description
     */
    private String description;

    /**
     * Period type
     */
    private PeriodType periodType;

    /**
     * Interval
     */
    private String periodInterval;

    /**
     * Merchant authorized cycles
     */
    private String numberOfPeriod;

    /**
     * Trial period price
     */
    private String trialPeriodAmount;

    /**
     * Number of trial period
     */
    private String numberOfTrialPeriod;

    /**
     * Trial period type
     */
    private PeriodType trialPeriodType;

    /**
     * Trial period interval
     */
    private String trialPeriodInterval;

    /**
     * Product start date time
     */
    private String startDateTime;

    /**
     * Product end date time
     */
    private String endDateTime;

    /**
     * Next payment date time
     */
    private String nextPaymentDateTime;

    /**
     * Current period index
     */
    private String currentPeriod;

    /**
     * Used by Jackson and by setter-based construction; all fields start null.
     */
    public ProductInfo() {}

    /**
     * Unlike the request parameter classes in this package, this constructor sets no extra
     * parameters on the ExtraParamsSupport base, and the Builder collects none, so a built
     * ProductInfo carries only the twelve plan fields plus whatever that base holds by default.
     */
    private ProductInfo(Builder builder) {
        this.description = builder.description;
        this.periodType = builder.periodType;
        this.periodInterval = builder.periodInterval;
        this.numberOfPeriod = builder.numberOfPeriod;
        this.trialPeriodAmount = builder.trialPeriodAmount;
        this.numberOfTrialPeriod = builder.numberOfTrialPeriod;
        this.trialPeriodType = builder.trialPeriodType;
        this.trialPeriodInterval = builder.trialPeriodInterval;
        this.startDateTime = builder.startDateTime;
        this.endDateTime = builder.endDateTime;
        this.nextPaymentDateTime = builder.nextPaymentDateTime;
        // Fields are assigned one to one from the builder; a field added to the Builder must also
        // be copied here or build() will drop it without any error.
        this.currentPeriod = builder.currentPeriod;
    }

    /**
     * Starts an empty Builder; every field stays null until its setter method is called.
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

    public String getPeriodInterval() {
        return periodInterval;
    }

    public void setPeriodInterval(String periodInterval) {
        this.periodInterval = periodInterval;
    }

    /**
     * Counts are strings, so "12" and "012" are distinct values here; no numeric check is done in
     * this class.
     */
    public String getNumberOfPeriod() {
        return numberOfPeriod;
    }

    public void setNumberOfPeriod(String numberOfPeriod) {
        this.numberOfPeriod = numberOfPeriod;
    }

    public String getTrialPeriodAmount() {
        return trialPeriodAmount;
    }

    /**
     * No link between the trial fields is enforced: each can be set or left null on its own.
     */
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

    public String getStartDateTime() {
        return startDateTime;
    }

    public void setStartDateTime(String startDateTime) {
        this.startDateTime = startDateTime;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(String endDateTime) {
        this.endDateTime = endDateTime;
    }

    public String getNextPaymentDateTime() {
        return nextPaymentDateTime;
    }

    /**
     * Date-times are kept as strings in whatever format the caller supplies; no parsing or
     * time-zone handling happens here.
     */
    public void setNextPaymentDateTime(String nextPaymentDateTime) {
        this.nextPaymentDateTime = nextPaymentDateTime;
    }

    public String getCurrentPeriod() {
        return currentPeriod;
    }

    /**
     * Stored as text like the other counts; nothing here increments it or compares it with
     * numberOfPeriod.
     */
    public void setCurrentPeriod(String currentPeriod) {
        this.currentPeriod = currentPeriod;
    }

    /**
     * Unlike the params builders in this package, this Builder extends nothing, so it offers no
     * extra-parameter methods; each setter method overwrites the previous value and returns the
     * same builder for chaining.
     */
    public static class Builder {
        private String description;
        private PeriodType periodType;
        private String periodInterval;
        private String numberOfPeriod;
        private String trialPeriodAmount;
        private String numberOfTrialPeriod;
        private PeriodType trialPeriodType;
        private String trialPeriodInterval;
        private String startDateTime;
        private String endDateTime;
        private String nextPaymentDateTime;
        private String currentPeriod;

        public Builder description(String description) {
            this.description = description;
            return this;
        }

        public Builder periodType(PeriodType periodType) {
            this.periodType = periodType;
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

        public Builder startDateTime(String startDateTime) {
            this.startDateTime = startDateTime;
            return this;
        }

        public Builder endDateTime(String endDateTime) {
            this.endDateTime = endDateTime;
            return this;
        }

        public Builder nextPaymentDateTime(String nextPaymentDateTime) {
            this.nextPaymentDateTime = nextPaymentDateTime;
            return this;
        }

        public Builder currentPeriod(String currentPeriod) {
            this.currentPeriod = currentPeriod;
            return this;
        }

        /**
         * Example: builder().periodType(t).periodInterval("1").numberOfPeriod("12").build() gives
         * a plan with those three fields set and the other nine null, so of the plan fields only
         * those three appear when it is serialized.
         */
        public ProductInfo build() {
            return new ProductInfo(this);
        }
    }
}
