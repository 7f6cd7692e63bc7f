/*
 * Holds the data returned by a subscription inquiry: identifiers, status, amount, nested product,
 * merchant, user, goods, address and payment info, timestamps, a failure reason and a list of
 * payment details. Jackson fills it through the constructor and setters, skipping unknown keys and
 * omitting nulls on output. Unlike the create request, currencies and times arrive as raw strings
 * rather than CurrencyCode and Instant. fetchRedirectUrl applies the same rules as in
 * CreateSubscriptionData to read a redirect address from subscriptionAction.
 */
package com.dorviro.types.subscription;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.dorviro.types.base.ExtraParamsSupport;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class InquirySubscriptionData extends ExtraParamsSupport {

    private String subscriptionRequest;
    private String merchantSubscriptionId;
    private String subscriptionId;
    private String payMethodSubscriptionId;
    /**
     * Status is the SubscriptionStatus enum, so the response text is turned into one of its
     * constants rather than kept as text.
     */
    private SubscriptionStatus subscriptionStatus;
    /**
     * Raw action text; read it through fetchRedirectUrl to get a usable address.
     */
    private String subscriptionAction;
    /**
     * Currencies are plain strings here, not CurrencyCode, so whatever code the response carries
     * is stored unchecked.
     */
    private String currency;
    private String userCurrency;
    private String amount;
    /**
     * Product and payment info use response-side types, unlike the request, which uses ProductInfo
     * and SubscriptionPaymentInfo.
     */
    private ProductInfoResponse productInfo;
    private SubscriptionMerchantInfo merchantInfo;
    private SubscriptionUserInfo userInfo;
    private SubscriptionGoodsInfo goodsInfo;
    private SubscriptionAddressInfo addressInfo;
    private SubscriptionPaymentInfoResponse paymentInfo;
    /**
     * Times are kept as the raw text of the response; no parsing into Instant happens.
     */
    private String requestedAt;
    private String updatedAt;
    /**
     * Filled only when the response sends it; otherwise it stays null and is left out on output.
     */
    private String failedReason;
    private String extendInfo;
    private String subscriptionManagementUrl;
    /**
     * Stays null, not empty, when the response has no paymentDetails key.
     */
    private List<PaymentDetail> paymentDetails;

    public InquirySubscriptionData() {
    }

    // Getters and Setters
    public String getSubscriptionRequest() {
        return subscriptionRequest;
    }

    public void setSubscriptionRequest(String subscriptionRequest) {
        this.subscriptionRequest = subscriptionRequest;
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

    public String getPayMethodSubscriptionId() {
        return payMethodSubscriptionId;
    }

    public void setPayMethodSubscriptionId(String payMethodSubscriptionId) {
        this.payMethodSubscriptionId = payMethodSubscriptionId;
    }

    public SubscriptionStatus getSubscriptionStatus() {
        return subscriptionStatus;
    }

    public void setSubscriptionStatus(SubscriptionStatus subscriptionStatus) {
        this.subscriptionStatus = subscriptionStatus;
    }

    public String getSubscriptionAction() {
        return subscriptionAction;
    }

    public void setSubscriptionAction(String subscriptionAction) {
        this.subscriptionAction = subscriptionAction;
    }

    /**
     * 从 {@link #subscriptionAction} 中提取跳转地址（统一入口）。
     */
    public String fetchRedirectUrl() {
        // Null, empty or whitespace-only action text yields null straight away.
        if (subscriptionAction == null || subscriptionAction.trim().isEmpty()) {
            return null;
        }
        String trimmed = subscriptionAction.trim();
        if (trimmed.startsWith("http://") || trimmed.startsWith("https://")) {
            return trimmed;
        }
        try {
            com.fasterxml.jackson.databind.ObjectMapper objectMapper =
                new com.fasterxml.jackson.databind.ObjectMapper();
            // Otherwise the text is parsed as JSON; a non-object such as an array has no webUrl
            // field and falls through to null, and a non-text webUrl such as 5 is returned as "5"
            // by asText.
            com.fasterxml.jackson.databind.JsonNode node = objectMapper.readTree(trimmed);
            com.fasterxml.jackson.databind.JsonNode webUrlNode = node.get("webUrl");
            if (webUrlNode != null && !webUrlNode.isNull()) {
                return webUrlNode.asText();
            }
        } catch (Exception ignored) {
            // Not JSON or parsing failed
        }
        // Reached when parsing failed, as with plain text "abc", or when the JSON had no usable
        // webUrl.
        return null;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getUserCurrency() {
        return userCurrency;
    }

    public void setUserCurrency(String userCurrency) {
        this.userCurrency = userCurrency;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public ProductInfoResponse getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(ProductInfoResponse productInfo) {
        this.productInfo = productInfo;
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

    public SubscriptionPaymentInfoResponse getPaymentInfo() {
        return paymentInfo;
    }

    public void setPaymentInfo(SubscriptionPaymentInfoResponse paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    public String getRequestedAt() {
        return requestedAt;
    }

    public void setRequestedAt(String requestedAt) {
        this.requestedAt = requestedAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getFailedReason() {
        return failedReason;
    }

    public void setFailedReason(String failedReason) {
        this.failedReason = failedReason;
    }

    public String getExtendInfo() {
        return extendInfo;
    }

    public void setExtendInfo(String extendInfo) {
        this.extendInfo = extendInfo;
    }

    public String getSubscriptionManagementUrl() {
        return subscriptionManagementUrl;
    }

    public void setSubscriptionManagementUrl(String subscriptionManagementUrl) {
        this.subscriptionManagementUrl = subscriptionManagementUrl;
    }

    public List<PaymentDetail> getPaymentDetails() {
        return paymentDetails;
    }

    public void setPaymentDetails(List<PaymentDetail> paymentDetails) {
        this.paymentDetails = paymentDetails;
    }

    @Override
    public String toString() {
        // Prints only the request serial number, subscription id and status; amounts, user data
        // and payment details are left out.
        return "InquirySubscriptionData{" +
            "subscriptionRequest='" + subscriptionRequest + '\'' +
            ", subscriptionId='" + subscriptionId + '\'' +
            ", subscriptionStatus=" + subscriptionStatus +
            '}';
    }
}
