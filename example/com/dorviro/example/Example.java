/*
 * Runs one order through create, inquiry and cancel, then prints each reply. It first loads a
 * properties file and copies its `dorviro.base-url` value into the system property, which
 * `Environment.getBaseUrl` reads on every call. It then builds the client from the same
 * properties. One `paymentRequestId` is made per run and passed to all three calls, so inquiry and
 * cancel address the order that create made. Any `DorviroUnknownStatusException` is not caught and
 * ends the run.
 */
package com.dorviro.example;

import com.dorviro.Dorviro;
import com.dorviro.exception.DorviroUnknownStatusException;
import com.dorviro.types.ApiResponse;
import com.dorviro.types.config.DorviroConfig;
import com.dorviro.types.iso.CurrencyCode;
import com.dorviro.types.order.CancelOrderData;
import com.dorviro.types.order.CancelOrderParams;
import com.dorviro.types.order.CreateOrderData;
import com.dorviro.types.order.CreateOrderParams;
import com.dorviro.types.order.InquiryOrderData;
import com.dorviro.types.order.InquiryOrderParams;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;

/**
 * Creates an order, prints its redirect URL, queries it and cancels it.
 *
 * <p>Start the platform stand-in first; it writes the properties file this reads:
 * <pre>
 * mvn -q -B test-compile exec:java -Dexec.mainClass=com.dorviro.stub.PlatformStub -Dexec.args="0 stub.properties" &amp;
 * mvn -q -B exec:java -Dexec.mainClass=com.dorviro.example.Example
 * </pre>
 * Argument: the properties file (default stub.properties).
 */
public class Example {

    public static void main(String[] args) throws IOException, DorviroUnknownStatusException {
        Properties props = new Properties();
        // The path comes from the first argument, or else "stub.properties" resolved against the
        // working directory. The reader decodes UTF-8 and is closed before the client is built.
        try (Reader in = Files.newBufferedReader(Paths.get(args.length > 0 ? args[0] : "stub.properties"),
                StandardCharsets.UTF_8)) {
            props.load(in);
        }
        // Points the client at the stand-in instead of the environment's own URL.
        System.setProperty("dorviro.base-url", props.getProperty("dorviro.base-url"));
        // The config is given `props::getProperty` as its lookup, so it reads keys from the file
        // loaded above; a key absent from the file looks up as null.
        Dorviro dorviro = new Dorviro(DorviroConfig.fromProperties(props::getProperty));

        // The ID is "example-" plus the current epoch milliseconds, so separate runs use separate
        // IDs. Inquiry and cancel both find the order by this value.
        String paymentRequestId = "example-" + System.currentTimeMillis();
        // The builder needs paymentRequestId, currency and amount, or `build()` throws. The amount
        // goes in as the text "10.00", not as a number. orderRequestedAt is not set here, so it
        // defaults to the instant `build()` runs.
        ApiResponse<CreateOrderData> created = dorviro.order().create(CreateOrderParams.builder()
                .paymentRequestId(paymentRequestId)
                .merchantOrderId("shop-order-1")
                .orderCurrency(CurrencyCode.USD)
                .orderAmount("10.00")
                .orderDescription("Example order")
                .build());
        print("create", created);
        // Error replies carry no data, so only the summary line from `print` appears for them.
        created.getData().ifPresent(data -> System.out.println("  " + data + "\n  redirect URL: " + data.fetchRedirectUrl()));

        // Only paymentRequestId is set, so acquiringOrderId stays null and is left out of the
        // serialized request.
        ApiResponse<InquiryOrderData> queried = dorviro.order().inquiry(InquiryOrderParams.builder()
                .paymentRequestId(paymentRequestId)
                .build());
        print("inquiry", queried);
        queried.getData().ifPresent(data -> System.out.println("  orderStatus=" + data.getOrderStatus()
                + " orderAmount=" + data.getOrderAmount() + " " + data.getOrderCurrency()
                + " acquiringOrderId=" + data.getAcquiringOrderId()));

        ApiResponse<CancelOrderData> cancelled = dorviro.order().cancel(CancelOrderParams.builder()
                .paymentRequestId(paymentRequestId)
                .build());
        print("cancel", cancelled);
        cancelled.getData().ifPresent(data -> System.out.println("  " + data));
    }

    /**
     * Prints one line per call, for example "create: code=0 message=(none)" on success, because
     * success replies have a null message. A " (no data)" suffix is added whenever the data is
     * absent, which can happen even when the code is "0".
     */
    private static void print(String step, ApiResponse<?> response) {
        System.out.println(step + ": code=" + response.getCode()
                + " message=" + response.getMessage().orElse("(none)")
                + (response.getData().isPresent() ? "" : " (no data)"));
    }
}
