package com.dorviro.resources;

import com.dorviro.core.DorviroHttpClient;
import com.dorviro.exception.DorviroUnknownStatusException;
import com.dorviro.types.ApiResponse;
import com.dorviro.types.config.RequestOptions;
import com.dorviro.types.subscription.CancelSubscriptionData;
import com.dorviro.types.subscription.CancelSubscriptionParams;
import com.dorviro.types.subscription.CreateSubscriptionData;
import com.dorviro.types.subscription.CreateSubscriptionParams;
import com.dorviro.types.subscription.InquirySubscriptionData;
import com.dorviro.types.subscription.InquirySubscriptionParams;
import com.dorviro.types.subscription.ManageSubscriptionData;
import com.dorviro.types.subscription.ManageSubscriptionParams;
import com.dorviro.types.subscription.SubscriptionChangeData;
import com.dorviro.types.subscription.SubscriptionChangeInquiryData;
import com.dorviro.types.subscription.SubscriptionChangeInquiryParams;
import com.dorviro.types.subscription.SubscriptionChangeParams;

/**
 * Subscription resource
 * 
 * Provides interfaces for subscription management.
 */
public class SubscriptionResource extends BaseResource {

    /**
     * Endpoints below are appended to this. "/change/inquiry" is nested, giving
     * "/subscription/change/inquiry".
     */
    private static final String BASE_PATH = "/subscription";

    public SubscriptionResource(DorviroHttpClient httpClient) {
        super(httpClient, BASE_PATH);
    }

    // ==================== Create Subscription ====================

    /**
     * Create subscription
     * 
     * <p>Returns ApiResponse with business result.
     * 
     * @param params Create subscription parameters
     * @return API response containing subscription creation result
     * @throws DorviroUnknownStatusException if status unknown - requires inquiry to determine actual status
     */
    public ApiResponse<CreateSubscriptionData> create(CreateSubscriptionParams params) throws DorviroUnknownStatusException {
        // Null options are passed through to the client; every one-argument overload here does the
        // same.
        return create(params, null);
    }

    /**
     * Create subscription
     * 
     * <p>Returns ApiResponse with business result.
     * 
     * @param params Create subscription parameters
     * @param options Request options
     * @return API response containing subscription creation result
     * @throws DorviroUnknownStatusException if status unknown - requires inquiry to determine actual status
     */
    public ApiResponse<CreateSubscriptionData> create(CreateSubscriptionParams params,
                                                      RequestOptions options) throws DorviroUnknownStatusException {
        // An unknown status propagates: the subscription may or may not exist, so callers must
        // catch it and run an inquiry to find out.
        return httpClient.post(
                getPath("/create"),
                params,
                CreateSubscriptionData.class,
                options
        );
    }

    // ==================== Inquiry Subscription ====================

    /**
     * Query subscription status
     * 
     * @param params Query parameters
     * @return API response containing subscription status
     */
    public ApiResponse<InquirySubscriptionData> inquiry(InquirySubscriptionParams params) {
        return inquiry(params, null);
    }

    /**
     * Query subscription status
     * 
     * @param params Query parameters
     * @param options Request options
     * @return API response containing subscription status
     */
    public ApiResponse<InquirySubscriptionData> inquiry(InquirySubscriptionParams params,
                                                         RequestOptions options) {
        // An unknown status becomes an "E0001" error response with the exception message, so
        // callers check the response instead of catching.
        try {
            // Posts to "/subscription/inquiry". Exceptions other than unknown status from the
            // client pass through uncaught.
            return httpClient.post(
                    getPath("/inquiry"),
                    params,
                    InquirySubscriptionData.class,
                    options
            );
        } catch (DorviroUnknownStatusException e) {
            return ApiResponse.error("E0001", e.getMessage());
        }
    }

    // ==================== Cancel Subscription ====================

    /**
     * Cancel subscription
     * 
     * <p>Returns ApiResponse with business result.
     * 
     * @param params Cancel subscription parameters
     * @return API response containing subscription cancellation result
     * @throws DorviroUnknownStatusException if status unknown - requires inquiry to determine actual status
     */
    public ApiResponse<CancelSubscriptionData> cancel(CancelSubscriptionParams params) throws DorviroUnknownStatusException {
        return cancel(params, null);
    }

