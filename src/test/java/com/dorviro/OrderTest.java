/*
 * Runs order, refund and capture calls through the client against the stub and checks both the
 * returned data and the stub's stored records. Tests put orders into states that no call here
 * reaches by setting the status on the stub's stored order (PAY_SUCCESS, AUTHORIZED) or refund
 * (SUCCESS). They then check that allowed operations succeed and that disallowed ones answer P0004
 * with empty data. The last test checks the orderAction parsing and redirect URL rules without any
 * network use.
 */
package com.dorviro;

import static org.junit.jupiter.api.Assertions.*;

import com.dorviro.types.ApiResponse;
import com.dorviro.types.iso.CurrencyCode;
import com.dorviro.types.order.*;
import com.dorviro.types.refund.InquiryRefundData;
import com.dorviro.types.refund.InquiryRefundParams;
import com.dorviro.types.refund.RefundStatus;
import com.dorviro.types.webhook.PaymentNotificationResult;
import org.junit.jupiter.api.Test;

class OrderTest extends StandInTest {

    /** Creates a 10.00 USD order through the client and returns its answer data. */
    static CreateOrderData create(String paymentRequestId, CaptureMode mode) throws Exception {
        // merchantOrderId is built as "M-" plus the request ID so tests can check that it echoes
        // back. A null mode leaves captureMode unset.
        ApiResponse<CreateOrderData> res = dorviro.order().create(CreateOrderParams.builder()
                .paymentRequestId(paymentRequestId)
                .merchantOrderId("M-" + paymentRequestId)
                .orderCurrency(CurrencyCode.USD)
                .orderAmount("10.00")
                .captureMode(mode)
                .build());
        // The message supplier runs only when the code is not "0", to show the server's message.
        assertEquals("0", res.getCode(), () -> res.getMessage().orElse(""));
        return res.getData().orElseThrow();
    }

    /**
     * Creates a 10.00 USD order, marks it paid, then refunds 4.00 of it, which leaves 6.00
     * refundable.
     */
    static RefundOrderData paidAndRefunded(String paymentRequestId, String refundRequestId) throws Exception {
        create(paymentRequestId, null);
        // A new order is TO_PAY, and a refund needs a paid order, so the stored status is set
        // directly on the stub.
        stub.orders().get(paymentRequestId).setStatus("PAY_SUCCESS");
        ApiResponse<RefundOrderData> res = dorviro.order().refund(RefundOrderParams.builder()
                .refundRequestId(refundRequestId).origPaymentRequestId(paymentRequestId).refundAmount("4.00").build());
        assertEquals("0", res.getCode(), () -> res.getMessage().orElse(""));
        return res.getData().orElseThrow();
    }

    @Test
    void createReturnsOrderAndRedirect() throws Exception {
        String pr = id("pr");
        CreateOrderData data = create(pr, null);
        assertEquals(pr, data.getPaymentRequestId());
        assertEquals("M-" + pr, data.getMerchantOrderId());
        assertEquals(stub.orders().get(pr).getAcquiringOrderId(), data.getAcquiringOrderId());
        assertEquals(OrderStatus.TO_PAY, data.getOrderStatus());
        // For a WEB action the redirect URL is the stub's base URL plus /checkout/ plus the
        // acquiring order ID.
        assertEquals(stub.getBaseUrl() + "/checkout/" + data.getAcquiringOrderId(), data.fetchRedirectUrl());
        assertEquals(OrderActionType.WEB, data.parseOrderAction().getActionType());
    }

    @Test
    void inquiryReturnsStoredOrder() throws Exception {
        String pr = id("pr");
        CreateOrderData created = create(pr, null);
        ApiResponse<InquiryOrderData> res = dorviro.order().inquiry(InquiryOrderParams.builder().paymentRequestId(pr).build());
        assertEquals("0", res.getCode());
        InquiryOrderData data = res.getData().orElseThrow();
        assertEquals(pr, data.getPaymentRequestId());
        assertEquals(created.getAcquiringOrderId(), data.getAcquiringOrderId());
        assertEquals("10.00", data.getOrderAmount());
        assertEquals("USD", data.getOrderCurrency());
        assertEquals(OrderStatus.TO_PAY, data.getOrderStatus());
    }

    @Test
    void cancelClosesOrderAndSecondCancelPassesErrorCodeThrough() throws Exception {
        String pr = id("pr");
        CreateOrderData created = create(pr, null);
        CancelOrderParams params = CancelOrderParams.builder().paymentRequestId(pr).build();
        ApiResponse<CancelOrderData> res = dorviro.order().cancel(params);
        assertEquals("0", res.getCode());
        CancelOrderData data = res.getData().orElseThrow();
        assertEquals(pr, data.getPaymentRequestId());
        assertEquals(created.getAcquiringOrderId(), data.getAcquiringOrderId());
        assertEquals(OrderStatus.ORDER_CLOSE, data.getOrderStatus());
        // Checks the stored status as well, not only the response.
        assertEquals("ORDER_CLOSE", stub.orders().get(pr).getStatus());

        ApiResponse<CancelOrderData> again = dorviro.order().cancel(params);
        // A second cancel of a closed order returns a P0004 response with empty data rather than
        // throwing.
        assertEquals("P0004", again.getCode());
        assertTrue(again.getData().isEmpty());
    }

