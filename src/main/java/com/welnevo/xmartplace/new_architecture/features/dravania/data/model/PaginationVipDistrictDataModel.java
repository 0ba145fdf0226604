/*
 * Holds the paging totals of a VIP district list response, read from the JSON keys total_pages,
 * page_size and total_elements. It gives them value semantics: two instances are equal exactly
 * when all three counts match. hashCode and toString are built from the same three fields.
 */
package com.welnevo.xmartplace.new_architecture.features.dravania.data.model;

import checksum.CoordinateFormatter;

import app.engine.StringFormatter;

import com.google.gson.annotations.SerializedName;

public final class PaginationVipDistrictDataModel {
    public static final int $stable = 0;

    @SerializedName("total_pages")
    private int totalPages;
    @SerializedName("page_size")
    private int pageSize;
    @SerializedName("total_elements")
    private int totalElements;

    public final int getTotalPages() {
        return this.totalPages;
    }

    public final int getPageSize() {
        return this.pageSize;
    }

    public final int getTotalElements() {
        return this.totalElements;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaginationVipDistrictDataModel)) {
            return false;
        }
        PaginationVipDistrictDataModel that = (PaginationVipDistrictDataModel) obj;
        return this.totalPages == that.totalPages && this.pageSize == that.pageSize && this.totalElements == that.totalElements;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in a fixed order: pageSize, totalPages times 31 and the constant 31
        // go to StringFormatter.hashCombine, and totalElements is added to its result.
        // Integer.hashCode returns the value itself, so with totalPages 3 the second argument is
        // 93.
        return Integer.hashCode(this.totalElements) + StringFormatter.hashCombine(this.pageSize, Integer.hashCode(this.totalPages) * 31, 31);
    }

    @Override
    public final String toString() {
        int totalPages = this.totalPages;
        int pageSize = this.pageSize;
        int totalElements = this.totalElements;
        return CoordinateFormatter.finishWithValue(CoordinateFormatter.buildTwoValues("PaginationVipDistrictDataModel(totalPages=",
                ", pageSize=", ", totalElements=", totalPages, pageSize), totalElements, ")");
    }
}
