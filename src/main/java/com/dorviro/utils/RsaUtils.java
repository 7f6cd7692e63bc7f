package com.dorviro.utils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

/**
 * RSA signing utilities (SHA256withRSA).
 *
 * <p>Keys are Base64 of their DER encoding: PKCS#8 for private keys, X.509 for public keys.
 * Whitespace in a key is ignored. Signatures are Base64.
 */
public final class RsaUtils {

    private static final String KEY_ALGORITHM = "RSA";
    private static final String SIGNATURE_ALGORITHM = "SHA256withRSA";
    private static final int KEY_SIZE = 2048;

    private RsaUtils() {
        // Utility class prohibits instantiation
    }

    /**
     * Sign data with a private key.
     *
     * @param data       the data to sign (UTF-8)
     * @param privateKey Base64 PKCS#8 private key
     * @return Base64 signature
     * @throws IllegalArgumentException if the key is invalid
     */
    public static String sign(String data, String privateKey) {
        try {
            Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
            signature.initSign(parsePrivateKey(privateKey));
            signature.update(data.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(signature.sign());
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("Failed to sign data: " + e.getMessage(), e);
        }
    }

    /**
     * Verify a signature with a public key.
     *
     * @param data      the signed data (UTF-8)
     * @param signature Base64 signature
     * @param publicKey Base64 X.509 public key
     * @return true if the signature is valid; false on any invalid input
     */
    public static boolean verify(String data, String signature, String publicKey) {
        if (data == null || signature == null) {
            return false;
        }
        try {
            Signature verifier = Signature.getInstance(SIGNATURE_ALGORITHM);
            verifier.initVerify(parsePublicKey(publicKey));
            verifier.update(data.getBytes(StandardCharsets.UTF_8));
            return verifier.verify(Base64.getDecoder().decode(signature.trim()));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * Validate a private key.
     *
     * @param privateKey Base64 PKCS#8 private key
     * @throws IllegalArgumentException if the key is null, empty or cannot be parsed
     */
    public static void validatePrivateKey(String privateKey) {
        try {
            parsePrivateKey(privateKey);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("Invalid private key: " + e.getMessage(), e);
        }
    }

    /**
     * Validate a public key.
     *
     * @param publicKey Base64 X.509 public key
     * @throws IllegalArgumentException if the key is null, empty or cannot be parsed
     */
    public static void validatePublicKey(String publicKey) {
        try {
            parsePublicKey(publicKey);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("Invalid public key: " + e.getMessage(), e);
        }
    }

    /**
     * Generate a 2048-bit RSA key pair.
     *
     * @return the key pair, Base64 encoded
     */
    public static KeyPairResult generateKeyPair() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance(KEY_ALGORITHM);
            generator.initialize(KEY_SIZE);
            KeyPair keyPair = generator.generateKeyPair();
            Base64.Encoder encoder = Base64.getEncoder();
            return new KeyPairResult(encoder.encodeToString(keyPair.getPrivate().getEncoded()),
                    encoder.encodeToString(keyPair.getPublic().getEncoded()));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("RSA is not available", e);
        }
    }

    private static PrivateKey parsePrivateKey(String privateKey) throws GeneralSecurityException {
        return KeyFactory.getInstance(KEY_ALGORITHM).generatePrivate(new PKCS8EncodedKeySpec(decodeKey(privateKey)));
    }

    private static PublicKey parsePublicKey(String publicKey) throws GeneralSecurityException {
        return KeyFactory.getInstance(KEY_ALGORITHM).generatePublic(new X509EncodedKeySpec(decodeKey(publicKey)));
    }

    /**
     * Decode a Base64 key, ignoring whitespace. A null, empty or non-Base64 key is an
     * IllegalArgumentException.
     */
    private static byte[] decodeKey(String key) {
        if (key == null || key.trim().isEmpty()) {
            throw new IllegalArgumentException("Key must not be null or empty");
        }
        return Base64.getDecoder().decode(key.replaceAll("\\s", ""));
    }

    /**
     * RSA key pair, Base64 encoded.
     */
    public static class KeyPairResult {
        private final String privateKey;
        private final String publicKey;

        public KeyPairResult(String privateKey, String publicKey) {
            this.privateKey = privateKey;
            this.publicKey = publicKey;
        }

        /**
         * Get the Base64 PKCS#8 private key.
         *
         * @return private key
         */
        public String getPrivateKey() {
            return privateKey;
        }

        /**
         * Get the Base64 X.509 public key.
         *
         * @return public key
         */
        public String getPublicKey() {
            return publicKey;
        }
    }
}
