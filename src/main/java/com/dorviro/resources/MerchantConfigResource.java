package com.dorviro.resources;

import com.dorviro.core.DorviroHttpClient;
import com.dorviro.exception.DorviroUnknownStatusException;
import com.dorviro.types.ApiResponse;
import com.dorviro.types.config.RequestOptions;
import com.dorviro.types.merchant.InquiryMerchantConfigData;
import com.dorviro.types.merchant.InquiryMerchantConfigParams;

/**
 * Merchant Config resource
 * 
 * Provides interface for querying merchant configuration.
 */
public class MerchantConfigResource extends BaseResource {

    private static final String BASE_PATH = "/merchantconfig";

    public MerchantConfigResource(DorviroHttpClient httpClient) {
        super(httpClient, BASE_PATH);
    }

    /**
     * Query merchant configuration
     * 
     * @param params Query parameters (optional)
     * @return Merchant config response (wrapped in ApiResponse)
     */
    public ApiResponse<InquiryMerchantConfigData> inquiry(InquiryMerchantConfigParams params) {
        // Forwards params as given, so a null params reaches the client unchanged. The no-argument
        // overload builds empty params instead.
        return inquiry(params, null);
    }

    /**
     * Query merchant configuration with request options
     * 
     * @param params Query parameters (optional)
     * @param options Request options
     * @return Merchant config response (wrapped in ApiResponse)
     */
    public ApiResponse<InquiryMerchantConfigData> inquiry(InquiryMerchantConfigParams params,
                                                           RequestOptions options) {
        try {
            // Posts to "/merchantconfig/inquiry". Only the unknown-status exception is caught; any
            // other exception from the client passes through.
            return httpClient.post(
                    getPath("/inquiry"),
                    params,
                    InquiryMerchantConfigData.class,
                    options
            );
        } catch (DorviroUnknownStatusException e) {
            // Callers of inquiry never see DorviroUnknownStatusException. It becomes an "E0001"
            // error response carrying the exception message.
            return ApiResponse.error("E0001", e.getMessage());
        }
    }

    /**
     * Query merchant configuration with default parameters
     * 
     * @return Merchant config response (wrapped in ApiResponse)
     */
    public ApiResponse<InquiryMerchantConfigData> inquiry() {
        // Sends an empty params object built with defaults, not null.
        return inquiry(InquiryMerchantConfigParams.builder().build(), null);
    }

    /**
     * Query merchant configuration with request options and default parameters
     * 
     * @param options Request options
     * @return Merchant config response (wrapped in ApiResponse)
     */
    public ApiResponse<InquiryMerchantConfigData> inquiry(RequestOptions options) {
        return inquiry(InquiryMerchantConfigParams.builder().build(), options);
    }
}
