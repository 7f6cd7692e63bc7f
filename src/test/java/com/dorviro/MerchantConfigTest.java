/*
 * Checks the merchant and pay-method configuration inquiries against the stub's settings. It
 * covers per-currency limits, the remaining daily limit after an order, and the pay-method list
 * with its maintenance window. ok() fails the test with the code and message when a call is not a
 * success, and otherwise unwraps the data.
 */
package com.dorviro;

import static org.junit.jupiter.api.Assertions.*;

import com.dorviro.types.ApiResponse;
import com.dorviro.types.iso.CurrencyCode;
import com.dorviro.types.merchant.*;
import com.dorviro.types.order.CreateOrderParams;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;

class MerchantConfigTest extends StandInTest {

    static <T> T ok(ApiResponse<T> response) {
        // The message supplier is lazy, so the code and message text is built only when the
        // assertion fails.
        assertTrue(response.isSuccess(), () -> response.getCode() + " " + response.getMessage().orElse(""));
        return response.getData().orElseThrow();
    }

    @Test
    void limitsComeFromSettingsAndTodaysOrderLowersTheRemainingLimit() throws Exception {
        InquiryMerchantConfigData before = ok(dorviro.merchantConfig().inquiry());
        // Limits are keyed by currency code and given as two-decimal strings, so map equality
        // compares exact text.
        assertEquals(Map.of("USD", "50000.00", "EUR", "40000.00", "HKD", "400000.00"), before.getTotalDailyLimit());
        assertEquals(Map.of("USD", "5000.00", "EUR", "4000.00", "HKD", "40000.00"), before.getTransactionLimit());

        ok(dorviro.order().create(CreateOrderParams.builder().paymentRequestId(id("pay"))
                .orderCurrency(CurrencyCode.EUR).orderAmount("123.45").build()));

        InquiryMerchantConfigData after = ok(dorviro.merchantConfig().inquiry());
        Map<String, String> was = before.getRemainingDailyLimit();
        Map<String, String> now = after.getRemainingDailyLimit();
        // BigDecimal.equals also compares scale, so the stub's value must keep two decimals. For
        // example, a remaining EUR limit of 40000.00 becomes 39876.55.
        assertEquals(new BigDecimal(was.get("EUR")).subtract(new BigDecimal("123.45")), new BigDecimal(now.get("EUR")));
        // USD is unchanged because the order was placed in EUR.
        assertEquals(was.get("USD"), now.get("USD"));
    }

    @Test
    void payMethodsComeFromSettingsWithTheirMaintenanceSchedule() {
        InquiryPayMethodConfigData d = ok(dorviro.payMethodConfig().inquiry());

        assertEquals(stub.getMerchantId(), d.getMerchantId());
        List<PayMethodDetail> methods = d.getPayMethodDetails();
        assertEquals(List.of("VISA", "MASTERCARD", "SANDBOX_WALLET"),
                methods.stream().map(PayMethodDetail::getPayMethodName).toList());
        assertEquals(List.of("CARD", "CARD", "EWALLET"),
                methods.stream().map(PayMethodDetail::getProductName).toList());
        // currentStatus is a plain string, so it is compared with the enum's string value.
        assertTrue(methods.stream().allMatch(m -> PayMethodStatus.ACTIVE.getValue().equals(m.getCurrentStatus())));

        // Index 2 is SANDBOX_WALLET, given the order checked above.
        PayMethodDetail wallet = methods.get(2);
        assertEquals("HK", wallet.getCountry());
        assertEquals("Asia/Hong_Kong", wallet.getFixedMaintenanceTimezone());
        MaintenanceSchedule schedule = wallet.getFixedMaintenanceRules().get(0);
        assertEquals("SUNDAY", schedule.getDayOfWeek());
        assertEquals("02:00", schedule.getStartTime());
        assertEquals("04:00", schedule.getEndTime());
    }
}
