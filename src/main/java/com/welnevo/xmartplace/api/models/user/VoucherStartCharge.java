package com.welnevo.xmartplace.api.models.user;

import com.google.gson.annotations.SerializedName;

/**
 * an VoucherStartCharge's properties.
 */
public final class VoucherStartCharge {

    //region PRIVATE FIELDS
    @SerializedName("id")
    private String id;
    //endregion

    public VoucherStartCharge(String id){
        this.id  = id;
    }
}
