/*
 * Each call emits the shared PromotionDetailHolder.INSTANCE into the view model's events flow,
 * suspending as that emit requires.
 */
package app.promo

import com.welnevo.xmartplace.new_architecture.features.promotions.presentation.PromotionsViewModel

class PromotionsRefreshCollector(private val viewModel: PromotionsViewModel) {
    suspend operator fun invoke() {
        viewModel.events.emit(PromotionDetailHolder.INSTANCE)
    }
}
