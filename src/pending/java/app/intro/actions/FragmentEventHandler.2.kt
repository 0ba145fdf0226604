// Rest of FragmentEventHandler (app/intro/actions/FragmentEventHandler.kt): the branches of kinds that nothing in the app creates (merged library
// lambdas). These lines go back into the when of that class if a caller of their kind comes in.
// Its else branch (kind 8, the one the app creates, stands there now) was:
//            else -> {
//                val param = input
//                return BackStackEntryAction(3, target as NavHostHandler, param as NavBackStackEntry)
//            }
import entries.BackStackEntryAction
import navhost.NavHostHandler
import navigation.NavBackStackEntry
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.collection.q_2
import app.rfid.presentation.ValidationResult
import app.rfid.presentation.ValidationResultEmpty
import app.rfid.presentation.ValidationResultValid
import app.ui.base.AnalyticsHelper
import app.ui.binding.CardTextBinding
import com.welnevo.xmartplace.api.models.loyalty.AddCollaboratorM
import com.welnevo.xmartplace.domain_data.PaymentTransaction
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel.RfidRequestCardRecipientViewModel
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel.RfidUnlockViewModel
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.intro.IntroFragment
import com.welnevo.xmartplace.ui.screen.intro.OnBoardingFragment
import com.welnevo.xmartplace.ui.screen.loyalty.AddCollaboratorsFragment
import com.welnevo.xmartplace.ui.screen.loyalty.GowMovementsHeaderFragment
import com.welnevo.xmartplace.ui.screen.webviewinfo.WebData
import com.welnevo.xmartplace.ui.screen.webviewinfo.WebViewInfoActivity
import util.EventModelFactory
import graphics.ColorUtils
import graphics.FocusStateValue
import layout.LayerTransform
import navigation.ActionDirections
import navigation.ButtonClickListener
import navigation.NavStackState
import saveable.StateRegistry
import snapshots.StateReadObserver
import ui.FragmentNavigation
import ui.NavControllerFactory
import validation.Validators
            0 -> {
                val param = input
                param as View
                // The bare `param as View` only checks the input's type: any other value, null
                // included, throws ClassCastException before the analytics call. The view is not
                // used after that.
                AnalyticsHelper.setupEventAnalytics(
                    target as IntroFragment,
                    EventModelFactory.createEvent(
                        null,
                        null,
                        null,
                        15,
                        "navigation"
                    ).apply {
                        setContentType("clic enlace")
                        setItemId("te damos la bienvenida_iniciar sesion")
                    },
                    IntroFragment.createScreenModel()
                )
                // The analytics event is set up first, so it is recorded before the hosting
                // activity, which must be an MActivity, runs checkSession. The target is cast to
                // IntroFragment again here because nothing earlier keeps the cast.
                val activity = (target as IntroFragment).requireActivity() as MActivity
                activity.checkSession()
                return Unit
            }
            1 -> {
                val param = input
                val items = param as List<*>
                // An empty list opens the info dialog. hideLoading runs whether the list is empty
                // or not, so the loading state always clears once the result arrives.
                val empty = items.isEmpty()
                val fragment = target as OnBoardingFragment
                if (empty) {
                    fragment.showInfoDialog()
                }
                fragment.hideLoading()
                return Unit
            }
            2 -> {
                val param = input
                val scope = param as FocusStateValue
                val transform = target as LayerTransform
                // A NaN field means "leave unchanged", so each property is copied only when it
                // holds a number. If only one pivot is set, the other falls back to the centre.
                // For example, pivotX 0.2 with pivotY NaN gives the origin (0.2, 0.5). When both
                // are NaN, the origin is not touched.
                if (!java.lang.Float.isNaN(transform.pivotX) || !java.lang.Float.isNaN(transform.pivotY)) {
                    val originX = if (!java.lang.Float.isNaN(transform.pivotX)) {
                        transform.pivotX
                    } else {
                        0.5f
                    }
                    val originY = if (!java.lang.Float.isNaN(transform.pivotY)) {
                        transform.pivotY
                    } else {
                        0.5f
                    }
                    scope.setTransformOrigin(ColorUtils.transformOrigin(originX, originY))
                }
                if (!java.lang.Float.isNaN(transform.rotationX)) {
                    scope.setRotationX(transform.rotationX)
                }
                if (!java.lang.Float.isNaN(transform.rotationY)) {
                    scope.setRotationY(transform.rotationY)
                }
                if (!java.lang.Float.isNaN(transform.rotationZ)) {
                    scope.setRotationZ(transform.rotationZ)
                }
                if (!java.lang.Float.isNaN(transform.translationX)) {
                    scope.setTranslationX(transform.translationX)
                }
                if (!java.lang.Float.isNaN(transform.translationY)) {
                    scope.setTranslationY(transform.translationY)
                }
                if (!java.lang.Float.isNaN(transform.translationZ)) {
                    scope.setTranslationZ(transform.translationZ)
                }
                // Scale follows the same rule as the pivot, but the missing axis falls back to
                // 1.0f and both axes are always written together. For example, scaleX 2 with
                // scaleY NaN sets (2, 1).
                if (!java.lang.Float.isNaN(transform.scaleX) || !java.lang.Float.isNaN(transform.scaleY)) {
                    val scaleX = if (!java.lang.Float.isNaN(transform.scaleX)) {
                        transform.scaleX
                    } else {
                        1.0f
                    }
                    val scaleY = if (!java.lang.Float.isNaN(transform.scaleY)) {
                        transform.scaleY
                    } else {
                        1.0f
                    }
                    scope.setScaleX(scaleX)
                    scope.setScaleY(scaleY)
                }
                if (!java.lang.Float.isNaN(transform.alpha)) {
                    scope.setAlpha(transform.alpha)
                }
                return Unit
            }
            3 -> {
                val param = input
                val phoneNumber = param as String?
                val result: ValidationResult
                // A null or zero-length number is reported as EMPTY without checking the prefix.
                // Only a non-empty number reaches Validators.isValidPhone, together with "+"
                // joined to the current prefix value.
                if (phoneNumber != null && phoneNumber.length != 0) {
                    val viewModel = target as RfidRequestCardRecipientViewModel
                    val prefix = "+" + viewModel.phonePrefix.value
                    result = if (!Validators.isValidPhone(prefix, phoneNumber)) {
                        // The raw prefix value, without the "+", is compared with defaultPrefix.
                        // This decides which of the two invalid results is returned, so the caller
                        // can tell an invalid number under the default prefix from one under a
                        // chosen prefix.
                        if (viewModel.phonePrefix.value == viewModel.defaultPrefix) {
                            ValidationResultEmpty.INVALID_DEFAULT_PREFIX
                        } else {
                            ValidationResultEmpty.INVALID_OTHER_PREFIX
                        }
                    } else {
                        ValidationResultValid
                    }
                } else {
                    result = ValidationResultEmpty.EMPTY
                }
                return result
            }
            4 -> {
                val param = input
                val transaction = param as PaymentTransaction
                val viewModel = target as RfidUnlockViewModel
                // Only the transaction's id goes into selectedTransaction, not the
                // PaymentTransaction object itself.
                viewModel.selectedTransaction.update(transaction.id)
                return Unit
            }
            5 -> {
                val param = input
                val collaborator = param as AddCollaboratorM
                // The analytics event is recorded for every collaborator, before the id is
                // checked. Ids other than 1 and 4 therefore log the click and do nothing else.
                AnalyticsHelper.setupEventAnalytics(
                    target as AddCollaboratorsFragment,
                    EventModelFactory.createEvent(
                        null,
                        null,
                        null,
                        15,
                        "navigation"
                    ).apply {
                        setContentType("clic boton")
                        setItemId("terminos y condiciones_crear cuenta")
                    },
                    AddCollaboratorsFragment.createScreenModel()
                )
                val type = collaborator.id

                // Id 1 navigates inside the fragment's nav graph through ActionDirections. Id 4
                // instead starts WebViewInfoActivity, passing a WebData built from two string
                // resources and the value 28.
                if (type == 1) {
                    val directions = ActionDirections(2131361932)
                    FragmentNavigation.requireNavController(target as AddCollaboratorsFragment).navigate(directions)
                } else if (type == 4) {
                    val bundle = Bundle()
                    val data = WebData(
                        (target as AddCollaboratorsFragment).getString(2132017195),
                        (target as AddCollaboratorsFragment).getString(2132020088),
                        28
                    )
                    // hideInfo is called on the WebData before it is put into the bundle and
                    // attached to the intent.
                    data.hideInfo()
                    // The activity receives the WebData through its extras under the key
                    // "serializable_data", so the reading side must use the same key.
                    bundle.putSerializable(
                        "serializable_data",
                        data
                    )
                    val intent = Intent(
                        (target as AddCollaboratorsFragment).getContext(),
                        WebViewInfoActivity::class.java
                    )
                    intent.putExtras(bundle)
                    (target as AddCollaboratorsFragment).startActivity(intent)
                }
                return Unit
            }
            6 -> {
                val param = input
                val text = param as String?
                val binding = (target as GowMovementsHeaderFragment).binding as CardTextBinding
                // A null text is passed on to setText unchanged.
                binding.titleView.setText(text)
                return Unit
            }
            7 -> {
                val param = input
                val key = param as String
                val state = target as NavStackState
                val pathArgs = state.pathArgs
                // The map's values are cast unchecked to ButtonClickListener, so a value of
                // another type fails only inside the loop, when its arguments are read.
                val queries = (state.queryArgs.value as Map<*, ButtonClickListener>).values
                val queryArgs = ArrayList<Any?>()
                for (query in queries) {
                    queryArgs.addAll(query.arguments)
                }
                // The result is true only when the key appears in none of the three sources: the
                // path arguments, every query listener's arguments, or the fragment arguments. For
                // example, a key found among the path arguments returns false.
                return !(pathArgs + queryArgs + (state.fragmentArgs.value as List<*>)).contains(key)
            }
            9 -> {
                val param = input
                val saveCheck = (target as StateRegistry).saveCheck
                // With no saveCheck registered, every value counts as saveable. Otherwise the
                // answer comes entirely from canBeSaved.
                return if (saveCheck != null) saveCheck.canBeSaved(param) else true
            }
            10 -> {
                val param = input
                val bundle = param as Bundle?
                val context = target as Context
                // The controller is created from the context first and then restored from the
                // bundle. A null bundle is passed on as is, and the restored controller is the
                // result.
                val navigationPlugin = NavControllerFactory.create(context)
                navigationPlugin.restoreState(bundle)
                return navigationPlugin
            }
            11 -> {
                val param = input
                val observer = target as StateReadObserver
                // Reads are dropped while the observer is paused. Otherwise they are recorded
                // under observer.lock, so concurrent reads do not both create the per-scope
                // collection.
                if (!observer.isPaused) {
                    synchronized(observer.lock) {
                        // Both `!!` require that a scope map and its current scope are set
                        // whenever the observer is not paused; if either is missing, a
                        // NullPointerException is thrown.
                        val scopeMap = observer.currentScopeMap!!
                        val scope = scopeMap.currentScope!!
                        val token = scopeMap.currentToken
                        var reads = scopeMap.currentScopeReads
                        // The reads collection is created on the first read in a scope. It is
                        // stored both as currentScopeReads and in scopeToValues under that scope,
                        // so later reads in the same scope reuse it instead of creating a new one.
                        if (reads == null) {
                            reads = q_2()
                            scopeMap.currentScopeReads = reads
                            scopeMap.scopeToValues.set(scope, reads)
                        }
                        scopeMap.recordRead(param, token, scope, reads)
                    }
                }
                return Unit
            }
