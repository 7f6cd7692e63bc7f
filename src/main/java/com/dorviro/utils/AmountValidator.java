package com.dorviro.utils;

import com.dorviro.exception.DorviroException;
import com.dorviro.types.iso.CurrencyCode;

/**
 * Order amount validator.
 *
 * <p>Validates whether the decimal places of the order amount conform to
 * the ISO 4217 standard decimal places of the corresponding currency.</p>
 */
public final class AmountValidator {

    /** Unified error code for invalid amount precision */
    public static final String ERROR_CODE_INVALID_PRECISION = "INVALID_AMOUNT_PRECISION";

    /** Error code for invalid amount format */
    public static final String ERROR_CODE_INVALID_FORMAT = "INVALID_AMOUNT_FORMAT";

    private AmountValidator() {
        // Utility class prohibits instantiation
    }

    /**
     * Validate the order amount decimal places.
     *
     * @param amount Order amount (string)
     * @param currency Currency code
     * @throws DorviroException If the amount format is invalid or the decimal places exceed the limit
     */
    public static void validatePrecision(String amount, CurrencyCode currency) {
        // Check input parameters
        if (amount == null || currency == null) {
            // Null amount or currency skips validation silently instead of throwing.
            return;
        }

        // Validate amount format (must be a valid number)
        if (!isValidAmountFormat(amount)) {
            // The format check runs first so getDecimalPlaces only ever sees digits with at most
            // one dot.
            throw new DorviroException(
                    ERROR_CODE_INVALID_FORMAT,
                    String.format(
                            "Invalid amount format: '%s'. Amount must be a valid decimal number.",
                            amount)
            );
        }

        // Get actual decimal places
        int actualDecimalPlaces = getDecimalPlaces(amount);

        // Get allowed decimal places for the currency according to ISO 4217
        int allowedDecimalPlaces = currency.getDecimalPlaces();

        // Verify decimal places
        if (actualDecimalPlaces > allowedDecimalPlaces) {
            // Only more places than allowed fails; "5" or "5.1" pass wherever two places are
            // allowed.
            throw new DorviroException(
                    ERROR_CODE_INVALID_PRECISION,
                    String.format(
                            "Amount '%s' has %d decimal places, but %s only allows %d decimal places according to ISO 4217.",
                            amount, actualDecimalPlaces, currency.getValue(), allowedDecimalPlaces)
            );
        }
    }

    /**
     * Check whether the amount format is valid.
     *
     * @param amount The order amount string
     * @return true if the format is valid, otherwise false
     */
    public static boolean isValidAmountFormat(String amount) {
        // Empty strings fail here because the regex needs at least one digit.
        if (amount == null || amount.isEmpty()) {
            return false;
        }
        // Regex: match integers or decimals, not allowing leading minus sign or multiple decimal points
        return amount.matches("^\\d+(\\.\\d+)?$");
    }

    /**
     * Get the number of decimal places in the amount string.
     *
     * @param amount The order amount string
     * @return Number of decimal places; returns 0 if there is no decimal point.
     */
    public static int getDecimalPlaces(String amount) {
        if (amount == null) {
            return 0;
        }
        int dotIndex = amount.indexOf('.');
        if (dotIndex < 0) {
            return 0;
        }
        // Counts every character after the first dot, trailing zeros included: "12.340" has length
        // 6 and dot index 2, so 6 - 2 - 1 = 3.
        return amount.length() - dotIndex - 1;
    }
}
