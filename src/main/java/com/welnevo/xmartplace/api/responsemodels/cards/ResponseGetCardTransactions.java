/*
 * Response for card transactions: the response and error fields from BaseResponse, plus a data
 * object holding the transaction list, read through the public data field.
 */
package com.welnevo.xmartplace.api.responsemodels.cards;

import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ResponseGetCardTransactions extends BaseResponse implements Serializable {
    public static final int $stable = 8;
    @SerializedName("data")
    public ResponseGetCardTransactionsData data;
}
