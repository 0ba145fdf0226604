// Rest of app.payment.methods.FragmentEventDispatcher (src/main/java/app/payment/methods/FragmentEventDispatcher.kt), line
// for line as the first commit has it, with its imports: kinds 2 to 7 and 11 to 16. Kinds 2 to 6 and 11 to 14 are
// R8-inlined copies of screens' own state and event handlers, which the source form observes through function
// references (another PromotionalCheckCodeFragment version's, TaldeTroCollaboratorsFragment's, RefuelStationFragment's);
// kind 7 is a kotlinx.coroutines internal's, 15 and 16 hand on to the pending trampoline family. Nothing creates these
// kinds. Kinds 0 and 1 (PaymentMethodsFragment2's error state and method change), 8 and 9 (the consent screen's row
// events), 10 and 17 (the refuel and charge point screens' pickers), 18 and 19 and the live data forwards are in the class.

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.ComposableLambda
import adapters.SectionPageAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.ui.base.AnalyticsNoOpAction
import app.card.options.ClickDispatcher
import collaboratordetail.ActionTaldeTroCollaboratorDetailFragment
import dravania.collaborators.GowCollaboratorState
import dravania.collaborators.OnGetCollaborators
import collaborators.OnGetCollaboratorsEmpty
import dravania.collaborators.TagsError
import collaborators.TagsShowError
import collaborators.TagsState
import dravania.collaborators.UpdateCollaboratorsSuspendLambda
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import com.welnevo.xmartplace.api.models.error.Error
import com.welnevo.xmartplace.api.models.fueling.AdditionalCardStartM
import com.welnevo.xmartplace.api.models.user.PayMethod
import com.welnevo.xmartplace.domain_data.InfiniteComponentDataItem
import com.welnevo.xmartplace.new_architecture.features.register.domain.model.ConsentItem
import com.welnevo.xmartplace.new_architecture.features.dravania.presentation.TaldeTroCollaboratorsFragment
import com.welnevo.xmartplace.new_architecture.features.dravania.presentation.model.CollaboratorListItem
import com.welnevo.xmartplace.ui.screen.fichaestacion.RefuelStationFragment
import com.welnevo.xmartplace.ui.screen.fichapunto.RechargePointFragment
import com.welnevo.xmartplace.ui.screen.informacion.InformationErrorFragment
import com.welnevo.xmartplace.ui.screen.mgm.ActionIxleLiaToBecomeToGow
import com.welnevo.xmartplace.ui.screen.mgm.PromotionalCheckCodeFragment
import com.welnevo.xmartplace.ui.screen.registrogow.BecomeToGowFragment
import composables.AlliancesCardsContent
import app.ui.binding.RechargePointBinding
import app.ui.binding.RefuelStationBinding
import errors.NetworkError
import errors.ParseError
import errors.ServerError
import errors.UnknownError
import app.dialog.normalizeWhitespace as capitalizeWords
import app.dialog.dpToPx
import app.dialog.hideView
import extensions.registerForAction
import app.dialog.showInformationError
import app.dialog.showView
import java.util.Locale
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.AppLogger as Logger
import app.error.ApiError
import app.payment.CreditCardPaymentMethod
import paymentmethod.SelectedPaymentMethod
import app.nav.mbway.DefaultActionHolder
import app.nav.mbway.ShowError
import app.nav.mbway.UiState
import writer.AppPreferences
import promocode.PromotionalCodeError
import ixlelia.IxleLiaState
import app.recharge.args.RechargePointClickListener
import app.refuel.PumpSelectionHandler
import app.refuel.RefuelClickListener
import refuel.RefuelComposables
import app.refuel.SectionPageChangeListener
import app.refuel.ToSibsAuthWebViewAction
import evtero.PumpError
import evtero.EvteRoErrorEvent
import evtero.EvteRoEvent
import evtero.EvteRoState
import support.AppProvider
import app.trampoline.TrampolineBase
import app.trampoline.TrampolineResult
import validation.Validators
import pump.view.PumpSectionView
import vouchers.VouchersEvent
import vouchers.VouchersIdle
import vouchers.VouchersState
import app.destinations.VouchersToProcessShowError

            /**
             * Toggles loading from the state. Once data is present, it marks the code as checked
             * and pops back to welcome_fragment, which stays on the stack because inclusive is
             * false.
             */
            2 -> {
                val state = p1 as IxleLiaState
                val fragment = receiver as PromotionalCheckCodeFragment
                if (state.isLoading) fragment.showLoading() else fragment.hideLoading()
                if (state.data != null) {
                    fragment.onCodeChecked()
                    // Both branches pop to the same destination; they differ only in whether the
                    // flag is written first.
                    if (fragment.args.isFromWelcome) {
                        fragment.findNavController().popBackStack(R.id.welcome_fragment, false)
                    } else {
                        // The flag is written to the previous entry's saved state before popping,
                        // because after the pop that entry is no longer the previous one. With no
                        // previous entry, the safe calls write nothing.
                        fragment.findNavController().previousBackStackEntry?.savedStateHandle?.set("USER_ADD_VOUCHER", true)
                        fragment.findNavController().popBackStack(R.id.welcome_fragment, false)
                    }
                }

            }
            /**
             * Maps a promotional code error to screen feedback. onCodeChecked runs after every
             * path, including those that navigate away.
             */
            3 -> {
                val event = p1 as PromotionalCodeError
                val fragment = receiver as PromotionalCheckCodeFragment
                val it = event.error
                if (it is NetworkError) {
                    fragment.showErrorCodes(Error("80001", "", ""), AnalyticsNoOpAction.UNIT_ONE)
                } else if (it is ServerError) {
                    // Dispatch is on the server code's message. USER codes 40021 and 40007, and
                    // "40024", "80001" and the 40403 partner code, all send the same not-valid
                    // analytics and show the same string resource. "PARTNER-40023" and USER 40005
                    // show a code error without analytics. "20001" opens the become-member screen.
                    // Any unlisted code falls to the generic 80001 error.
                    when (it.code.message) {
                        "USER-40023-XMART" -> {
                            fragment.sendErrorAnalytics("gow/tus_codigos_promocionales/codigo_invitacion/codigo_utilizado", "tus codigos promocionales - codigo invitacion - codigo utilizado", "codigo utilizado")
                            fragment.showCodeError(fragment.getString(2132019504))
                        }
                        "USER-40021-XMART" -> {
                            fragment.sendErrorAnalytics("gow/tus_codigos_promocionales/codigo_invitacion/codigo_no_valido", "tus codigos promocionales - codigo invitacion - codigo no valido", "codigo no valido")
                            fragment.showCodeError(fragment.getString(2132019505))
                        }
                        "USER-40007-XMART" -> {
                            fragment.sendErrorAnalytics("gow/tus_codigos_promocionales/codigo_invitacion/codigo_no_valido", "tus codigos promocionales - codigo invitacion - codigo no valido", "codigo no valido")
                            fragment.showCodeError(fragment.getString(2132019505))
                        }
                        "PARTNER-40023" -> {
                            fragment.showCodeError(fragment.getString(R.string.promotional_code__used_code))
                        }
                        "40024" -> {
                            fragment.sendErrorAnalytics("gow/tus_codigos_promocionales/codigo_invitacion/codigo_no_valido", "tus codigos promocionales - codigo invitacion - codigo no valido", "codigo no valido")
                            fragment.showCodeError(fragment.getString(2132019505))
                        }
                        "80001" -> {
                            fragment.sendErrorAnalytics("gow/tus_codigos_promocionales/codigo_invitacion/codigo_no_valido", "tus codigos promocionales - codigo invitacion - codigo no valido", "codigo no valido")
                            fragment.showCodeError(fragment.getString(2132019505))
                        }
                        "PARTNER-40403-POLARIS" -> {
                            fragment.sendErrorAnalytics("gow/tus_codigos_promocionales/codigo_invitacion/codigo_no_valido", "tus codigos promocionales - codigo invitacion - codigo no valido", "codigo no valido")
                            fragment.showCodeError(fragment.getString(2132019505))
                        }
                        "USER-40005-XMART" -> {
                            fragment.showCodeError(fragment.getString(R.string.promotional_code__invalid_code))
                        }
                        "20001" -> {
                            fragment.findNavController().navigate(ActionIxleLiaToBecomeToGow().setOpenSource(BecomeToGowFragment.OpenSource.OPENED_FROM_ENTER_CODE_CUP))
                        }
                        "40039" -> {
                            // This code sends the expired-code path and title but the same third
                            // analytics argument as the used-code case, then shows its own string
                            // resource.
                            fragment.sendErrorAnalytics("gow/tus_codigos_promocionales/codigo_invitacion/codigo_caducado", "tus codigos promocionales - codigo invitacion - codigo caducado", "codigo utilizado")
                            fragment.showCodeError(fragment.getString(2132019503))
                        }
                        else -> {
                            fragment.showErrorCodes(Error("80001", "", ""), AnalyticsNoOpAction.UNIT_ONE)
                        }
                    }

                } else if (it is ParseError) {
                    fragment.showErrorCodes(Error(it.code, ""), AnalyticsNoOpAction.UNIT_ONE)
                } else if (it is UnknownError) {
                    // Only this exact error text leads to the become-member screen, the same
                    // destination as server code "20001"; any other unknown error shows the
                    // generic 80001 error.
                    if (it.error == "ERROR_USER_NO_LOYALTY") {
                        fragment.findNavController().navigate(ActionIxleLiaToBecomeToGow().setOpenSource(BecomeToGowFragment.OpenSource.OPENED_FROM_ENTER_CODE_CUP))
                    } else {
                        fragment.showErrorCodes(Error("80001", "", ""), AnalyticsNoOpAction.UNIT_ONE)
                    }
                }
                // Runs after all branches, so the screen's checking state ends even when an error
                // dialog is shown or navigation has started.
                fragment.onCodeChecked()

            }
            /**
             * Sends a card click analytics event, then opens the collaborator detail for the
             * tapped item.
             */
            4 -> {
                val item = p1 as InfiniteComponentDataItem
                val fragment = receiver as TaldeTroCollaboratorsFragment
                // String templates print null as "null". With type "promo", title "Fuel" and a
                // null description, the label is "promo_Fuel_null".
                val eventString =
                    "${item.type}_${item.title}_${item.description}"

                fragment.setupEventAnalytics(EventModel("navigation", "clic card", eventString), ScreenModel("no", "gow/colaboradores", "fragment", "colaboradores", "colaboradores"))
                // promotionId goes through toString, and a missing partner or name becomes an
                // empty collaborator name.
                fragment.findNavController().navigate(ActionTaldeTroCollaboratorDetailFragment().setPromotionId(item.promotionId.toString()).setCollaboratorName(item.partner?.name ?: ""))

            }
            /**
             * Shows loading from the state and loads tag chips. A pending navigation item's
             * subType may preselect collaborators, and totalElements refreshes the count in the
             * filter row.
             */
            5 -> {
                val state = p1 as GowCollaboratorState
                val fragment = receiver as TaldeTroCollaboratorsFragment
                if (state.isLoading) fragment.customLoading.show() else fragment.customLoading.hide()
                val tags = state.tags
                if (tags != null) {
                    fragment.tagsAdapter.submitList(tags)

                    val item = fragment.navigationItem
                    if (item != null) {
                        // subType is a comma-separated list compared case-insensitively under
                        // Locale.ROOT. With "Food,Fuel" and tags food (id 3) and travel (id 5),
                        // ids is ["3"]. With no match, ifEmpty makes ids null, and the update
                        // still launches with null.
                        item.subType?.let { subType ->
                            val ids = tags.filter { tag ->
                                val splittedTypes = subType.split(",").map { it.lowercase(Locale.ROOT) }
                                splittedTypes.contains(tag.name.lowercase(Locale.ROOT))
                            }.map { it.id.toString() }.ifEmpty { null }
                            val vm = fragment.viewModel
                            vm.viewModelScope.launch(block = UpdateCollaboratorsSuspendLambda(vm, ids, null))
                        }
                        // Cleared whether or not subType was present, so the navigation item is
                        // applied at most once even though tag states keep arriving.
                        fragment.navigationItem = null
                    }
                }
                val totalElements = state.totalElements
                if (totalElements != null) {
                    val count = totalElements.toInt()
                    val adapter = fragment.collaboratorAdapter
                    var filter: CollaboratorListItem.CollaboratorFilter? = null
                    // Position 1 is where the empty-collaborators list from kind 6 puts the filter
                    // row. If that row is something else, only notifyItemChanged(1) runs and no
                    // count is updated.
                    if (adapter.currentList[1] is CollaboratorListItem.CollaboratorFilter) {
                        filter = adapter.currentList[1] as CollaboratorListItem.CollaboratorFilter
                    }
                    filter?.updateCount(count)
                    // The filter item is changed in place, so the adapter is told to redraw that
                    // row explicitly; submitting the same list again would not trigger a redraw.
                    adapter.notifyItemChanged(1)
                }

            }
            /**
             * Handles collaborator list events. TagsShowError shows its message, and TagsError is
             * ignored.
             */
            6 -> {
                val event = p1 as TagsState
                val fragment = receiver as TaldeTroCollaboratorsFragment
                when (event) {
                    is TagsShowError -> fragment.showError(event.error.message, AnalyticsNoOpAction.UNIT_TWO)
                    is TagsError -> {}
                    // Resets the list to the three fixed rows (header, filter backed by the tags
                    // adapter, list header) with no collaborators. This puts the filter at index
                    // 1, which kind 5 relies on.
                    OnGetCollaboratorsEmpty -> {
                        val adapter = fragment.collaboratorAdapter

                        adapter.submitList(
                            listOf(
                                CollaboratorListItem.CollaboratorHeader,
                                CollaboratorListItem.CollaboratorFilter(fragment.tagsAdapter),
                                CollaboratorListItem.CollaboratorListHeader
                            )
                        )

                    }
                    is OnGetCollaborators -> {
                        val collaborators = event.collaborators
                        if (collaborators.isNotEmpty()) {
                            val adapter = fragment.collaboratorAdapter
                            val items = adapter.currentList

                            // Each page is appended to what is shown: three fixed rows plus ten
                            // collaborators give thirteen items. The plus builds a new list, and
                            // ListAdapter needs a new instance before it diffs at all. An empty
                            // page changes nothing.
                            val list = items + collaborators

                            adapter.submitList(list)
                        }
                    }
                }

            }
            7 -> {
                val throwable = p1 as Throwable?
                (receiver as he.o0_2).b(throwable)
            }
            /**
             * Applies a refuel station state piece by piece. Each non-null part updates its own
             * views, so one state may carry several parts at once.
             */
            11 -> {
                val evteRo = p1 as EvteRoState
                val fragment = receiver as RefuelStationFragment
                val station = evteRo.stationDetail
                // The header texts are filled whenever a station arrives, even if the screen is
                // not visible; the pump pages below are built only while it is added, visible and
                // not detached.
                if (station != null) {
                    fragment.station = station
                    (fragment.binding as RefuelStationBinding).tvStationName.text = station.name?.capitalizeWords()
                    (fragment.binding as RefuelStationBinding).tvStationAddress.text = station.address.formatted
                    (fragment.binding as RefuelStationBinding).tvLastUpdate.text =
                        Validators.formatDate(station.lastUpdate)
                    val requireContext = fragment.requireContext()
                    (fragment.binding as RefuelStationBinding).tvSchedule.text =
                        station.scheduleText(requireContext)
                    if (fragment.isAdded && fragment.isVisible && !fragment.isDetached) {
                        if (station.isFavorite) {
                            (fragment.binding as RefuelStationBinding).ivFavorite.setImageResource(2131231612)
                        } else {
                            (fragment.binding as RefuelStationBinding).ivFavorite.setImageResource(2131231613)
                        }
                        (fragment.binding as RefuelStationBinding).ivFavorite.isClickable = true
                        val dieselList = station.pumpTypes

                        // Pumps are shown in pages of up to eight
                        val newManager = dieselList.chunked(8)
                        val dpPixels =
                            fragment.requireContext().dpToPx(8F).toInt()
                        var extraDpPixelsSpace = 0
                        // With 19 pumps, chunked(8) gives pages of 8, 8 and 3, so sections is 3.
                        // The 30dp right padding is applied only when there is more than one page,
                        // and a single page gets 0.
                        if (newManager.size > 1) {
                            extraDpPixelsSpace = fragment.requireContext().dpToPx(30F)
                                .toInt()
                        }
                        val sections = newManager.size
                        (fragment.binding as RefuelStationBinding).vpPumpSections.setPadding(
                            0,
                            0,
                            extraDpPixelsSpace,
                            0
                        )
                        val pumpAdapterList = ArrayList<PumpSectionView>()
                        // The last page gets 0.1dp spacing and the others 8dp. The first page gets
                        // one colour resource and every later page another.
                        newManager.forEachIndexed { position, i ->
                            val pxExtra =
                                if (sections - 1 == position) {
                                    fragment.requireContext().dpToPx(0.1F)
                                        .toInt()
                                } else
                                    dpPixels

                            val pumpsListView = PumpSectionView(fragment.requireContext())
                            // A fresh list copy of the page's pumps, the current selectedFuel and
                            // a PumpSelectionHandler bound to this screen go into each page view.
                            pumpsListView.setup(position, ArrayList(i), fragment.selectedFuel, pxExtra, PumpSelectionHandler(fragment))

                            if (position == 0) {
                                pumpsListView.setSeccionColor(fragment.requireContext().getColor(2131099740))
                            } else {
                                pumpsListView.setSeccionColor(fragment.requireContext().getColor(2131099870))
                            }

                            pumpAdapterList.add(pumpsListView)
                        }

                        val sectionsAdapter =
                            SectionPageAdapter(
                                pumpAdapterList,
                                1
                            )
                        (fragment.binding as RefuelStationBinding).vpPumpSections.adapter = sectionsAdapter

                        val pager = (fragment.binding as RefuelStationBinding).vpPumpSections
                        val listener = SectionPageChangeListener(pumpAdapterList, fragment)

                        // A listener is added on every station state that reaches this block;
                        // earlier ones are not removed here.
                        pager.addOnPageChangeListener(listener)
                        // Clearing stationDetail in the UI state means the next emission carries
                        // null, so the pages are not rebuilt until a new station is set.
                        fragment.viewModel.uiState.update { it.copy(stationDetail = null) }
                    }
                    (fragment.binding as RefuelStationBinding).ivFavorite.setOnClickListener(ClickDispatcher(19, fragment, station))
                }
                val transaction = evteRo.transaction

                // The transaction is cleared from the UI state right after loading is hidden, so
                // each start response is handled once. Only the id is stored when the start state
                // matches none of the listed values.
                if (transaction != null) {
                    fragment.hideLoading()
                    fragment.viewModel.uiState.update { it.copy(transaction = null) }
                    val transactionData = transaction.transactionStart
                    transactionData?.let {
                        fragment.transactionId = it.id
                        when (it.state) {
                            // States 1, 2 and 3 all track the transaction with true and register
                            // both receivers. 1 and 2 then go to onTransactionStarted, and 3
                            // checks the transaction status instead.
                            1, 2 -> {
                                AppProvider.app().trackTransaction(fragment.transactionId, true)
                                fragment.statusReceiver.registerForAction("transation_status_reponse")
                                fragment.fuelingReceiver.registerForAction("transation_fueling_reponse")
                                RefuelStationFragment.onTransactionStarted(fragment, it)
                            }
                            3 -> {
                                AppProvider.app().trackTransaction(fragment.transactionId, true)
                                fragment.statusReceiver.registerForAction("transation_status_reponse")
                                fragment.fuelingReceiver.registerForAction("transation_fueling_reponse")
                                val transactionId =
                                    transaction.transactionStart!!.id

                                fragment.checkTransactionStatus(transactionId)
                            }
                            // States 4 and 5, 7, 10 and 12, and 8 each show their own string
                            // resource as an error and stop the transaction with true.
                            4, 5 -> {
                                fragment.showError(fragment.getString(2132017743), AnalyticsNoOpAction.UNIT_TWO)
                                AppProvider.app().stopTransaction(true)
                            }
                            7, 10, 12 -> {
                                fragment.showError(fragment.getString(2132017739), AnalyticsNoOpAction.UNIT_TWO)
                                AppProvider.app().stopTransaction(true)
                            }
                            8 -> {
                                fragment.showError(fragment.getString(2132017741), AnalyticsNoOpAction.UNIT_TWO)
                                AppProvider.app().stopTransaction(true)
                            }
                            // State 13 tracks the transaction without the flag first. Only if a
                            // payMethod with a redirect URL is present does it track again with
                            // true, register just the fueling receiver and open the web view on
                            // that URL.
                            13 -> {
                                AppProvider.app().trackTransaction(fragment.transactionId)
                                val payCallback =
                                    transaction.transactionStart?.payMethod
                                if (payCallback != null && payCallback.redirectUrl != null) {
                                    Logger.log()
                                    AppProvider.app().trackTransaction(fragment.transactionId, true)
                                    fragment.paymentFuelingReceiver.registerForAction("transation_fueling_reponse")
                                    transaction.transactionStart?.payMethod?.let {
                                        it.redirectUrl?.let {
                                            val redirectUrl = it

                                            fragment.findNavController().navigate(ToSibsAuthWebViewAction(redirectUrl))
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Uses the same card filter and country check as kind 18, but it sets
                // otherCountryCardsState to true and takes the default country label from a string
                // resource.
                val list = evteRo.payMethods
                if (list != null) {
                    fragment.hideLoading()
                    val validCreditCards = ArrayList<PayMethod>()
                    for (i in list) {
                        if (i.status == 2 && i.alias != "Efectivo") {
                            validCreditCards.add(i)
                        }
                    }

                    if (validCreditCards.isNotEmpty()) {
                        val countryCode = AppPreferences.instance.country
                        var showMessage = false
                        for (creditCard in validCreditCards) {
                            if (creditCard.status == 2 && creditCard.country == countryCode) {
                                showMessage = false
                                break
                            } else if (creditCard.status == 2 && creditCard.country != countryCode) {
                                showMessage = true
                            }
                        }
                        if (showMessage) {
                            fragment.otherCountryCardsState.value = true
                            val countryConversionMessageContainer = (fragment.binding as RefuelStationBinding).llOtherCountryDisabledCards
                            countryConversionMessageContainer.showView()
                            var country = fragment.requireContext().getString(2132019262)
                            if (countryCode == "ES") {
                                country = fragment.requireContext().getString(R.string.payment_methods__spain)
                            }

                            (fragment.binding as RefuelStationBinding).tvOtherCountryDisabledCards.text = fragment.requireContext().getString(2132019250, country)

                        } else {
                            val countryConversionMessageContainer = (fragment.binding as RefuelStationBinding).llOtherCountryDisabledCards
                            countryConversionMessageContainer.hideView()
                        }

                        (fragment.binding as RefuelStationBinding).btnPaymentMethods.setOnClickListener(
                            RefuelClickListener(fragment, 4)
                        )
                        (fragment.binding as RefuelStationBinding).fragmentPellaRiaMethod.showView()

                        (fragment.binding as RefuelStationBinding).llCardEmpty.hideView()

                        ArrayList<PayMethod>().addAll(validCreditCards)
                        // Unlike kind 18, the previous selection is not cleared first. Without a
                        // favourite, an earlier selection is kept, and only a null one falls back
                        // to the first valid card.
                        for (card in validCreditCards) {
                            if (card.isFavorite) {
                                fragment.selectedPayMethod = card
                            }
                        }
                        if (fragment.selectedPayMethod == null) {
                            fragment.selectedPayMethod = validCreditCards.firstOrNull()
                        }
                        fragment.selectPaymentMethod(
                            CreditCardPaymentMethod(
                                fragment.selectedPayMethod
                            ),
                            false
                        )
                    } else {
                        val ibanNotAvailable = (fragment.binding as RefuelStationBinding).llOtherCountryDisabledCards
                        ibanNotAvailable.hideView()

                        // No usable card: the selection is cleared, the method view is hidden, the
                        // empty view is shown and the add-method text is underlined.
                        fragment.selectedPayMethod = null

                        (fragment.binding as RefuelStationBinding).fragmentPellaRiaMethod.hideView()

                        (fragment.binding as RefuelStationBinding).llCardEmpty.showView()
                        (fragment.binding as RefuelStationBinding).tvAddPaymentMethod.paint.isUnderlineText = true
                    }
                }
                val mbWayStatus =
                    evteRo.statusMbway
                // Expiry is shown when the status code is "EXPR" or the remaining time converts to
                // 0; either condition alone is enough.
                if (mbWayStatus != null && (mbWayStatus.result.status.code == "EXPR" || mbWayStatus.result.status.remainingTime.toInt() == 0)) {
                    fragment.showMbwayExpired()
                }
                // The charge start response is only used to mark the stored transaction id as
                // tracked, with the flag true.
                evteRo.responseChargeStart?.let {
                    AppProvider.app().trackTransaction(fragment.transactionId, true)
                }
                // The additional cards are rebuilt from scratch on each response, with related
                // cards first and the main card last. Two related cards and a main card give three
                // entries, with the main card at index 2.
                evteRo.responseActiveRelatedData?.let {
                    fragment.additionalCards = ArrayList()
                    val relatedCards =
                        it.relatedCards
                    for (relatedCard in relatedCards) {
                        val mAdditionalCardStartM =
                            AdditionalCardStartM()
                        mAdditionalCardStartM.setId(relatedCard.id)
                        mAdditionalCardStartM.setCardNumber(relatedCard.cardNumber)
                        fragment.additionalCards?.add(mAdditionalCardStartM)
                    }
                    if (it.mainCard != null) {
                        val additionalCard =
                            AdditionalCardStartM()
                        additionalCard.setId(it.mainCard?.id)
                        additionalCard.setCardNumber(it.mainCard?.cardNumber)
                        fragment.additionalCards?.add(additionalCard)
                    }
                }

                // Updates the favourite icon and the stored station's flag. If no station has been
                // stored yet, only the icon changes.
                evteRo.favorite?.let {
                    if (it) {
                        (fragment.binding as RefuelStationBinding).ivFavorite.setImageResource(2131231612)
                    } else {
                        (fragment.binding as RefuelStationBinding).ivFavorite.setImageResource(2131231613)
                    }
                    fragment.station?.isFavorite = it
                }

                val alliancesCard = evteRo.alliancesCard
                // Without alliance cards, the label is hidden and the compose view gets empty
                // content, so cards from an earlier state do not stay on screen.
                if (alliancesCard != null) {
                    (fragment.binding as RefuelStationBinding).tvAlliancesCards.showView()
                    val alliancesComposeView = (fragment.binding as RefuelStationBinding).cvAlliancesCards
                    alliancesComposeView.setContent(
                        composableLambdaInstance(238885621, true, AlliancesCardsContent(
                                alliancesCard,
                                fragment,
                                alliancesComposeView,
                                3
                            ))
                    )
                } else {
                    (fragment.binding as RefuelStationBinding).tvAlliancesCards.hideView()
                    (fragment.binding as RefuelStationBinding).cvAlliancesCards.setContent(
                        RefuelComposables.emptyContent
                    )
                }

            }
            /**
             * Maps errors as kind 19 does, except that a server error's Error takes the code's
             * message rather than its code field. A PumpError hides loading before the unavailable
             * pump screen opens.
             */
            12 -> {
                val event = p1 as EvteRoEvent
                val fragment = receiver as RefuelStationFragment
                if (event is EvteRoErrorEvent) {
                    val it = event.error
                    when (it) {
                        is NetworkError -> fragment.showErrorCodes(Error("80001", "", ""), AnalyticsNoOpAction.UNIT_ONE)
                        is ParseError -> fragment.showErrorCodes(Error(it.code, ""), AnalyticsNoOpAction.UNIT_ONE)
                        is ServerError -> fragment.showErrorCodes(Error(it.code.message, it.error), AnalyticsNoOpAction.UNIT_ONE)
                        is UnknownError -> fragment.showErrorCodes(Error("80001", "", ""), AnalyticsNoOpAction.UNIT_ONE)
                    }
                } else if (event is PumpError) {
                    fragment.hideLoading()
                    fragment.showInformationError(InformationErrorFragment.Modes.UnavailablePumpError, null)
                }
            }
            13 -> {
                val state = p1 as VouchersState
                val fragment = receiver as RefuelStationFragment
                if (state.isLoading) fragment.showLoading() else fragment.hideLoading()
                val vouchers = state.vouchers
                // The vouchers row is shown, counted and wired only for a non-empty list. A null
                // or empty list leaves the row as it was, without hiding it.
                if (vouchers != null && vouchers.isNotEmpty()) {
                    (fragment.binding as RefuelStationBinding).llVouchers.showView()
                    (fragment.binding as RefuelStationBinding).vouchersCounter.setCount(vouchers.size)
                    (fragment.binding as RefuelStationBinding).llVouchers.setOnClickListener(ClickDispatcher(20, fragment, vouchers))
                }
            }
            14 -> {
                val event = p1 as VouchersEvent
                // The cast only asserts the receiver type; both voucher events are then ignored.
                receiver as RefuelStationFragment
                when (event) {
                    is VouchersToProcessShowError -> {}
                    VouchersIdle -> {}
                }
            }
            15 -> {
                // Like kind 18, this returns the trampoline's own result instead of Unit.
                return (receiver as TrampolineBase).handle(p1)
            }
            16 -> {
                // The argument is handed on unchanged, and the handler's result is returned rather
                // than Unit.
                return (receiver as TrampolineResult).handle(p1)
            }
