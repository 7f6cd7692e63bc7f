/*
 * Holds a web URL and a deeplink URL for a subscription action, and either may be null. Jackson
 * skips unknown properties when reading it. Unlike OrderAction it carries no action type, so
 * callers see only which URLs are present.
 */
package com.dorviro.types.subscription;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Subscription action data
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SubscriptionActionData {

    /**
     * Web URL
     */
    private String webUrl;

    /**
     * Deeplink URL
     */
    private String deeplinkUrl;

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getDeeplinkUrl() {
        return deeplinkUrl;
    }

    public void setDeeplinkUrl(String deeplinkUrl) {
        this.deeplinkUrl = deeplinkUrl;
    }
}
