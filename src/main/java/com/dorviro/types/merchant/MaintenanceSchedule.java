/*
 * One fixed maintenance slot: a day of the week plus start and end times, all held as unparsed
 * strings. Jackson ignores unknown JSON properties when reading it, and leaves out null fields
 * when writing it. The class has only plain getters and setters, so any time zone or format
 * handling belongs to whoever reads these values.
 */
package com.dorviro.types.merchant;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.dorviro.types.base.ExtraParamsSupport;

/**
 * 固定维护排程（{@code fixedMaintenanceRules} 数组元素），时间按 {@code fixedMaintenanceTimezone} 解读。
 *
 * @see PayMethodDetail
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class MaintenanceSchedule extends ExtraParamsSupport {

    /** 维护所在星期几。 */
    private String dayOfWeek;

    /** 维护开始时间。 */
    private String startTime;

    /** 维护结束时间。 */
    private String endTime;

    public String getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(String dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
