/*
 * Maps the operator of a charging point by id, name and provider id, all as strings. EvseM holds
 * one of these, and no accessors are defined.
 */
package com.welnevo.xmartplace.api.models.evse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class EvseOperatorM implements Serializable {
    @SerializedName("id")
    @NotNull
    private String id;
    @SerializedName("name")
    @NotNull
    private String name;
    @SerializedName("id_provider")
    @NotNull
    private String idProvider;
}
