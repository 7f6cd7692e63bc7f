package com.dorviro.resources;

import com.dorviro.core.DorviroHttpClient;
import com.dorviro.exception.DorviroUnknownStatusException;
import com.dorviro.types.ApiResponse;
import com.dorviro.types.config.RequestOptions;
import com.dorviro.types.refund.InquiryRefundData;
import com.dorviro.types.refund.InquiryRefundParams;

/**
 * Refund Query resource
 * 
 * Provides standalone interface for querying refund status.
 */
public class RefundResource extends BaseResource {

    /**
     * This base serves refund queries only: inquiry posts to "/refund/inquiry", while starting a
     * refund goes through OrderResource.refund at "/order/refund".
     */
    private static final String BASE_PATH = "/refund";

    public RefundResource(DorviroHttpClient httpClient) {
        super(httpClient, BASE_PATH);
    }

    /**
     * Query refund status
     * 
     * @param params Query parameters
     * @return Refund query response (wrapped in ApiResponse)
     */
    public ApiResponse<InquiryRefundData> inquiry(InquiryRefundParams params) {
        return inquiry(params, null);
    }

    /**
     * Query refund status with request options
     * 
     * @param params Query parameters
     * @param options Request options
     * @return Refund query response (wrapped in ApiResponse)
     */
    public ApiResponse<InquiryRefundData> inquiry(InquiryRefundParams params,
                                                   RequestOptions options) {
        try {
            return httpClient.post(
                    getPath("/inquiry"),
                    params,
                    InquiryRefundData.class,
                    options
            );
        } catch (DorviroUnknownStatusException e) {
            // An unknown status never escapes this query. It is returned as an "E0001" error
            // response with the exception message.
            return ApiResponse.error("E0001", e.getMessage());
        }
    }
}
