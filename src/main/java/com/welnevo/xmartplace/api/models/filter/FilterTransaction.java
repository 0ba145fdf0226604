/*
 * Gson request model for querying transactions by status list, date range, user, merchant, token
 * and page. Only page, the dates and token have setters, while id_user and id_merchant are public
 * fields.
 */
package com.welnevo.xmartplace.api.models.filter;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class FilterTransaction implements Serializable {

    public static final int $stable = 8;

    /**
     * The Java name is status, but the value goes under the status_list key as a list of integer
     * status codes.
     */
    @SerializedName("status_list")
    private ArrayList<Integer> status;

    /**
     * Starts as true, and the class has no setter for it, so every instance built with new sends
     * is_tokenize as true.
     */
    @SerializedName("is_tokenize")
    private Boolean isTokenize = true;

    /**
     * Boxed Long, so it stays null until setEndDate is called. The same applies to start_date and
     * setStartDate.
     */
    @SerializedName("end_date")
    private Long end_date;

    @SerializedName("page")
    private PageM page;

    @SerializedName("token")
    private String token;

    @SerializedName("id_user")
    public String id_user;

    @SerializedName("start_date")
    private Long start_date;

    @SerializedName("id_merchant")
    public String id_merchant;

    public final PageM getPage() {
        return page;
    }

    public final void setEndDate(Long endDate) {
        this.end_date = endDate;
    }

    public final void setPage(PageM page) {
        this.page = page;
    }

    public final void setStartDate(Long startDate) {
        this.start_date = startDate;
    }

    public final void setToken(String token) {
        this.token = token;
    }
}
