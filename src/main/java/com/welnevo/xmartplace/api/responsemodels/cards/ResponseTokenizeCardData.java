/*
 * Response to a card tokenization: the BaseResponse fields, two PayMethod values for the card
 * under bank_card and card_data, and a transaction under the transaction key.
 */
package com.welnevo.xmartplace.api.responsemodels.cards;

import com.welnevo.xmartplace.api.models.transaction.TransactionStartM;
import com.welnevo.xmartplace.api.models.user.PayMethod;
import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

public final class ResponseTokenizeCardData extends BaseResponse {
    public static final int $stable = 8;
    @SerializedName("bank_card")
    private PayMethod cardBank;
    @SerializedName("card_data")
    private PayMethod cardData;
    @SerializedName("transaction")
    private TransactionStartM transaction;

    /**
     * Returns the card_data entry, not the bank_card one.
     */
    public final PayMethod getCardData() {
        return this.cardData;
    }

    public final TransactionStartM getTransaction() {
        return this.transaction;
    }
}
