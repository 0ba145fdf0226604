/*
 * Serializable model that Gson fills from JSON, holding a user's invoice details: name, address
 * and the cif_nif tax identifier.
 */
package com.welnevo.xmartplace.api.models.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

/**
 * an UserInvoice's properties.
 */
final public class UserInvoiceM  implements Serializable{

    //region PRIVATE FIELDS
    @SerializedName("name")
    private @NotNull String name;

    @SerializedName("address")
     private @NotNull String address;

    /**
     * The field keeps the JSON key cif_nif as its name, and it has no accessor, so only Gson
     * reflection reads or writes it.
     */
    @SerializedName("cif_nif")
    private @NotNull String cif_nif;
    //endregion
}
