/*
 * Models a sign-up response whose user and country are filled by Gson, with hand-written equality,
 * hashing and text forms for both the outer type and its nested User. Fields without
 * @SerializedName are matched under their own property names. Equality is by value: two responses
 * are equal only when user and country match, and User compares all fourteen of its fields.
 */
package com.welnevo.xmartplace.api.responsemodels.loyalty

import com.google.gson.annotations.SerializedName

class ResponseSignUpV2Loyalty{
	var user: User? = null
	var country: String? = null

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ResponseSignUpV2Loyalty) return false

		if (user != other.user) return false
		if (country != other.country) return false

		return true
	}

	/**
	 * Combines the two fields as 31 * hash(user) + hash(country), with null counting as 0; a
	 * response with both null hashes to 0, and one with only country "ES" hashes to
	 * "ES".hashCode().
	 */
	override fun hashCode(): Int {
		var result = user?.hashCode() ?: 0
		result = 31 * result + (country?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "ResponseSignUpV2Loyalty(user=$user, country=$country)"
	}


	/**
	 * Sign-up user record; its fields stay null when absent from the JSON, and every field takes
	 * part in equals, hashCode and toString.
	 */
	class User {
		@SerializedName("public_id")
		var publicId: String? = null
		var id: String? = null

		var name: String? = null
		@SerializedName("first_surname")
		var firstSurname: String? = null
		@SerializedName("second_surname")
		var secondSurname: String? = null
		@SerializedName("document_type")
		var documentType: Int? = null
		@SerializedName("document_number")
		var documentNumber: String? = null
		var email: String? = null
		@SerializedName("otp_validated")
		var otpValidated: Boolean? = null

		@SerializedName("session_token")
		var sessionToken: String? = null

		@SerializedName("transaction_id")
		var transactionId: String? = null

		@SerializedName("recharge_type")
		var rechargeType: Long? = null

		@SerializedName("emsp_id")
		var emspId: String? = null

		@SerializedName("mgm_invitation_code")
		var mgmInvitationCode: String? = null

		/**
		 * Checks id before publicId, unlike the declaration order; the order does not change the
		 * result, but hashCode must cover the same fields so that equal users keep equal hashes.
		 */
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is User) return false

			if (id != other.id) return false
			if (publicId != other.publicId) return false
			if (name != other.name) return false
			if (firstSurname != other.firstSurname) return false
			if (secondSurname != other.secondSurname) return false
			if (documentType != other.documentType) return false
			if (documentNumber != other.documentNumber) return false
			if (email != other.email) return false
			if (otpValidated != other.otpValidated) return false
			if (sessionToken != other.sessionToken) return false
			if (transactionId != other.transactionId) return false
			if (rechargeType != other.rechargeType) return false
			if (emspId != other.emspId) return false
			if (mgmInvitationCode != other.mgmInvitationCode) return false

			return true
		}

		/**
		 * Folds the fields in the same order as equals, multiplying by 31 at each step so position
		 * matters: swapping the name and email values between two users normally changes the hash.
		 */
		override fun hashCode(): Int {
			var result = id?.hashCode() ?: 0
			result = 31 * result + (publicId?.hashCode() ?: 0)
			result = 31 * result + (name?.hashCode() ?: 0)
			result = 31 * result + (firstSurname?.hashCode() ?: 0)
			result = 31 * result + (secondSurname?.hashCode() ?: 0)
			result = 31 * result + (documentType?.hashCode() ?: 0)
			result = 31 * result + (documentNumber?.hashCode() ?: 0)
			result = 31 * result + (email?.hashCode() ?: 0)
			result = 31 * result + (otpValidated?.hashCode() ?: 0)
			result = 31 * result + (sessionToken?.hashCode() ?: 0)
			result = 31 * result + (transactionId?.hashCode() ?: 0)
			result = 31 * result + (rechargeType?.hashCode() ?: 0)
			result = 31 * result + (emspId?.hashCode() ?: 0)
			result = 31 * result + (mgmInvitationCode?.hashCode() ?: 0)
			return result
		}

		override fun toString(): String {
			return "User(id=$id, " +
					"publicId=$publicId, " +
					"name=$name, " +
					"firstSurname=$firstSurname, " +
					"secondSurname=$secondSurname, " +
					"documentType=$documentType, " +
					"documentNumber=$documentNumber, " +
					"email=$email, " +
					"otpValidated=$otpValidated, " +
					"sessionToken=$sessionToken, " +
					"transactionId=$transactionId, " +
					"rechargeType=$rechargeType, " +
					"emspId=$emspId, " +
					"mgmInvitationCode=$mgmInvitationCode)"
		}
	}
}
