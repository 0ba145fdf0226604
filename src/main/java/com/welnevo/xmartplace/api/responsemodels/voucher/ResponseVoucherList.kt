/*
 * Holds a list of voucher items as a response body that also extends ErrorResponseV2. Equality,
 * hashing and text output are all based only on that list.
 */
package com.welnevo.xmartplace.api.responsemodels.voucher

import com.welnevo.xmartplace.api.responsemodels.base.ErrorResponseV2
import java.io.Serializable

class ResponseVoucherList : ErrorResponseV2(), Serializable {
    lateinit var items: List<VoucherItemDataModel>
        private set

    /**
     * Whatever ErrorResponseV2 holds is not compared, so two responses with equal items count as
     * equal even if their inherited state differs.
     */
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> {
                return true
            }
            other !is ResponseVoucherList -> {
                return false
            }
            items != other.items -> {
                return false
            }
        }
        return true
    }

    /**
     * Reading items before it has been assigned throws UninitializedPropertyAccessException, here
     * as well as in equals and toString.
     */
    override fun hashCode(): Int = items.hashCode()

    override fun toString(): String {
        return "ResponseVoucherList(items=$items)"
    }
}
