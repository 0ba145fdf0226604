/*
 * Second error-response shape with a code, a summary and a list of ErrorV2 entries. It also has
 * methods that overwrite the code, the summary and the list in place after parsing.
 */
package com.welnevo.xmartplace.api.responsemodels.base;

import com.welnevo.xmartplace.api.models.error.ErrorV2;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import errors.ErrorCode;

public class ErrorResponseV2 implements Serializable {
    public static final int $stable = 8;
    @SerializedName("code")
    private String code = "";
    @SerializedName("errors")
    private List<ErrorV2> errors;
    @SerializedName("summary")
    private String summary = "";

    public final String getCode() {
        return this.code;
    }

    public final List<ErrorV2> getErrors() {
        return this.errors;
    }

    public final String getSummary() {
        return this.summary;
    }

    /**
     * Replaces whatever code arrived with the code of ErrorCode.TECH_ERROR, so later reads of
     * getCode see the technical-error code.
     */
    public final void resetCode() {
        this.code = ErrorCode.TECH_ERROR.getCode();
    }

    /**
     * Takes a raw List, so the element types are not checked when the list is stored.
     */
    public final void setErrors(List list) {
        this.errors = list;
    }

    /**
     * Sets the summary to an empty string rather than null, so getSummary stays non-null.
     */
    public final void clearSummary() {
        this.summary = "";
    }
}
