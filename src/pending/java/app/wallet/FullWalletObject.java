/*
 * Parcelable record of a full wallet order: strings for the order, merchant, pricing and shipping,
 * several lists, a quantity, a tax flag and two nested objects. writeToParcel writes them as
 * numbers 2 through 23 in ascending order, between the call to l and the closing call to m, which
 * receives l's return value.
 */
package app.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import app.network.t_2;

public final class FullWalletObject extends ab.a_2 {
    @NonNull
    public static final Parcelable.Creator<FullWalletObject> CREATOR = new Ab.d_2(19);
    public ArrayList adjustments;
    public ArrayList discounts;
    public Gb.f_2 shippingAddress;
    public String orderNumber;
    public String merchantCode;
    public String description;
    public String currencyCode;
    public String totalPrice;
    public ArrayList lineItems;
    public String shippingName;
    public String shippingAddress1;
    public String shippingAddress2;
    public String shippingCity;
    public String shippingState;
    public int quantity;
    public String couponCode;
    public boolean taxIncluded;
    public ArrayList taxes;
    public String notes;
    public ArrayList payments;
    public ArrayList refunds;
    public Gb.c_2 paymentCard;

    public FullWalletObject() {
        super(0);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = t_2.l(20293, parcel);
        // The write order follows the numbers, not the order of the field declarations; for
        // example, lineItems, declared near the middle, is written as 13.
        t_2.h(parcel, 2, this.orderNumber);
        t_2.h(parcel, 3, this.merchantCode);
        t_2.h(parcel, 4, this.description);
        t_2.h(parcel, 5, this.currencyCode);
        t_2.h(parcel, 6, this.totalPrice);
        t_2.h(parcel, 7, this.shippingName);
        t_2.h(parcel, 8, this.shippingAddress1);
        t_2.h(parcel, 9, this.shippingAddress2);
        t_2.h(parcel, 10, this.shippingCity);
        t_2.h(parcel, 11, this.shippingState);
        // Primitive fields get an n call with their number and then a raw writeInt.
        t_2.n(parcel, 12, 4);
        parcel.writeInt(this.quantity);
        // Lists go through k, and nested objects go through g with the caller's flags.
        t_2.k(parcel, 13, this.lineItems);
        t_2.g(parcel, 14, this.shippingAddress, flags);
        t_2.k(parcel, 15, this.discounts);
        t_2.h(parcel, 16, this.couponCode);
        t_2.h(parcel, 17, this.notes);
        t_2.k(parcel, 18, this.taxes);
        t_2.n(parcel, 19, 4);
        // The boolean is written as an int: 1 for true and 0 for false.
        parcel.writeInt(this.taxIncluded ? 1 : 0);
        t_2.k(parcel, 20, this.payments);
        t_2.k(parcel, 21, this.refunds);
        t_2.k(parcel, 22, this.adjustments);
        t_2.g(parcel, 23, this.paymentCard, flags);
        t_2.m(header, parcel);
    }
}
