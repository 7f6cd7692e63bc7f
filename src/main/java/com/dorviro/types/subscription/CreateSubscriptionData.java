/*
 * Holds the data returned when a subscription is created, read by Jackson through the public
 * constructor and setters. Unknown JSON keys are skipped and null fields are left out on output.
 * The one piece of logic, fetchRedirectUrl, turns the raw subscriptionAction string into a usable
 * redirect address.
 */
package com.dorviro.types.subscription;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.dorviro.types.base.ExtraParamsSupport;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CreateSubscriptionData extends ExtraParamsSupport {

    private String subscriptionRequest;
    private String merchantSubscriptionId;
    private String subscriptionId;
    private String payMethodSubscriptionId;
    private SubscriptionStatus subscriptionStatus;
    /**
     * Raw action text from the response; it may be a bare URL or a JSON object, and
     * fetchRedirectUrl is what interprets it.
     */
    private String subscriptionAction;

    public CreateSubscriptionData() {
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
        // Null, empty or whitespace-only input gives null before any parsing is tried.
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
            com.fasterxml.jackson.databind.JsonNode node = objectMapper.readTree(trimmed);
            com.fasterxml.jackson.databind.JsonNode webUrlNode = node.get("webUrl");
            if (webUrlNode != null && !webUrlNode.isNull()) {
                return webUrlNode.asText();
            }
        } catch (Exception ignored) {
            // Not JSON or parsing failed
        }
        return null;
    }

    @Override
    public String toString() {
        // Only three fields are printed; the merchant subscription id, the action text and the
        // payment method subscription id are left out.
        return "CreateSubscriptionData{" +
            "subscriptionRequest='" + subscriptionRequest + '\'' +
            ", subscriptionId='" + subscriptionId + '\'' +
            ", subscriptionStatus=" + subscriptionStatus +
            '}';
    }
}
