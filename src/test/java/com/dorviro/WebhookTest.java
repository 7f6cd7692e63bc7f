/*
 * Runs the client's webhook handling in memory, with no server. Bodies are signed with a platform
 * private key, and the client checks them with the matching public key from its config. It then
 * answers with a JSON body signed with the merchant private key. The tests cover dispatch of each
 * event type to its registered handler, the static WebhookUtils helpers, and every failure path:
 * missing or wrong signature, unknown event type, a result that cannot be mapped, and a throwing
 * handler. Each failure must give a signed {"status":"failed"} body whose message equals the
 * result's error. Both key pairs are made once per class, while the client is rebuilt before each
 * test.
 */
package com.dorviro;

import static org.junit.jupiter.api.Assertions.*;

import com.dorviro.core.WebhookHandler.WebhookResult;
import com.dorviro.types.config.DorviroConfig;
import com.dorviro.types.config.Environment;
import com.dorviro.types.order.OrderStatus;
import com.dorviro.types.refund.RefundStatus;
import com.dorviro.types.subscription.SubscriptionChangeStatus;
import com.dorviro.types.subscription.SubscriptionStatus;
import com.dorviro.types.webhook.*;
import com.dorviro.utils.RsaUtils;
import com.dorviro.utils.RsaUtils.KeyPairResult;
import com.dorviro.utils.WebhookUtils;
import com.dorviro.utils.WebhookUtils.SignedWebhookResponse;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WebhookTest {

    /**
     * The trailing backslashes join the lines with no newline. The body is one line of JSON, and
     * every signature covers exactly these characters.
     */
    static final String PAYMENT = """
            {"eventType":"PAYMENT_NOTIFICATION","result":{"paymentRequestId":"P-1",\
            "orderStatus":"PAY_SUCCESS","orderAmount":"12.50","orderCurrency":"USD"}}""";
    static final String SUB_STATUS = """
            {"eventType":"SUBSCRIPTION_STATUS_NOTIFICATION","result":{"subscriptionRequest":"S-1",\
            "subscriptionStatus":"ACTIVE"}}""";

    /**
     * Its private key signs the client's answers, so tests check those answers with its public
     * key.
     */
    static KeyPairResult merchant;
    /**
     * Its private key signs incoming bodies, as the platform would, and the client holds its
     * public key.
     */
    static KeyPairResult platform;
    static final ObjectMapper JSON = new ObjectMapper();
    Dorviro dorviro;

    @BeforeAll
    static void keys() {
        merchant = Dorviro.generateKeyPair();
        platform = Dorviro.generateKeyPair();
    }

    @BeforeEach
    void client() {
        // apiKey and merchantId are arbitrary because nothing here makes an HTTP call. Only the
        // two keys matter to webhook handling.
        dorviro = new Dorviro(DorviroConfig.builder().apiKey("key").merchantId("M-1")
                .environment(Environment.SANDBOX).privateKey(merchant.getPrivateKey())
                .dorviroPublicKey(platform.getPublicKey()).build());
    }

    static String sign(String body) {
        return RsaUtils.sign(body, platform.getPrivateKey());
    }

    /**
     * A failure must hold on three levels: the result flags, the JSON fields status and message in
     * the body, and a merchant signature over the exact body text.
     */
    static void assertFailed(WebhookResult r, String error) throws Exception {
        assertFalse(r.isSuccess());
        assertEquals(error, r.getError());
        JsonNode body = JSON.readTree(r.getResponseBody());
        assertEquals("failed", body.get("status").asText());
        assertEquals(error, body.get("message").asText());
        assertTrue(RsaUtils.verify(r.getResponseBody(), r.getResponseSignature(), merchant.getPublicKey()));
    }

    @Test
    void paymentNotificationReachesHandlerAndIsAcknowledged() {
        AtomicReference<PaymentNotification> got = new AtomicReference<>();
        // onPayment returns the handler itself, so registration and handling chain in one
        // expression.
        WebhookResult r = dorviro.webhook().onPayment(got::set).handleWebhook(PAYMENT, sign(PAYMENT));

        PaymentNotification n = got.get();
        assertNotNull(n);
        assertEquals(WebhookEventType.PAYMENT_NOTIFICATION, n.getEventType());
        assertEquals("P-1", n.getResult().getPaymentRequestId());
        assertEquals(OrderStatus.PAY_SUCCESS, n.getResult().getOrderStatus());
        assertEquals("12.50", n.getResult().getOrderAmount());
        assertTrue(r.isSuccess());
        assertNull(r.getError());
        // Compared as exact text, so key order and whitespace of the acknowledgement are fixed.
        assertEquals("{\"status\":\"success\"}", r.getResponseBody());
        assertTrue(RsaUtils.verify(r.getResponseBody(), r.getResponseSignature(), merchant.getPublicKey()));
    }

    @Test
    void helpersVerifyClassifyAndBuildSignedResponses() throws Exception {
        String sig = sign(PAYMENT);
        assertTrue(WebhookUtils.verifyWebhookSignature(PAYMENT, sig, platform.getPublicKey()));
        // One extra space changes the signed bytes, so the same signature no longer verifies.
        assertFalse(WebhookUtils.verifyWebhookSignature(PAYMENT + " ", sig, platform.getPublicKey()));
        assertTrue(dorviro.webhook().verifySignature(PAYMENT, sig));
        // A signature is bound to its body. A valid signature over PAYMENT fails for SUB_STATUS.
        assertFalse(dorviro.webhook().verifySignature(SUB_STATUS, sig));

        String refund = "{\"eventType\":\"REFUND_NOTIFICATION\"}";
        assertEquals(WebhookEventType.PAYMENT_NOTIFICATION, WebhookUtils.getWebhookEventType(PAYMENT));
        // An event type the client does not know gives null rather than throwing.
        assertNull(WebhookUtils.getWebhookEventType("{\"eventType\":\"NOPE\"}"));
        assertTrue(WebhookUtils.isPaymentNotification(PAYMENT));
        // This body has no result at all, and classification still works because it reads only
        // eventType.
        assertFalse(WebhookUtils.isPaymentNotification(refund));
        assertTrue(WebhookUtils.isRefundNotification(refund));
        assertTrue(WebhookUtils.isSubscriptionStatusNotification(SUB_STATUS));
        assertFalse(WebhookUtils.isSubscriptionStatusNotification(PAYMENT));

        SignedWebhookResponse ok = dorviro.webhook().buildSuccessResponse();
        assertEquals("{\"status\":\"success\"}", ok.getBody());
        assertTrue(RsaUtils.verify(ok.getBody(), ok.getSignature(), merchant.getPublicKey()));

        SignedWebhookResponse failed = dorviro.webhook().buildFailedResponse("reason");
        JsonNode body = JSON.readTree(failed.getBody());
        assertEquals("failed", body.get("status").asText());
        assertEquals("reason", body.get("message").asText());
        assertTrue(RsaUtils.verify(failed.getBody(), failed.getSignature(), merchant.getPublicKey()));
    }

    @Test
    void missingOrBadSignatureFailsWithoutCallingHandler() throws Exception {
        List<PaymentNotification> got = new ArrayList<>();
        dorviro.webhook().onPayment(got::add);

        assertFailed(dorviro.webhook().handleWebhook(PAYMENT, null), "Missing signature");
        // An empty signature counts as missing, the same as null, rather than reaching
        // verification.
        assertFailed(dorviro.webhook().handleWebhook(PAYMENT, ""), "Missing signature");
        String otherBody = PAYMENT.replace("12.50", "99.00");
        // The body is changed from 12.50 to 99.00 but keeps the original's signature, so
        // verification fails.
        assertFailed(dorviro.webhook().handleWebhook(otherBody, sign(PAYMENT)), "Invalid signature");
        // None of the three rejected calls reached the handler registered above.
        assertTrue(got.isEmpty());
    }

    @Test
    void unknownEventTypeFails() throws Exception {
        String body = "{\"eventType\":\"SOMETHING_NEW\",\"result\":{}}";
        // The signature is valid here, so the failure can only come from the event type.
        assertFailed(dorviro.webhook().handleWebhook(body, sign(body)), "Unknown event type");
    }

    @Test
    void unmappableBodyFailsAsParseError() throws Exception {
        List<PaymentNotification> got = new ArrayList<>();
        // eventType is known but result is a string, not an object. Mapping fails after the type
        // is recognised, and the handler is not called.
        String body = "{\"eventType\":\"PAYMENT_NOTIFICATION\",\"result\":\"not an object\"}";
        WebhookResult r = dorviro.webhook().onPayment(got::add).handleWebhook(body, sign(body));
        assertFailed(r, "Failed to parse webhook body");
        assertTrue(got.isEmpty());
    }

    @Test
    void throwingHandlerFailsWithItsMessage() throws Exception {
        WebhookResult r = dorviro.webhook()
                .onPayment(n -> { throw new IllegalStateException("db down"); })
                .handleWebhook(PAYMENT, sign(PAYMENT));
        // The handler's exception message is appended to the fixed prefix, and the failure is
        // still answered with a signed body.
        assertFailed(r, "Error handling webhook: db down");
    }

    @Test
    void subscriptionStatusPrefersStatusHandlerThenFallsBackToPaymentHandler() {
        List<SubscriptionStatusNotification> status = new ArrayList<>();
        List<SubscriptionStatusNotification> payment = new ArrayList<>();
        String sig = sign(SUB_STATUS);

        // With both handlers registered, the status handler receives the event and the payment
        // handler receives nothing.
        WebhookResult r = dorviro.webhook().onSubscriptionStatus(status::add)
                .onSubscriptionPayment(payment::add).handleWebhook(SUB_STATUS, sig);
        assertTrue(r.isSuccess());
        assertEquals(1, status.size());
        assertEquals("S-1", status.get(0).getResult().getSubscriptionRequest());
        assertTrue(payment.isEmpty());

        // Handlers set earlier stay on this client. Clearing the status handler with null sends
        // the same event to onSubscriptionPayment, which receives a SubscriptionStatusNotification
        // too.
        r = dorviro.webhook().onSubscriptionStatus(null).handleWebhook(SUB_STATUS, sig);
        assertTrue(r.isSuccess());
        // The cleared status handler got nothing more, so its list still holds the first event
        // only.
        assertEquals(1, status.size());
        assertEquals(1, payment.size());
        assertEquals(SubscriptionStatus.ACTIVE, payment.get(0).getResult().getSubscriptionStatus());
    }

    @Test
    void refundPeriodChangedAndChangeNotificationsReachTheirHandlers() {
        AtomicReference<RefundNotification> refund = new AtomicReference<>();
        AtomicReference<SubscriptionPeriodChangedNotification> period = new AtomicReference<>();
        AtomicReference<SubscriptionChangeNotification> change = new AtomicReference<>();
        // Registered once on this client. The three later handleWebhook calls reach these
        // handlers, which shows that webhook() keeps registrations between calls.
        dorviro.webhook().onRefund(refund::set).onSubscriptionPeriodChanged(period::set)
                .onSubscriptionChange(change::set);

        String refundBody = """
                {"eventType":"REFUND_NOTIFICATION","result":{"refundRequestId":"R-1",\
                "refundStatus":"SUCCESS","refundAmount":"5.00"}}""";
        String periodBody = """
                {"eventType":"SUBSCRIPTION_PERIOD_CHANGED_NOTIFICATION","result":\
                {"subscriptionRequest":"S-2","subscriptionStatus":"ACTIVE"}}""";
        String changeBody = """
                {"eventType":"SUBSCRIPTION_CHANGE_NOTIFICATION","result":\
                {"subscriptionRequest":"C-1","subscriptionChangeStatus":"SUCCESS"}}""";

        assertTrue(dorviro.webhook().handleWebhook(refundBody, sign(refundBody)).isSuccess());
        assertTrue(dorviro.webhook().handleWebhook(periodBody, sign(periodBody)).isSuccess());
        assertTrue(dorviro.webhook().handleWebhook(changeBody, sign(changeBody)).isSuccess());

        assertEquals("R-1", refund.get().getResult().getRefundRequestId());
        assertEquals(RefundStatus.SUCCESS, refund.get().getResult().getRefundStatus());
        assertEquals("5.00", refund.get().getResult().getRefundAmount());
        // The period-changed event keeps its own event type instead of being reported as a status
        // notification.
        assertEquals(WebhookEventType.SUBSCRIPTION_PERIOD_CHANGED_NOTIFICATION, period.get().getEventType());
        assertEquals("S-2", period.get().getResult().getSubscriptionRequest());
        assertEquals(SubscriptionStatus.ACTIVE, period.get().getResult().getSubscriptionStatus());
        // This notification's event type is compared as a String, unlike the other notifications,
        // whose types are WebhookEventType values.
        assertEquals("SUBSCRIPTION_CHANGE_NOTIFICATION", change.get().getEventType());
        assertEquals("C-1", change.get().getResult().getSubscriptionRequest());
        assertEquals(SubscriptionChangeStatus.SUCCESS, change.get().getResult().getSubscriptionChangeStatus());
    }
}
