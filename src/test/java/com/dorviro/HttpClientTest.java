/*
 * Exercises the client's HTTP layer against the stub and against fake transports. It checks which
 * timeouts and headers reach the transport and how merchantId is filled in. It also checks which
 * failures become DorviroUnknownStatusException for writes versus an E0001 response for reads, and
 * how bad response signatures, bad request signatures and unparseable bodies map to error codes.
 * Extra parameters must go out in the request, and unknown answer fields must be kept. A fake
 * transport either records each request and forwards it over DefaultHttpTransport, or returns one
 * fixed signed response with no network use.
 */
package com.dorviro;

import static org.junit.jupiter.api.Assertions.*;

import com.dorviro.exception.DorviroUnknownStatusException;
import com.dorviro.net.DefaultHttpTransport;
import com.dorviro.net.HttpRequest;
import com.dorviro.net.HttpResponse;
import com.dorviro.net.HttpTransport;
import com.dorviro.types.ApiResponse;
import com.dorviro.types.config.Environment;
import com.dorviro.types.config.RequestOptions;
import com.dorviro.types.iso.CurrencyCode;
import com.dorviro.types.order.CancelOrderParams;
import com.dorviro.types.order.CaptureOrderParams;
import com.dorviro.types.order.CreateOrderData;
import com.dorviro.types.order.CreateOrderParams;
import com.dorviro.types.order.InquiryOrderParams;
import com.dorviro.types.order.RefundOrderParams;
import com.dorviro.types.refund.InquiryRefundParams;
import com.dorviro.types.subscription.InquirySubscriptionParams;
import com.dorviro.types.subscription.ManageSubscriptionParams;
import com.dorviro.types.subscription.SubscriptionChangeInquiryParams;
import com.dorviro.types.subscription.SubscriptionChangeParams;
import com.dorviro.utils.RsaUtils;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.io.IOException;
import java.net.ConnectException;
import java.net.ServerSocket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

class HttpClientTest extends StandInTest {

    /** Plays the platform's key for fake transports; OTHER is a stranger's key. */
    private static final RsaUtils.KeyPairResult SERVER = Dorviro.generateKeyPair();
    /**
     * Its private half signs answers the client must refuse, because answering() trusts only
     * SERVER's public key.
     */
    private static final RsaUtils.KeyPairResult OTHER = Dorviro.generateKeyPair();
    /**
     * A successful create answer carrying a field newField, which the last test reads back through
     * getExtraParam.
     */
    private static final String OK_BODY = "{\"code\":\"0\",\"data\":{\"paymentRequestId\":\"p\",\"newField\":\"n\"}}";

    /**
     * Minimal create params of 10.00 USD with a request ID from id. merchantId is left unset, so
     * the client fills it in.
     */
    private static CreateOrderParams.Builder order() {
        return CreateOrderParams.builder().paymentRequestId(id("pr"))
                .orderCurrency(CurrencyCode.USD).orderAmount("10.00");
    }

    /** A transport that records each request and sends it to the stand-in. */
    private static HttpTransport recording(List<HttpRequest> sent) {
        // Delegates to the real transport, so the request still goes over the network to the
        // configured base URL.
        DefaultHttpTransport real = new DefaultHttpTransport();
        return req -> {
            // Records the request before sending, so it is kept even when send throws.
            sent.add(req);
            return real.send(req);
        };
    }

    /** A client whose transport always answers {@code body}, signed with {@code key} (null: unsigned). */
    private static Dorviro answering(String body, String key) {
        // Signs exactly the body text that is returned. Map.of() leaves X-SIGNATURE absent for the
        // unsigned case.
        Map<String, String> headers = key == null ? Map.of() : Map.of("X-SIGNATURE", RsaUtils.sign(body, key));
        // The client trusts SERVER's public key, so only answers signed with SERVER's private key
        // pass the response check.
        return new Dorviro(config().dorviroPublicKey(SERVER.getPublicKey())
                .httpTransport(req -> new HttpResponse(200, headers, body)).build());
    }

    private static void assertUnknown(String code, Executable call) {
        // Compares the code carried by the thrown exception, which tells a transport failure
        // (S0001) apart from a server answer (E0001).
        assertEquals(code, assertThrows(DorviroUnknownStatusException.class, call).getCode());
    }

    // ---- caller's transport, headers, timeouts ----

    @Test
    void callerTransportGetsSignedRequestWithOptionTimeoutsOverConfig() throws Exception {
        List<HttpRequest> sent = new ArrayList<>();
        // The config sets connect 1234 and read 5678. The second call's options set only connect
        // to 4321, so it keeps read 5678 from the config: options override field by field.
        Dorviro client = new Dorviro(config().connectTimeout(1234).readTimeout(5678)
                .httpTransport(recording(sent)).build());

        assertTrue(client.order().create(order().build()).isSuccess());
        assertTrue(client.order().create(order().build(),
                RequestOptions.builder().connectTimeout(4321).build()).isSuccess());

        assertEquals(2, sent.size());
        HttpRequest plain = sent.get(0);
        assertEquals(1234, plain.getConnectTimeout());
        assertEquals(5678, plain.getReadTimeout());
        assertEquals(4321, sent.get(1).getConnectTimeout());
        assertEquals(5678, sent.get(1).getReadTimeout());

        Map<String, String> h = plain.getHeaders();
        assertEquals(stub.getApiKey(), h.get("X-API-KEY"));
        // Verifying with the stub's merchant public key shows that X-SIGNATURE signs exactly the
        // body that was sent.
        assertTrue(RsaUtils.verify(plain.getBody(), h.get("X-SIGNATURE"), stub.getMerchantPublicKey()));
        assertEquals("v1", h.get("X-API-VERSION"));
        assertEquals("1.0.0", h.get("X-SDK-VERSION"));
    }

