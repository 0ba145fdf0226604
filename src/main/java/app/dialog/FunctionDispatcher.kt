/*
 * Turns each value a screen's state or event collector receives into work on that screen. The kind
 * fixed at construction picks a branch. The branch casts the argument to that kind's state or
 * event type and the stored receiver to its fragment, then drives views, adapters, analytics or
 * navigation. State branches act on nullable one-shot fields such as chargePoints,
 * addMbWayResponse, tokenizeSibs and the card status codes, and clear them through the view
 * model's state.update so a later emission no longer carries them. Error branches turn
 * NetworkError, ParseError, ServerError and UnknownError into an Error shown with
 * ErrorStyle.CODES, and a kind with no branch does nothing.
 */
package app.dialog

import android.os.Bundle
import app.chargepoint2.ChargeFilterState
import app.chargepoint2.FilterEvent
import app.chargepoint2.FilterTypeClicked
import app.chargepoint2.ShowError
import app.chargepoint2.StationFilter
import app.chargepoint2.SyncState
import app.map.filter.ChargePointsFilteredAction
import app.map.filter.FilterLabelSelector
import app.ui.binding.TickSeekBinding
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.new_architecture.features.map.presentation.ChargeFilterFragment
import com.welnevo.xmartplace.new_architecture.features.map.presentation.model.ChargePointsFilteredUiModel
import com.welnevo.xmartplace.new_architecture.features.map.presentation.model.PlugFilterUiModel
import com.welnevo.xmartplace.new_architecture.features.map.presentation.model.SpeedFilterUiModel
import androidx.navigation.fragment.NavHostFragment
import app.loyalty.SibsAuthWebViewClient
import androidx.navigation.navOptions
import app.nav.mbway.AddMBWayToVerifyMBWayArgs
import app.nav.mbway.AddMbwayState
import app.nav.mbway.AddSibsState
import app.nav.mbway.NavOptionsLambda
import app.nav.mbway.PaymentMethodsToInformationArgs
import app.nav.mbway.ShowErrorEvent
import app.nav.mbway.ShowErrorMessage
import app.nav.mbway.ToInformationAction
import app.network.FragmentResultApi
import app.ui.base.ErrorStyle
import app.ui.binding.WebViewBinding as WebViewBinding2
import app.ui2.SessionManager2
import com.welnevo.xmartplace.XmartApp
import com.welnevo.xmartplace.api.models.error.Error
import com.welnevo.xmartplace.ui.screen.informacion.InformationFragment
import com.welnevo.xmartplace.ui.screen.mediospago.AddMBWayMethodFragment
import com.welnevo.xmartplace.ui.screen.mediospago.AddSibsCardWebViewFragment
import com.welnevo.xmartplace.ui.screen.mediospago.PaymentMethodsAddFirstBankCard
import com.welnevo.xmartplace.ui.screen.mediospago.PaymentMethodsAddMethodFragment
import errors.NetworkError
import errors.ParseError
import errors.ServerError
import errors.UnknownError
import java.util.Base64
import app.animation2.ImageDataSource
import app.banner.WithOutText as ImageWithoutText
import app.promo.QrPendingState
import com.welnevo.xmartplace.new_architecture.features.promotions.domain.model.PromotionUiModel
import com.welnevo.xmartplace.ui.screen.newhome.HomeFragment
import kotlinx.coroutines.flow.update
import errors.ErrorCode

/**
 * Only receiver and kind outlive the constructor. Each branch casts receiver to the fragment its
 * kind serves, so a dispatcher built with a kind and a receiver of another type throws
 * ClassCastException on its first invoke; a null receiver fails the same cast.
 */
