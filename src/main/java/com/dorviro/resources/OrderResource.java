package com.dorviro.resources;

import com.dorviro.core.DorviroHttpClient;
import com.dorviro.exception.DorviroUnknownStatusException;
import com.dorviro.types.ApiResponse;
import com.dorviro.types.config.RequestOptions;
import com.dorviro.types.order.CancelOrderData;
import com.dorviro.types.order.CancelOrderParams;
import com.dorviro.types.order.CaptureOrderData;
import com.dorviro.types.order.CaptureOrderParams;
import com.dorviro.types.order.CreateOrderData;
import com.dorviro.types.order.CreateOrderParams;
import com.dorviro.types.order.InquiryOrderData;
import com.dorviro.types.order.InquiryOrderParams;
import com.dorviro.types.order.RefundOrderData;
import com.dorviro.types.order.RefundOrderParams;

/**
 * Order resource
 * 
 * Provides interfaces for order creation, query, cancel, refund and capture.
 * 
 * For error handling:
 * - Methods marked with {@code throws DorviroUnknownStatusException} require try-catch for unknown status.
 * - The other methods return an error {@link ApiResponse} instead of throwing on unknown status.
 */
public class OrderResource extends BaseResource {

    /**
     * Each operation appends its endpoint to this, e.g. "/order/refund" for refunds.
     */
    private static final String BASE_PATH = "/order";

    public OrderResource(DorviroHttpClient httpClient) {
        super(httpClient, BASE_PATH);
    }

    // ==================== Create Order ====================

    /**
     * Create order
     * 
     * <p>Returns ApiResponse with business result.
     * 
     * @param params Create order parameters
     * @return API response containing order creation result
     * @throws DorviroUnknownStatusException if status unknown - requires inquiry to determine actual status
     */
    public ApiResponse<CreateOrderData> create(CreateOrderParams params) throws DorviroUnknownStatusException {
        // Null options are handed to the client as they are; every one-argument overload below
        // does the same.
        return create(params, null);
    }

    /**
     * Create order
     * 
     * <p>Returns ApiResponse with business result.
     * 
     * @param params Create order parameters
     * @param options Request options
     * @return API response containing order creation result
     * @throws DorviroUnknownStatusException if status unknown - requires inquiry to determine actual status
     */
    public ApiResponse<CreateOrderData> create(CreateOrderParams params,
                                               RequestOptions options) throws DorviroUnknownStatusException {
        // No catch here: an unknown status propagates, and the order may or may not exist until an
        // inquiry says which.
        return httpClient.post(
                getPath("/create"),
                params,
                CreateOrderData.class,
                options
        );
    }

    // ==================== Inquiry Order ====================

    /**
     * Query order status
     * 
     * @param params Query parameters
     * @return API response containing order status
     */
    public ApiResponse<InquiryOrderData> inquiry(InquiryOrderParams params) {
        return inquiry(params, null);
    }

    /**
     * Query order status
     * 
     * @param params Query parameters
     * @param options Request options
     * @return API response containing order status
     */
    public ApiResponse<InquiryOrderData> inquiry(InquiryOrderParams params,
                                                  RequestOptions options) {
        // An unknown status here is folded into an "E0001" error response, so callers test the
        // response code rather than catch.
        try {
            // Posts to "/order/inquiry". Exceptions other than unknown status are not caught.
            return httpClient.post(
                    getPath("/inquiry"),
                    params,
                    InquiryOrderData.class,
                    options
            );
        } catch (DorviroUnknownStatusException e) {
            // Inquiry should not throw unknown status exception
            return ApiResponse.error("E0001", e.getMessage());
        }
    }

    // ==================== Cancel Order ====================

    /**
     * Cancel order
     * 
     * <p>Returns ApiResponse with business result.
     * 
     * @param params Cancel parameters
     * @return API response containing cancel result
     * @throws DorviroUnknownStatusException if status unknown
     */
    public ApiResponse<CancelOrderData> cancel(CancelOrderParams params) throws DorviroUnknownStatusException {
        return cancel(params, null);
    }

    /**
     * Cancel order
     * 
     * <p>Returns ApiResponse with business result.
     * 
     * @param params Cancel parameters
     * @param options Request options
     * @return API response containing cancel result
     * @throws DorviroUnknownStatusException if status unknown
     */
    public ApiResponse<CancelOrderData> cancel(CancelOrderParams params,
                                               RequestOptions options) throws DorviroUnknownStatusException {
        // Cancel lets DorviroUnknownStatusException propagate, so callers must catch it and query
        // the order to learn whether the cancellation took effect.
        return httpClient.post(
                getPath("/cancel"),
                params,
                CancelOrderData.class,
                options
        );
    }

    // ==================== Refund Order ====================

    /**
     * Refund order
     * 
     * <p>Returns ApiResponse with business result.
     * 
     * @param params Refund parameters
     * @return API response containing refund result
     * @throws DorviroUnknownStatusException if status unknown - requires inquiry to determine actual status
     */
    public ApiResponse<RefundOrderData> refund(RefundOrderParams params) throws DorviroUnknownStatusException {
        return refund(params, null);
    }

    /**
     * Refund order
     * 
     * <p>Returns ApiResponse with business result.
     * 
     * @param params Refund parameters
     * @param options Request options
     * @return API response containing refund result
     * @throws DorviroUnknownStatusException if status unknown - requires inquiry to determine actual status
     */
    public ApiResponse<RefundOrderData> refund(RefundOrderParams params,
                                               RequestOptions options) throws DorviroUnknownStatusException {
        // An unknown status propagates to the caller. The refund may already be applied, so check
        // with an inquiry before sending another.
        return httpClient.post(
                getPath("/refund"),
                params,
                RefundOrderData.class,
                options
        );
    }

    // ==================== Capture Order ====================

    /**
     * Capture order (complete pre-authorization)
     * 
     * @param params Capture parameters
     * @return API response containing capture result
     */
    public ApiResponse<CaptureOrderData> capture(CaptureOrderParams params) {
        return capture(params, null);
    }

    /**
     * Capture order (complete pre-authorization)
     * 
     * @param params Capture parameters
     * @param options Request options
     * @return API response containing capture result
     */
    public ApiResponse<CaptureOrderData> capture(CaptureOrderParams params,
                                                  RequestOptions options) {
        // Unlike create, cancel and refund, capture never throws on unknown status. It returns an
        // "E0001" error response, the same code the inquiries use.
        try {
            // Posts to "/order/capture" with the same catch shape as inquiry.
            return httpClient.post(
                    getPath("/capture"),
                    params,
                    CaptureOrderData.class,
                    options
            );
        } catch (DorviroUnknownStatusException e) {
            return ApiResponse.error("E0001", e.getMessage());
        }
    }
}
