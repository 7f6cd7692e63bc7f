/*
 * Runs the client's subscription calls against the in-process PlatformStub that StandInTest starts
 * once for the class: create, inquiry, cancel, manage, change and change inquiry, each checked
 * against what the stub stores. The stub's maps live for the whole class, so every test draws
 * fresh request ids with id(...), and a reused id would be refused with P0003. The helpers params,
 * create and change build the requests, and ok unwraps a successful ApiResponse or fails the test.
 * The stub never moves a record on by itself, so where a test needs a later status it sets it
 * through stub.subscriptions() or stub.changes() before the call that depends on it.
 */
package com.dorviro;

import static org.junit.jupiter.api.Assertions.*;

import com.dorviro.types.ApiResponse;
import com.dorviro.types.iso.CurrencyCode;
import com.dorviro.types.payment.SubscriptionProductName;
import com.dorviro.types.subscription.*;
import java.util.List;
import org.junit.jupiter.api.Test;

class SubscriptionTest extends StandInTest {

    /**
     * Sent as merchantSubscriptionId on every create. The stub copies it into its views, and a
     * change whose request lacks one falls back to the origin's value, which is why change results
     * also carry PLAN.
     */
    static final String PLAN = "plan-monthly";
    static final String SHOP = "https://shop.example/";

    /** The shared minimal create request. */
    static CreateSubscriptionParams params(String subscriptionRequest) {
        // Carries exactly what the stub's createSubscription demands: subscriptionRequest,
        // merchantSubscriptionId, currency, an amount above zero, productInfo and userInfo as JSON
        // objects, and all five URLs. Dropping any of them gives P0001.
        return CreateSubscriptionParams.builder()
                .subscriptionRequest(subscriptionRequest).merchantSubscriptionId(PLAN)
                .currency(CurrencyCode.USD).amount("9.99")
                .productInfo(ProductInfo.builder().description("Monthly plan")
                        .periodType(PeriodType.MONTH).periodInterval("1").build())
                .userInfo(SubscriptionUserInfo.builder().userId("user-1").build())
                .successRedirectUrl(SHOP + "ok").failedRedirectUrl(SHOP + "failed")
                .cancelRedirectUrl(SHOP + "cancel").notifyUrl(SHOP + "notify")
                .subscriptionManagementUrl(SHOP + "account")
                .build();
    }

    static <T> T ok(ApiResponse<T> response) {
        // The message is built only on failure and shows the stub's code and text, e.g. "P0003
        // subscriptionRequest sub-… already exists".
        assertTrue(response.isSuccess(), () -> response.getCode() + " " + response.getMessage().orElse(""));
        // A success that carries no data throws NoSuchElementException here rather than returning
        // null.
        return response.getData().orElseThrow();
    }

    static CreateSubscriptionData create(String subscriptionRequest) throws Exception {
        return ok(dorviro.subscription().create(params(subscriptionRequest)));
    }

    /** Creates a subscription, moves it to ACTIVE (test-only) and changes it. */
    static SubscriptionChangeData change(String origin, String changeRequest) throws Exception {
        create(origin);
        // The stub's changeSubscription refuses an origin only when it is CANCELLED or FAILED.
        // Stored.setStatus accepts only the stub's subscription statuses and throws
        // IllegalArgumentException for any other value.
        stub.subscriptions().get(origin).setStatus("ACTIVE");
        // remainingAmount may be zero for a change. productInfoList, userInfo, goodsInfo and
        // paymentInfo must arrive as JSON containers, and changeRequest must not already be a
        // subscription's request id.
        return ok(dorviro.subscription().change(SubscriptionChangeParams.builder()
                .subscriptionRequest(changeRequest).originSubscriptionRequest(origin)
                .remainingAmount("4.50").currency(CurrencyCode.USD).notifyUrl(SHOP + "notify")
                .productInfoList(List.of(SubscriptionChangeProductInfo.builder().description("Yearly plan")
                        .periodType(PeriodType.YEAR).amount("99.00").periodInterval("1").build()))
                .userInfo(SubscriptionUserInfo.builder().userId("user-1").build())
                .goodsInfo(SubscriptionGoodsInfo.builder().goodsName("Yearly plan").build())
                .paymentInfo(SubscriptionPaymentInfo.builder().productName(SubscriptionProductName.CARD).build())
                .build()));
    }

    @Test
    void createAwaitsAuthorizationOnTheStandInsPage() throws Exception {
        String request = id("sub");
        CreateSubscriptionData d = create(request);

        assertEquals(request, d.getSubscriptionRequest());
        assertEquals(PLAN, d.getMerchantSubscriptionId());
        // The stub makes the id as "SUB" plus a ten-digit counter, e.g. SUB0000000003, so the
        // expected value is read from the stored record.
        assertEquals(stub.subscriptions().get(request).getSubscriptionId(), d.getSubscriptionId());
        assertEquals(SubscriptionStatus.AUTHORIZATION_REQUIRED, d.getSubscriptionStatus());
        // The stub's action URL is its base URL, then /checkout/, then the subscriptionId.
        assertEquals(stub.getBaseUrl() + "/checkout/" + d.getSubscriptionId(), d.fetchRedirectUrl());
    }

