package app.promo

import com.welnevo.xmartplace.domain_data.InfiniteComponentDataItem

/** The promotions list as the home screen shows it: loading, the last error text, the items. */
data class QrPendingState(
    val isLoading: Boolean,
    val error: String?,
    val items: List<InfiniteComponentDataItem>?,
)
