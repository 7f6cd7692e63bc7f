/*
 * Lists currency constants, each pairing the code string written to JSON with the number of
 * decimal places of its minor unit. Jackson writes a constant as its getValue string through
 * @JsonValue, and callers can read getDecimalPlaces to scale amounts between major and minor
 * units. Every constant's string equals its constant name, so name() and getValue() give the same
 * text. USDC and USDT are four characters long rather than three.
 */
package com.dorviro.types.iso;

import com.fasterxml.jackson.annotation.JsonValue;

/**
 * ISO 4217 Currency Codes
 * <p>
 * International standard for three-letter currency codes.
 * Includes fiat currencies and digital currencies (USDC, USDT).
 */
public enum CurrencyCode {
    /**
     * Decimal places in this table run from 0 to 4, and most entries use 2, so 12.34 AED is 1234
     * minor units.
     */
    AED("AED", 2),
    AFN("AFN", 2),
    ALL("ALL", 2),
    AMD("AMD", 2),
    ANG("ANG", 2),
    AOA("AOA", 2),
    ARS("ARS", 2),
    AUD("AUD", 2),
    AWG("AWG", 2),
    AZN("AZN", 2),
    BAM("BAM", 2),
    BBD("BBD", 2),
    BDT("BDT", 2),
    BGN("BGN", 2),
    /**
     * Three places: 1.5 BHD scales to 1.5 × 10^3 = 1500 minor units.
     */
    BHD("BHD", 3),
    /**
     * Zero places: an amount is already a whole count of minor units, so 500 BIF stays 500.
     */
    BIF("BIF", 0),
    BMD("BMD", 2),
    BND("BND", 2),
    BOB("BOB", 2),
    BOV("BOV", 2),
    BRL("BRL", 2),
    BSD("BSD", 2),
    BTN("BTN", 2),
    BWP("BWP", 2),
    BYN("BYN", 2),
    BZD("BZD", 2),
    CAD("CAD", 2),
    CDF("CDF", 2),
    CHE("CHE", 2),
    CHF("CHF", 2),
    CHW("CHW", 2),
    /**
     * Four places: 1 CLF scales to 1 × 10^4 = 10000 minor units.
     */
    CLF("CLF", 4),
    CLP("CLP", 0),
    CNY("CNY", 2),
    COP("COP", 2),
    COU("COU", 2),
    CRC("CRC", 2),
    CUC("CUC", 2),
    CUP("CUP", 2),
    CVE("CVE", 2),
    CZK("CZK", 2),
    DJF("DJF", 0),
    DKK("DKK", 2),
    DOP("DOP", 2),
    DZD("DZD", 2),
    EGP("EGP", 2),
    ERN("ERN", 2),
    ETB("ETB", 2),
    EUR("EUR", 2),
    FJD("FJD", 2),
    FKP("FKP", 2),
    GBP("GBP", 2),
    GEL("GEL", 2),
    GHS("GHS", 2),
    GIP("GIP", 2),
    GMD("GMD", 2),
    GNF("GNF", 0),
    GTQ("GTQ", 2),
    GYD("GYD", 2),
    HKD("HKD", 2),
    HNL("HNL", 2),
    HRK("HRK", 2),
    HTG("HTG", 2),
    HUF("HUF", 2),
    IDR("IDR", 2),
    ILS("ILS", 2),
    INR("INR", 2),
    IQD("IQD", 3),
    IRR("IRR", 2),
    ISK("ISK", 0),
    JMD("JMD", 2),
    JOD("JOD", 3),
    JPY("JPY", 0),
    KES("KES", 2),
    KGS("KGS", 2),
    KHR("KHR", 2),
    KMF("KMF", 0),
    KPW("KPW", 2),
    KRW("KRW", 0),
    KWD("KWD", 3),
    KYD("KYD", 2),
    KZT("KZT", 2),
    LAK("LAK", 2),
    LBP("LBP", 2),
    LKR("LKR", 2),
    LRD("LRD", 2),
    LSL("LSL", 2),
    LYD("LYD", 3),
    MAD("MAD", 2),
    MDL("MDL", 2),
    MGA("MGA", 2),
    MKD("MKD", 2),
    MMK("MMK", 2),
    MNT("MNT", 2),
    MOP("MOP", 2),
    MRU("MRU", 2),
    MUR("MUR", 2),
    MVR("MVR", 2),
    MWK("MWK", 2),
    MXN("MXN", 2),
    MXV("MXV", 2),
    MYR("MYR", 2),
    MZN("MZN", 2),
    NAD("NAD", 2),
    NGN("NGN", 2),
    NIO("NIO", 2),
    NOK("NOK", 2),
    NPR("NPR", 2),
    NZD("NZD", 2),
    OMR("OMR", 3),
    PAB("PAB", 2),
    PEN("PEN", 2),
    PGK("PGK", 2),
    PHP("PHP", 2),
    PKR("PKR", 2),
    PLN("PLN", 2),
    PYG("PYG", 0),
    QAR("QAR", 2),
    RON("RON", 2),
    RSD("RSD", 2),
    RUB("RUB", 2),
    RWF("RWF", 0),
    SAR("SAR", 2),
    SBD("SBD", 2),
    SCR("SCR", 2),
    SDG("SDG", 2),
    SEK("SEK", 2),
    SGD("SGD", 2),
    SHP("SHP", 2),
    SLE("SLE", 2),
    SLL("SLL", 2),
    SOS("SOS", 2),
    SRD("SRD", 2),
    SSP("SSP", 2),
    STN("STN", 2),
    SVC("SVC", 2),
    SYP("SYP", 2),
    SZL("SZL", 2),
    THB("THB", 2),
    TJS("TJS", 2),
    TMT("TMT", 2),
    TND("TND", 3),
    TOP("TOP", 2),
    TRY("TRY", 2),
    TTD("TTD", 2),
    TWD("TWD", 2),
    TZS("TZS", 2),
    UAH("UAH", 2),
    UGX("UGX", 0),
    USD("USD", 2),
    USN("USN", 2),
    /**
     * USDC and USDT are four-character codes with 2 places here, so code that assumes three-letter
     * currency strings must allow for them.
     */
    USDC("USDC", 2),
    USDT("USDT", 2),
    UYI("UYI", 0),
    UYU("UYU", 2),
    UYW("UYW", 4),
    UZS("UZS", 2),
    VED("VED", 2),
    VES("VES", 2),
    VND("VND", 0),
    VUV("VUV", 0),
    WST("WST", 2),
    XAF("XAF", 0),
    XAG("XAG", 2),
    XAU("XAU", 2),
    XBA("XBA", 2),
    XBB("XBB", 2),
    XBC("XBC", 2),
    XBD("XBD", 2),
    XCD("XCD", 2),
    XDR("XDR", 2),
    XOF("XOF", 0),
    XPD("XPD", 2),
    XPF("XPF", 0),
    XPT("XPT", 2),
    XSU("XSU", 2),
    XTS("XTS", 2),
    XUA("XUA", 2),
    XXX("XXX", 2),
    YER("YER", 2),
    ZAR("ZAR", 2),
    ZMW("ZMW", 2),
    ZWL("ZWL", 2);
    /**
     * value is the text written to JSON; decimalPlaces is the exponent in minor units = amount ×
     * 10^decimalPlaces.
     */
    private final String value;
    private final int decimalPlaces;

    CurrencyCode(String value, int decimalPlaces) {
        this.value = value;
        this.decimalPlaces = decimalPlaces;
    }

    /**
     * Jackson serializes the constant as this string rather than by its declared name; for every
     * entry the two are the same text.
     */
    @JsonValue
    public String getValue() {
        return value;
    }

    /**
     * Get the number of decimal places (exponent) for this currency.
     * This determines the "minor unit" of the currency.
     *
     * <p>Examples:</p>
     * <ul>
     *   <li>USD → 2 (1 USD = 100 cents)</li>
     *   <li>JPY → 0 (1 JPY = 1 Yen, no subunit)</li>
     *   <li>BHD → 3 (1 BHD = 1000 fils)</li>
     * </ul>
     *
     * @return Number of decimal places
     */
    public int getDecimalPlaces() {
        return decimalPlaces;
    }
}
