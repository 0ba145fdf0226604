/*
 * Enumerates three image slots for a voucher: detail, header and icon.
 */
package com.welnevo.xmartplace.domain_data;

public enum VoucherImageType {
    DETAIL,
    HEADER,
    ICON;
    VoucherImageType() {
    }
}
