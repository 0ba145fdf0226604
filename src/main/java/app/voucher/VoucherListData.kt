/*
 * Wraps a single VoucherData as one VoucherListItem entry.
 */
package app.voucher

import com.welnevo.xmartplace.domain_data.VoucherData

data class VoucherListData(
    val voucher: VoucherData
) : VoucherListItem()
