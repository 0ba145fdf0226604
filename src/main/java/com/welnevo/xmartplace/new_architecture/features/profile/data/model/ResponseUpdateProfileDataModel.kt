/*
 * Holds the result of a profile update as parsed by Gson: every property starts null and has a
 * private setter, so outside code cannot assign it and Gson fills the backing fields. Equality,
 * hashing and the string form all cover the same thirteen properties, so two instances with the
 * same parsed values act as equal keys or set members.
 */
package com.welnevo.xmartplace.new_architecture.features.profile.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

class ResponseUpdateProfileDataModel {
    /**
     * SerializedName maps the snake_case JSON key to this property, while properties without it,
     * such as name or id, are matched by their own names; Keep stops code shrinking from removing
     * or renaming the field, which Gson needs to find it by name.
     */
    @SerializedName("document_number")
    @Keep
    var documentNumber: String? = null
        /**
         * A key missing from the JSON leaves the property at null, so callers must handle null for
         * every field.
         */
        private set

    @SerializedName("second_surname")
    @Keep
    var secondSurname: String? = null
        private set

    @SerializedName("birth_date")
    @Keep
    var birthDate: String? = null
        private set

    @SerializedName("first_surname")
    @Keep
    var firstSurname: String? = null
        private set

    @SerializedName("otp_validated")
    @Keep
    var otpValidated: Boolean? = null
        private set

    @Keep
    var name: String? = null
        private set

    @SerializedName("phone_number")
    @Keep
    var phoneNumber: String? = null
        private set

    @Keep
    var id: String? = null
        private set

    @Keep
    var adult: Boolean? = null
        private set

    @Keep
    var email: String? = null
        private set

    @SerializedName("phone_area")
    @Keep
    var phoneArea: String? = null
        private set

    @SerializedName("document_type")
    @Keep
    var documentType: Int? = null
        private set

    @Keep
    var status: Int? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rather than using an is check means an instance of a subclass never
        // equals an instance of this class.
        if (javaClass != other?.javaClass) return false

        other as ResponseUpdateProfileDataModel

        if (documentNumber != other.documentNumber) return false
        if (secondSurname != other.secondSurname) return false
        if (birthDate != other.birthDate) return false
        if (firstSurname != other.firstSurname) return false
        if (otpValidated != other.otpValidated) return false
        if (name != other.name) return false
        if (phoneNumber != other.phoneNumber) return false
        if (id != other.id) return false
        if (adult != other.adult) return false
        if (email != other.email) return false
        if (phoneArea != other.phoneArea) return false
        if (documentType != other.documentType) return false
        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash, with null contributing 0; an
        // instance with every field null hashes to 0.
        var result = documentNumber?.hashCode() ?: 0
        result = 31 * result + (secondSurname?.hashCode() ?: 0)
        result = 31 * result + (birthDate?.hashCode() ?: 0)
        result = 31 * result + (firstSurname?.hashCode() ?: 0)
        result = 31 * result + (otpValidated?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (phoneNumber?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (adult?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (phoneArea?.hashCode() ?: 0)
        result = 31 * result + (documentType?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ResponseUpdateProfileDataModel(documentNumber=$documentNumber, secondSurname=$secondSurname, birthDate=$birthDate, firstSurname=$firstSurname, otpValidated=$otpValidated, name=$name, phoneNumber=$phoneNumber, id=$id, adult=$adult, email=$email, phoneArea=$phoneArea, documentType=$documentType, status=$status)"
    }
}
