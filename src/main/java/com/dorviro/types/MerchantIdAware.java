package com.dorviro.types;

/**
 * Merchant ID aware interface
 * 
 * Implemented by parameters that carry a merchant ID.
 */
public interface MerchantIdAware {

    /**
     * Get merchant ID
     */
    String getMerchantId();

    /**
     * Set merchant ID
     */
    void setMerchantId(String merchantId);
}
