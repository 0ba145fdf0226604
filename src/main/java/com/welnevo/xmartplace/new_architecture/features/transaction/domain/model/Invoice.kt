/*
 * Defines an invoice model and its nested pay-method, product, tax and discount types, all moved
 * between Android components through a Parcel. Each type writes itself in writeToParcel and is
 * rebuilt by its CREATOR, which reads the same fields in the same order. A nullable nested value
 * or number goes as an int flag (0 absent, 1 present) followed by its payload. Nested Parcelables
 * are written inline into the parent's stream rather than through writeParcelable, so no class
 * name is stored. Model types from the api package go through writeSerializable instead.
 */
package com.welnevo.xmartplace.new_architecture.features.transaction.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.welnevo.xmartplace.api.models.evse.EvseInvoiceM
import com.welnevo.xmartplace.api.models.fueling.RefuelingInvoiceM
import com.welnevo.xmartplace.api.models.transaction.ProductAmountM
import com.welnevo.xmartplace.api.models.user.CardInvoiceM
import com.welnevo.xmartplace.api.models.user.UserInvoiceM
import com.welnevo.xmartplace.api.responsemodels.voucher.AllianceEndesaData
import com.welnevo.xmartplace.api.responsemodels.voucher.VoucherItemDataModel
import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.SubscriptionDetails

import kotlinx.parcelize.parcelableCreator
import validation.Validators

/**
 * Every property has a default, so an Invoice can be built with no arguments. createFromParcel
 * passes its values to this constructor by position, so the property order here, the write order
 * and the read order must all stay in step.
 */
