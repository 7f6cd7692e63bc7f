/*
 * A plain stand-in for the payment platform's HTTP API, for local runs and tests. It is not the
 * platform and not a rebuild of it. It ANSWERS UNPAID: nothing it holds ever becomes paid,
 * authorised, active, refunded or changed by itself, and no endpoint, switch or setting makes it
 * so. Test code alone may move a stored record on, through orders() / refunds() / subscriptions()
 * / changes() and setStatus(...). The one move it makes itself is capture: AUTHORIZED -> PAY_SUCCESS.
 *
 * Wire format, as DorviroHttpClient speaks it: POST with a JSON body and headers X-API-KEY and
 * X-SIGNATURE (SHA256withRSA over the raw UTF-8 body, Base64, merchant key). Every answer is HTTP
 * 200 with {"code":"0","msg":"success","data":{...}} or {"code":"<error>","msg":"..."}, signed in
 * X-SIGNATURE with the stand-in's own (platform) private key over the exact body text.
 * Keys are Base64 of DER: PKCS#8 private, X.509 public. State is in memory only.
 *
 * Error codes:
 *   S0002  missing or unknown X-API-KEY, or a merchantId that is not the sandbox merchant's
 *   S0003  missing or bad X-SIGNATURE
 *   S0007  unknown path, or a method other than POST
 *   S0009  unexpected error inside the stand-in
 *   P0001  required field missing or invalid (ids, currency, amounts)
 *   P0002  not found (order, refund, subscription, change)
 *   P0003  duplicate request id
 *   P0004  the record's status does not allow this
 *   P0005  amount above what the order allows (capture above the order, refund above the rest)
 *   P0006  body is not a JSON object
 *
 * Run (from the project root):
 *   mvn -q -B test-compile exec:java -Dexec.mainClass=com.dorviro.stub.PlatformStub -Dexec.args="0 stub.properties"
 * Tests: PlatformStub stub = PlatformStub.start(0); ... stub.stop();
 */
package com.dorviro.stub;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.json.JsonReadFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.json.JsonMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;
import java.util.function.UnaryOperator;

public final class PlatformStub {

    /** The sandbox merchant's limits and pay methods, relative to the project root. */
    public static final String SETTINGS_FILE = "stubs/merchant-settings.json";

    private static final Set<String> ORDER_STATUSES =
            Set.of("TO_PAY", "AUTHORIZED", "PAY_SUCCESS", "PAY_FAILED", "ORDER_CLOSE");
    private static final Set<String> REFUND_STATUSES = Set.of("PROCESSING", "SUCCESS", "FAILED");
    private static final Set<String> SUBSCRIPTION_STATUSES =
            Set.of("AUTHORIZATION_REQUIRED", "ACTIVE", "CANCELLED", "FAILED");
    private static final Set<String> CHANGE_STATUSES = Set.of("AUTHORIZATION_REQUIRED", "SUCCESS", "FAILED");

    private final ObjectMapper json = new ObjectMapper();
    private final SecureRandom random = new SecureRandom();
    private final AtomicLong sequence = new AtomicLong();
    private final JsonNode settings;
    private final KeyPair platformKeys = newKeyPair();
    private final KeyPair merchantKeys = newKeyPair();
    private final String apiKey = "sandbox_" + randomHex(16);
    private final String merchantId = "SANDBOX" + (100000 + random.nextInt(900000));
    private final HttpServer server;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final String baseUrl;
    private final Map<String, UnaryOperator<ObjectNode>> routes = new HashMap<>();

    // State, keyed by the merchant's request id, with an index from the stand-in's own id.
    private final Map<String, Order> orders = new ConcurrentHashMap<>();              // paymentRequestId
    private final Map<String, String> orderIds = new ConcurrentHashMap<>();           // acquiringOrderId -> paymentRequestId
    private final Map<String, Refund> refunds = new ConcurrentHashMap<>();            // refundRequestId
    private final Map<String, String> refundIds = new ConcurrentHashMap<>();          // acquiringRefundOrderId -> refundRequestId
    private final Map<String, Subscription> subscriptions = new ConcurrentHashMap<>(); // subscriptionRequest
    private final Map<String, String> subscriptionIds = new ConcurrentHashMap<>();    // subscriptionId -> subscriptionRequest
    private final Map<String, Change> changes = new ConcurrentHashMap<>();            // subscriptionRequest of the change

