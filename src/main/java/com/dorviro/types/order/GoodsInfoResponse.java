/*
 * Goods details as received in a response: ID, name, category, link, app name, SKU name, unit
 * price and quantity. Jackson ignores unknown JSON properties and omits nulls on write. The fields
 * are plain storage with no checks, and any field missing from the JSON stays null.
 */
package com.dorviro.types.order;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.dorviro.types.base.ExtraParamsSupport;

/**
 * 商品信息（响应）。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class GoodsInfoResponse extends ExtraParamsSupport {

    /**
     * 商品 ID。
     */
    private String goodsId;

    /**
     * 商品名称。
     */
    private String goodsName;

    /**
     * 商品类目。
     */
    private String goodsCategory;

    /**
     * 商品链接。
     */
    private String goodsUrl;

    /**
     * 应用名称。
     */
    private String appName;

    /**
     * SKU 名称。
     */
    private String skuName;

    /**
     * 商品单价（原始文本）。
     */
    private String goodsUniquePrice;

    /**
     * 商品数量。
     */
    private Integer goodsQuantity;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsCategory() {
        return goodsCategory;
    }

    public void setGoodsCategory(String goodsCategory) {
        this.goodsCategory = goodsCategory;
    }

    public String getGoodsUrl() {
        return goodsUrl;
    }

    public void setGoodsUrl(String goodsUrl) {
        this.goodsUrl = goodsUrl;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    /**
     * The price stays as the text the server sent, for example "19.90", so the server's decimal
     * formatting is kept and nothing is rounded here.
     */
    public String getGoodsUniquePrice() {
        return goodsUniquePrice;
    }

    public void setGoodsUniquePrice(String goodsUniquePrice) {
        this.goodsUniquePrice = goodsUniquePrice;
    }

    /**
     * An `Integer` rather than an `int`, so a missing quantity stays null instead of becoming 0;
     * unboxing it without a null check throws.
     */
    public Integer getGoodsQuantity() {
        return goodsQuantity;
    }

    public void setGoodsQuantity(Integer goodsQuantity) {
        this.goodsQuantity = goodsQuantity;
    }
}
