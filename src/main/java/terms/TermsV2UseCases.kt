package terms

import app.terms2.TermsCategory

/*
 * The use cases of the sign-up's older terms view model (registerloyaltynew TermsV2ViewModel), under
 * the names that file gives them: the same holders that the injection builds for the register
 * TermsV2ViewModel's parameters of the same names.
 */
typealias GetTermsV2UseCase = app.terms2.TermsUseCase
typealias GetTermsPreferencesUseCase = app.terms2.TermsUseCase
typealias SetTermsV2UseCase = app.promo.flow.LoyaltyServiceHolder

/** The one category of terms that loadTermsByCategory asks for (UseCaseBlock kind 20). */
class CategoryParams(val category: TermsCategory)
