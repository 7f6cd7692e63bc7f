/*
 * An address as received in a response: country, state, city, street address and zip code, each
 * kept as the raw string sent. Jackson skips unknown JSON properties on read and drops null fields
 * on write. There is no validation, and any field missing from the JSON stays null.
 */
package com.dorviro.types.order;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.dorviro.types.base.ExtraParamsSupport;

/**
 * 地址信息（响应）。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class AddressInfoResponse extends ExtraParamsSupport {

    /**
     * 国家/地区。
     */
    private String country;

    /**
     * 州/省。
     */
    private String state;

    /**
     * 城市。
     */
    private String city;

    /**
     * 详细地址。
     */
    private String address;

    /**
     * 邮政编码。
     */
    private String zipCode;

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
}
