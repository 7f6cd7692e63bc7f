/*
 * Describes one goods item in a subscription as a Jackson-mapped bean: identifiers, names,
 * category, link, price text and quantity. Jackson fills it through the public no-argument
 * constructor and setters. Code builds it through the nested Builder, whose build() hands itself
 * to a private constructor that copies each field. No field is required or validated on either
 * path. Null fields are dropped when serialized, and unknown properties are ignored when read.
 */
package com.dorviro.types.subscription;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.dorviro.types.base.ExtraParamsSupport;

/**
 * Subscription goods info
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SubscriptionGoodsInfo extends ExtraParamsSupport {

    private String goodsId;

    private String goodsName;

    private String goodsCategory;

    private String goodsUrl;

    private String appName;

    private String skuName;

    /**
     * The price is kept as text; nothing here parses it or relates it to goodsQuantity.
     */
    private String goodsUniquePrice;

    /**
     * Boxed so that an unset quantity stays null and is omitted from JSON rather than written as
     * 0. Zero or negative values are accepted unchanged.
     */
    private Integer goodsQuantity;

    /**
     * Needed by Jackson when reading; every field starts null.
     */
    public SubscriptionGoodsInfo() {
    }

    /**
     * Copies the builder's values as they are, nulls included, so later calls on the builder do
     * not change this instance.
     */
    private SubscriptionGoodsInfo(Builder builder) {
        this.goodsId = builder.goodsId;
        this.goodsName = builder.goodsName;
        this.goodsCategory = builder.goodsCategory;
        this.goodsUrl = builder.goodsUrl;
        this.appName = builder.appName;
        this.skuName = builder.skuName;
        this.goodsUniquePrice = builder.goodsUniquePrice;
        this.goodsQuantity = builder.goodsQuantity;
    }

    /**
     * Returns a new, empty Builder on each call.
     */
    public static Builder builder() {
        return new Builder();
    }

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

    public String getGoodsUniquePrice() {
        return goodsUniquePrice;
    }

    public void setGoodsUniquePrice(String goodsUniquePrice) {
        this.goodsUniquePrice = goodsUniquePrice;
    }

    public Integer getGoodsQuantity() {
        return goodsQuantity;
    }

    public void setGoodsQuantity(Integer goodsQuantity) {
        this.goodsQuantity = goodsQuantity;
    }

    /**
     * Collects values before build(). Each setter returns this builder for chaining, and the last
     * call for a field wins. For example, builder().goodsId("g1").goodsQuantity(2).build() yields
     * an instance whose other six fields are null and so absent from its JSON.
     */
    public static class Builder {
        private String goodsId;
        private String goodsName;
        private String goodsCategory;
        private String goodsUrl;
        private String appName;
        private String skuName;
        private String goodsUniquePrice;
        private Integer goodsQuantity;

        public Builder goodsId(String goodsId) {
            this.goodsId = goodsId;
            return this;
        }

        public Builder goodsName(String goodsName) {
            this.goodsName = goodsName;
            return this;
        }

        public Builder goodsCategory(String goodsCategory) {
            this.goodsCategory = goodsCategory;
            return this;
        }

        public Builder goodsUrl(String goodsUrl) {
            this.goodsUrl = goodsUrl;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder skuName(String skuName) {
            this.skuName = skuName;
            return this;
        }

        public Builder goodsUniquePrice(String goodsUniquePrice) {
            this.goodsUniquePrice = goodsUniquePrice;
            return this;
        }

        public Builder goodsQuantity(Integer goodsQuantity) {
            this.goodsQuantity = goodsQuantity;
            return this;
        }

        /**
         * Can be called repeatedly. Each call makes a separate instance and never throws for
         * missing values.
         */
        public SubscriptionGoodsInfo build() {
            return new SubscriptionGoodsInfo(this);
        }
    }
}
