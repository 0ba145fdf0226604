package com.welnevo.xmartplace.ui.screen.saving

/**
 * Saving category of a loyalty card: the club's own points (PQTV) or the partner's balance (CARREFOUR).
 */
enum class SavingCategoryType {
    PQTV,
    CARREFOUR
}
