package app.loyalty

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.linkicon.LinkIcon
import app.theme2.Dimens
import app.ui2.MenuItemContent
import app.ui2.StyledButton
import com.welnevo.xmartplace.ui.screen.registerloyaltynew.loyaltynew.LoyaltyNewFragment

class LoyaltyNewComposables(
    private val _fragment: LoyaltyNewFragment,
    private val case: Int
) : Function2<Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any): Any {
        when(case) {
            0 -> {
                val composer = p1 as Composer
                // Nothing changed since the last composition: skip this group
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    StyledButton(
                        text = _fragment.getString(2132019693),
                        style = PrimaryButtonStyle(
                            buttonAlignment = ButtonAlignment.TEXT_LEFT,
                            size = ButtonSize.LARGE,
                            isSmall = _fragment.formValidState.value.not()
                        ),
                        content = LoyaltyNewFormFunction(
                            _fragment,
                            2
                        ),
                        modifier = PaddingValues(
                            start = Dimens.space2X,
                            top = Dimens.space2X,
                            end = Dimens.space2X
                        ),
                        matchingConstraints = true,
                        composer = composer,
                        changed = 196672
                    )
                }
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    MenuItemContent(
                        text = _fragment.getString(2132018762),
                        model = LinkIcon(
                            isActive = false,
                            link = null,
                        ),
                        content = LoyaltyNewFormFunction(
                            _fragment,
                            3
                        ),
                        modifier = PaddingValues(
                            start = Dimens.space2X,
                            top = Dimens.space3X,
                            end = Dimens.space2X
                        ),
                        composer = composer,
                        changed = 64
                    )
                }
                return Unit
            }
        }
    }
}
