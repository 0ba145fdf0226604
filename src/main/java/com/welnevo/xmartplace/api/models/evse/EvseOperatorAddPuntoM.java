/*
 * Maps the contact data of an operator when adding a charging point: email, name, phone and web
 * page. All are strings, and there are no accessors.
 */
package com.welnevo.xmartplace.api.models.evse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class EvseOperatorAddPuntoM implements Serializable {
    @SerializedName("email")
    @NotNull
    private String email;
    @SerializedName("name")
    @NotNull
    private String name;
    @SerializedName("phone")
    @NotNull
    private String phone;
    @SerializedName("webpage")
    @NotNull
    private String webpage;
}
