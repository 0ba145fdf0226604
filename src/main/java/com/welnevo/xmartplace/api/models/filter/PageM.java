/*
 * Gson paging model sent inside filters. It starts at page 1 with 2000 items per page, and each
 * value can be replaced by its setter.
 */
package com.welnevo.xmartplace.api.models.filter;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PageM implements Serializable {

    public static final int $stable = 8;

    @SerializedName("size")
    private int size;

    @SerializedName("number")
    private int number;

    /**
     * For example, new PageM() followed by setNumber(2) requests the second block of 2000 items.
     * Gson uses this no-argument constructor, so keys missing from JSON keep these defaults.
     */
    public PageM() {
        this.number = 1;
        this.size = 2000;
    }

    public final void setNumber(int number) {
        this.number = number;
    }

    public final void setSize(int size) {
        this.size = size;
    }
}
