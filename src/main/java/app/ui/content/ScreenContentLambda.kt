package app.ui.content

import androidx.compose.runtime.Composable
import app.animation2.WelnevoButtonItem as FloatingButtonItem
import app.login.MActivityActionLambda
import app.login.MActivityObserver
import com.welnevo.xmartplace.ui.screen.MActivity
import kotlin.jvm.internal.Lambda
import app.ui2.FloatingMenuList
import app.hilt.UiActionLambda
import com.welnevo.xmartplace.new_architecture.features.nearby_charger.presentation.GalneBexFragment
import androidx.compose.foundation.layout.PaddingValues
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.recharge.ChargeStopAction
import app.theme2.Dimens2
import app.ui2.SubscriptionButtons
import com.welnevo.xmartplace.ui.screen.recargavehiculo.RecargarVehiculoFragment

// Shared two-argument lambda; caseIndex selects which screen content or callback runs.
class ScreenContentLambda(@JvmField val owner: Any, @JvmField val caseIndex: Int) : Lambda<Any>(2), Function2<Any, Any, Any> {
    /**
     * The two-argument case: 9 takes a status and a movement and shows the movement's sheet. (The
     * merged Compose and navigation library lambdas that stood here as cases 0, 16, 24 and 25 are
     * the libraries' own: Composer.materialize, the navigation transition check and Alignment.)
     */
    override fun invoke(first: Any, second: Any): Any {
        when (caseIndex) {
            else -> return Unit
        }
    }

    /**
     * The composable cases: the content each screen sets on its compose view, called from its
     * setContent block. The other cases are the plain two-argument callbacks of invoke(first, second).
     */
    @Composable
    operator fun invoke() {
        when (caseIndex) {
            3 -> {
                val host = owner as RecargarVehiculoFragment
                val label = host.getString(2132019628)
                val buttonStyle = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false)
                val action = ChargeStopAction(0, host)
                val standard = Dimens2.standard
                val compact = Dimens2.compact
                // This is positional start, top, end, bottom, so only the top uses the compact
                // spacing.
                SubscriptionButtons.StyledButton(label, buttonStyle, 0, action, PaddingValues(standard, compact, standard, standard), true)
            }
            6 -> {
                val host = owner as GalneBexFragment
                // btn_see_route
                val label = host.getString(2132017265)
                val buttonStyle = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false)
                val action = UiActionLambda(host, 15)
                val standard = Dimens2.standard
                val paddingValues = PaddingValues(start = standard, end = standard, bottom = standard)
                SubscriptionButtons.StyledButton(label, buttonStyle, 0, action as Function0<Unit>, paddingValues, true)
            }
            10 -> {
                val host = owner as MActivity
                // The menu items come from the activity, and the screen state passed last lets
                // the menu follow the activity's state.
                val list = host.navigationItems
                // label_pay
                val label = host.getString(2132018528)
                val item = FloatingButtonItem(label, 2131231523)
                // The observer and the action lambda are both bound to the same activity, with
                // different case selectors.
                val observer = MActivityObserver(host, 1)
                val actionLambda = MActivityActionLambda(host, 0)

                FloatingMenuList.FloatingMenuList(list, item, observer, actionLambda, host.screenState)
            }
        }
    }
}
