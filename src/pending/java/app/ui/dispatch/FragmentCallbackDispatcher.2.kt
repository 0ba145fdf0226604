// Rest of FragmentCallbackDispatcher (app/ui/dispatch/FragmentCallbackDispatcher.kt), line for line as the first commit has
// them, with the imports only they use: its branches 0-5, 8-19 and 23-28 (merged library lambdas nothing in the app creates), then
// its branches 6 and 7 and the body of its else (the TaldeTroFragment promotions event). Nothing in MActivity's core or in
// src/main/java creates those kinds (the core creates 20 and 21 only); their screens (CollaboratorPromoDetailQr,
// TaldeTro) are outside the core and don't compile yet. These lines go back into the when of that class if a caller of their kind comes in.
import actions.FragmentAction
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import errors.AppError
import taldetro.TaldeTroPromotionsState
import collabdetail.CollaboratorCommercialFragment
import collabdetail.CollaboratorDetailAction
import collabdetail.CollaboratorInfoFragment
import app.taldetro.CollaboratorTabListener
import collaborator.CollaboratorDetailError
import collaborator.CollaboratorDetailState
import com.bumptech.glide.Glide
import com.welnevo.xmartplace.domain_data.TransactionUnpaid
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidActivationFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidAddPaymentMethodFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidDisableCardFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidEntryPointFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidListFragment
import com.welnevo.xmartplace.new_architecture.features.vouchers.presentation.VoucherFragment
import com.welnevo.xmartplace.ui.screen.informacion.InformationErrorFragment
import com.welnevo.xmartplace.ui.screen.loyalty.TaldeTroCollaboratorDetailFragment
import com.welnevo.xmartplace.ui.screen.mgm.MgmButtonLambda
import com.welnevo.xmartplace.ui.screen.registrogow.BecomeToGowFragment
import com.welnevo.xmartplace.ui.screen.webviewinfo.WebData
import composables.FragmentContent
import dialogs.InfoDialog
import app.dialog.logTagged
import extensions.openWebView
import app.dialog.showInformationError
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.update
import listeners.FragmentClickListener
import logging.AppLogger
import paymentmethods.PaymentMethodAdded
import paymentmethods.PaymentMethodsError
import paymentmethods.PaymentMethodsEvent
import paymentmethods.PaymentMethodsUiState
import rfidstate.RfidActivated
import rfidstate.RfidActivationEvent
import rfidstate.RfidActivationFailed
import rfidstate.RfidActivationState
import rfidstate.RfidCardValidated
import rfidstate.RfidDisableConfirmed
import rfidstate.RfidDisableEvent
import rfidstate.RfidDisableFailed
import rfidstate.RfidDisableState
import app.rfid.presentation.RfidListState
import rfidstate.RfidOperationError
import rfidstate.RfidOperationEvent
import rfidstate.RfidOperationSuccess
import rfidstate.RfidPaymentMethodChecked
import rfidui.ActionFromRfidEntryPoint
import app.rfid.ActionRfidActivationToAddPaymentMethod
import rfidui.ActionRfidDisableCardWithBanner
import rfidui.ActionRfidEntryPointToBecomeToGow
import rfidui.RfidListAction
import app.rfid.RfidListClickListener
import rfidui.RfidListWhenMappings
import sharedstate.LoadingHolder
import uiactions.FragmentDataAction
import voucherstate.VoucherDoneEvent
import voucherstate.VoucherErrorEvent
import voucherstate.VoucherEvent
import voucherstate.VoucherUiState
import android.widget.TextView
import androidx.core.text.HtmlCompat
import taldetro.TaldeTroPromotionsError
import taldetro.TaldeTroPromotionsEvent
import taldetro.TaldeTroPromotionsReload
import com.welnevo.xmartplace.new_architecture.features.collaboratorpromo.presentation.CollaboratorPromoDetailQrFragment
import com.welnevo.xmartplace.ui.screen.loyalty.TaldeTroFragment
import extensions.dimensionToPixels
import extensions.fromHtml
import app.dialog.generateQrBitmap
import app.dialog.hideView
import app.dialog.showView
import kotlin.math.roundToInt
import promoqr.PromoQrEvent
import promoqr.PromoQrUiState
            /**
             * Kind 0 resumes the suspended caller with the received list. A Kotlin continuation
             * may be resumed only once, so this callback must not fire twice for the same
             * receiver.
             */
            0 -> {
                val plans = p1 as List<*>
                (receiver as Continuation<List<*>>).resume(plans)
                return
            }
            /**
             * Kinds 1, 2, 23 and 25 pass the AppError unchanged to the receiving live data's k.
             * Kinds 3 and 24 do the same for a map and for a TransactionUnpaid.
             */
            1 -> {
                (receiver as MutableLiveData<AppError>).k(p1 as AppError)
                return
            }
            2 -> {
                (receiver as MutableLiveData<AppError>).k(p1 as AppError)
                return
            }
            3 -> {
                (receiver as MutableLiveData<Map<*, *>>).k(p1 as Map<*, *>)
                return
            }
            4 -> {
                val state = p1 as VoucherUiState
                val fragment = receiver as VoucherFragment
                // The LoadingHolder comes from the parent fragment's ViewModelStore, so every
                // child of that parent shares one counter. A fragment with no parent skips the
                // counting and only updates its vouchers.
                val loadingHolder = fragment.parentFragment?.let {
                    ViewModelProvider(it.viewModelStore, it.defaultViewModelProviderFactory, it.defaultViewModelCreationExtras)[LoadingHolder::class.java]
                }
                // Shared loading indicator: counts the pending loads of the parent's children
                if (loadingHolder != null) {
                    // The shared indicator turns on when the count goes from 0 to 1 and turns off
                    // once the count would drop to 0 or below. Example: two loads give count 2.
                    // The first non-loading state brings it to 1. The second gives 1 - 1 = 0,
                    // which resets the count to 0 and calls j with false. A non-loading state at
                    // count 0 computes -1 and also resets to 0 with false.
                    if (state.isLoading) {
                        if (loadingHolder.count == 0) loadingHolder.loading.j(true)
                        loadingHolder.count = loadingHolder.count + 1
                    } else if (loadingHolder.count - 1 <= 0) {
                        loadingHolder.count = 0
                        loadingHolder.loading.j(false)
                    } else {
                        loadingHolder.count = loadingHolder.count - 1
                    }
                }
                val vouchers = state.voucherDataList
                // A null or empty voucher list leaves the voucher block as it was, neither shown
                // nor hidden. Only a list with at least one voucher shows the block, sets the
                // available count and installs its click listener.
                if (!(vouchers.isNullOrEmpty())) {
                    fragment.binding.llVouchers.showView()
                    fragment.binding.voucherRechargeView.setAvailableVouchers(vouchers.size)
                    fragment.binding.llVouchers.setOnClickListener(FragmentClickListener(25, fragment, vouchers))
                }
                return
            }
            5 -> {
                val event = p1 as VoucherEvent
                val fragment = receiver as VoucherFragment
                if (event !is VoucherErrorEvent) event == VoucherDoneEvent
                return
            }
            8 -> {
                // Continue is enabled only when isCardValid is exactly true. A null value counts
                // as invalid, just like false.
                val state = p1 as RfidActivationState
                (receiver as RfidActivationFragment).isContinueDisabled.value = state.isCardValid != true
                return
            }
            9 -> {
                val event = p1 as RfidActivationEvent
                val fragment = receiver as RfidActivationFragment
                // Only a ServerFailure inside RfidActivationFailed shows anything. Error-code
                // ordinals 109 and 110 each put a different message on the card code field. Any
                // other ordinal opens the disabling-error screen, and a failure of another type
                // shows nothing.
                if (event is RfidActivationFailed) {
                    val disableException = event.failure
                    if (disableException is ServerFailure) {
                        when (disableException.errorCode.ordinal) {
                            109 -> {
                                fragment.binding.gtfCardCode.setErrorMessage(fragment.getString(2132019777))
                            }

                            110 -> {
                                fragment.binding.gtfCardCode.setErrorMessage(fragment.getString(2132019776))
                            }

                            else -> {
                                showInformationError(fragment, InformationErrorFragment.Modes.RfidDisablingError, null)
                            }
                        }
                    }
                }
                // Navigation to the add-payment-method step carries the text currently in the card
                // code field. If that text is null, the validated event is dropped.
                if (event is RfidCardValidated) {
                    val text = fragment.binding.gtfCardCode.text
                    if (text != null) {
                        fragment.findNavController().navigate(ActionRfidActivationToAddPaymentMethod(text))
                    }
                }
                return
            }
            10 -> {
                val state = p1 as PaymentMethodsUiState
                val fragment = receiver as RfidAddPaymentMethodFragment
                // Cases 10, 13, 14, 16, 18, 26 and 28 all show or hide the loading view from
                // isLoading before reading the rest of their state.
                if (state.isLoading) fragment.showLoading() else fragment.hideLoading()
                return
            }
            11 -> {
                val state = p1 as PaymentMethodsEvent
                val fragment = receiver as RfidAddPaymentMethodFragment
                if (state is PaymentMethodsError) {
                    fragment.showError(state.failure.toError(), ErrorStyle.PAYMENT)
                }
                if (state is PaymentMethodAdded) {
                    // After a payment method is added, favourites are reloaded from whatever list
                    // the payment-methods state holds at this moment, not from data carried by the
                    // event.
                    fragment.activationViewModel.loadFavorites(fragment.paymentMethodsViewModel.uiState.value.paymentMethods)
                }
                return
            }
            12 -> {
                val event = p1 as RfidActivationEvent
                val fragment = receiver as RfidAddPaymentMethodFragment
                // RfidActivated opens the activation-OK mode of the information screen, passing
                // the same destination id that the entry point and disable flows pop back to.
                if (event is RfidActivated) {
                    showInformationError(fragment, InformationErrorFragment.Modes.RfidActivationOk, 2131363357)
                }
                if (event is RfidPaymentMethodChecked) {
                    // Each branch logs its own marker under the tag "Test", so the logs show which
                    // path a payment-method check took: 2 on entry, 3/4/8 for the steps view, 3/5
                    // for direct activation, and 6/7 for the add-payment-method view.
                    logTagged(AppLogger.instance, "Test", "2")
                    if (event.paymentMethod != null) {
                        logTagged(AppLogger.instance, "Test", "3")
                        // When a payment method exists, the bond step is shown only while
                        // shouldShowSteps is set. Otherwise the card is activated at once.
                        if (fragment.shouldShowSteps) {
                            logTagged(AppLogger.instance, "Test", "4")
                            fragment.binding.llContainerRfidBond.showView()
                            fragment.binding.cvRfidBond.setContent(composableLambdaInstance(960275570, true, MgmButtonLambda(fragment, 14)))
                            logTagged(AppLogger.instance, "Test", "8")
                        } else {
                            logTagged(AppLogger.instance, "Test", "5")
                            fragment.activateCard()
                        }
                    } else {
                        logTagged(AppLogger.instance, "Test", "6")
                        val function2 = FragmentAction(fragment, 21)
                        fragment.binding.llContainerRfidAddPaymentMethod.showView()
                        fragment.binding.cvRfidAddPaymentMethod.setContent(
                            composableLambdaInstance(-93247427, true, FragmentContent(24, fragment, function2)),
                        )
                        logTagged(AppLogger.instance, "Test", "7")
                    }
                    // The flag is cleared after every payment-method check. A later check with a
                    // payment method therefore calls activateCard directly instead of showing the
                    // bond step again.
                    fragment.shouldShowSteps = false
                }
                return
            }
            13 -> {
                val state = p1 as RfidListState
                val fragment = receiver as RfidDisableCardFragment
                if (state.isLoading) fragment.showLoading() else fragment.hideLoading()
                val list = state.cards
                if (list != null) {
                    // Only the first card's uid is used. An empty list or a missing uid leaves the
                    // earlier cardId and pendingAction in place.
                    val _id = list.firstOrNull()?.details?.uid
                    if (_id != null) {
                        fragment.cardId = _id
                        fragment.pendingAction = FragmentDataAction(26, fragment, _id)
                    }
                }
                return
            }
            14 -> {
                val state = p1 as RfidDisableState
                val fragment = receiver as RfidDisableCardFragment
                if (state.isLoading) fragment.showLoading() else fragment.hideLoading()
                if (state.isDisabled) {
                    val navController = fragment.findNavController()
                    val string = fragment.getString(2132017190)
                    // After disabling, navigation pops back to the same destination id used by the
                    // entry point flow, without including it, and passes a banner string to the
                    // next screen.
                    navController.navigate(ActionRfidDisableCardWithBanner(string), NavOptions.Builder().setPopUpTo(2131363357, false).build())
                }
                return
            }
            15 -> {
                val event = p1 as RfidDisableEvent
                val fragment = receiver as RfidDisableCardFragment
                if (event == RfidDisableConfirmed) {
                    val _id = fragment.cardId
                    if (_id != null) {
                        // A confirmation disables the card whose uid was stored in case 13. If no
                        // uid has been stored yet, the confirmation does nothing.
                        fragment.operationsViewModel.cardDisabled(_id)
                    }
                } else if (event is RfidDisableFailed) {
                    showInformationError(fragment, InformationErrorFragment.Modes.RfidDisablingError, null)
                }
                return
            }
            16 -> {
                val state = p1 as RfidListState
                val fragment = receiver as RfidEntryPointFragment
                if (state.isLoading) fragment.showLoading() else fragment.hideLoading()
                val destination = state.destination
                if (destination != null) {
                    val navController = fragment.findNavController()
                    // The destination's ordinal picks the route: 0 opens the become-GOW screen,
                    // marked as opened from RFID; 1 opens the entry point action; 2 uses a plain
                    // action id. Any other ordinal throws NoWhenBranchMatchedException.
                    val typeFragmentRfid: NavDirections = when (destination.ordinal) {
                        0 -> ActionRfidEntryPointToBecomeToGow().setOpenSource(BecomeToGowFragment.OpenSource.OPENED_FROM_RFID)
                        1 -> ActionFromRfidEntryPoint()
                        2 -> ActionOnlyNavDirections(2131362149)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    navController.navigate(typeFragmentRfid, NavOptions.Builder().setPopUpTo(2131363357, false).build())
                }
                return
            }
            17 -> {
                val event = p1 as RfidOperationEvent
                val fragment = receiver as RfidEntryPointFragment
                if (event == RfidOperationSuccess) {
                    // Cases 17 and 19 handle the same operation events. Success reloads the card
                    // list, which feeds back into cases 16 and 18 through new list states. An
                    // error opens the generic error screen, which case 17 pops back to and case 19
                    // does not.
                    fragment.listViewModel.loadCards()
                } else if (event is RfidOperationError) {
                    showInformationError(fragment, InformationErrorFragment.Modes.GenericError, 2131363357)
                }
                return
            }
            18 -> {
                val state = p1 as RfidListState
                val fragment = receiver as RfidListFragment
                if (state.isLoading) fragment.showLoading() else fragment.hideLoading()
                val list = state.cards
                // An empty cards list (a user with no cards) has no first card, so it is skipped
                // like a null one.
                if (!list.isNullOrEmpty()) {
                    // Only the first card drives the toolbar icon and the action button, while the
                    // adapter further down receives every card's details.
                    val selectedCard = list.first()
                    fragment.linkText = selectedCard.details

                    val status = selectedCard.status
                    val ivSettings = fragment.binding.toolbar.ivRightIcon
                    if (status != null) {
                        // Status-to-branch table generated for the card status "when"
                        ivSettings.visibility = when (RfidListWhenMappings.cardStatusSwitchMap[status.ordinal]) {
                            1 -> View.VISIBLE
                            else -> View.GONE
                        }
                    }
                    ivSettings.setImageResource(2131231543)
                    ivSettings.imageTintList = ColorStateList.valueOf(ivSettings.context.getColor(2131099692))
                    ivSettings.setOnClickListener(RfidListClickListener(fragment, 0))

                    // A null status, which the check above allows, matches no branch.
                    when (selectedCard.status?.ordinal) {
                        // Ordinal 0 shows the info card and one action. Ordinals 1 and 4 both
                        // refresh the card info, but only 1 sets the action button. Any other
                        // ordinal changes none of these views.
                        0 -> {
                            val binding = fragment.binding
                            fragment.binding.btnCardAction.showView()
                            fragment.actionText.value = fragment.getString(2132019788)
                            fragment.fallbackAction = RfidListAction(fragment, 2)
                            binding.lyInfoCard.showView()
                            binding.tvTitle.hideView()
                            binding.tvInfoCard.showView()
                            binding.tvInfoCard.text = fragment.getString(2132019824)
                            binding.btnShowRequestLink.hideView()
                        }

                        1 -> {
                            fragment.updateCardInfo()
                            val binding = fragment.binding
                            binding.btnCardAction.showView()
                            fragment.actionText.value = fragment.getString(2132019817)
                            fragment.fallbackAction = RfidListAction(fragment, 1)
                        }

                        4 -> {
                            fragment.updateCardInfo()
                        }
                    }

                    // The adapter receives each card's details in list order, including the first
                    // card that drove the views above.
                    fragment.adapter.submitList(list.map { it.details })
                }
                return
            }
            19 -> {
                val event = p1 as RfidOperationEvent
                val fragment = receiver as RfidListFragment
                if (event == RfidOperationSuccess) {
                    fragment.listViewModel.loadCards()
                } else if (event is RfidOperationError) {
                    showInformationError(fragment, InformationErrorFragment.Modes.GenericError, null)
                }
                return
            }
            23 -> {
                (receiver as MutableLiveData<AppError>).k(p1 as AppError)
                return
            }
            24 -> {
                (receiver as MutableLiveData<TransactionUnpaid>).k(p1 as TransactionUnpaid)
                return
            }
            25 -> {
                (receiver as MutableLiveData<AppError>).k(p1 as AppError)
                return
            }
            26 -> {
                val state = p1 as CollaboratorDetailState
                val fragment = receiver as TaldeTroCollaboratorDetailFragment
                if (state.isLoading) fragment.showLoading() else fragment.hideLoading()
                val detailData = state.detail
                if (detailData != null) {
                    (fragment.binding.toolbar.tvTitle as TextView).text = "${fragment.getString(2132018848)} ${detailData.partner.name}"
                    fragment.binding.tvCollaboratorName.text = detailData.title
                    fragment.binding.tvDescription.text = fromHtml(detailData.description)
                    fragment.binding.tvConditions.text = fromHtml(detailData.conditions)
                    if (detailData.imageUrl.isNotEmpty()) {
                        // An empty URL skips the Glide load, so the image view keeps whatever it
                        // showed before.
                        Glide.with(fragment).load(detailData.imageUrl).into(fragment.binding.ivCollaborator)
                    }
                    if (detailData.partner.logoUrl.isNotEmpty()) {
                        Glide.with(fragment).load(detailData.partner.logoUrl).into(fragment.binding.ivPartnerLogo)
                    }
                    // The dismiss action captures the current detail, so each new detail state
                    // replaces the action with one bound to the latest data.
                    fragment.onDismissAction = CollaboratorDetailAction(0, fragment, detailData)
                    val tabDetail = fragment.binding.tabDetail
                    // Tabs, the first content and the listener are set up only once, so repeated
                    // states do not duplicate them or cover the selected tab.
                    val firstDetail = tabDetail.tabCount == 0
                    if (firstDetail) {
                        tabDetail.addTab(tabDetail.newTab().setText(fragment.getString(2132018843)))
                        tabDetail.addTab(tabDetail.newTab().setText("${fragment.getString(2132018841)} ${detailData.partner.name}"))
                    }
                    // Both child fragments are built on every state carrying a detail. They are
                    // only placed in the container and passed to the tab listener when the tabs
                    // are first created.
                    val infoFragment = CollaboratorInfoFragment()
                    infoFragment.arguments = Bundle().apply {
                        putString(infoFragment.argumentKey, detailData.id)
                    }
                    val infoCommercialFragment = CollaboratorCommercialFragment()
                    infoCommercialFragment.arguments = Bundle().apply {
                        putString(infoCommercialFragment.argumentKey, detailData.partner.id)
                    }
                    val fragmentManager = fragment.parentFragmentManager
                    if (firstDetail) {
                        fragmentManager.beginTransaction().replace(2131362710, infoFragment).commit()
                        tabDetail.addOnTabSelectedListener(CollaboratorTabListener(fragment, infoFragment, infoCommercialFragment))
                    }
                    fragment.binding.svCollaborator.showView()
                    fragment.binding.btnWantCollaboratorDetail.showView()
                }

                val urlDetail = state.urlDetail
                if (urlDetail != null) {
                    // Only a detail whose openInWebView is exactly true opens the URL in the web
                    // view. A null or false flag, or a missing detail, shows a dialog instead,
                    // whose primary button carries the URL to callback kind 19.
                    if (detailData != null && detailData.openInWebView == true) {
                        val webData = WebData(detailData.partner.name, urlDetail.url, 16)
                        val bundle = Bundle().apply {
                            putSerializable("serializable_data", webData)
                        }
                        openWebView(fragment.requireContext(), bundle)
                    } else {
                        val partnerName = detailData?.partner?.name ?: ""
                        val str = urlDetail.url
                        val dialog = InfoDialog(false)
                        dialog.title = fragment.getString(2132018847)
                        dialog.message = fragment.getString(2132018846, partnerName)
                        dialog.description = fragment.getString(2132018845)
                        dialog.primaryButton = Pair(fragment.getString(2132018844), androidx.lifecycle.CallbackDispatcher(19, fragment, str))
                        dialog.show(fragment.parentFragmentManager, null)
                    }
                    // The url is handled once; clear it from the state
                    fragment.getViewModel().state.update { it.copy(urlDetail = null) }
                }
                return
            }
            27 -> {
                val state = p1 as CollaboratorDetailError
                val fragment = receiver as TaldeTroCollaboratorDetailFragment
                if (state is CollaboratorDetailError) {
                    fragment.showAppError(state.error)
                }
                return
            }
            28 -> {
                // Cases 28 and else share the promotions card. An error event gives the container
                // a background colour and shows the error card. A state with promotions clears
                // that background, hides the error card and shows the carousel.
                val state = p1 as TaldeTroPromotionsState
                val fragment = receiver as TaldeTroFragment
                if (state.isLoading) fragment.showLoading() else fragment.hideLoading()
                // A promotions value that is null, empty or not a Collection is treated as having
                // no promotions, so the error card is shown.
                if (!(state.promotions as? Collection<*>).isNullOrEmpty()) {
                    fragment.binding.clPromotions.background = null
                    fragment.binding.promoErrorCard.root.hideView()
                    fragment.binding.groupPromosCarrousel.showView()
                    // The carousel update is posted to the fragment's view and runs later on that
                    // view's queue. If the fragment has no view at this point, nothing is posted.
                    fragment.view?.post(androidx.lifecycle.h_2(13, fragment, state))
                } else {
                    fragment.binding.promoErrorCard.root.showView()
                    fragment.binding.groupPromosCarrousel.hideView()
                }
                return
            }

            6 -> {
                val state = p1 as PromoQrUiState
                val fragment = receiver as CollaboratorPromoDetailQrFragment
                // The title, name and description are set on every state. The code text and QR
                // image change only when a code is present, so a state with a null code keeps the
                // previous code and bitmap.
                if (state.isLoading) fragment.showLoading() else fragment.hideLoading()
                (fragment.binding.toolbar.tvTitle as TextView).text = "${fragment.getString(2132018848)} ${state.partnerName}"
                fragment.binding.tvPromoName.text = state.title
                fragment.binding.tvPromoDescription.text = HtmlCompat.fromHtml(state.description, 0, null, null)
                val code = state.code
                if (code != null) {
                    fragment.binding.tvPromoCode.text = code
                    // The QR side comes from a dimension resource, converted by dimensionToPixels
                    // and rounded to whole pixels before generateQrBitmap draws the code at that
                    // size.
                    fragment.binding.ivPromoQr.setImageBitmap(generateQrBitmap(dimensionToPixels(fragment.requireContext(), fragment.resources.getDimension(2131165403)).roundToInt(), code))
                }
                return
            }

            7 -> {
                p1 as PromoQrEvent
                receiver as CollaboratorPromoDetailQrFragment
                return
            }
            else -> {
                val event = p1 as TaldeTroPromotionsEvent
                val fragment = receiver as TaldeTroFragment
                if (event is TaldeTroPromotionsError) {
                    // Only TaldeTroPromotionsError and TaldeTroPromotionsReload are handled.
                    // Reload asks the view model for promotions again, and its result returns
                    // through case 28.
                    fragment.binding.clPromotions.setBackgroundColor(fragment.resources.getColor(2131100954))
                    fragment.binding.promoErrorCard.root.showView()
                    fragment.binding.groupPromosCarrousel.hideView()
                } else if (event == TaldeTroPromotionsReload) {
                    fragment.promotionsViewModel.loadPromotions()
                }
                return
            }
