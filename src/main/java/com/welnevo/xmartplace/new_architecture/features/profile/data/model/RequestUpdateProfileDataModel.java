/*
 * Holds a profile update request whose fields map through @SerializedName to snake_case JSON keys;
 * ProfileApiService.updateUser sends it as the request body. Each field is filled by its own
 * setter and never read back in this class, while status and secondSurname have only clear
 * methods.
 */
package com.welnevo.xmartplace.new_architecture.features.profile.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class RequestUpdateProfileDataModel implements Serializable {

    @SerializedName("name")
    private String name;

    @SerializedName("first_surname")
    private String firstSurname;

    @SerializedName("second_surname")
    private String secondSurname;

    @SerializedName("email")
    private String email;

    /**
     * Integer rather than int, so the field can be null instead of defaulting to 0.
     */
    @SerializedName("status")
    private Integer status;

    @SerializedName("birth_date")
    private String birthDate;

    @SerializedName("document_type")
    private String documentType;

    @SerializedName("document_number")
    private String documentNumber;

    @SerializedName("phone_area")
    private String phoneArea;

    @SerializedName("phone_number")
    private String phoneNumber;

    @SerializedName("otp_value")
    private String otpValue;

    @SerializedName("salesforce_id")
    private String salesforceId;

    public final void setBirthDate(String str) {
        this.birthDate = str;
    }

    public final void setDocumentNumber(String str) {
        this.documentNumber = str;
    }

    public final void setDocumentType(String str) {
        this.documentType = str;
    }

    public final void setEmail(String str) {
        this.email = str;
    }

    public final void setFirstSurname(String str) {
        this.firstSurname = str;
    }

    public final void setName(String str) {
        this.name = str;
    }

    public final void setOtpValue(String str) {
        this.otpValue = str;
    }

    public final void setPhoneArea(String str) {
        this.phoneArea = str;
    }

    public final void setPhoneNumber(String str) {
        this.phoneNumber = str;
    }

    public final void setSalesforceId(String str) {
        this.salesforceId = str;
    }

    /**
     * Nothing in this class gives secondSurname or status a non-null value, so these two clearers
     * only reset them to their default null.
     */
    public final void clearSecondSurname() {
        this.secondSurname = null;
    }

    public final void clearStatus() {
        this.status = null;
    }
}