    @Test
    void refundOfPaidOrderIsProcessingAndUnpaidOrderIsRefused() throws Exception {
        String pr = id("pr");
        String rr = id("rr");
        RefundOrderData data = paidAndRefunded(pr, rr);
        assertEquals(rr, data.getRefundRequestId());
        assertEquals(stub.orders().get(pr).getAcquiringOrderId(), data.getAcquiringOrderId());
        assertEquals(stub.refunds().get(rr).getAcquiringRefundOrderId(), data.getAcquiringRefundOrderId());
        assertNotNull(data.getAcquiringRefundOrderId());
        assertEquals("4.00", data.getRefundAmount());
        assertEquals(RefundStatus.PROCESSING, data.getRefundStatus());

        String unpaid = id("pr");
        create(unpaid, null);
        ApiResponse<RefundOrderData> refused = dorviro.order().refund(RefundOrderParams.builder()
                .refundRequestId(id("rr")).origPaymentRequestId(unpaid).refundAmount("4.00").build());
        // A refund of an order still TO_PAY is refused with P0004.
        assertEquals("P0004", refused.getCode());
        assertTrue(refused.getData().isEmpty());
    }

    @Test
    void captureOfAuthorizedOrderPaysAndToPayOrderIsRefused() throws Exception {
        String pr = id("pr");
        CreateOrderData created = create(pr, CaptureMode.MANUAL_CAPTURE);
        // Capture needs an AUTHORIZED order, so the stored status is set directly. Capturing the
        // full 10.00 then leaves the order PAY_SUCCESS.
        stub.orders().get(pr).setStatus("AUTHORIZED");
        ApiResponse<CaptureOrderData> res = dorviro.order().capture(
                CaptureOrderParams.builder().paymentRequestId(pr).captureAmount("10.00").build());
        assertEquals("0", res.getCode(), () -> res.getMessage().orElse(""));
        CaptureOrderData data = res.getData().orElseThrow();
        assertEquals(pr, data.getPaymentRequestId());
        assertEquals(created.getAcquiringOrderId(), data.getAcquiringOrderId());
        assertEquals(OrderStatus.PAY_SUCCESS, data.getOrderStatus());

        String toPay = id("pr");
        create(toPay, CaptureMode.MANUAL_CAPTURE);
        ApiResponse<CaptureOrderData> refused = dorviro.order().capture(
                CaptureOrderParams.builder().paymentRequestId(toPay).captureAmount("10.00").build());
        // The same capture of an order still TO_PAY is refused.
        assertEquals("P0004", refused.getCode());
        assertTrue(refused.getData().isEmpty());
    }

    @Test
    void refundInquiryReturnsStoredRefund() throws Exception {
        String pr = id("pr");
        String rr = id("rr");
        RefundOrderData refund = paidAndRefunded(pr, rr);
        // The refund starts as PROCESSING. Marking it SUCCESS on the stub lets the inquiry show
        // the stored status.
        stub.refunds().get(rr).setStatus("SUCCESS");
        ApiResponse<InquiryRefundData> res = dorviro.refund().inquiry(InquiryRefundParams.builder().refundRequestId(rr).build());
        assertEquals("0", res.getCode(), () -> res.getMessage().orElse(""));
        InquiryRefundData data = res.getData().orElseThrow();
        assertEquals(rr, data.getRefundRequestId());
        assertEquals(pr, data.getOrigPaymentRequestId());
        assertEquals(refund.getAcquiringOrderId(), data.getAcquiringOrderId());
        assertEquals(refund.getAcquiringRefundOrderId(), data.getAcquiringRefundOrderId());
        assertEquals("4.00", data.getRefundAmount());
        // The 10.00 order minus the 4.00 refund leaves 6.00 refundable.
        assertEquals("6.00", data.getRemainingRefundAmount());
        assertEquals(RefundStatus.SUCCESS, data.getRefundStatus());
    }

    @Test
    void orderActionRules() {
        CreateOrderData order = new CreateOrderData();
        // With DEEPLINK, fetchRedirectUrl prefers deeplinkUrl over webUrl.
        order.setOrderAction("""
                {"actionType":"DEEPLINK","deeplinkUrl":"app://pay/1","webUrl":"https://pay.example/1"}""");
        assertEquals(OrderActionType.DEEPLINK, order.parseOrderAction().getActionType());
        assertEquals("app://pay/1", order.fetchRedirectUrl());
        // Without a deeplinkUrl, the redirect falls back to webUrl.
        order.setOrderAction("""
                {"actionType":"DEEPLINK","webUrl":"https://pay.example/2"}""");
        assertEquals("https://pay.example/2", order.fetchRedirectUrl());
        // Plain URL text with surrounding spaces is taken as a WEB action, and its redirect is the
        // trimmed URL.
        order.setOrderAction("  https://pay.example/3 ");
        assertEquals(OrderActionType.WEB, order.parseOrderAction().getActionType());
        assertEquals("https://pay.example/3", order.fetchRedirectUrl());

        // PaymentNotificationResult is checked side by side with CreateOrderData and must give the
        // same null results.
        PaymentNotificationResult notice = new PaymentNotificationResult();
        // Malformed JSON, empty or blank text, a JSON array, a JSON string holding a URL, and a
        // number all give null from parseOrderAction and fetchRedirectUrl, unlike the bare URL
        // above.
        for (String bad : new String[] {"{not json", "", "   ", "[\"WEB\"]", "\"https://x\"", "42"}) {
            notice.setOrderAction(bad);
            assertNull(notice.parseOrderAction(), bad);
            order.setOrderAction(bad);
            assertNull(order.fetchRedirectUrl(), bad);
        }
        // An unknown action type "QR" still parses, with a null action type, and keeps its webUrl.
        notice.setOrderAction("""
                {"actionType":"QR","webUrl":"https://pay.example/4"}""");
        assertNull(notice.parseOrderAction().getActionType());
        assertEquals("https://pay.example/4", notice.parseOrderAction().getWebUrl());
    }
}