    private PlatformStub(int port, Path settingsFile) throws IOException {
        settings = JsonMapper.builder().enable(JsonReadFeature.ALLOW_JAVA_COMMENTS).build()
                .readTree(settingsFile.toFile());
        routes.put("/order/create", this::createOrder);
        routes.put("/order/inquiry", this::inquireOrder);
        routes.put("/order/cancel", this::cancelOrder);
        routes.put("/order/capture", this::captureOrder);
        routes.put("/order/refund", this::refundOrder);
        routes.put("/refund/inquiry", this::inquireRefund);
        routes.put("/subscription/create", this::createSubscription);
        routes.put("/subscription/inquiry", this::inquireSubscription);
        routes.put("/subscription/cancel", this::cancelSubscription);
        routes.put("/subscription/manage", this::manageSubscription);
        routes.put("/subscription/change", this::changeSubscription);
        routes.put("/subscription/change/inquiry", this::inquireChange);
        routes.put("/merchantconfig/inquiry", this::merchantConfig);
        routes.put("/paymethodconfig/inquiry", this::payMethodConfig);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(executor);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Starts on 127.0.0.1 (port 0 = any free port) with the settings in {@link #SETTINGS_FILE}. */
    public static PlatformStub start(int port) throws IOException {
        return start(port, Paths.get(SETTINGS_FILE));
    }

    public static PlatformStub start(int port, Path settingsFile) throws IOException {
        return new PlatformStub(port, settingsFile);
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public String getBaseUrl() { return baseUrl; }
    public String getApiKey() { return apiKey; }
    public String getMerchantId() { return merchantId; }
    public String getMerchantPrivateKey() { return base64(merchantKeys.getPrivate().getEncoded()); }
    public String getMerchantPublicKey() { return base64(merchantKeys.getPublic().getEncoded()); }
    public String getPlatformPublicKey() { return base64(platformKeys.getPublic().getEncoded()); }

    // For test code: the stored records, whose status a test may set (e.g. an order to PAY_SUCCESS).
    public Map<String, Order> orders() { return Collections.unmodifiableMap(orders); }
    public Map<String, Refund> refunds() { return Collections.unmodifiableMap(refunds); }
    public Map<String, Subscription> subscriptions() { return Collections.unmodifiableMap(subscriptions); }
    public Map<String, Change> changes() { return Collections.unmodifiableMap(changes); }

    /** Writes the client settings (DorviroConfig's property keys plus dorviro.base-url). */
    public void writeProperties(Path file) throws IOException {
        Files.writeString(file, "# Written by the platform stand-in com.dorviro.stub.PlatformStub;"
                + " valid only while it runs.\n"
                + "dorviro.api-key=" + apiKey + "\n"
                + "dorviro.private-key=" + getMerchantPrivateKey() + "\n"
                + "dorviro.dorviro-public-key=" + getPlatformPublicKey() + "\n"
                + "dorviro.merchant-id=" + merchantId + "\n"
                + "dorviro.environment=SANDBOX\n"
                + "dorviro.base-url=" + baseUrl + "\n");
    }

    /** Arguments: port (default 0 = any free port), properties file (default stub.properties). */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path file = Paths.get(args.length > 1 ? args[1] : "stub.properties");
        PlatformStub stub = start(port);
        stub.writeProperties(file);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            stub.stop();
            try {
                Files.deleteIfExists(file); // its keys die with this process
            } catch (IOException ignored) {
                // nothing to do on the way out
            }
        }));
        System.out.println("Platform stand-in (answers unpaid) at " + stub.getBaseUrl());
        System.out.println("Client settings written to " + file.toAbsolutePath());
        Thread.currentThread().join(); // keeps running until killed
    }

    // ==================== HTTP, signatures, errors ====================

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String answer = json.writeValueAsString(answer(exchange, body));
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.getResponseHeaders().set("X-SIGNATURE", sign(answer, platformKeys.getPrivate()));
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
        } finally {
            exchange.close();
        }
    }

    private ObjectNode answer(HttpExchange exchange, String body) {
        try {
            if (!apiKey.equals(exchange.getRequestHeaders().getFirst("X-API-KEY"))) {
                throw new StubError("S0002", "missing or unknown X-API-KEY");
            }
            if (!verify(body, exchange.getRequestHeaders().getFirst("X-SIGNATURE"), merchantKeys.getPublic())) {
                throw new StubError("S0003", "missing or bad X-SIGNATURE");
            }
            String path = exchange.getRequestURI().getPath();
            UnaryOperator<ObjectNode> route = routes.get(path);
            if (route == null || !"POST".equals(exchange.getRequestMethod())) {
                throw new StubError("S0007", "no such API: " + exchange.getRequestMethod() + " " + path);
            }
            JsonNode request = json.readTree(body);
            if (request.isNull() || request.isMissingNode()) {
                request = json.createObjectNode(); // a null params object, as the config inquiries allow
            }
            if (!request.isObject()) {
                throw new StubError("P0006", "body is not a JSON object");
            }
            checkMerchant(request);
            ObjectNode answer = json.createObjectNode().put("code", "0").put("msg", "success");
            answer.set("data", route.apply((ObjectNode) request));
            return answer;
        } catch (StubError e) {
            return error(e.code, e.getMessage());
        } catch (JsonProcessingException e) {
            return error("P0006", "body is not JSON");
        } catch (RuntimeException e) {
            return error("S0009", "stand-in error: " + e);
        }
    }

    private ObjectNode error(String code, String msg) {
        return json.createObjectNode().put("code", code).put("msg", msg);
    }

    /** A merchantId in the body (plain, or in merchantInfo) must be the sandbox merchant's. */
    private void checkMerchant(JsonNode request) {
        for (String id : new String[] {text(request, "merchantId"), text(request.path("merchantInfo"), "merchantId")}) {
            if (id != null && !id.equals(merchantId)) {
                throw new StubError("S0002", "merchantId " + id + " does not belong to this X-API-KEY");
            }
        }
    }

    private static KeyPair newKeyPair() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            return generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String sign(String text, PrivateKey key) {
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(key);
            signature.update(text.getBytes(StandardCharsets.UTF_8));
            return base64(signature.sign());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean verify(String text, String signatureText, PublicKey key) {
        if (signatureText == null || signatureText.isBlank()) {
            return false;
        }
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initVerify(key);
            signature.update(text.getBytes(StandardCharsets.UTF_8));
            return signature.verify(Base64.getDecoder().decode(signatureText.trim()));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return false;
        }
    }

    private static String base64(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder hex = new StringBuilder();
        for (byte x : b) {
            hex.append(String.format("%02x", x));
        }
        return hex.toString();
    }

    private String nextId(String prefix) {
        return prefix + String.format("%010d", sequence.incrementAndGet());
    }

    /** A JSON object text {"actionType":"WEB","webUrl":"<baseUrl>/checkout/<id>"}. */
    private String webAction(String id) {
        return json.createObjectNode().put("actionType", "WEB").put("webUrl", baseUrl + "/checkout/" + id).toString();
    }

    // ==================== request field helpers ====================

    private static String text(JsonNode node, String field) {
        JsonNode value = node.get(field);
        return value == null || value.isNull() || value.isContainerNode() || value.asText().isEmpty()
                ? null : value.asText();
    }

    private static String required(JsonNode node, String field) {
        String value = text(node, field);
        if (value == null) {
            throw new StubError("P0001", field + " is required");
        }
        return value;
    }

    private static void requiredObjects(JsonNode node, String... fields) {
        for (String field : fields) {
            if (!node.path(field).isContainerNode()) {
                throw new StubError("P0001", field + " is required");
            }
        }
    }

    /** A decimal string above zero (or at least zero when zeroAllowed). */
    private static BigDecimal amount(JsonNode node, String field, boolean zeroAllowed) {
        String value = required(node, field);
        try {
            BigDecimal amount = new BigDecimal(value.trim());
            if (amount.signum() > 0 || (zeroAllowed && amount.signum() == 0)) {
                return amount;
            }
        } catch (NumberFormatException ignored) {
            // reported below
        }
        throw new StubError("P0001", field + " must be a " + (zeroAllowed ? "non-negative" : "positive")
                + " decimal string, got " + value);
    }

    private static void copy(JsonNode from, ObjectNode to, String... fields) {
        for (String field : fields) {
            if (from.hasNonNull(field)) {
                to.set(field, from.get(field).deepCopy());
            }
        }
    }

    private static String timeOr(JsonNode request, String field, Instant fallback) {
        String value = text(request, field);
        return value != null ? value : fallback.toString();
    }

    // ==================== orders ====================

    private ObjectNode createOrder(ObjectNode req) {
        String paymentRequestId = required(req, "paymentRequestId");
        String currency = required(req, "orderCurrency");
        BigDecimal amount = amount(req, "orderAmount", false);
        String acquiringOrderId = nextId("AO");
        Order order = new Order(req, paymentRequestId, acquiringOrderId, currency, amount, webAction(acquiringOrderId));
        if (orders.putIfAbsent(paymentRequestId, order) != null) {
            throw new StubError("P0003", "paymentRequestId " + paymentRequestId + " already exists");
        }
        orderIds.put(acquiringOrderId, paymentRequestId);
        return orderView(order).put("orderAction", order.action);
    }

    private ObjectNode inquireOrder(ObjectNode req) {
        Order order = findOrder(text(req, "paymentRequestId"), text(req, "acquiringOrderId"));
        ObjectNode data = orderView(order)
                .put("orderAction", order.action)
                .put("orderCurrency", order.currency)
                .put("orderAmount", order.amount.toPlainString());
        copy(order.request, data, "orderDescription", "orderExpiredAt", "extendInfo", "cancelRedirectUrl");
        data.putObject("merchantInfo").put("merchantId", merchantId);
        if (order.request.hasNonNull("productName") || order.request.hasNonNull("payMethodName")) {
            copy(order.request, data.putObject("paymentInfo"), "productName", "payMethodName");
        }
        data.put("orderRequestedAt", timeOr(order.request, "orderRequestedAt", order.createdAt));
        Instant updatedAt = order.getUpdatedAt();
        data.put("orderUpdatedAt", updatedAt.toString());
        if (Set.of("PAY_SUCCESS", "PAY_FAILED", "ORDER_CLOSE").contains(data.get("orderStatus").asText())) {
            data.put("orderCompletedAt", updatedAt.toString());
        }
        return data;
    }

    private ObjectNode cancelOrder(ObjectNode req) {
        Order order = findOrder(text(req, "paymentRequestId"), text(req, "acquiringOrderId"));
        synchronized (order) {
            String status = order.getStatus();
            if (!status.equals("TO_PAY") && !status.equals("AUTHORIZED")) {
                throw new StubError("P0004", "order is " + status + "; only TO_PAY or AUTHORIZED can be cancelled");
            }
            order.setStatus("ORDER_CLOSE");
        }
        return orderView(order);
    }

    private ObjectNode captureOrder(ObjectNode req) {
        Order order = findOrder(text(req, "paymentRequestId"), text(req, "acquiringOrderId"));
        BigDecimal amount = amount(req, "captureAmount", false);
        synchronized (order) {
            if (!order.getStatus().equals("AUTHORIZED")) {
                throw new StubError("P0004", "order is " + order.getStatus() + "; only AUTHORIZED can be captured");
            }
            if (amount.compareTo(order.amount) > 0) {
                throw new StubError("P0005", "captureAmount " + amount + " is above the order amount " + order.amount);
            }
            order.captured = amount;
            order.setStatus("PAY_SUCCESS");
        }
        return orderView(order);
    }

    private ObjectNode refundOrder(ObjectNode req) {
        String refundRequestId = required(req, "refundRequestId");
        BigDecimal amount = amount(req, "refundAmount", false);
        Order order = findOrder(text(req, "origPaymentRequestId"), text(req, "acquiringOrderId"));
        if (refunds.containsKey(refundRequestId)) {
            throw new StubError("P0003", "refundRequestId " + refundRequestId + " already exists");
        }
        Refund refund;
        synchronized (order) {
            if (!order.getStatus().equals("PAY_SUCCESS")) {
                throw new StubError("P0004", "order is " + order.getStatus() + "; only PAY_SUCCESS can be refunded");
            }
            BigDecimal remaining = refundable(order);
            if (amount.compareTo(remaining) > 0) {
                throw new StubError("P0005", "refundAmount " + amount + " is above what remains: " + remaining);
            }
            refund = new Refund(req, refundRequestId, nextId("AR"), order, amount);
            if (refunds.putIfAbsent(refundRequestId, refund) != null) {
                throw new StubError("P0003", "refundRequestId " + refundRequestId + " already exists");
            }
            refundIds.put(refund.acquiringRefundOrderId, refundRequestId);
        }
        return refundView(refund);
    }

    /** Paid (captured, or the order amount) minus the refunds not FAILED. */
    private BigDecimal refundable(Order order) {
        BigDecimal paid = order.captured != null ? order.captured : order.amount;
        for (Refund refund : refunds.values()) {
            if (refund.order == order && !refund.getStatus().equals("FAILED")) {
                paid = paid.subtract(refund.amount);
            }
        }
        return paid;
    }

    private Order findOrder(String paymentRequestId, String acquiringOrderId) {
        return find(orders, orderIds, paymentRequestId, acquiringOrderId, order -> order.acquiringOrderId,
                "paymentRequestId or acquiringOrderId", "order");
    }

    /**
     * The record under the merchant's request id, else under the stand-in's own id through index;
     * an own id that is given must be the record's.
     */
    private static <T> T find(Map<String, T> records, Map<String, String> index, String requestId, String ownId,
                              Function<T, String> ownIdOf, String ids, String what) {
        if (requestId == null && ownId == null) {
            throw new StubError("P0001", ids + " is required");
        }
        T record = records.get(requestId != null ? requestId : index.getOrDefault(ownId, ""));
        if (record == null || (ownId != null && !ownId.equals(ownIdOf.apply(record)))) {
            throw new StubError("P0002", what + " not found");
        }
        return record;
    }

    private ObjectNode orderView(Order order) {
        ObjectNode data = json.createObjectNode().put("paymentRequestId", order.paymentRequestId);
        copy(order.request, data, "merchantOrderId");
        return data.put("acquiringOrderId", order.acquiringOrderId).put("orderStatus", order.getStatus());
    }

    // ==================== refunds ====================

    private ObjectNode inquireRefund(ObjectNode req) {
        Refund refund = find(refunds, refundIds, text(req, "refundRequestId"), text(req, "acquiringRefundOrderId"),
                r -> r.acquiringRefundOrderId, "refundRequestId or acquiringRefundOrderId", "refund");
        ObjectNode data = refundView(refund)
                .put("origPaymentRequestId", refund.order.paymentRequestId)
                .put("remainingRefundAmount", refundable(refund.order).toPlainString());
        copy(refund.request, data, "refundReason", "extendInfo");
        Instant updatedAt = refund.getUpdatedAt();
        data.put("refundRequestedAt", timeOr(refund.request, "refundRequestedAt", refund.createdAt));
        data.put("refundUpdatedAt", updatedAt.toString());
        if (!data.get("refundStatus").asText().equals("PROCESSING")) {
            data.put("refundCompletedAt", updatedAt.toString());
        }
        return data;
    }

    private ObjectNode refundView(Refund refund) {
        ObjectNode data = json.createObjectNode().put("refundRequestId", refund.refundRequestId);
        copy(refund.request, data, "merchantRefundOrderId");
        return data.put("acquiringOrderId", refund.order.acquiringOrderId)
                .put("acquiringRefundOrderId", refund.acquiringRefundOrderId)
                .put("refundAmount", refund.amount.toPlainString())
                .put("refundStatus", refund.getStatus());
    }

    // ==================== subscriptions ====================

    private ObjectNode createSubscription(ObjectNode req) {
        String subscriptionRequest = required(req, "subscriptionRequest");
        required(req, "merchantSubscriptionId");
        required(req, "currency");
        amount(req, "amount", false);
        requiredObjects(req, "productInfo", "userInfo");
        for (String url : new String[] {"successRedirectUrl", "failedRedirectUrl", "cancelRedirectUrl",
                "notifyUrl", "subscriptionManagementUrl"}) {
            required(req, url);
        }
        if (changes.containsKey(subscriptionRequest)) {
            throw new StubError("P0003", "subscriptionRequest " + subscriptionRequest + " already exists");
        }
        String subscriptionId = nextId("SUB");
        Subscription subscription = new Subscription(req, subscriptionRequest, subscriptionId, webAction(subscriptionId));
        if (subscriptions.putIfAbsent(subscriptionRequest, subscription) != null) {
            throw new StubError("P0003", "subscriptionRequest " + subscriptionRequest + " already exists");
        }
        subscriptionIds.put(subscriptionId, subscriptionRequest);
        return subscriptionView(subscription).put("subscriptionAction", subscription.action);
    }

    private ObjectNode inquireSubscription(ObjectNode req) {
        Subscription subscription = findSubscription(req);
        ObjectNode data = subscriptionView(subscription);
        if (data.get("subscriptionStatus").asText().equals("AUTHORIZATION_REQUIRED")) {
            data.put("subscriptionAction", subscription.action);
        }
        copy(subscription.request, data, "currency", "userCurrency", "amount", "productInfo", "merchantInfo",
                "userInfo", "goodsInfo", "addressInfo", "paymentInfo", "extendInfo", "subscriptionManagementUrl");
        if (data.get("paymentInfo") instanceof ObjectNode) {
            ((ObjectNode) data.get("paymentInfo")).remove("payMethodUserAccessToken");
        }
        data.put("requestedAt", timeOr(subscription.request, "requestedAt", subscription.createdAt));
        data.put("updatedAt", subscription.getUpdatedAt().toString());
        if (req.path("paymentDetails").asInt(0) > 0) {
            data.putArray("paymentDetails"); // it never takes a payment
        }
        return data;
    }

    private ObjectNode cancelSubscription(ObjectNode req) {
        Subscription subscription = findSubscription(req);
        synchronized (subscription) {
            String status = subscription.getStatus();
            if (status.equals("CANCELLED") || status.equals("FAILED")) {
                throw new StubError("P0004", "subscription is " + status);
            }
            subscription.setStatus("CANCELLED");
        }
        ObjectNode data = json.createObjectNode();
        copy(subscription.request, data, "merchantSubscriptionId");
        return data.put("subscriptionRequest", subscription.subscriptionRequest)
                .put("subscriptionId", subscription.subscriptionId)
                .put("orderStatus", "CANCELLED");
    }

    /** The stand-in's management page link for the subscription, valid for 30 minutes. */
    private ObjectNode manageSubscription(ObjectNode req) {
        Subscription subscription = findSubscription(req);
        return subscriptionView(subscription)
                .put("managementUrl", baseUrl + "/manage/" + subscription.subscriptionId)
                .put("expiredAt", Instant.now().plus(30, ChronoUnit.MINUTES).truncatedTo(ChronoUnit.SECONDS).toString());
    }

    private ObjectNode changeSubscription(ObjectNode req) {
        String subscriptionRequest = required(req, "subscriptionRequest");
        String origin = required(req, "originSubscriptionRequest");
        amount(req, "remainingAmount", true);
        required(req, "currency");
        required(req, "notifyUrl");
        requiredObjects(req, "productInfoList", "userInfo", "goodsInfo", "paymentInfo");
        Subscription subscription = subscriptions.get(origin);
        if (subscription == null) {
            throw new StubError("P0002", "subscription " + origin + " not found");
        }
        String status = subscription.getStatus();
        if (status.equals("CANCELLED") || status.equals("FAILED")) {
            throw new StubError("P0004", "subscription is " + status);
        }
        if (subscriptions.containsKey(subscriptionRequest)) {
            throw new StubError("P0003", "subscriptionRequest " + subscriptionRequest + " already exists");
        }
        Change change = new Change(req, subscriptionRequest, subscription, webAction(nextId("CHG")));
        if (changes.putIfAbsent(subscriptionRequest, change) != null) {
            throw new StubError("P0003", "subscriptionRequest " + subscriptionRequest + " already exists");
        }
        return changeView(change);
    }

    private ObjectNode inquireChange(ObjectNode req) {
        String origin = required(req, "originSubscriptionRequest");
        Change change = changes.get(required(req, "subscriptionRequest"));
        if (change == null || !change.origin.subscriptionRequest.equals(origin)) {
            throw new StubError("P0002", "subscription change not found");
        }
        ObjectNode data = changeView(change);
        copy(change.request, data, "remainingAmount", "currency", "userCurrency", "subscriptionManagementUrl",
                "extendInfo", "orderExpiredAt", "productInfoList", "merchantInfo", "userInfo", "goodsInfo",
                "addressInfo", "paymentInfo");
        if (data.get("paymentInfo") instanceof ObjectNode) {
            ((ObjectNode) data.get("paymentInfo")).remove("payMethodUserAccessToken");
        }
        return data.put("requestedAt", timeOr(change.request, "requestedAt", change.createdAt));
    }

    private Subscription findSubscription(JsonNode req) {
        return find(subscriptions, subscriptionIds, text(req, "subscriptionRequest"), text(req, "subscriptionId"),
                subscription -> subscription.subscriptionId, "subscriptionRequest or subscriptionId", "subscription");
    }

    private ObjectNode subscriptionView(Subscription subscription) {
        ObjectNode data = json.createObjectNode().put("subscriptionRequest", subscription.subscriptionRequest);
        copy(subscription.request, data, "merchantSubscriptionId");
        return data.put("subscriptionId", subscription.subscriptionId)
                .put("subscriptionStatus", subscription.getStatus());
    }

    private ObjectNode changeView(Change change) {
        ObjectNode data = json.createObjectNode()
                .put("originSubscriptionRequest", change.origin.subscriptionRequest)
                .put("subscriptionRequest", change.subscriptionRequest);
        String merchantSubscriptionId = text(change.request, "merchantSubscriptionId");
        data.put("merchantSubscriptionId", merchantSubscriptionId != null ? merchantSubscriptionId
                : text(change.origin.request, "merchantSubscriptionId"));
        String status = change.getStatus();
        data.put("subscriptionChangeStatus", status);
        if (status.equals("AUTHORIZATION_REQUIRED")) {
            data.put("subscriptionAction", change.action);
        }
        return data.put("subscriptionId", change.origin.subscriptionId);
    }

    // ==================== merchant settings ====================

    /** Limits from the settings file; remaining = today's total minus today's live orders. */
    private ObjectNode merchantConfig(ObjectNode req) {
        ObjectNode data = json.createObjectNode();
        data.set("totalDailyLimit", settings.path("totalDailyLimit").deepCopy());
        ObjectNode remaining = data.putObject("remainingDailyLimit");
        for (Map.Entry<String, JsonNode> limit : settings.path("totalDailyLimit").properties()) {
            BigDecimal left = new BigDecimal(limit.getValue().asText()).subtract(heldToday(limit.getKey()));
            remaining.put(limit.getKey(), left.max(BigDecimal.ZERO).toPlainString());
        }
        data.set("transactionLimit", settings.path("transactionLimit").deepCopy());
        return data;
    }

    /** Sum of today's (UTC) orders in the currency that are TO_PAY, AUTHORIZED or PAY_SUCCESS. */
    private BigDecimal heldToday(String currency) {
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        BigDecimal sum = BigDecimal.ZERO;
        for (Order order : orders.values()) {
            if (order.currency.equals(currency) && order.createdAt.atZone(ZoneOffset.UTC).toLocalDate().equals(today)
                    && Set.of("TO_PAY", "AUTHORIZED", "PAY_SUCCESS").contains(order.getStatus())) {
                sum = sum.add(order.amount);
            }
        }
        return sum;
    }

    private ObjectNode payMethodConfig(ObjectNode req) {
        ObjectNode data = json.createObjectNode().put("merchantId", merchantId);
        data.set("payMethodDetails", settings.path("payMethodDetails").deepCopy());
        return data;
    }

    // ==================== stored records ====================

    /** A stored record with a status. Test code may set the status; the stand-in never pays by itself. */
    public abstract static class Stored {
        final ObjectNode request;
        final Instant createdAt = Instant.now();
        private final Set<String> allowed;
        private String status;
        private Instant updatedAt = createdAt;

        Stored(ObjectNode request, String status, Set<String> allowed) {
            this.request = request;
            this.status = status;
            this.allowed = allowed;
        }

        public synchronized String getStatus() {
            return status;
        }

        /** Sets the status (one of the values the client knows) and the update time. */
        public synchronized void setStatus(String status) {
            if (!allowed.contains(status)) {
                throw new IllegalArgumentException("status must be one of " + allowed + ", got " + status);
            }
            this.status = status;
            this.updatedAt = Instant.now();
        }

        public synchronized Instant getUpdatedAt() {
            return updatedAt;
        }
    }

    /** An order: TO_PAY, AUTHORIZED, PAY_SUCCESS, PAY_FAILED or ORDER_CLOSE. */
    public static final class Order extends Stored {
        final String paymentRequestId;
        final String acquiringOrderId;
        final String currency;
        final BigDecimal amount;
        final String action;
        BigDecimal captured; // guarded by this

        Order(ObjectNode request, String paymentRequestId, String acquiringOrderId, String currency,
              BigDecimal amount, String action) {
            super(request, "TO_PAY", ORDER_STATUSES);
            this.paymentRequestId = paymentRequestId;
            this.acquiringOrderId = acquiringOrderId;
            this.currency = currency;
            this.amount = amount;
            this.action = action;
        }

        public String getPaymentRequestId() { return paymentRequestId; }
        public String getAcquiringOrderId() { return acquiringOrderId; }
        public String getCurrency() { return currency; }
        public BigDecimal getAmount() { return amount; }
    }

    /** A refund: PROCESSING (as made), SUCCESS or FAILED. */
    public static final class Refund extends Stored {
        final String refundRequestId;
        final String acquiringRefundOrderId;
        final Order order;
        final BigDecimal amount;

        Refund(ObjectNode request, String refundRequestId, String acquiringRefundOrderId, Order order, BigDecimal amount) {
            super(request, "PROCESSING", REFUND_STATUSES);
            this.refundRequestId = refundRequestId;
            this.acquiringRefundOrderId = acquiringRefundOrderId;
            this.order = order;
            this.amount = amount;
        }

        public String getRefundRequestId() { return refundRequestId; }
        public String getAcquiringRefundOrderId() { return acquiringRefundOrderId; }
        public BigDecimal getAmount() { return amount; }
    }

    /** A subscription: AUTHORIZATION_REQUIRED (as made), ACTIVE, CANCELLED or FAILED. */
    public static final class Subscription extends Stored {
        final String subscriptionRequest;
        final String subscriptionId;
        final String action;

        Subscription(ObjectNode request, String subscriptionRequest, String subscriptionId, String action) {
            super(request, "AUTHORIZATION_REQUIRED", SUBSCRIPTION_STATUSES);
            this.subscriptionRequest = subscriptionRequest;
            this.subscriptionId = subscriptionId;
            this.action = action;
        }

        public String getSubscriptionRequest() { return subscriptionRequest; }
        public String getSubscriptionId() { return subscriptionId; }
    }

    /** A subscription change: AUTHORIZATION_REQUIRED (as made), SUCCESS or FAILED. */
    public static final class Change extends Stored {
        final String subscriptionRequest;
        final Subscription origin;
        final String action;

        Change(ObjectNode request, String subscriptionRequest, Subscription origin, String action) {
            super(request, "AUTHORIZATION_REQUIRED", CHANGE_STATUSES);
            this.subscriptionRequest = subscriptionRequest;
            this.origin = origin;
            this.action = action;
        }

        public String getSubscriptionRequest() { return subscriptionRequest; }
        public String getOriginSubscriptionRequest() { return origin.subscriptionRequest; }
    }

    private static final class StubError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;

        StubError(String code, String message) {
            super(message);
            this.code = code;
        }
    }
}