class FunctionDispatcher(
    arity: Int,
    private val receiver: Any?,
    ownerClass: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    val kind: Int,
) : Function1<Any?, Any?> {
    // Not a FunctionReferenceImpl: the state and event collectors take an (S) -> Unit. The
    // reference's arity, owner, name, signature and flags are only for reflection; nothing reads them.

    /** Every branch here yields Unit (the rest of the kinds wait in FunctionDispatcher.2.kt). */
    override fun invoke(arg: Any?): Any? {
        // Kinds 2, 3 (the charge filter), 8, 9 (the SIBS card page), 10, 11 (the first card screen), 12, 13 (the add-method screen) and 21 (home's promotions) are built here.
        when (kind) {
            // === ChargeFilterFragment: ChargeFilterState ===
            2 -> {
                // arg is cast to the non-null ChargeFilterState, so a null or differently typed
                // emission throws here before any view is touched.
                val s = arg as ChargeFilterState
                val f = receiver as ChargeFilterFragment

                // Runs on every emission, not only when isLoading changes, so the spinner state is
                // set again each time.
                if (s.isLoading) f.showLoading() else f.hideLoading() // Toggle spinner

                // Apply lists to adapters
                s.chargeSpeeds?.let { f.speedAdapter.submitList(it) }
                // A null list leaves its adapter as it is; an empty list is still submitted and
                // empties the adapter.
                s.plugsType?.let { f.plugAdapter.submitList(it) }

                // Navigate to points screen with filtered results
                s.chargePoints?.let { res ->
                    // Handled once: back on this screen a re-emitted state does not navigate again.
                    f.viewModel.state.update { old -> old.copy(chargePoints = null) }
                    val directions = ChargePointsFilteredAction()
                    // The filtered points travel together with the filter as buildFilterUiModel
                    // reads it at this moment, under the argument key filteredChargePoints.
                    val model = ChargePointsFilteredUiModel(res, f.buildFilterUiModel())
                    directions.arguments.put("filteredChargePoints", model)
                    // chargePoints is cleared above, so a repeated emission of the same state
                    // does not navigate again.
                    NavHostFragment.findNavController(f).navigate(directions)
                }
            }

            // === ChargeFilterFragment: FilterEvent ===
            3 -> {
                val e = arg as FilterEvent
                val f = receiver as ChargeFilterFragment

                // This when is a statement with no else: a FilterEvent matching none of the five
                // cases below passes with no effect.
                when (e) {
                    is ShowError -> {
                        // Unlike the payment screens, this screen shows the error's own error
                        // field in ErrorStyle.GENERIC instead of mapping its type to a code.
                        f.showError(e.error.error, ErrorStyle.GENERIC)
                    }
                    SyncState.DEFAULT -> {
                        // The analytics event goes first, with two string resources joined by an
                        // underscore as its third argument, and the speed query follows it.
                        f.setupEventAnalytics(
                            EventModel(
                                "navigation", "clic boton",
                                f.getString(R.string.click_action_apply_filters) + "_" +
                                    f.getString(R.string.click_screen_filters)
                            ),
                            ChargeFilterFragment.createScreenModel()
                        )
                        val model = f.buildFilterUiModel()
                        // Selected plug rows become a comma-separated list of labels taken through
                        // FilterLabelSelector.PLUG_FILTER; for example two selected rows labelled
                        // A and B give A,B.
                        val plugFiltered = model.plugType.filter() { it.isSelected }.joinToString(",", transform = FilterLabelSelector.PLUG_FILTER)
                        // No selected plug gives an empty string, turned into null so
                        // loadChargeSpeeds runs without a plug filter rather than with an empty
                        // one.
                        val plugFilteredNull = plugFiltered.ifEmpty { null }
                        // Speed rows follow the same rule with SPEED_FILTER: selected labels
                        // joined by commas, and null when none is selected.
                        val speedFilteredNull = model.speedFilter.filter() { it.isSelected }.joinToString(",", transform = FilterLabelSelector.SPEED_FILTER).ifEmpty { null }
                        // The position comes from the built filter model, not from the adapters,
                        // and both filters may be null at once.
                        f.viewModel.loadChargeSpeeds(model.lat, model.lon, plugFilteredNull, speedFilteredNull)
                    }
                    SyncState.ALTERNATE -> {
                        f.setupEventAnalytics(
                            EventModel(
                                "navigation", "clic boton",
                                f.getString(R.string.click_action_apply_filters) + "_" +
                                    f.getString(R.string.click_action_clean)
                            ),
                            ChargeFilterFragment.createScreenModel()
                        )
                        val sp = f.speedAdapter
                        val pl = f.plugAdapter
                        // The speed slider goes back to 0 and its labels reset: the minimum to
                        // speed_zero and the maximum to the kilometros format string filled with
                        // 25.
                        with(f.binding as TickSeekBinding) {
                            seekBar.setProgress(0f)
                            minLabel.text = root.context.getText(R.string.speed_zero)
                            maxLabel.text =
                                f.getString(R.string.kilometros).format(25)
                        }
                        // The view model is set to the same 25 that the maximum label now shows.
                        f.viewModel.setSpeed(25)
                        // Every row deselected and enabled again (a plug picked before had
                        // disabled the speeds, and a speed the plugs), the adapters told of it.
                        sp.setAllSelected(true)
                        pl.setAllSelected(true)
                    }
                    SyncState.FALLBACK -> {
                        val model =
                            f.args.filter
                        // When the screen's arguments carry a filter, both adapters get its lists
                        // back; when they carry none, only the minimum label changes to no_data
                        // and the adapters keep their current lists.
                        model?.let {
                            f.plugAdapter.submitList(it.plugType)
                            f.speedAdapter.submitList(it.speedFilter)
                        } ?: (f.binding as TickSeekBinding).minLabel.setText(
                            (f.binding as TickSeekBinding).root.context.getText(
                                R.string.no_data
                            )
                        )
                    }
                    is FilterTypeClicked -> {
                        // The label is the resource text for the clicked filter type, a fixed
                        // infix and the clicked value; for example a PLUG click with itemValue 3
                        // gives the plug resource text followed by _tipo_enchufe_3.
                        val itemId = e.itemValue
                        var labelAnalytics: EventModel = EventModel("navigation")
                        labelAnalytics.contentType = "clic icono"
                        // One when to set itemId
                        val itemLabel = when (e.type) {
                            // Used as an expression, this when must cover every StationFilter, so
                            // a value added to that type will not compile until it gets a label
                            // here.
                            StationFilter.SPEED ->
                                f.getString(R.string.click_icon_filter_speed) + "_tipo_de_carga_" + itemId
                            StationFilter.PLUG ->
                                f.getString(R.string.click_icon_filter_plug) + "_tipo_enchufe_" + itemId
                            StationFilter.DISTANCE ->
                                f.getString(R.string.click_icon_filter_location) + "_distancia_" + itemId
                        }
                        labelAnalytics.itemId = itemLabel

                        f.setupEventAnalytics(
                            labelAnalytics,
                            ChargeFilterFragment.createScreenModel()
                        )

                        // One when to handle selection
                        when (e.type) {
                            // After a speed click the plug adapter gets setAllSelected(false)
                            // while at least one speed row is selected, and setAllSelected(true)
                            // once none is; find stops at the first selected row.
                            StationFilter.SPEED -> {
                                f.speedAdapter.currentList.find { (it as SpeedFilterUiModel).isSelected }?.let {
                                    f.plugAdapter.setAllSelected(false)
                                } ?: run { f.plugAdapter.setAllSelected(true)
                                }
                            }
                            // Mirror of the speed case: any selected plug row sends
                            // setAllSelected(false) to the speed adapter, and none sends true. A
                            // DISTANCE click changes neither adapter.
                            StationFilter.PLUG -> {
                                f.plugAdapter.currentList.find { (it as PlugFilterUiModel).isSelected }?.let {
                                    f.speedAdapter.setAllSelected(false)
                                } ?: run { f.speedAdapter.setAllSelected(true)
                                }
                            }
                            else -> Unit
                        }
                    }

                }
            }

            // === AddMBWayMethodFragment: AddMbwayState ===
            6 -> {
                // Apart from the response, each emission whose phone is non-null sets checkedState
                // to true unless the phone has exactly 9 characters; for example 8 or 10
                // characters give true and 9 give false.
                val s = arg as AddMbwayState
                val f = receiver as AddMBWayMethodFragment

                // Handle addMbWayResponse state
                s.addMbWayResponse?.let { r ->
                    f.hideLoading()
                    // Handled once, as the SIBS branches below do: back on this screen it does not open the verify screen again.
                    f.viewModel.state.update { old -> old.copy(addMbWayResponse = null) }
                    // Status 2 opens the verify screen and status 11 reports success and leaves;
                    // any other status shows TECH_ERROR in ErrorStyle.CODES and stays on this
                    // screen.
                    when (r.data.transaction.status) {
                        2 -> {
                            val mbwayId = r.data.transaction.id
                            // A missing notification_time falls back to 10 before it goes into
                            // AddMBWayToVerifyMBWayArgs.
                            val time = r.data.notification_time ?: 10
                            // The phone passed on is built as (+code phone); for example
                            // countryCode 44 and phone 123 give (+44 123).
                            val num = "(+" + f.viewModel.countryCode.value +
                                    " " + f.viewModel.state.value.phone + ")"
                            val navController = NavHostFragment.findNavController(f)
                            val data = AddMBWayToVerifyMBWayArgs(mbwayId, time, num)
                            // Nav options built from the current destination id, if any
                            val currentId = NavHostFragment.findNavController(f).currentBackStackEntry?.destination?.id
                            // Without a current back stack entry the navigation runs with no
                            // options; otherwise NavOptionsLambda is built from that destination
                            // id and 0.
                            val options = if (currentId != null) navOptions(NavOptionsLambda(currentId, 0)) else null
                            navController.navigate(data, options)
                        }
                        11 -> {
                            val bundle = Bundle()
                            bundle.putBoolean("mbway_added", true)
                            // The Bundle carries mbway_added true under the request key 1633, and
                            // this screen is popped right after.
                            FragmentResultApi.setResult(bundle, f, "1633")
                            NavHostFragment.findNavController(f).popBackStack()
                        }
                        else -> f.showErrorCodes(Error(ErrorCode.TECH_ERROR.code, "", ""), ErrorStyle.CODES)
                    }
                }

                // Update state from the phone field length
                s.phone?.let { phone -> f.checkedState = phone.length != 9 }
            }

            // === AddMBWayMethodFragment: Error state ===
            7 -> {
                val a = arg as ShowErrorEvent
                val f = receiver as AddMBWayMethodFragment

                if (a is ShowErrorEvent) {
                    // NetworkError and UnknownError both show the fixed code 80001, ParseError
                    // shows its own code, and ServerError shows the code inside its ErrorCode
                    // together with its error text; all four use ErrorStyle.CODES.
                    when (val err = a.error) {
                        is NetworkError -> f.showErrorCodes(Error("80001", "", ""), ErrorStyle.CODES)
                        is ParseError -> f.showErrorCodes(Error(err.code, ""), ErrorStyle.CODES)
                        is ServerError -> f.showErrorCodes(Error(err.code.code, err.error), ErrorStyle.CODES)
                        is UnknownError -> f.showErrorCodes(Error("80001", "", ""), ErrorStyle.CODES)
                    }
                }
            }

            // === AddSibsCardWebViewFragment: AddSibsState ===
            8 -> {
                val s = arg as AddSibsState
                val f = receiver as AddSibsCardWebViewFragment

                // Handle tokenizeSibs data
                s.tokenizeSibs?.let { sibs ->
                    f.hideLoading()
                    // The page is built only when both the html and the transaction id are
                    // non-empty; otherwise the loader is hidden and tokenizeSibs stays in the
                    // state.
                    if (sibs.getData().getHtml().isNotEmpty() && sibs.getData().getTransaction().id.isNotEmpty()) {
                        val html = sibs.getData().getHtml()
                        val webView = (f.binding as WebViewBinding2).webView.apply {
                            // The page opens further windows only on request: multiple windows are
                            // supported and JavaScript runs, but scripts cannot open windows by
                            // themselves.
                            settings.setSupportMultipleWindows(true)
                            settings.javaScriptEnabled = true
                            settings.javaScriptCanOpenWindowsAutomatically = false
                            // The html is sent Base64-encoded with the base64 encoding name, so
                            // characters such as # and % in the page need no percent-escaping for
                            // loadData.
                            val encoded = Base64.getEncoder()
                                .encodeToString(html.toByteArray())
                            loadData(encoded, "text/html", "base64")
                        }

                        // SibsAuthWebViewClient is bound to this fragment with the value 6. The
                        // transaction id is then registered with true before tokenizeSibs is
                        // cleared.
                        webView.webViewClient = SibsAuthWebViewClient(f, 6)
                        XmartApp.registerSibsTransaction(
                            SessionManager2.getInstance(),
                            sibs.getData().getTransaction().id, true
                        )
                        // tokenizeSibs is cleared only after the page has been loaded, so a later
                        // emission does not load it again.
                        f.viewModel.state.update { old ->
                            old.copy(tokenizeSibs = null)
                        }
                    }
                }
            }

            // === AddSibsCardWebViewFragment: Error state ===
            9 -> {
                val s = arg as ShowErrorMessage
                val f = receiver as AddSibsCardWebViewFragment
                when (s) {
                    is ShowErrorMessage -> {
                        // The same four error types map to the same codes and style as in kind 7.
                        when (val err = s.error) {
                            is NetworkError -> f.showErrorCodes(Error("80001", "", ""), ErrorStyle.CODES)
                            is ParseError -> f.showErrorCodes(Error(err.code, ""), ErrorStyle.CODES)
                            is ServerError -> f.showErrorCodes(Error(err.code.code, err.error), ErrorStyle.CODES)
                            is UnknownError -> f.showErrorCodes(Error("80001", "", ""), ErrorStyle.CODES)
                        }
                    }
                    else -> {}
                }
            }

            // === PaymentMethodsAddFirstBankCard: AddSibsState ===
            10 -> {
                val s = arg as AddSibsState
                val f = receiver as PaymentMethodsAddFirstBankCard

                // Handle statusTransactionSibsFirstCard code
                s.statusTransactionSibsFirstCard?.let { code ->
                    val status = code.toInt()
                    f.hideLoading()
                    // The status is cleared before either navigation, so a later emission does not
                    // repeat it.
                    f.viewModel.state.update { old -> old.copy(statusTransactionSibsFirstCard = null) }

                    // Only status 11 counts as added: it sets card_added true under key 1923 and
                    // pops. Any other value opens the information screen in ErrorLinkedCard mode.
                    if (status == 11) {
                        val bundle = Bundle()
                        bundle.putBoolean("card_added", true)
                        FragmentResultApi.setResult(bundle, f, "1923")
                        NavHostFragment.findNavController(f).popBackStack()
                    } else {
                        NavHostFragment.findNavController(f).navigate(
                            PaymentMethodsToInformationArgs(
                                InformationFragment.Modes.ErrorLinkedCard
                            )
                        )
                    }
                }
            }

            // === PaymentMethodsAddFirstBankCard: Error state ===
            11 -> {
                val s = arg as ShowErrorMessage
                val f = receiver as PaymentMethodsAddFirstBankCard
                when (s) {
                    is ShowErrorMessage -> {

                        // Mapped exactly as in kinds 7 and 9: 80001 for network and unknown
                        // errors, and the error's own code otherwise.
                        when (val err = s.error) {
                            is NetworkError -> f.showErrorCodes(Error("80001", "", ""), ErrorStyle.CODES)
                            is ParseError -> f.showErrorCodes(Error(err.code, ""), ErrorStyle.CODES)
                            is ServerError -> f.showErrorCodes(Error(err.code.code, err.error), ErrorStyle.CODES)
                            is UnknownError -> f.showErrorCodes(Error("80001", "", ""), ErrorStyle.CODES)
                        }
                    }
                    else -> {}
                }
            }

            // === PaymentMethodsAddMethodFragment: AddSibsState ===
            12 -> {
                val s = arg as AddSibsState
                val f = receiver as PaymentMethodsAddMethodFragment

                // Handle statusTransactionSibs code
                s.statusTransactionSibs?.let { code ->
                    val status = code.toInt()
                    f.hideLoading()
                    f.viewModel.state.update { old -> old.copy(statusTransactionSibs = null) }

                    // As in kind 10, only status 11 reports card_added, here under key 1876. The
                    // failure path uses ToInformationAction instead of
                    // PaymentMethodsToInformationArgs.
                    if (status == 11) {
                        val bundle = Bundle()
                        bundle.putBoolean("card_added", true)
                        FragmentResultApi.setResult(bundle, f, "1876")
                        NavHostFragment.findNavController(f).popBackStack()
                    } else {
                        NavHostFragment.findNavController(f).navigate(
                            ToInformationAction(
                                InformationFragment.Modes.ErrorLinkedCard
                            )
                        )
                    }
                }
            }

            // === PaymentMethodsAddMethodFragment: Error state ===
            13 -> {
                val s = arg as ShowErrorMessage
                val f = receiver as PaymentMethodsAddMethodFragment
                when (s) {
                    is ShowErrorMessage -> {

                        // Same mapping again: 80001 for NetworkError and UnknownError, and the
                        // carried code for ParseError and ServerError.
                        when (val err = s.error) {
                            is NetworkError -> f.showErrorCodes(Error("80001", "", ""), ErrorStyle.CODES)
                            is ParseError -> f.showErrorCodes(Error(err.code, ""), ErrorStyle.CODES)
                            is ServerError -> f.showErrorCodes(Error(err.code.code, err.error), ErrorStyle.CODES)
                            is UnknownError -> f.showErrorCodes(Error("80001", "", ""), ErrorStyle.CODES)
                        }
                    }
                    else -> {}
                }
            }

            // === HomeFragment: QrPendingState ===
            21 -> {
                val ps = arg as QrPendingState
                val f = receiver as HomeFragment

                if (ps.isLoading) f.showLoading() else f.hideLoading()

                // A null items list sets an empty list, so the pending promotions are cleared
                // rather than kept. Each promotion becomes a text-free image banner built from its
                // largeImage and paired with the promotion itself.
                f.pendingMessageState.value = ps.items?.map { promo ->
                    PromotionUiModel(
                        ImageWithoutText(
                            ImageDataSource(imageUrl = promo.largeImage)
                        ),
                        promo
                    )
                } ?: emptyList<PromotionUiModel>()
            }
        }
        return Unit // All other cases return Unit
    }
}
