package com.dorviro.types.subscription;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dorviro.types.base.ExtraParamsSupport;

/**
 * Subscription update response data
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SubscriptionChangeData extends ExtraParamsSupport {

    /**
     * Original subscription request (previous subscription)
     */
    private String originSubscriptionRequest;

    /**
     * Subscription request
     */
    private String subscriptionRequest;

    /**
     * Merchant subscription ID
     */
    private String merchantSubscriptionId;

    /**
     * Subscription change status
     */
    private SubscriptionChangeStatus subscriptionChangeStatus;

    /**
     * Subscription action (a URL, or a JSON string containing webUrl for redirection)
     */
    private String subscriptionAction;

    /**
     * Subscription ID
     */
    private String subscriptionId;

    public String getOriginSubscriptionRequest() {
        return originSubscriptionRequest;
    }

    public void setOriginSubscriptionRequest(String originSubscriptionRequest) {
        this.originSubscriptionRequest = originSubscriptionRequest;
    }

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

    public SubscriptionChangeStatus getSubscriptionChangeStatus() {
        return subscriptionChangeStatus;
    }

    public void setSubscriptionChangeStatus(SubscriptionChangeStatus subscriptionChangeStatus) {
        this.subscriptionChangeStatus = subscriptionChangeStatus;
    }

    public String getSubscriptionAction() {
        return subscriptionAction;
    }

    public void setSubscriptionAction(String subscriptionAction) {
        this.subscriptionAction = subscriptionAction;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    /**
     * Extract the redirect URL from subscriptionAction
     * If subscriptionAction is already a URL it is returned as is; otherwise it is parsed
     * as JSON and its webUrl field is returned
     *
     * @return the redirect URL, or null if parsing fails, webUrl is missing or subscriptionAction is null/empty
     */
    public String fetchRedirectUrl() {
        // Null or blank input yields null before any parsing, so an empty action never reaches the
        // JSON parser.
        if (subscriptionAction == null || subscriptionAction.trim().isEmpty()) {
            return null;
        }

        // Check if subscriptionAction is already a URL (simple case)
        String trimmed = subscriptionAction.trim();
        if (trimmed.startsWith("http://") || trimmed.startsWith("https://")) {
            return trimmed;
        }

        // Try to parse as JSON
        try {
            // readTree throws on text that is not JSON, and the catch below turns that into null.
            ObjectMapper mapper = new ObjectMapper();
            JsonNode node = mapper.readTree(trimmed);

            // Look for webUrl field directly in the action object
            JsonNode webUrlNode = node.get("webUrl");
            // An explicit {"webUrl": null} is treated like a missing key. asText gives the text
            // form of a non-text value, so {"webUrl": 5} returns "5".
            if (webUrlNode != null && !webUrlNode.isNull()) {
                return webUrlNode.asText();
            }

            // Reached for objects without webUrl and for JSON arrays or scalars, where get returns
            // null.
            return null;
        } catch (Exception e) {
            // If parsing fails, return null
            return null;
        }
    }

    /**
     * Check if subscription requires authorization
     * @return true if status is AUTHORIZATION_REQUIRED
     */
    public boolean isAuthorizationRequired() {
        // Comparing enums with == is null-safe: a missing status gives false here and in
        // isSuccess.
        return subscriptionChangeStatus == SubscriptionChangeStatus.AUTHORIZATION_REQUIRED;
    }

    /**
     * Check if subscription change is successful
     * @return true if status is SUCCESS
     */
    public boolean isSuccess() {
        return subscriptionChangeStatus == SubscriptionChangeStatus.SUCCESS;
    }

    /**
     * Leaves out merchantSubscriptionId and subscriptionAction, so the redirect target never
     * appears in this output.
     */
    @Override
    public String toString() {
        return "SubscriptionChangeData{" +
                "originSubscriptionRequest='" + originSubscriptionRequest + '\'' +
                ", subscriptionRequest='" + subscriptionRequest + '\'' +
                ", subscriptionId='" + subscriptionId + '\'' +
                ", subscriptionChangeStatus=" + subscriptionChangeStatus +
                '}';
    }
}
