package com.dorviro;

import com.dorviro.stub.PlatformStub;
import com.dorviro.types.config.DorviroConfig;
import com.dorviro.types.config.Environment;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;

import java.util.UUID;

/** Starts the platform stand-in in-process on a free port and points the client at it. */
abstract class StandInTest {

    static PlatformStub stub;
    static Dorviro dorviro;

    @BeforeAll
    static void startStandIn() throws Exception {
        stub = PlatformStub.start(0);
        System.setProperty(Environment.BASE_URL_PROPERTY, stub.getBaseUrl());
        dorviro = new Dorviro(config().build());
    }

    @AfterAll
    static void stopStandIn() {
        stub.stop();
        System.clearProperty(Environment.BASE_URL_PROPERTY);
    }

    /** The sandbox merchant's config, as a caller builds it. */
    static DorviroConfig.Builder config() {
        return DorviroConfig.builder()
                .apiKey(stub.getApiKey())
                .privateKey(stub.getMerchantPrivateKey())
                .dorviroPublicKey(stub.getPlatformPublicKey())
                .merchantId(stub.getMerchantId())
                .environment(Environment.SANDBOX);
    }

    static String id(String prefix) {
        return prefix + "-" + UUID.randomUUID();
    }
}
