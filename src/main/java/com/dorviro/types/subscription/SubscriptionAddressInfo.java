/*
 * Address details for a subscription: country, state, city, street address and zip code, all free
 * text. It can be built through setters or the Builder. Jackson binds it with unknown properties
 * skipped and null fields left out when writing.
 */
package com.dorviro.types.subscription;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.dorviro.types.base.ExtraParamsSupport;

/**
 * Subscription address info
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SubscriptionAddressInfo extends ExtraParamsSupport {

    /**
     * Country
     */
    private String country;

    /**
     * State
     */
    private String state;

    /**
     * City
     */
    private String city;

    /**
     * Address
     */
    private String address;

    /**
     * Zip code
     */
    private String zipCode;

    public SubscriptionAddressInfo() {
    }

    /**
     * Copies only the five address fields. This Builder does not extend ExtraParamsBuilder, so no
     * extra parameters are set on the built object here.
     */
    private SubscriptionAddressInfo(Builder builder) {
        this.country = builder.country;
        this.state = builder.state;
        this.city = builder.city;
        this.address = builder.address;
        this.zipCode = builder.zipCode;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    /**
     * A plain builder with no required fields: build always succeeds, and any field never set is
     * null and left out of the JSON.
     */
    public static class Builder {
        private String country;
        private String state;
        private String city;
        private String address;
        private String zipCode;

        /**
         * Each setter overwrites the previous value and returns this, so calls can be chained in
         * any order.
         */
        public Builder country(String country) {
            this.country = country;
            return this;
        }

        public Builder state(String state) {
            this.state = state;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder address(String address) {
            this.address = address;
            return this;
        }

        public Builder zipCode(String zipCode) {
            this.zipCode = zipCode;
            return this;
        }

        /**
         * Each call creates a new object from the builder's current values, so one builder can
         * produce several separate instances.
         */
        public SubscriptionAddressInfo build() {
            return new SubscriptionAddressInfo(this);
        }
    }
}
