/*
 * Carries the request for a merchant-configuration inquiry, whose only own field is an optional
 * merchant id. Callers either use the no-arg constructor and setters, or chain Builder methods and
 * call build. build moves the merchant id and the builder's extra parameters into a new instance.
 * Null fields are left out when Jackson serializes it.
 */
package com.dorviro.types.merchant;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.dorviro.types.MerchantIdAware;
import com.dorviro.types.base.ExtraParamsBuilder;
import com.dorviro.types.base.ExtraParamsSupport;

/**
 * InquiryMerchantConfig 请求参数。
 *
 * <p>唯一的可选输入为 {@code merchantId}；本参数类继承 {@link ExtraParamsSupport}，
 * 可通过 Builder 附带额外参数。
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class InquiryMerchantConfigParams extends ExtraParamsSupport implements MerchantIdAware {

    /** 商户标识（可选）。 */
    private String merchantId;

    /**
     * 默认构造函数。
     */
    public InquiryMerchantConfigParams() {
    }

    /**
     * Builder 构造函数。
     */
    private InquiryMerchantConfigParams(Builder builder) {
        this.merchantId = builder.merchantId;
        // Extra parameters come from the inherited builder state, so anything added through
        // ExtraParamsBuilder methods before build reaches the request.
        this.setExtraParams(builder.getExtraParams());
    }

    /**
     * 创建 Builder 实例。
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getMerchantId() {
        return merchantId;
    }

    @Override
    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    /**
     * Builder 模式。
     */
    public static class Builder extends ExtraParamsBuilder<Builder> {
        private String merchantId;

        public Builder merchantId(String merchantId) {
            this.merchantId = merchantId;
            return this;
        }

        public InquiryMerchantConfigParams build() {
            return new InquiryMerchantConfigParams(this);
        }
    }
}
