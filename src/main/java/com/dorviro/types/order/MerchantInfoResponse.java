/*
 * Holds a merchant identifier and a sub-merchant identifier taken from a response. When Jackson
 * reads it, properties not declared here are skipped, and when Jackson writes it, null fields are
 * left out. It also inherits ExtraParamsSupport.
 */
package com.dorviro.types.order;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.dorviro.types.base.ExtraParamsSupport;

/**
 * 商户信息（响应）。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class MerchantInfoResponse extends ExtraParamsSupport {

    /**
     * 商户标识。
     */
    private String merchantId;

    /**
     * 子商户标识。
     */
    private String subMerchantId;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getSubMerchantId() {
        return subMerchantId;
    }

    public void setSubMerchantId(String subMerchantId) {
        this.subMerchantId = subMerchantId;
    }
}
