/*
 * Gson request model combining a name, two private flags and a PageM. When page is built with new
 * PageM(), it asks for page 1 with 2000 items.
 */
package com.welnevo.xmartplace.api.models.filter;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class FilterM implements Serializable {

    public static final int $stable = 8;

    @SerializedName("is_top")
    private boolean is_top;

    @SerializedName("name")
    public String name;

    @SerializedName("is_integrated")
    private boolean integrated;

    @SerializedName("page")
    public PageM page;
}
