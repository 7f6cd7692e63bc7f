/*
 * Builds the body a webhook handler returns. success() sets status SUCCESS with no message, and
 * failed(message) sets FAILED with the given text. Null fields are dropped from the JSON, so a
 * success response serializes with its status only.
 */
package com.dorviro.types.webhook;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * Webhook response returned to Dorviro.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class WebhookResponse {

    /** Processing status */
    private WebhookResponseStatus status;

    /** Failure message */
    private String message;

    public WebhookResponse() {
    }

    private WebhookResponse(WebhookResponseStatus status, String message) {
        this.status = status;
        this.message = message;
    }

    /**
     * Creates a success response.
     */
    public static WebhookResponse success() {
        return new WebhookResponse(WebhookResponseStatus.SUCCESS, null);
    }

    /**
     * Creates a failed response carrying the given message.
     */
    public static WebhookResponse failed(String message) {
        // A null message gives the same JSON as success() apart from the status, because NON_NULL
        // omits the message field.
        return new WebhookResponse(WebhookResponseStatus.FAILED, message);
    }

    public WebhookResponseStatus getStatus() {
        return status;
    }

    public void setStatus(WebhookResponseStatus status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
