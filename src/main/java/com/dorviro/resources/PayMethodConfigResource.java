package com.dorviro.resources;

import com.dorviro.core.DorviroHttpClient;
import com.dorviro.exception.DorviroUnknownStatusException;
import com.dorviro.types.ApiResponse;
import com.dorviro.types.config.RequestOptions;
import com.dorviro.types.merchant.InquiryPayMethodConfigData;
import com.dorviro.types.merchant.InquiryPayMethodConfigParams;

/**
 * Pay Method Config resource
 * 
 * Provides interface for querying available payment methods.
 */
public class PayMethodConfigResource extends BaseResource {

    private static final String BASE_PATH = "/paymethodconfig";

    public PayMethodConfigResource(DorviroHttpClient httpClient) {
        super(httpClient, BASE_PATH);
    }

    /**
     * Query available payment methods
     * 
     * @param params Query parameters
     * @return Pay method config response (wrapped in ApiResponse)
     */
    public ApiResponse<InquiryPayMethodConfigData> inquiry(InquiryPayMethodConfigParams params) {
        // Forwards params as given, so a null params reaches the client unchanged. The no-argument
        // overload builds empty params instead.
        return inquiry(params, null);
    }

    /**
     * Query available payment methods with request options
     * 
     * @param params Query parameters
     * @param options Request options
     * @return Pay method config response (wrapped in ApiResponse)
     */
    public ApiResponse<InquiryPayMethodConfigData> inquiry(InquiryPayMethodConfigParams params,
                                                            RequestOptions options) {
        try {
            // Posts to "/paymethodconfig/inquiry". Only the unknown-status exception is caught;
            // others pass through.
            return httpClient.post(
                    getPath("/inquiry"),
                    params,
                    InquiryPayMethodConfigData.class,
                    options
            );
        } catch (DorviroUnknownStatusException e) {
            // An unknown status never escapes this query. It is returned as an "E0001" error
            // response with the exception message.
            return ApiResponse.error("E0001", e.getMessage());
        }
    }

    /**
     * Query available payment methods with default parameters
     * 
     * @return Pay method config response (wrapped in ApiResponse)
     */
    public ApiResponse<InquiryPayMethodConfigData> inquiry() {
        // Empty params built with defaults, not null, are sent when the caller gives none.
        return inquiry(InquiryPayMethodConfigParams.builder().build(), null);
    }

    /**
     * Query available payment methods with request options and default parameters
     * 
     * @param options Request options
     * @return Pay method config response (wrapped in ApiResponse)
     */
    public ApiResponse<InquiryPayMethodConfigData> inquiry(RequestOptions options) {
        return inquiry(InquiryPayMethodConfigParams.builder().build(), options);
    }
}
