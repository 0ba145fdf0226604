package com.welnevo.xmartplace.ui.screen.saving

/**
 * A row of the savings list: the header or one category's data.
 */
abstract class SavingCategory
