package com.dorviro.types.refund;

import com.dorviro.types.webhook.RefundNotificationResult;

/**
 * Response data for refund inquiry, the same fields as RefundNotificationResult.
 */
public class InquiryRefundData extends RefundNotificationResult {
}
