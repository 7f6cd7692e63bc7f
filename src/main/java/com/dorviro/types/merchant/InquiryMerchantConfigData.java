/*
 * Holds the data part of a merchant-configuration inquiry response as three string-to-string maps:
 * daily total, daily remaining and per-transaction limits. Jackson fills it through the setters
 * and skips unknown JSON properties instead of failing. toString prints all three maps.
 */
package com.dorviro.types.merchant;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.dorviro.types.base.ExtraParamsSupport;

import java.util.Map;

/**
 * InquiryMerchantConfig 应答 data 字段。
 *
 * <p>三组配额均为字符串形态的 map（value 均为 String），
 * 对应 {@code totalDailyLimit} / {@code remainingDailyLimit} / {@code transactionLimit}
 * （分别为每日总额度 / 每日剩余额度 / 单笔限额）。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class InquiryMerchantConfigData extends ExtraParamsSupport {

    /** 每日总额度。 */
    private Map<String, String> totalDailyLimit;

    /** 每日剩余额度。 */
    private Map<String, String> remainingDailyLimit;

    /** 单笔限额。 */
    private Map<String, String> transactionLimit;

    /**
     * Returns the held map itself rather than a copy, so changes made through it are seen by this
     * object. It stays null when the response carried no such field.
     */
    public Map<String, String> getTotalDailyLimit() {
        return totalDailyLimit;
    }

    public void setTotalDailyLimit(Map<String, String> totalDailyLimit) {
        this.totalDailyLimit = totalDailyLimit;
    }

    public Map<String, String> getRemainingDailyLimit() {
        return remainingDailyLimit;
    }

    public void setRemainingDailyLimit(Map<String, String> remainingDailyLimit) {
        this.remainingDailyLimit = remainingDailyLimit;
    }

    public Map<String, String> getTransactionLimit() {
        return transactionLimit;
    }

    public void setTransactionLimit(Map<String, String> transactionLimit) {
        this.transactionLimit = transactionLimit;
    }

    @Override
    public String toString() {
        // A null map prints as the text null.
        return "InquiryMerchantConfigData{" +
                "totalDailyLimit=" + totalDailyLimit +
                ", remainingDailyLimit=" + remainingDailyLimit +
                ", transactionLimit=" + transactionLimit +
                '}';
    }
}
