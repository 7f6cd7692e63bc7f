/*
 * Checks how the client configuration is built and validated. A builder and a property lookup each
 * yield a usable configuration with default timeouts. Bad keys, unknown environments and missing
 * values are refused with specific exception types. RSA signing round-trips and rejects altered
 * input, amount precision depends on currency, and a system property overrides an environment's
 * base URL. One key pair, generated once for the class, is shared by every test.
 */
package com.dorviro;

import static org.junit.jupiter.api.Assertions.*;

import com.dorviro.exception.DorviroException;
import com.dorviro.types.config.DorviroConfig;
import com.dorviro.types.config.Environment;
import com.dorviro.types.iso.CurrencyCode;
import com.dorviro.utils.AmountValidator;
import com.dorviro.utils.RsaUtils;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.Test;

class ConfigTest {

    /**
     * The private half is configured as the merchant key and the public half as the platform key,
     * so a signature made with one verifies with the other in these tests.
     */
    private static final RsaUtils.KeyPairResult KEYS = Dorviro.generateKeyPair();
    /**
     * Valid Base64 that decodes to plain text rather than DER. It gets past Base64 decoding and
     * fails only when parsed as a key or checked as a signature.
     */
    private static final String GARBAGE = Base64.getEncoder().encodeToString("not a key".getBytes());

    /**
     * Returns a fresh builder with every required setting filled in, so a test can override one
     * value and see that value alone cause a failure.
     */
    private static DorviroConfig.Builder builder() {
        return DorviroConfig.builder().apiKey("ak_1").merchantId("m_1")
                .privateKey(KEYS.getPrivateKey()).dorviroPublicKey(KEYS.getPublicKey())
                .environment(Environment.SANDBOX);
    }

    /**
     * Keyed by the PROP_ constants and read through props()::get as a lookup function. Each call
     * returns a new mutable map, so a test can edit its copy.
     */
    private static Map<String, String> props() {
        Map<String, String> m = new HashMap<>();
        m.put(DorviroConfig.PROP_API_KEY, "ak_2");
        m.put(DorviroConfig.PROP_PRIVATE_KEY, KEYS.getPrivateKey());
        m.put(DorviroConfig.PROP_DORVIRO_PUBLIC_KEY, KEYS.getPublicKey());
        m.put(DorviroConfig.PROP_MERCHANT_ID, "m_2");
        m.put(DorviroConfig.PROP_ENVIRONMENT, "sandbox");
        return m;
    }

    @Test
    void builderAndPropertiesMakeAClient() {
        DorviroConfig config = builder().build();
        assertNotNull(new Dorviro(config).order());
        assertEquals("ak_1", config.getApiKey());
        assertEquals("m_1", config.getMerchantId());
        assertEquals(KEYS.getPrivateKey(), config.getPrivateKey());
        assertEquals(KEYS.getPublicKey(), config.getDorviroPublicKey());
        assertEquals(Environment.SANDBOX, config.getEnvironment());
        // The builder above sets no timeouts, so these are the defaults it applies: 10000 for
        // connect and 30000 for read.
        assertEquals(10000, config.getConnectTimeout());
        assertEquals(30000, config.getReadTimeout());

        // The lower-case "sandbox" from the map still resolves to Environment.SANDBOX.
        DorviroConfig fromProps = DorviroConfig.fromProperties(props()::get);
        assertEquals("ak_2", fromProps.getApiKey());
        assertEquals("m_2", fromProps.getMerchantId());
        assertEquals(Environment.SANDBOX, fromProps.getEnvironment());
    }

    @Test
    void badConfigIsRefused() {
        assertThrows(IllegalArgumentException.class, () -> builder().privateKey(GARBAGE).build());
        // Passes the private key where the public key is expected. It is valid Base64 but PKCS#8
        // rather than X.509, so the build is refused.
        assertThrows(IllegalArgumentException.class,
                () -> builder().dorviroPublicKey(KEYS.getPrivateKey()).build());
        assertThrows(NullPointerException.class, () -> builder().environment(null).build());

        Map<String, String> badEnv = props();
        badEnv.put(DorviroConfig.PROP_ENVIRONMENT, "moon");
        // An unknown environment name makes fromProperties throw IllegalStateException, whereas a
        // bad key given to the builder gives IllegalArgumentException.
        assertThrows(IllegalStateException.class, () -> DorviroConfig.fromProperties(badEnv::get));

        // fromProperties falls back to the process environment, so the check only holds when unset.
        if (System.getenv(DorviroConfig.ENV_MERCHANT_ID) == null) {
            Map<String, String> missing = props();
            missing.remove(DorviroConfig.PROP_MERCHANT_ID);
            IllegalStateException e = assertThrows(IllegalStateException.class,
                    () -> DorviroConfig.fromProperties(missing::get));
            // The error message must name the missing property key.
            assertTrue(e.getMessage().contains(DorviroConfig.PROP_MERCHANT_ID), e.getMessage());
        }
    }