    @Test
    void inquiryBySubscriptionIdEchoesTheSubscription() throws Exception {
        String request = id("sub");
        String subscriptionId = create(request).getSubscriptionId();

        // The stub resolves a subscriptionId through its subscriptionIds index back to the
        // subscriptionRequest.
        InquirySubscriptionData d = ok(dorviro.subscription().inquiry(
                InquirySubscriptionParams.builder().subscriptionId(subscriptionId).build()));

        assertEquals(request, d.getSubscriptionRequest());
        assertEquals(subscriptionId, d.getSubscriptionId());
        assertEquals(SubscriptionStatus.AUTHORIZATION_REQUIRED, d.getSubscriptionStatus());
        // The stub includes subscriptionAction only while the status is AUTHORIZATION_REQUIRED.
        assertEquals(stub.getBaseUrl() + "/checkout/" + subscriptionId, d.fetchRedirectUrl());
        assertEquals("USD", d.getCurrency());
        assertEquals("9.99", d.getAmount());
        assertEquals("Monthly plan", d.getProductInfo().getDescription());
        assertEquals(PeriodType.MONTH, d.getProductInfo().getPeriodType());
        // The stub only echoes merchantInfo from the stored request, and params sets none. So this
        // holds only if the client puts the configured merchant id into the request itself.
        assertEquals(stub.getMerchantId(), d.getMerchantInfo().getMerchantId());
        assertEquals(SHOP + "account", d.getSubscriptionManagementUrl());
    }

    @Test
    void cancelEndsTheSubscription() throws Exception {
        String request = id("sub");
        String subscriptionId = create(request).getSubscriptionId();

        // Cancels by subscriptionRequest, not by id. A second cancel of the same record gives
        // P0004.
        CancelSubscriptionData d = ok(dorviro.subscription().cancel(
                CancelSubscriptionParams.builder().subscriptionRequest(request).build()));

        assertEquals(request, d.getSubscriptionRequest());
        assertEquals(subscriptionId, d.getSubscriptionId());
        assertEquals(PLAN, d.getMerchantSubscriptionId());
        assertEquals("CANCELLED", d.getOrderStatus());
        // The stored record itself is moved, not just the answer.
        assertEquals("CANCELLED", stub.subscriptions().get(request).getStatus());
    }

    @Test
    void manageGivesTheStandInsManagementPage() throws Exception {
        String request = id("sub");
        String subscriptionId = create(request).getSubscriptionId();

        ManageSubscriptionData d = ok(dorviro.subscription().manage(
                ManageSubscriptionParams.builder().subscriptionId(subscriptionId).build()));

        assertEquals(request, d.getSubscriptionRequest());
        assertEquals(subscriptionId, d.getSubscriptionId());
        assertEquals(SubscriptionStatus.AUTHORIZATION_REQUIRED, d.getSubscriptionStatus());
        // expiredAt is set to the current time plus 30 minutes, so only its presence is checked.
        assertEquals(stub.getBaseUrl() + "/manage/" + subscriptionId, d.getManagementUrl());
        assertNotNull(d.getExpiredAt());
    }

    @Test
    void changeOfAnActiveSubscriptionNeedsAuthorization() throws Exception {
        String origin = id("sub");
        String changeRequest = id("chg");

        SubscriptionChangeData d = change(origin, changeRequest);

        assertEquals(origin, d.getOriginSubscriptionRequest());
        assertEquals(changeRequest, d.getSubscriptionRequest());
        // A change reports the origin's subscriptionId. It gets no id of its own.
        assertEquals(stub.subscriptions().get(origin).getSubscriptionId(), d.getSubscriptionId());
        assertEquals(PLAN, d.getMerchantSubscriptionId());
        assertTrue(d.isAuthorizationRequired());
        // The action id comes from nextId("CHG"), whose counter is shared with orders, refunds and
        // subscriptions. Its digits vary, e.g. CHG0000000012, so only the prefix is checked.
        assertTrue(d.fetchRedirectUrl().startsWith(stub.getBaseUrl() + "/checkout/CHG"), d.fetchRedirectUrl());
    }

    @Test
    void changeInquiryReadsTheChangesCurrentStatus() throws Exception {
        String origin = id("sub");
        String changeRequest = id("chg");
        change(origin, changeRequest);
        stub.changes().get(changeRequest).setStatus("SUCCESS"); // test-only: the stand-in answers unpaid

        // The stub looks the change up by its own subscriptionRequest and answers P0002 unless the
        // given origin matches.
        SubscriptionChangeInquiryData d = ok(dorviro.subscription().changeInquiry(
                SubscriptionChangeInquiryParams.builder()
                        .originSubscriptionRequest(origin).subscriptionRequest(changeRequest).build()));

        assertEquals(origin, d.getOriginSubscriptionRequest());
        assertEquals(changeRequest, d.getSubscriptionRequest());
        assertEquals(stub.subscriptions().get(origin).getSubscriptionId(), d.getSubscriptionId());
        assertEquals(SubscriptionChangeStatus.SUCCESS, d.getSubscriptionChangeStatus());
        // remainingAmount, currency and productInfoList come back copied from the change request.
        assertEquals("4.50", d.getRemainingAmount());
        assertEquals(CurrencyCode.USD, d.getCurrency());
        assertEquals("99.00", d.getProductInfoList().get(0).getAmount());
        assertEquals(PeriodType.YEAR, d.getProductInfoList().get(0).getPeriodType());
    }
}
