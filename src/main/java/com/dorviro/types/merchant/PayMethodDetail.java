/*
 * Describes one pay method in a pay-method configuration response: product, name, country, a
 * current status string, a list of fixed maintenance schedules and the time zone for those
 * schedules. Jackson fills it through the setters and skips unknown properties. currentStatus is a
 * plain String, so a status value outside PayMethodStatus still deserializes without error.
 */
package com.dorviro.types.merchant;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.dorviro.types.base.ExtraParamsSupport;

import java.util.List;

/**
 * 支付方式维护详情（{@code payMethodDetails} 数组元素）。
 *
 * <ul>
 *   <li>{@code currentStatus} 为支付方式当前状态，取值见 {@link PayMethodStatus}。</li>
 *   <li>{@code fixedMaintenanceRules} 为固定维护排程列表。</li>
 *   <li>{@code fixedMaintenanceTimezone} 为维护排程所用时区。</li>
 * </ul>
 *
 * @see InquiryPayMethodConfigData
 * @see PayMethodStatus
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PayMethodDetail extends ExtraParamsSupport {

    /** 支付方式归属产品标识。 */
    private String productName;

    /** 支付方式名称。 */
    private String payMethodName;

    /** 国家/地区代码。 */
    private String country;

    /** 支付方式当前状态。 */
    private String currentStatus;

    /**
     * 固定维护排程列表。
     */
    private List<MaintenanceSchedule> fixedMaintenanceRules;

    /**
     * 维护排程时区。
     */
    private String fixedMaintenanceTimezone;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPayMethodName() {
        return payMethodName;
    }

    public void setPayMethodName(String payMethodName) {
        this.payMethodName = payMethodName;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * Returns the raw status text, with no conversion to PayMethodStatus. To match a constant,
     * compare against its getValue(), such as ACTIVE.
     */
    public String getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
    }

    /**
     * Returns the schedule list as deserialized, or null when the response had no
     * fixedMaintenanceRules.
     */
    public List<MaintenanceSchedule> getFixedMaintenanceRules() {
        return fixedMaintenanceRules;
    }

    public void setFixedMaintenanceRules(List<MaintenanceSchedule> fixedMaintenanceRules) {
        this.fixedMaintenanceRules = fixedMaintenanceRules;
    }

    /**
     * The time zone is a free string kept apart from the schedules; nothing here parses or
     * validates it.
     */
    public String getFixedMaintenanceTimezone() {
        return fixedMaintenanceTimezone;
    }

    public void setFixedMaintenanceTimezone(String fixedMaintenanceTimezone) {
        this.fixedMaintenanceTimezone = fixedMaintenanceTimezone;
    }

    @Override
    public String toString() {
        return "PayMethodDetail{" +
                "productName='" + productName + '\'' +
                ", payMethodName='" + payMethodName + '\'' +
                ", country='" + country + '\'' +
                ", currentStatus='" + currentStatus + '\'' +
                ", fixedMaintenanceTimezone='" + fixedMaintenanceTimezone + '\'' +
                '}';
    }
}
