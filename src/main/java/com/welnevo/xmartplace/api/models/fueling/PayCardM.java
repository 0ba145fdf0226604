/*
 * Gson model for the card used to pay for fueling, holding an id, a pay type and a type. It has no
 * constructor or accessors, so Gson fills the fields by reflection.
 */
package com.welnevo.xmartplace.api.models.fueling;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class PayCardM implements Serializable {

    public static final int $stable = 8;

    @SerializedName("id")
    @NotNull
    private String id;

    @SerializedName("pay_type")
    @NotNull
    private String payType;

    @SerializedName("type")
    @NotNull
    private String type;

}