data class Invoice(
    private val number: String? = "",
    val payMethod: InvoicePayMethod? = null,
    private val cia: String? = "",
    private val cif: String? = "",
    private val subTotal: Int = 0,
    private val total: Int = 0,
    private val grossAmount: Int = 0,
    private val ivaAmount: Int = 0,
    val pointsUsedAmount: Int = 0,
    private val numberOfPointsEarned: String = "0",
    val netPointsUsedQuantity: Int = 0,
    val netOfPointsEarned: Int = 0,
    val rechargeType: Int = 0,
    val stationID: String = "",
    val stationName: String = "",
    val stationAddress: String = "",
    private val user: UserInvoiceM? = null,
    val bankCard: CardInvoiceM? = null,
    val evse: EvseInvoiceM? = null,
    val refuelDetails: RefuelingInvoiceM? = null,
    val tsInsert: Long = 0L,
    val discount: Int = 0,
    val discountTotal: Int = 0,
    val stateBonus: Int = 0,
    val totalOfPay: Int = 0,
    val alliance: AllianceEndesaData? = null,
    val voucher: VoucherItemDataModel? = null,
    val countryCode: String? = null,
    val cashPayment: Boolean? = false,
    val productAmount: ProductAmountM? = null,
    val products: List<InvoiceProduct>? = null,
    val discounts: List<InvoiceDiscount> = emptyList(),
    val subscription: SubscriptionDetails? = null,
    val document: InvoiceDocument = InvoiceDocument(),
) : Parcelable {

    /** The invoice's document: where its PDF is (a link), as the refund's finalized screen opens it. */
    data class InvoiceDocument(val pdf: String? = null) : java.io.Serializable

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Invoice> {
            // Reads run in exactly the order writeToParcel writes. If one read is added, removed
            // or swapped on only one side, every later field is read from the wrong offset.
            override fun createFromParcel(parcel: Parcel): Invoice {
                val number = parcel.readString()
                // A flag of 0 means payMethod was null. Otherwise the pay method's own fields
                // follow inline and are read by its creator.
                val payMethod = if (parcel.readInt() == 0) null else InvoicePayMethod.CREATOR.createFromParcel(parcel)
                val cia = parcel.readString()
                val cif = parcel.readString()
                val subTotal = parcel.readInt()
                val total = parcel.readInt()
                val grossAmount = parcel.readInt()
                val ivaAmount = parcel.readInt()
                val pointsUsedAmount = parcel.readInt()
                // numberOfPointsEarned is a non-null String when writeToParcel stores it, so
                // readString gives back a non-null value for streams that writeToParcel produced.
                // The same holds for the three station strings below.
                val numberOfPointsEarned = parcel.readString()!!
                val netPointsUsedQuantity = parcel.readInt()
                val netOfPointsEarned = parcel.readInt()
                val rechargeType = parcel.readInt()
                val stationID = parcel.readString()!!
                val stationName = parcel.readString()!!
                val stationAddress = parcel.readString()!!
                // readSerializable returns null where null was written, so each value is cast to a
                // nullable type.
                val user = parcel.readSerializable() as UserInvoiceM?
                val bankCard = parcel.readSerializable() as CardInvoiceM?
                val evse = parcel.readSerializable() as EvseInvoiceM?
                val refuelDetails = parcel.readSerializable() as RefuelingInvoiceM?
                val tsInsert = parcel.readLong()
                val discount = parcel.readInt()
                val discountTotal = parcel.readInt()
                val stateBonus = parcel.readInt()
                val totalOfPay = parcel.readInt()
                val alliance = parcel.readSerializable() as AllianceEndesaData?
                val voucher = parcel.readSerializable() as VoucherItemDataModel?
                val countryCode = parcel.readString()

                // This takes one int (0) for null, or two ints otherwise. For example, true is
                // 1,1, false is 1,0 and null is 0.
                val cashPayment = if (parcel.readInt() == 0) null else parcel.readInt() != 0

                // parcelableCreator from kotlinx.parcelize looks up the creator for
                // ProductAmountM. It reads the fields that productAmount.writeToParcel wrote
                // inline.
                val productAmount = if (parcel.readInt() == 0) null else parcelableCreator<ProductAmountM>().createFromParcel(parcel)

                // The flag keeps a null list apart from an empty one. Null is written as 0, while
                // an empty list is written as 1 and then a size of 0.
                val products = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    // The ArrayList gets the read size as its capacity, and then each element is
                    // read in written order.
                    ArrayList<InvoiceProduct>(size).apply {
                        repeat(size) {
                            add(InvoiceProduct.CREATOR.createFromParcel(parcel))
                        }
                    }
                }

                // discounts is never null, so it has no presence flag, only the size. Two
                // discounts are read as 2 followed by two discount blocks.
                val discountsSize = parcel.readInt()
                val discounts = ArrayList<InvoiceDiscount>(discountsSize).apply {
                    repeat(discountsSize) {
                        add(InvoiceDiscount.CREATOR.createFromParcel(parcel))
                    }
                }

                // subscription uses SubscriptionDetails' own creator after the presence flag.
                val subscription = if (parcel.readInt() == 0) null else SubscriptionDetails.CREATOR.createFromParcel(parcel)

                // Kotlin evaluates arguments left to right, so the final readSerializable for
                // document is the last read in the stream. If it yields null, an empty
                // InvoiceDocument is used, which keeps the non-null document property valid.
                return Invoice(
                    number,
                    payMethod,
                    cia,
                    cif,
                    subTotal,
                    total,
                    grossAmount,
                    ivaAmount,
                    pointsUsedAmount,
                    numberOfPointsEarned,
                    netPointsUsedQuantity,
                    netOfPointsEarned,
                    rechargeType,
                    stationID,
                    stationName,
                    stationAddress,
                    user,
                    bankCard,
                    evse,
                    refuelDetails,
                    tsInsert,
                    discount,
                    discountTotal,
                    stateBonus,
                    totalOfPay,
                    alliance,
                    voucher,
                    countryCode,
                    cashPayment,
                    productAmount,
                    products,
                    discounts,
                    subscription,
                    parcel.readSerializable() as InvoiceDocument? ?: InvoiceDocument()
                )
            }

            // newArray only allocates a null-filled array of the requested size for the framework.
            override fun newArray(size: Int): Array<Invoice?> = arrayOfNulls(size)
        }
    }

    /**
     * formattedTotal is recomputed from total on each access. It has no backing field, so nothing
     * extra goes into the Parcel.
     */
    val formattedTotal: String
        get() = Validators.formatCents(total)

    /**
     * Returning 0 declares that no file descriptors are among the written contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    val formattedPointsUsedAmount: String
        get() = Validators.formatCents(pointsUsedAmount)

    /**
     * A null productAmount counts as 0 through the elvis, so the result is false. A fuel of 0 also
     * gives false, while a fuel of 1 gives true.
     */
    fun hasPositiveProductAmount(): Boolean {
        return (productAmount?.fuel ?: 0) > 0
    }

    /**
     * Writes every constructor property in declaration order, mirroring createFromParcel read for
     * read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(number)
        // payMethod is nullable, so its presence flag must come before its inline fields.
        if (payMethod == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            payMethod.writeToParcel(parcel, flags)
        }
        parcel.writeString(cia)
        parcel.writeString(cif)
        parcel.writeInt(subTotal)
        parcel.writeInt(total)
        parcel.writeInt(grossAmount)
        parcel.writeInt(ivaAmount)
        parcel.writeInt(pointsUsedAmount)
        parcel.writeString(numberOfPointsEarned)
        parcel.writeInt(netPointsUsedQuantity)
        parcel.writeInt(netOfPointsEarned)
        parcel.writeInt(rechargeType)
        parcel.writeString(stationID)
        parcel.writeString(stationName)
        parcel.writeString(stationAddress)
        // These six objects go through Java serialization, so their types must implement
        // Serializable or the write fails at run time.
        parcel.writeSerializable(user)
        parcel.writeSerializable(bankCard)
        parcel.writeSerializable(evse)
        parcel.writeSerializable(refuelDetails)
        parcel.writeLong(tsInsert)
        parcel.writeInt(discount)
        parcel.writeInt(discountTotal)
        parcel.writeInt(stateBonus)
        parcel.writeInt(totalOfPay)
        parcel.writeSerializable(alliance)
        parcel.writeSerializable(voucher)
        // writeString stores null itself, so countryCode needs no separate flag.
        parcel.writeString(countryCode)

        // Escribir 0 si no está definido; si no, 1 seguido de 1 si es true o 0 si es false
        if (cashPayment == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (cashPayment) 1 else 0)
        }
        // Manejo de Product
        if (productAmount == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            productAmount.writeToParcel(parcel, flags)
        }

        // Manejo de la lista de productos
        if (products == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(products.size)
            products.forEach { product ->
                product.writeToParcel(parcel, flags)
            }
        }
        // Manejo de la lista de discounts
        parcel.writeInt(discounts.size)
        // Discounts are written in list order, and createFromParcel rebuilds them in that same
        // order.
        discounts.forEach { discount ->
            discount.writeToParcel(parcel, flags)
        }

        // Manejo de Subscription
        if (subscription == null) parcel.writeInt(0) else {
            // subscription is written inline after its flag.
            parcel.writeInt(1)
            subscription.writeToParcel(parcel, flags)
        }
        // document is written last because the reader consumes it last, as the final constructor
        // argument.
        parcel.writeSerializable(document)
    }

    /**
     * Nullable Int and Boolean fields each get a flag followed by a value. Nullable Strings are
     * written directly, because writeString records null itself.
     */
    data class InvoicePayMethod(
        private val id: Int?,
        private val publicId: String?,
        val type: Int?,
        val alias: String?,
        private val status: Int?,
        private val token: String?,
        private val isFavorite: Boolean?,
        private val location: String?,
        private val card: CardInvoiceM?,
        private val mbway: Boolean?
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The field order here must match the argument order in CREATOR.createFromParcel below.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Manejar el id como opcional
            if (id == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(id)
            }
            parcel.writeString(publicId)

            // Manejar el type como opcional
            if (type == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(type)
            }
            parcel.writeString(alias)

            // Manejar el status como opcional
            if (status == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(status)
            }
            parcel.writeString(token)

            // Manejar isFavorite como opcional (Boolean)
            if (isFavorite == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(if (isFavorite) 1 else 0)
            }
            parcel.writeString(location)
            // card is a CardInvoiceM written by serialization, like bankCard in Invoice.
            parcel.writeSerializable(card)

            // Manejar mbway como opcional (Boolean)
            if (mbway == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(if (mbway) 1 else 0)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<InvoicePayMethod> {
                // The arguments are evaluated left to right, so each inline read consumes the
                // stream in write order. An optional int takes one readInt when absent and two
                // when present.
                override fun createFromParcel(parcel: Parcel): InvoicePayMethod {
                    return InvoicePayMethod(
                        if (parcel.readInt() == 0) null else parcel.readInt(), // id
                        parcel.readString(),                                   // publicId
                        if (parcel.readInt() == 0) null else parcel.readInt(), // type
                        parcel.readString(),                                   // alias
                        if (parcel.readInt() == 0) null else parcel.readInt(), // status
                        parcel.readString(),                                   // token
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0, // isFavorite
                        parcel.readString(),                                   // location
                        parcel.readSerializable() as CardInvoiceM?,            // card
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0  // mbway
                    )
                }

                override fun newArray(size: Int): Array<InvoicePayMethod?> = arrayOfNulls(size)
            }

        }
    }

    /**
     * category is stored by enum name and tax is nested inline. Each has its own presence flag.
     */
    data class InvoiceProduct(
        val category: ProductCategory?,
        val amount: Int,
        val grossAmount: Int,
        val tax: InvoiceTax?
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<InvoiceProduct> {
                // ProductCategory.valueOf throws IllegalArgumentException if the stored name
                // matches no entry.
                override fun createFromParcel(parcel: Parcel): InvoiceProduct {
                    return InvoiceProduct(
                        category = if (parcel.readInt() == 0) null else ProductCategory.valueOf(
                            parcel.readString()!!
                        ),
                        amount = parcel.readInt(),
                        grossAmount = parcel.readInt(),
                        tax = if (parcel.readInt() != 0) InvoiceTax.CREATOR.createFromParcel(parcel) else null
                    )
                }

                override fun newArray(size: Int): Array<InvoiceProduct?> = arrayOfNulls(size)
            }
        }

        /**
         * Each category carries a private numeric value that is used only to build map. The Parcel
         * stores the entry name, not this number.
         */
        enum class ProductCategory(private val value: Int)  {

            SUPPLY(1),
            CHECKOUT(2),
            SUBSCRIPTION_EMOBILITY(3),
            SUBSCRIPTION_CARWASH(4);

            companion object {
                /**
                 * map is keyed by the numeric value, so 3 maps to SUBSCRIPTION_EMOBILITY. A key
                 * with no matching entry gives null from get.
                 */
                val map = ProductCategory.entries.associate { it.value to it }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The tax block follows the two amounts, and the reader expects it in that position.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (category == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeString(category.name)
            }
            parcel.writeInt(amount)
            parcel.writeInt(grossAmount)
            if (tax == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                tax.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * type, name, value and amount are all non-null, so the tax has no flags inside its own block.
     * The only flag belongs to the product that holds it.
     */
    data class InvoiceTax(
        private val type: TaxType,
        val name: String, // Descripción IEC/IVA
        val value: Double, // % IEC | % IVA
        val amount: Double, // Valor IEC | Valor IVA
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<InvoiceTax> {
                // The enum is rebuilt from its stored name, and name is read back as non-null
                // because writeToParcel always writes it non-null.
                override fun createFromParcel(parcel: Parcel): InvoiceTax {
                    return InvoiceTax(
                        type = TaxType.valueOf(parcel.readString()!!), // Convert stored name back to enum
                        name = parcel.readString()!!,
                        value = parcel.readDouble(),
                        amount = parcel.readDouble(),
                    )
                }

                override fun newArray(size: Int): Array<InvoiceTax?> = arrayOfNulls(size)
            }
        }

        /**
         * TaxType travels by name, so renaming an entry breaks reading of streams written before
         * the rename.
         */
        enum class TaxType {
            VAT,
            IEC;
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Two strings then two doubles, in the same order that createFromParcel reads them.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type.name) // Convert enum to string
            parcel.writeString(name)
            parcel.writeDouble(value)
            parcel.writeDouble(amount)
        }

    }


    /**
     * id and createdAt are private, but they are still parceled so that a round trip keeps them.
     */
    data class InvoiceDiscount(
        private val id: Int,
        val discountType: DiscountType?,
        val amount: Int,
        private val createdAt: String,
    ) : Parcelable {

        /**
         * Each entry pairs a constant with a fixed description string. The Parcel stores the
         * constant's name, not this description.
         */
        enum class DiscountType(val description: String) {
            WELNEVO_5_CTS("DESCUENTO WELNEVO 5 CTS"),
            STATE_BONUS("BONIF. ESTATAL (*)"),
            WELNEVO_PTV_5_CTS("DTO WELNEVO PTV 5 CTS"),
            CLUB_GRUPO("CLUB GRUPO"),
            DECO("DECO DESCUENTO"),
            DTO_DECO("DTO. DECO"),
            WELNEVO_1_CT_LITER("DTO 1CT LITRO"),
            WELNEVO_1_EUR_SHOP("DTO 1EURO TIENDA");

            companion object
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<InvoiceDiscount> {
                // id is read first, then the type flag and the optional name, then amount and
                // createdAt, matching writeToParcel.
                override fun createFromParcel(parcel: Parcel): InvoiceDiscount {
                    return InvoiceDiscount(
                        id = parcel.readInt(),
                        discountType = if (parcel.readInt() == 0) {
                            null
                        } else {
                            DiscountType.valueOf(parcel.readString()!!)
                        },
                        amount = parcel.readInt(),
                        createdAt = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<InvoiceDiscount?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * A null discountType writes only 0. Otherwise it writes 1 followed by the entry name.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)

            if (discountType == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(discountType.name)
            }

            parcel.writeInt(amount)
            parcel.writeString(createdAt)
        }

    }
}
