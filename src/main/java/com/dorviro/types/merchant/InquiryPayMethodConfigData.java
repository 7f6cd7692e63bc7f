/*
 * Holds the data part of a pay-method configuration inquiry response: the merchant id and a list
 * of PayMethodDetail entries, one per pay method. Jackson fills it through the setters and skips
 * unknown properties. toString prints each entry through PayMethodDetail.toString.
 */
package com.dorviro.types.merchant;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.dorviro.types.base.ExtraParamsSupport;

import java.util.List;

/**
 * InquiryPayMethodConfig 应答 data 字段。
 *
 * <p>包含 {@code merchantId} 和 {@code payMethodDetails} 两个字段。
 * {@code payMethodDetails} 的每个元素描述一个支付方式的状态及维护排程。
 *
 * @see com.dorviro.types.merchant.PayMethodDetail
 * @see com.dorviro.types.merchant.PayMethodStatus
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class InquiryPayMethodConfigData extends ExtraParamsSupport {

    /** 商户标识。 */
    private String merchantId;

    /** 支付方式维护详情列表。 */
    private List<PayMethodDetail> payMethodDetails;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    /**
     * Returns the list as deserialized, or null when the response had no payMethodDetails. An
     * empty JSON array gives an empty list.
     */
    public List<PayMethodDetail> getPayMethodDetails() {
        return payMethodDetails;
    }

    public void setPayMethodDetails(List<PayMethodDetail> payMethodDetails) {
        this.payMethodDetails = payMethodDetails;
    }

    @Override
    public String toString() {
        return "InquiryPayMethodConfigData{" +
                "merchantId='" + merchantId + '\'' +
                ", payMethodDetails=" + payMethodDetails +
                '}';
    }
}
