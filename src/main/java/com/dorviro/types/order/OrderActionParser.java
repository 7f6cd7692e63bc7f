/*
 * Turns a raw orderAction string into an OrderAction, or returns null when nothing usable is
 * found. A string that begins with an http or https scheme becomes a WEB action straight away.
 * Anything else is read as JSON, and only a JSON object yields a result, with its fields pulled
 * out by text and toActionType.
 */
package com.dorviro.types.order;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * 订单操作指令解析工具。
 * 将原始 orderAction 字符串解析为 {@link OrderAction}。
 */
public final class OrderActionParser {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    private OrderActionParser() {
    }

    /**
     * 解析订单操作指令。
     * 支持 JSON 对象文本，或直接的 http(s) 地址（视为 WEB 操作）。
     *
     * @param orderAction 原始 orderAction 字符串
     * @return 解析结果；输入为空、格式错误或不是 JSON 对象时返回 null
     */
    public static OrderAction parse(String orderAction) {
        // Blank input such as "   " returns null before any parsing is tried.
        if (orderAction == null || orderAction.trim().isEmpty()) {
            return null;
        }
        String trimmed = orderAction.trim();
        if (trimmed.startsWith("http://") || trimmed.startsWith("https://")) {
            OrderAction action = new OrderAction();
            action.setActionType(OrderActionType.WEB);
            action.setWebUrl(trimmed);
            return action;
        }
        JsonNode node;
        try {
            node = MAPPER.readTree(trimmed);
        } catch (Exception e) {
            return null;
        }
        if (node == null || !node.isObject()) {
            return null;
        }
        OrderAction action = new OrderAction();
        action.setActionType(toActionType(text(node, "actionType")));
        action.setWebUrl(text(node, "webUrl"));
        action.setDeeplinkUrl(text(node, "deeplinkUrl"));
        return action;
    }

    /**
     * 读取字段的文本值；字段缺失、为 null 或不是标量时返回 null。
     */
    private static String text(JsonNode node, String field) {
        JsonNode value = node.get(field);
        // JSON null is itself a value node whose text is "null", so it is screened out first;
        // numbers and booleans pass, so 5 becomes "5".
        if (value == null || value.isNull() || !value.isValueNode()) {
            return null;
        }
        return value.asText();
    }

    /**
     * 按取值匹配操作类型；未知取值返回 null。
     */
    private static OrderActionType toActionType(String value) {
        for (OrderActionType type : OrderActionType.values()) {
            // The match is exact, so a null value or a lowercase value such as "web" matches
            // nothing and the loop falls through to null.
            if (type.getValue().equals(value)) {
                return type;
            }
        }
        return null;
    }
}
