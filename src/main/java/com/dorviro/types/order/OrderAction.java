/*
 * Plain holder for a parsed order action: an action type plus a web address and a deeplink
 * address, any of which may be null. OrderActionParser.parse creates it and leaves actionType null
 * when the type text is missing or not recognised, and Jackson skips unknown properties when
 * reading it.
 */
package com.dorviro.types.order;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 订单操作指令（orderAction 解析结果）。
 *
 * @see OrderActionParser
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderAction {

    /**
     * 操作类型；未知类型时为 null。
     */
    private OrderActionType actionType;

    /**
     * 网页跳转地址。
     */
    private String webUrl;

    /**
     * 深度链接地址。
     */
    private String deeplinkUrl;

    public OrderActionType getActionType() {
        return actionType;
    }

    public void setActionType(OrderActionType actionType) {
        this.actionType = actionType;
    }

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
