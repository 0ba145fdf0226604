/*
 * Gson model for an additional card sent when fueling starts. Its id and zcodez are set through
 * setters, and its type stays fixed.
 */
package com.welnevo.xmartplace.api.models.fueling;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class AdditionalCardStartM implements Serializable {

    public static final int $stable = 8;


    /**
     * Has no setter, so the type is always sent as "EAN" unless the JSON being read overrides it.
     */
    @SerializedName(value = "type")
    @NotNull
    private String type = "EAN";

    public final void setId(String id) {
        this.id = id;
    }

    public final void setZcodez(String zcodez) {
        this.zcodez = zcodez;
    }

    @SerializedName("id")
    private String id;

    @SerializedName("zcodez")
    private String zcodez;

}
