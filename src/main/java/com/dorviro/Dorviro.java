package com.dorviro;

import com.dorviro.core.DorviroHttpClient;
import com.dorviro.core.WebhookHandler;
import com.dorviro.resources.MerchantConfigResource;
import com.dorviro.resources.OrderResource;
import com.dorviro.resources.PayMethodConfigResource;
import com.dorviro.resources.RefundResource;
import com.dorviro.resources.SubscriptionResource;
import com.dorviro.types.config.DorviroConfig;
import com.dorviro.utils.RsaUtils;

/**
 * Entry class for Dorviro Java SDK.
 *
 * <p>Example:
 * <pre>{@code
 * Dorviro dorviro = new Dorviro(config);
 *
 * // Handle webhook
 * dorviro.webhook()
 *     .onPayment(notification -> { })
 *     .onRefund(notification -> { })
 *     .handleWebhook(body, signature);
 * }</pre>
 */
public class Dorviro {

    private final DorviroHttpClient httpClient;
    private final WebhookHandler webhookHandler;
    private final OrderResource orderResource;
    private final RefundResource refundResource;
    private final SubscriptionResource subscriptionResource;
    private final MerchantConfigResource merchantConfigResource;
    private final PayMethodConfigResource payMethodConfigResource;

    /**
     * Create a new Dorviro client.
     *
     * @param config the configuration
     */
    public Dorviro(DorviroConfig config) {
        // The HTTP client is assigned first because the resource constructors below read this
        // field. Every resource shares this one client, so transport, timeouts and merchantId
        // injection are the same for all of them.
        this.httpClient = new DorviroHttpClient(config);
        this.webhookHandler = new WebhookHandler(config);
        this.orderResource = new OrderResource(httpClient);
        this.refundResource = new RefundResource(httpClient);
        this.subscriptionResource = new SubscriptionResource(httpClient);
        this.merchantConfigResource = new MerchantConfigResource(httpClient);
        this.payMethodConfigResource = new PayMethodConfigResource(httpClient);
    }

    /**
     * Get the order resource for payment operations.
     *
     * @return order resource
     */
    public OrderResource order() {
        return orderResource;
    }

    /**
     * Get the refund resource.
     *
     * @return refund resource
     */
    public RefundResource refund() {
        return refundResource;
    }

    /**
     * Get the subscription resource.
     *
     * @return subscription resource
     */
    public SubscriptionResource subscription() {
        return subscriptionResource;
    }

    /**
     * Get the merchant config resource.
     *
     * @return merchant config resource
     */
    public MerchantConfigResource merchantConfig() {
        return merchantConfigResource;
    }

    /**
     * Get the payment method config resource.
     *
     * @return pay method config resource
     */
    public PayMethodConfigResource payMethodConfig() {
        return payMethodConfigResource;
    }

    /**
     * Get the webhook handler.
     *
     * @return webhook handler
     */
    public WebhookHandler webhook() {
        // This always returns the same instance, so handlers registered through any caller last
        // for the life of this object. A later on* call replaces the earlier handler.
        return webhookHandler;
    }

    /**
     * Get the HTTP client (for advanced usage).
     *
     * @return HTTP client
     */
    public DorviroHttpClient getHttpClient() {
        return httpClient;
    }

    /**
     * Generate a new RSA key pair.
     *
     * @return key pair with private and public keys
     */
    public static RsaUtils.KeyPairResult generateKeyPair() {
        // This is static and needs no config, so keys can be generated before any client exists.
        return RsaUtils.generateKeyPair();
    }
}
