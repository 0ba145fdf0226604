/*
 * Packs the form strings and the fragment's current terms into a ProfileSignUpData, shows loading,
 * then passes it to the loyalty view model's signUp.
 */
package app.loyalty

import com.welnevo.xmartplace.domain_data.ProfileSignUpData
import com.welnevo.xmartplace.ui.screen.registerloyaltynew.loyaltynew.LoyaltyNewFragment

suspend fun loyaltySignUpCoroutine(fragment: LoyaltyNewFragment, userName: String, lastName: String, documentTypeId: String, mobile: String, birthDay: String, state: String, city: String){
    val documentId = documentTypeId.toInt()
    // Slashes are dropped, so 31/12/1990 becomes 31121990.
    val formattedBirthDate = birthDay.replace("/","")

    val terms = fragment.termsViewModelDelegate.value.terms.value ?: listOf()
    val profileSignUpData = ProfileSignUpData(userName, lastName, documentId, mobile, formattedBirthDate, state, city, terms)

    fragment.showLoading()
    fragment.loyaltyViewModel.signUp(profileSignUpData)
}
