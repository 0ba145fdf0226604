// Rest of ActionRunner (app/dradanix/nav/ActionRunner.kt), line for line with the imports only they use: codes 1-4, 6, 7, 9,
// 11, 12, 14, 16-19, 21-25, 27 and 28 (0, 5, 8, 10, 13, 15, 20, 26 and the else stand in the class). No built line creates
// them, and they don't compile against the build: 1-3, 6, 11, 12, 22-25 and 28 are library copies over R8-renamed members
// (i0_2/v0_2, p_2/t_2, FileDataStore, CancelResultFlow, TextLayoutHolder, NodeUtils, LogsFeature); 14, 16-18, 21 and 27
// launch suspend lambdas in no file (ToGowAction, LoyaltyPromoApi, ZaragozaPromoApi, ParkingPromoApi, DtcAcceptedLogDao,
// LoyaltyCardsApi); 4 builds directions.CollaboratorToWebAction (in no file) over unpinned strings; 7 reads
// ConditionsInviteFriendFragment's private args as deeplinkUrl/mgmCode and MActivity.shareMgmPromo; 9 reads
// PromotionalCheckCodeFragment's private viewModel and binding.emailField, clearInput; 19 reads PromotionDetailFragment's
// navArgs.promotion (its args hold an InfiniteComponentDataItem, with no isAvailable or url) and getScreenModel.
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.i0_2
import androidx.lifecycle.v0_2
import com.welnevo.xmartplace.new_architecture.features.promotional_codes.presentation.model.TypeCodes
import com.welnevo.xmartplace.new_architecture.features.promotions.presentation.PromotionDetailFragment
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.collaborator.IberiaFragment
import com.welnevo.xmartplace.ui.screen.mgm.ConditionsInviteFriendFragment
import com.welnevo.xmartplace.ui.screen.mgm.PromotionalCheckCodeFragment
import com.google.gson.stream.JsonWriter
import java.io.StringWriter
import java.text.BreakIterator
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.text.p_2
import kotlin.text.t_2
import util.EventModelFactory
import app.collaborator.CollaboratorAdapter
import app.iteration.MapUtils
import connection.InputConnectionHolder
import coroutines.CoroutineLauncher
import datastore.FileDataStore
import directions.CollaboratorToWebAction
import events.ActionEvent
import extensions.navigate
import flows.CancelResultFlow
import holders.ProviderHolder
import logging.LogsFeature
import logs.LogsWrapper
import loyalty.LoyaltyCardsApi
import loyalty.LoyaltyTransactionsLoader
import navigation.FragmentNavigation
import nodes.NodeUtils
import paragraph.TextLayoutHolder
import writer.AppPreferences
import promo.LoyaltyPromoApi
import app.promo.flow.LoyaltyServiceHolder
import app.promo.flow.LoyaltyServiceUseCase
import promo.ParkingPromoApi
import app.promo.flow.StationCacheState
import promo.ToGowAction
import promo.ZaragozaPromoApi
import app.promo.PromotionsDetailToBecomeToGowAction
import app.dispatch.ProviderFactory
import app.trampoline.ApiResult
import states.DialogStateHolder
import states.SearchStateHolder
import terms.DtcAcceptedLogDao
import app.terms2.TermsUseCase
import text.field.GetMilestonesUseCase
import textlayout.CharSequenceIterator
import textlayout.LayoutHolder
import textlayout.TextWrapper
import speedcharge.GetAllSpeedChargeUseCase

              /**
               * Chooses by action code one operation on the single target, cast to the type that
               * code expects. Value codes return a produced file, a null-filled array, layout or
               * log wrappers, an input service or connection, or a factory. Fragment codes log an
               * analytics event, then navigate, share or submit input, and return Unit. Codes 14,
               * 16–18, 21 and 27 run a suspend lambda through CoroutineLauncher.launchBlocking and
               * cast its result to ApiResult. Codes 22 and 23 clear a state holder, refresh it,
               * and return true.
               */
              1 -> i0_2.k(target as v0_2)
              /**
               * The produced file's absolute path is registered in a shared set under
               * FileDataStore.lock. A second store that produces the same absolute path throws
               * before it is added, so each path is held by at most one active store.
               */
              2 -> { val file = (target as FileDataStore).produceFile.invoke()
                val path = file.absolutePath
                synchronized(FileDataStore.lock) {
                    val store = FileDataStore.activeFiles
                    if (store.contains(path)) {
                        throw IllegalStateException(
                            "There are multiple DataStores active for the same file: $file. You should " +
                                "either maintain your DataStore as a singleton or confirm that there is " +
                                "no two DataStore's active on the same file (by confirming that the scope" +
                                " is cancelled)."
                        )
                    }
                    store.add(path)
                }
                return file }
              /**
               * The result has the input's length and holds only nulls; for example, 3 flows give
               * an array of 3 nulls.
               */
              3 -> arrayOfNulls<ActionEvent>((target as Array<CancelResultFlow>).size)
              4 -> { val host = target as IberiaFragment
                // The two resource strings become the arguments of the web action, which is sent
                // through the host's nav controller.
                val api = host.getString(2132020085)
                val consent = host.getString(2132018170)
                val nav = CollaboratorToWebAction(api, consent)
                FragmentNavigation.findNavController(host).navigate(nav)
                return Unit }
              6 -> { val ctx = target as TextLayoutHolder
                val locale = ctx.paragraphStyle.textPaint.textLocale
                val source = ctx.textSource.layout.text
                val filter = GetAllSpeedChargeUseCase(10)
                // The result is the use case built with 10. The lines between read the layout text
                // and its locale and set a word BreakIterator over the text, starting at its end.
                val start = source.length
                require(source.length >= 0) { "input start index is outside the CharSequence" }
                require(start >= 0 && start <= source.length) { "input end index is outside the CharSequence" }
                val w = BreakIterator.getWordInstance(locale)
                Math.max(0, -50)
                Math.min(source.length, start + 50)
                w.setText(CharSequenceIterator(start, source))
                return filter }
              7 -> { val frag = target as ConditionsInviteFriendFragment
                // The event label joins three resource strings with underscores.
                frag.trackNavigationEvent("clic boton", "${frag.getString(2132019025)}_${frag.getString(2132019021)}_${frag.getString(2132019014)}")

                val unpacked = frag.args.value
                val result = unpacked.deeplinkUrl
                val code = unpacked.mgmCode
                // The invite code is fetched only when the deeplink URL or code is null or empty
                // and a current user id exists. Otherwise the activity shares both values; code is
                // non-null there because the check above failed.
                if (result.isNullOrEmpty() || code.isNullOrEmpty()){
                    val id = AppPreferences.getCurrentUser().id
                    if (id != null) {
                        frag.showLoading()
                        frag.viewModel.fetchCode(id)
                    }
                }else {
                    (frag.requireActivity() as MActivity).shareMgmPromo(
                        result,
                        code!!
                    )
                }
                return Unit }
              9 -> { val frag = target as PromotionalCheckCodeFragment
                frag.trackEvent("clic boton", "${frag.getString(2132019502)}_${frag.getString(2132019491)}")
                frag.clearInput()
                frag.showLoading()
                val code = frag.binding!!.emailField.text.toString().uppercase()
                // The uppercased field text and TypeCodes.CUP's string are passed to p_2.o with
                // false.
                val isCupCode = p_2.o(code, TypeCodes.CUP.toString(), false)

                // Only when t_2.z on the raw text is false and isCupCode holds is the raw,
                // non-uppercased text submitted. In every other case loading is hidden and a fixed
                // error string is shown.
                if (!t_2.z(frag.binding!!.emailField.text.toString()) && isCupCode) {
                    frag.viewModel.addPromotionalCode(frag.binding!!.emailField.text.toString())
                } else {
                    frag.hideLoading()
                    val errorMessage = frag.getString(2132019505)
                    frag.showErrorMessage(errorMessage)
                }
                return Unit }
              11 -> { val inner = MapUtils.createMap()
                // Each call gives the factory a fresh map from MapUtils.
                ProviderFactory(target as ProviderHolder, inner) }
              12 -> LayoutHolder((target as TextWrapper).layout)
              14 -> { val holder = target as LoyaltyServiceHolder
                // Each of these launchBlocking codes passes EmptyCoroutineContext and a lambda
                // built with null as its second argument. A result that is not an ApiResult throws
                // ClassCastException.
                CoroutineLauncher.launchBlocking(EmptyCoroutineContext, ToGowAction(holder, null)) as ApiResult }
              16 -> { val holder = target as LoyaltyServiceHolder
                CoroutineLauncher.launchBlocking(EmptyCoroutineContext, LoyaltyPromoApi(holder, null)) as ApiResult }
              17 -> { val usecase = target as LoyaltyServiceUseCase
                CoroutineLauncher.launchBlocking(EmptyCoroutineContext, ZaragozaPromoApi(usecase, null)) as ApiResult }
              18 -> { val cache = target as StationCacheState
                CoroutineLauncher.launchBlocking(EmptyCoroutineContext, ParkingPromoApi(cache, null)) as ApiResult }
              /**
               * The event is tagged "clic boton" under the "navigation" category with a fixed item
               * id, and is sent with the fragment's screen model before any navigation.
               */
              19 -> { val model = EventModelFactory.create(null, null, null, 15, "navigation")
                model.action = "clic boton"
                model.itemId =
                    "acumula 3€ en tu primera visita a nortia y 2€ en la segunda_entendido"

                val detail = target as PromotionDetailFragment
                detail.setupEventAnalytics(model, PromotionDetailFragment.getScreenModel())

                // Without loyalty, the fragment navigates to PromotionsDetailToBecomeToGowAction.
                // With loyalty and an available promotion, it opens the URL in an ACTION_VIEW
                // intent and then pops. Otherwise it only pops.
                if (!detail.hasLoyalty) {
                    navigate(FragmentNavigation.findNavController(detail), PromotionsDetailToBecomeToGowAction())
                } else if (detail.navArgs.promotion.isAvailable()) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(detail.navArgs.promotion.url)
                    detail.startActivity(intent)
                    FragmentNavigation.findNavController(detail).popBackStack()
                } else {
                    FragmentNavigation.findNavController(detail).popBackStack()
                }
                return Unit }
              21 -> CoroutineLauncher.launchBlocking(EmptyCoroutineContext, DtcAcceptedLogDao(target as TermsUseCase, null)) as ApiResult
              22 -> { val writer = target as DialogStateHolder
                // The state is set to null first, then refreshed in a fixed order: state, cache,
                // layout. The code always returns true.
                writer._dialogState.value = null
                NodeUtils.refreshState(writer)
                NodeUtils.refreshCache(writer)
                NodeUtils.refreshLayout(writer)
                true }
              23 -> { val writer = target as SearchStateHolder
                writer._searchState.value = null
                NodeUtils.refreshState(writer)
                NodeUtils.refreshCache(writer)
                NodeUtils.refreshLayout(writer)
                true }
              24 -> { val v = (target as GetMilestonesUseCase).view as View
                // The input method manager is taken from the context of the use case's view.
                v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager }
              25 -> { val container = target as InputConnectionHolder
                // Passing fullEditor false creates a basic input connection bound to the holder's
                // view.
                BaseInputConnection(container.view, false) }
              27 -> { val store = target as LoyaltyTransactionsLoader
                CoroutineLauncher.launchBlocking(EmptyCoroutineContext, LoyaltyCardsApi(store, null)) as ApiResult }
              /**
               * Wraps whatever logs the feature's sink returns when called.
               */
              28 -> LogsWrapper((target as LogsFeature).sink.getLogs())
