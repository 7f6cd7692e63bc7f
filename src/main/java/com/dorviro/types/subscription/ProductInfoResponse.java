/*
 * Holds the same twelve plan fields as ProductInfo but only for reading API responses: there is no
 * builder, Jackson fills it through setters with unknown properties ignored, and null fields are
 * omitted if it is written out again. Since the two classes share no code, a field added to one
 * must be added to the other by hand if both should carry it.
 */
package com.dorviro.types.subscription;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.dorviro.types.base.ExtraParamsSupport;

/**
 * Product information for subscription (response)
 * Contains subscription plan parameters returned from API
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ProductInfoResponse extends ExtraParamsSupport {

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
     * Trial price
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Period types are read into PeriodType by Jackson; the interval and counts next to them stay
     * strings.
     */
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
     * The authorized cycle count arrives as text; "12" is not checked against currentPeriod or any
     * limit here.
     */
    public String getNumberOfPeriod() {
        return numberOfPeriod;
    }

    public void setNumberOfPeriod(String numberOfPeriod) {
        this.numberOfPeriod = numberOfPeriod;
    }

    /**
     * Returned exactly as received; a trial price missing from the response leaves this null
     * rather than zero.
     */
    public String getTrialPeriodAmount() {
        return trialPeriodAmount;
    }

    public void setTrialPeriodAmount(String trialPeriodAmount) {
        this.trialPeriodAmount = trialPeriodAmount;
    }

    /**
     * The trial count is a string, so compute with it only after parsing, and expect null when the
     * response omits it.
     */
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

    /**
     * Date-time text is passed through as received with no format or time-zone conversion.
     */
    public String getNextPaymentDateTime() {
        return nextPaymentDateTime;
    }

    public void setNextPaymentDateTime(String nextPaymentDateTime) {
        this.nextPaymentDateTime = nextPaymentDateTime;
    }

    /**
     * Also a string; compare it with numberOfPeriod numerically only after parsing both, since
     * text comparison would put "10" before "9".
     */
    public String getCurrentPeriod() {
        return currentPeriod;
    }

    public void setCurrentPeriod(String currentPeriod) {
        this.currentPeriod = currentPeriod;
    }
}