    /**
     * Cancel subscription
     * 
     * <p>Returns ApiResponse with business result.
     * 
     * @param params Cancel subscription parameters
     * @param options Request options
     * @return API response containing subscription cancellation result
     * @throws DorviroUnknownStatusException if status unknown - requires inquiry to determine actual status
     */
    public ApiResponse<CancelSubscriptionData> cancel(CancelSubscriptionParams params,
                                                      RequestOptions options) throws DorviroUnknownStatusException {
        // Cancel propagates unknown status, so the caller cannot assume the subscription is either
        // active or cancelled without a follow-up inquiry.
        return httpClient.post(
                getPath("/cancel"),
                params,
                CancelSubscriptionData.class,
                options
        );
    }

    // ==================== Manage Subscription ====================

    /**
     * Manage subscription
     * 
     * @param params Manage subscription parameters
     * @return API response containing subscription management result
     */
    public ApiResponse<ManageSubscriptionData> manage(ManageSubscriptionParams params) {
        return manage(params, null);
    }

    /**
     * Manage subscription
     * 
     * @param params Manage subscription parameters
     * @param options Request options
     * @return API response containing subscription management result
     */
    public ApiResponse<ManageSubscriptionData> manage(ManageSubscriptionParams params,
                                                       RequestOptions options) {
        // Manage does not throw on unknown status, unlike create, cancel and change. It returns
        // the same "E0001" error response as the inquiries.
        try {
            return httpClient.post(
                    getPath("/manage"),
                    params,
                    ManageSubscriptionData.class,
                    options
            );
        } catch (DorviroUnknownStatusException e) {
            return ApiResponse.error("E0001", e.getMessage());
        }
    }

    // ==================== Change Subscription ====================

    /**
     * Change subscription
     * 
     * <p>Returns ApiResponse with business result.
     * 
     * @param params Change subscription parameters
     * @return API response containing subscription change result
     * @throws DorviroUnknownStatusException if status unknown - requires inquiry to determine actual status
     */
    public ApiResponse<SubscriptionChangeData> change(SubscriptionChangeParams params) throws DorviroUnknownStatusException {
        return change(params, null);
    }

    /**
     * Change subscription
     * 
     * <p>Returns ApiResponse with business result.
     * 
     * @param params Change subscription parameters
     * @param options Request options
     * @return API response containing subscription change result
     * @throws DorviroUnknownStatusException if status unknown - requires inquiry to determine actual status
     */
    public ApiResponse<SubscriptionChangeData> change(SubscriptionChangeParams params,
                                                       RequestOptions options) throws DorviroUnknownStatusException {
        // An unknown status propagates; use changeInquiry to learn whether the change was applied.
        return httpClient.post(
                getPath("/change"),
                params,
                SubscriptionChangeData.class,
                options
        );
    }

    // ==================== Change Inquiry ====================

    /**
     * Query subscription change status
     * 
     * @param params Inquiry parameters
     * @return API response containing change status
     */
    public ApiResponse<SubscriptionChangeInquiryData> changeInquiry(SubscriptionChangeInquiryParams params) {
        return changeInquiry(params, null);
    }

    /**
     * Query subscription change status
     * 
     * @param params Inquiry parameters
     * @param options Request options
     * @return API response containing change status
     */
    public ApiResponse<SubscriptionChangeInquiryData> changeInquiry(SubscriptionChangeInquiryParams params,
                                                                     RequestOptions options) {
        // The outcome of a change is read here rather than through inquiry. An unknown status is
        // reported as "E0001" and never thrown.
        try {
            return httpClient.post(
                    getPath("/change/inquiry"),
                    params,
                    SubscriptionChangeInquiryData.class,
                    options
            );
        } catch (DorviroUnknownStatusException e) {
            return ApiResponse.error("E0001", e.getMessage());
        }
    }
}
