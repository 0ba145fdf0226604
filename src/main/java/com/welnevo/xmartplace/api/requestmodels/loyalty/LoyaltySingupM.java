/*
 * Holds the personal details and the accepted terms for a LoyaltySignUPRequest. Gson writes each
 * field under its key, and the keys mix snake_case with one camelCase key, documentNumber.
 */
package com.welnevo.xmartplace.api.requestmodels.loyalty;

import com.welnevo.xmartplace.api.models.terms.TermM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class LoyaltySingupM implements Serializable {

    public static final int $stable = 8;

    @SerializedName("first_surname")
    @NotNull
    private String firstSurname;

    @SerializedName("country_code")
    @NotNull
    private String countryCode;

    @SerializedName("mobile")
    @NotNull
    private String mobile;

    @SerializedName("birthdate")
    @NotNull
    private String birthdate;

    @SerializedName("documentNumber")
    @NotNull
    private String documentNumber;

    /**
     * The type is int, so Gson writes it as a JSON number, and it is 0 when never set. The String
     * fields, by contrast, can be null.
     */
    @SerializedName("document_type")
    private int documentTipo;

    @SerializedName("terms")
    @NotNull
    private List<TermM> terms;

}