    // ---- merchantId ----

    @Test
    void merchantIdInjectedWhenUnsetAndNeverOverwritten() throws Exception {
        // The client writes the configured merchantId into the caller's own params object, which
        // is why it is visible on unset after the call.
        CreateOrderParams unset = order().build();
        assertTrue(dorviro.order().create(unset).isSuccess());
        assertEquals(stub.getMerchantId(), unset.getMerchantId());

        CreateOrderParams other = order().merchantId("other").build();
        // A merchantId set by the caller is sent unchanged and not replaced; the stub answers
        // S0002 for it.
        assertEquals("S0002", dorviro.order().create(other).getCode());
        assertEquals("other", other.getMerchantId());
    }

    // ---- unknown status ----

    @Test
    void transportFailuresAreUnknownStatusForWritesAndE0001ForReads() {
        // A timeout, a refused connection and a reset are all treated alike for create, each
        // throwing with code S0001.
        for (IOException failure : List.of(new SocketTimeoutException("slow"),
                new ConnectException("refused"), new IOException("reset"))) {
            Dorviro client = new Dorviro(config().httpTransport(req -> { throw failure; }).build());
            assertUnknown("S0001", () -> client.order().create(order().build()));
        }

        Dorviro client = new Dorviro(config().httpTransport(req -> { throw new IOException("reset"); }).build());
        // Cancel, refund and subscription change also throw on a transport failure, with code
        // S0001.
        assertUnknown("S0001", () -> client.order().cancel(new CancelOrderParams()));
        assertUnknown("S0001", () -> client.order().refund(new RefundOrderParams()));
        assertUnknown("S0001", () -> client.subscription().change(new SubscriptionChangeParams()));

        // These calls, including capture and manage, do not throw on a transport failure; each
        // returns an ordinary response with code E0001.
        List<ApiResponse<?>> reads = List.of(
                client.order().inquiry(new InquiryOrderParams()),
                client.order().capture(new CaptureOrderParams()),
                client.refund().inquiry(new InquiryRefundParams()),
                client.subscription().inquiry(new InquirySubscriptionParams()),
                client.subscription().manage(new ManageSubscriptionParams()),
                client.subscription().changeInquiry(new SubscriptionChangeInquiryParams()),
                client.merchantConfig().inquiry(),
                client.payMethodConfig().inquiry());
        for (ApiResponse<?> read : reads) {
            assertEquals("E0001", read.getCode());
        }
    }

    @Test
    void refusedConnectionIsUnknownStatus() throws Exception {
        int port;
        // Binding port 0 yields a free port. Closing the socket leaves nothing listening there, so
        // a connection attempt to it is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Dorviro client;
        // The client built while this property is set targets the closed port. finally restores
        // the stub's URL so later clients reach the stub again.
        System.setProperty(Environment.BASE_URL_PROPERTY, "http://127.0.0.1:" + port);
        try {
            client = new Dorviro(config().connectTimeout(2000).build());
        } finally {
            System.setProperty(Environment.BASE_URL_PROPERTY, stub.getBaseUrl());
        }
        assertUnknown("S0001", () -> client.order().create(order().build()));
    }

    @Test
    void serverE0001IsUnknownStatus() {
        // A correctly signed E0001 answer from the server also throws, but with E0001 as the code
        // rather than S0001.
        Dorviro client = answering("{\"code\":\"E0001\",\"msg\":\"processing\"}", SERVER.getPrivateKey());
        assertUnknown("E0001", () -> client.order().create(order().build()));
    }

    // ---- signatures ----

    @Test
    void missingOrWrongResponseSignatureIsS0004() throws Exception {
        // An unsigned answer and an answer signed with OTHER's key both come back as an S0004
        // response rather than an exception.
        assertEquals("S0004", answering(OK_BODY, null).order().create(order().build()).getCode());
        assertEquals("S0004", answering(OK_BODY, OTHER.getPrivateKey()).order().create(order().build()).getCode());
    }

    @Test
    void badRequestSignatureComesBackAsStandInErrorResponse() throws Exception {
        // The request is signed with OTHER's private key, so the stub rejects its signature with
        // S0003. The client returns that as a failed response.
        Dorviro client = new Dorviro(config().privateKey(OTHER.getPrivateKey()).build());
        ApiResponse<CreateOrderData> answer = client.order().create(order().build());
        assertEquals("S0003", answer.getCode());
        assertFalse(answer.isSuccess());
    }

    // ---- parsing and extra params ----

    @Test
    void unparseableAnswerIsC0001() throws Exception {
        // A non-JSON body, even when correctly signed, is returned as code C0001.
        assertEquals("C0001", answering("<html>busy</html>", SERVER.getPrivateKey())
                .order().create(order().build()).getCode());
    }

    @Test
    void extraParamsAreSentAndUnknownAnswerFieldsKept() throws Exception {
        List<HttpRequest> sent = new ArrayList<>();
        Dorviro client = new Dorviro(config().httpTransport(recording(sent)).build());
        // extraParam places customField at the top level of the sent JSON body, next to the
        // declared fields.
        assertTrue(client.order().create(order().extraParam("customField", "x").build()).isSuccess());
        assertEquals("x", new ObjectMapper().readTree(sent.get(0).getBody()).path("customField").asText());

        // newField has no getter of its own here and is read back through getExtraParam.
        CreateOrderData data = answering(OK_BODY, SERVER.getPrivateKey())
                .order().create(order().build()).getData().orElseThrow();
        assertEquals("n", data.getExtraParam("newField"));
    }
}
