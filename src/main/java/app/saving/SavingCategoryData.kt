/*
 * Holds what one saving category row displays and what a click on it passes on; as a data class it
 * compares by value.
 */
package app.saving

import com.welnevo.xmartplace.ui.screen.saving.SavingCategory
import com.welnevo.xmartplace.ui.screen.saving.SavingCategoryType

data class SavingCategoryData constructor(
        val type: SavingCategoryType,
        val nameCategory: String,
        val nameCategoryShort: String,
        val subtitle: String,
        val numberPoints: Int,
        val numberEur: String,
        val percentage: Double,
        val imageResId: Int
) : SavingCategory()
