package app.saving

import com.welnevo.xmartplace.api.responsemodels.saving.ResponseSavingData
import com.welnevo.xmartplace.ui.screen.saving.SavingCategoryType

/** The saving screen's way to a category's movements; its arguments are SavingMovementsFragmentArgs'. */
object SavingFragmentDirections {
    fun actionSavingFragmentToSavingDetailFragment(savingCategoryType: SavingCategoryType, userId: String, responseSavingData: ResponseSavingData?) =
        SavingMovementsFragmentArgs(savingCategoryType, userId, responseSavingData)
}
