/*
 * Bundles card data, tokenize info, a transaction and an ingenico customer into one
 * Gson-serialized request, using the JSON keys from the annotations.
 */
package com.welnevo.xmartplace.api.requestmodels.tokenizar

import com.welnevo.xmartplace.api.models.transaction.TranStartM
import com.welnevo.xmartplace.api.models.user.PayMethod
import com.welnevo.xmartplace.api.requestmodels.ingenico.IngenicoCustomer
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TokenizarRequest : Serializable {

    @SerializedName("card_data")
    private var card: PayMethod? = null

    /**
     * lateinit: reading this from Kotlin before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName("tokenize")
    lateinit var tokenize: TokenizarInfoRequest

    @SerializedName("transaction")
    private var transaction: TranStartM? = null

    /**
     * Starts as a fresh IngenicoCustomer, so this key carries an object even if the setter is
     * never called.
     */
    @SerializedName("ingenico_customer")
    private var ingenicoCustomer: IngenicoCustomer = IngenicoCustomer()

    fun setCard(card: PayMethod?) {
        this.card = card
    }

    fun setIngenicoCustomer(ingenicoCustomer: IngenicoCustomer) {
        this.ingenicoCustomer = ingenicoCustomer
    }

    fun setTransaction(transaction: TranStartM?) {
        this.transaction = transaction
    }
}
