/*
 * Holds the response of a subscription change inquiry as a Jackson-mapped bean. Unknown JSON
 * properties are ignored when reading, and null fields are left out when writing. Most members are
 * plain getters and setters over the response fields and the nested product, merchant, user,
 * goods, address and payment objects. Three methods derive values from stored state.
 * fetchRedirectUrl reads subscriptionAction, which may hold either a bare http(s) URL or a JSON
 * object with a webUrl member. isAuthorizationRequired and isSuccess compare the stored status
 * enum.
 */
package com.dorviro.types.subscription;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dorviro.types.base.ExtraParamsSupport;
import com.dorviro.types.iso.CurrencyCode;

import java.util.List;

/**
 * Response data for subscription change inquiry.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SubscriptionChangeInquiryData extends ExtraParamsSupport {

    /**
     * Subscription request ID
     */
    private String subscriptionRequest;

    /**
     * Original subscription request ID
     */
    private String originSubscriptionRequest;

    /**
     * Merchant subscription ID
     */
    private String merchantSubscriptionId;

    /**
     * Subscription ID
     */
    private String subscriptionId;

    /**
     * Subscription change status
     */
    private SubscriptionChangeStatus subscriptionChangeStatus;

    /**
     * Subscription action
     */
    private String subscriptionAction;

    /**
     * Remaining amount
     */
    private String remainingAmount;

    /**
     * Currency code
     */
    private CurrencyCode currency;

    /**
     * User currency code
     */
    private CurrencyCode userCurrency;

    /**
     * Request timestamp
     */
    private String requestedAt;

    /**
     * Subscription management URL
     */
    private String subscriptionManagementUrl;

    /**
     * Extended information
     */
    private String extendInfo;

    /**
     * Order expiration time
     */
    private String orderExpiredAt;

    /**
     * Product information list
     */
    private List<SubscriptionChangeProductInfo> productInfoList;

    /**
     * Merchant information
     */
    private SubscriptionMerchantInfo merchantInfo;

    /**
     * User information
     */
    private SubscriptionUserInfo userInfo;

    /**
     * Goods information
     */
    private SubscriptionGoodsInfo goodsInfo;

    /**
     * Address information
     */
    private SubscriptionAddressInfo addressInfo;

    /**
     * Payment information
     */
    private SubscriptionPaymentInfo paymentInfo;

    /**
     * Jackson needs this no-argument constructor: it creates the instance and then fills fields
     * through the setters, so no field is checked or defaulted here.
     */
    public SubscriptionChangeInquiryData() {
    }

    public String getSubscriptionRequest() {
        return subscriptionRequest;
    }

    public void setSubscriptionRequest(String subscriptionRequest) {
        this.subscriptionRequest = subscriptionRequest;
    }

    public String getOriginSubscriptionRequest() {
        return originSubscriptionRequest;
    }

    public void setOriginSubscriptionRequest(String originSubscriptionRequest) {
        this.originSubscriptionRequest = originSubscriptionRequest;
    }

    public String getMerchantSubscriptionId() {
        return merchantSubscriptionId;
    }

    public void setMerchantSubscriptionId(String merchantSubscriptionId) {
        this.merchantSubscriptionId = merchantSubscriptionId;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public SubscriptionChangeStatus getSubscriptionChangeStatus() {
        return subscriptionChangeStatus;
    }

    public void setSubscriptionChangeStatus(SubscriptionChangeStatus subscriptionChangeStatus) {
        this.subscriptionChangeStatus = subscriptionChangeStatus;
    }

    /**
     * Returns the raw action text as received; use fetchRedirectUrl to turn either of its two
     * forms into a URL.
     */
    public String getSubscriptionAction() {
        return subscriptionAction;
    }

    public void setSubscriptionAction(String subscriptionAction) {
        this.subscriptionAction = subscriptionAction;
    }

    /**
     * The amount stays a string exactly as received, with no numeric parsing or scale handling
     * here.
     */
    public String getRemainingAmount() {
        return remainingAmount;
    }

    public void setRemainingAmount(String remainingAmount) {
        this.remainingAmount = remainingAmount;
    }

    public CurrencyCode getCurrency() {
        return currency;
    }

    public void setCurrency(CurrencyCode currency) {
        this.currency = currency;
    }

    public CurrencyCode getUserCurrency() {
        return userCurrency;
    }

    public void setUserCurrency(CurrencyCode userCurrency) {
        this.userCurrency = userCurrency;
    }

    /**
     * Unlike the Instant used in SubscriptionChangeParams, the timestamp here is kept as the raw
     * string from the response.
     */
    public String getRequestedAt() {
        return requestedAt;
    }

    public void setRequestedAt(String requestedAt) {
        this.requestedAt = requestedAt;
    }

    public String getSubscriptionManagementUrl() {
        return subscriptionManagementUrl;
    }

    public void setSubscriptionManagementUrl(String subscriptionManagementUrl) {
        this.subscriptionManagementUrl = subscriptionManagementUrl;
    }

    public String getExtendInfo() {
        return extendInfo;
    }

    public void setExtendInfo(String extendInfo) {
        this.extendInfo = extendInfo;
    }

    public String getOrderExpiredAt() {
        return orderExpiredAt;
    }

    public void setOrderExpiredAt(String orderExpiredAt) {
        this.orderExpiredAt = orderExpiredAt;
    }

    public List<SubscriptionChangeProductInfo> getProductInfoList() {
        return productInfoList;
    }

    public void setProductInfoList(List<SubscriptionChangeProductInfo> productInfoList) {
        this.productInfoList = productInfoList;
    }

    public SubscriptionMerchantInfo getMerchantInfo() {
        return merchantInfo;
    }

    public void setMerchantInfo(SubscriptionMerchantInfo merchantInfo) {
        this.merchantInfo = merchantInfo;
    }

    public SubscriptionUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(SubscriptionUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public SubscriptionGoodsInfo getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(SubscriptionGoodsInfo goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public SubscriptionAddressInfo getAddressInfo() {
        return addressInfo;
    }

    public void setAddressInfo(SubscriptionAddressInfo addressInfo) {
        this.addressInfo = addressInfo;
    }

    public SubscriptionPaymentInfo getPaymentInfo() {
        return paymentInfo;
    }

    public void setPaymentInfo(SubscriptionPaymentInfo paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    /**
     * Extracts the redirect URL from subscriptionAction field.
     * The subscriptionAction field holds either a direct URL or a JSON string with a webUrl field.
     *
     * @return the redirect URL, or null if not found or parsing fails
     */
    public String fetchRedirectUrl() {
        // A null, empty or whitespace-only action returns null before any parsing is attempted.
        if (subscriptionAction == null || subscriptionAction.trim().isEmpty()) {
            return null;
        }
        // Trimming first means surrounding whitespace cannot defeat the prefix check below or the
        // JSON parse.
        String action = subscriptionAction.trim();
        // Check if it's a direct URL
        if (action.startsWith("http://") || action.startsWith("https://")) {
            return action;
        }
        // Try to parse as JSON
        try {
            // A fresh mapper is built on every call, so this method shares no parser state with
            // other code.
            ObjectMapper mapper = new ObjectMapper();
            // Text that is not valid JSON throws here and is caught below, giving null. Valid
            // non-object JSON, such as a bare number, parses but has no webUrl member.
            JsonNode root = mapper.readTree(action);
            // get returns null both for a missing member and for a non-object root, so both cases
            // reach the final return null.
            JsonNode webUrlNode = root.get("webUrl");
            // The isNull check covers an explicit "webUrl": null, which would otherwise come back
            // as the text "null".
            if (webUrlNode != null && !webUrlNode.isNull()) {
                // For a string node this returns its text. A numeric or boolean webUrl comes back
                // in its textual form rather than being rejected.
                return webUrlNode.asText();
            }
        } catch (Exception e) {
            // Parsing failed, return null
        }
        // Reached when the JSON has no usable webUrl or when parsing threw.
        return null;
    }

    /**
     * Checks if subscription change requires authorization.
     *
     * @return true if status is AUTHORIZATION_REQUIRED
     */
    public boolean isAuthorizationRequired() {
        // A null status compares unequal, so an inquiry with no status reports false here.
        return subscriptionChangeStatus == SubscriptionChangeStatus.AUTHORIZATION_REQUIRED;
    }

    /**
     * Checks if subscription change was successful.
     *
     * @return true if status is SUCCESS
     */
    public boolean isSuccess() {
        // Also false when the status is null, so false from both checks does not by itself mean
        // the change failed.
        return subscriptionChangeStatus == SubscriptionChangeStatus.SUCCESS;
    }

    @Override
    public String toString() {
        // Prints only six fields. Nested objects, URLs and the merchant subscription ID are left
        // out, so this output does not show the full response.
        return "SubscriptionChangeInquiryData{" +
                "subscriptionRequest='" + subscriptionRequest + '\'' +
                ", originSubscriptionRequest='" + originSubscriptionRequest + '\'' +
                ", subscriptionId='" + subscriptionId + '\'' +
                ", subscriptionChangeStatus=" + subscriptionChangeStatus +
                ", remainingAmount='" + remainingAmount + '\'' +
                ", currency=" + currency +
                '}';
    }
}
