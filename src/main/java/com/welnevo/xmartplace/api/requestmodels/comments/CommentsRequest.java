/*
 * Pairs a station ID under "data" with paging under "page"; both fields are public and set
 * directly by callers.
 */
package com.welnevo.xmartplace.api.requestmodels.comments;

import com.welnevo.xmartplace.api.models.filter.PageM;
import com.welnevo.xmartplace.api.models.stations.StationIDM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class CommentsRequest implements Serializable {

    @SerializedName("data")
    public StationIDM data;

    @SerializedName("page")
    public PageM page;



}