    @Test
    void fromEnvRefusesWithoutApiKey() {
        // Skipped rather than failed when the variable is set in the process environment, because
        // fromEnv would then find an API key.
        Assumptions.assumeTrue(System.getenv(DorviroConfig.ENV_API_KEY) == null);
        IllegalStateException e = assertThrows(IllegalStateException.class, DorviroConfig::fromEnv);
        assertTrue(e.getMessage().contains(DorviroConfig.ENV_API_KEY), e.getMessage());
    }

    @Test
    void generatedKeysSignAndVerify() {
        String body = "{\"amount\":\"10.00\"}";
        String sig = RsaUtils.sign(body, KEYS.getPrivateKey());
        assertTrue(RsaUtils.verify(body, sig, KEYS.getPublicKey()));

        RsaUtils.KeyPairResult other = Dorviro.generateKeyPair();
        assertNotEquals(KEYS.getPublicKey(), other.getPublicKey());
        // verify reports every bad case as false without throwing: a signature checked under
        // another key, a body with one trailing space added, and a signature or key that is null,
        // not Base64, or not a real key.
        assertFalse(RsaUtils.verify(body, sig, other.getPublicKey()));
        assertFalse(RsaUtils.verify(body + " ", sig, KEYS.getPublicKey()));
        assertFalse(RsaUtils.verify(body, null, KEYS.getPublicKey()));
        // The Base64 decoder throws IllegalArgumentException on these characters, and verify
        // catches that exception along with security exceptions.
        assertFalse(RsaUtils.verify(body, "%%not-base64%%", KEYS.getPublicKey()));
        assertFalse(RsaUtils.verify(body, GARBAGE, KEYS.getPublicKey()));
        assertFalse(RsaUtils.verify(body, sig, null));
        assertFalse(RsaUtils.verify(body, sig, GARBAGE));
    }

    @Test
    void amountPrecisionFollowsCurrency() {
        // USD allows two decimals and JPY whole amounts, so "10.001" USD fails with the precision
        // code, while the negative "-1" gets the format code instead.
        assertDoesNotThrow(() -> AmountValidator.validatePrecision("10.00", CurrencyCode.USD));
        assertDoesNotThrow(() -> AmountValidator.validatePrecision("100", CurrencyCode.JPY));
        assertEquals(AmountValidator.ERROR_CODE_INVALID_PRECISION, assertThrows(DorviroException.class,
                () -> AmountValidator.validatePrecision("10.001", CurrencyCode.USD)).getCode());
        assertEquals(AmountValidator.ERROR_CODE_INVALID_FORMAT, assertThrows(DorviroException.class,
                () -> AmountValidator.validatePrecision("-1", CurrencyCode.USD)).getCode());
    }

    @Test
    void baseUrlPropertyOverridesEnvironment() {
        // Saves the current value so finally can restore it, because system properties are shared
        // across the whole JVM.
        String saved = System.getProperty(Environment.BASE_URL_PROPERTY);
        try {
            System.setProperty(Environment.BASE_URL_PROPERTY, "http://127.0.0.1:9");
            assertEquals("http://127.0.0.1:9", Environment.SANDBOX.getBaseUrl());
            System.clearProperty(Environment.BASE_URL_PROPERTY);
            String url = Environment.SANDBOX.getBaseUrl();
            // Without the override, SANDBOX falls back to its built-in URL, which uses https and
            // has no trailing slash.
            assertTrue(url.startsWith("https://") && !url.endsWith("/"), url);
        } finally {
            // Clears the property rather than setting it when it was absent, because
            // System.setProperty throws on a null value.
            if (saved == null) {
                System.clearProperty(Environment.BASE_URL_PROPERTY);
            } else {
                System.setProperty(Environment.BASE_URL_PROPERTY, saved);
            }
        }
    }
}
