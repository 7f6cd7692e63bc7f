/*
 * Pairs an action type string with its SubscriptionActionData payload, filled by Jackson with
 * unknown properties ignored; unlike the other types here it has no extra-parameter base and no
 * NON_NULL rule.
 */
package com.dorviro.types.subscription;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Subscription action item
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SubscriptionAction {

    /**
     * Action type
     */
    private String actionType;

    /**
     * Action data
     */
    private SubscriptionActionData actionData;

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public SubscriptionActionData getActionData() {
        return actionData;
    }

    public void setActionData(SubscriptionActionData actionData) {
        this.actionData = actionData;
    }
}
