package app.telemetry

import android.Manifest
import android.content.pm.PackageManager
import app.dialog.openLink
import app.hilt.ScreenEventRouter
import app.animation2.WelnevoButtonItem
import app.iteration.ListUtils
import app.navigation.NavigationUtils
import app.payment.CreditCardPaymentMethod
import app.payment.PaymentMethodAdapter
import app.payment3.CentralButtonController
import app.payment3.CentralButtonHost
import app.payment3.ScenarioKey
import app.payment3.ScenarioRunner
import app.runtime.RuntimeHelpers
import analytics.NavigationEventTracker
import analytics.PaymentModeEventTracker
import app.sheet.BottomSheetDialog
import app.station.dialog.PaymentOptionBinder
import app.ui.base.AnalyticsHelper
import app.ui.binding.ElectricChargeQRAlertBinding
import app.ui.binding.VoucherBinding
import app.ui.platform.AccessibilityBridge
import app.ui.platform.HostEvent
import app.ui.platform.ScrollState
import writer.AppPreferences
import permissions.PermissionChecker
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import kotlin.text.t_2
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.qr_reader.ElectricChargeQRAlertFragment
import com.welnevo.xmartplace.ui.screen.voucher.VoucherDetailsFragment
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Arrays
import java.util.Locale
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

/**
 * One zero-argument callback that picks its behaviour by caseId. The meaning of first and second
 * depends on the case, and each case casts them directly, so a payload of the wrong type throws
 * ClassCastException when the callback is invoked, not when it is built.
 */
class SwitchCallback
    (
    val caseId: Int,
    val first: Any?,
    val second: Any?,
) : Lambda<Any>(0),
    Function0<Any>
{
    // The string goes into first, which matches the cases that read first as a String (0, 4, 7, 8,
    // 16). caseId is moved to the front to fit the primary constructor.
    constructor(str: String, caseId: Int, payload: Any?) : this(caseId, str, payload)
    override fun invoke(): Any {
        return when (caseId) {
            0 -> {
                // Locale.US keeps the message formatting the same whatever the device locale is.
                val locale = Locale.US
                val th = second as Throwable
                // There are exactly two slots, one for each %s in the template: the instance name,
                // then the stack trace.
                val args = arrayOfNulls<Any>(2)
                val stringWriter = StringWriter()
                th.printStackTrace(PrintWriter(stringWriter))
                val stackTrace = stringWriter.toString()
                // The printed stack trace is split into lines, filtered, and joined back with
                // newlines so it can fill the second %s.
                val p1 = ListUtils.joinToString(ListUtils.selectLines(t_2.C(stackTrace)), "\n", null, null, null, 62)
                args[0] = first as String
                args[1] = p1
                val format =
                    String.format(
                        locale,
                        "SDK instance with name %s is not found, returning no-op implementation. Please make sure to call Datadog.initialize([instanceName]) before getting the instance. SDK instance was requested from:\n%s",
                        *Arrays.copyOf(args, 2),
                    )

                format
            }




            6 -> {
                val fragment = first as ElectricChargeQRAlertFragment
                val binding = second as ElectricChargeQRAlertBinding

                val electricChargeEvent = RuntimeHelpers.newEvent(null, null, null, 15, "recarga")
                electricChargeEvent.action = "clic boton"
                electricChargeEvent.label = "¡vamos a la carga!_escanear qr"
                AnalyticsHelper.setupEventAnalytics(fragment, electricChargeEvent, fragment.alertScreenModel())
// Save show alert and go electric charge qr reader
                AppPreferences.shared.putBoolean("show_electric_charge_alert", !binding.checkBox.isChecked)

                if (PermissionChecker.checkSelfPermission(
                        fragment.requireContext(),
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    RuntimeHelpers.navigate(
                        R.id.action_electricChargeQRAlertFragment_to_electricChargeQRReaderFragment,
                        "actionElectricChargeQRAl\u2026cChargeQRReaderFragment()",
                        NavigationUtils.findNavController(fragment)
                    )
                } else {
                    fragment.qrReaderLauncher.launch(Manifest.permission.CAMERA)
                }
                Unit
            }




            15 -> {
                val onCardSelected = (first as PaymentMethodAdapter).onItemSelected
                val selectedCard = second as CreditCardPaymentMethod
                onCardSelected(selectedCard)
                Unit
            }
            16 -> {
                val this_ = second as VoucherDetailsFragment
                val link = first as String
// ✅ Analítica del enlace pulsado según el tipo actual
                when (this_.voucherViewModel.currentType()?.ordinal ?: -1) {
                    1,
                    0 -> {
                        val this_1 = this_.getString(R.string.voucher__detail_legal_link)
                        AnalyticsHelper.setupEventAnalytics(
                           this_,
                           EventModel("navigation", "clic enlace", this_1, 8),
                           this_.voucherScreenModel()
                        )
                    }

                    in 2..8 -> {
                        val this_1 = this_.getString(2132020132)
                        AnalyticsHelper.setupEventAnalytics(
                           this_,
                           EventModel("navigation", "clic enlace", this_1, 8),
                           this_.voucherScreenModel()
                        )
                    }

                    else -> {
                        /* pass */
                    }
                }
                val context = (this_.getBinding() as VoucherBinding).root.context
                context.openLink(link)
                Unit
            }

// Recorre los nodos de semántica desde la cola hasta la cabeza y aplica cada uno a la configuración

            21 -> {
                val initialState = first as ScrollState
                val container = second as AccessibilityBridge
                val originalValueX = initialState.horizontalRange
                val originalValueY = initialState.verticalRange
                val lookaheadValueX = initialState.oldHorizontalValue
                val lookaheadValueY = initialState.oldVerticalValue
                // The delta is 0 when either the range or the last stored value is missing, so
                // that axis never triggers a notification.
                val scrollDeltaX = if (originalValueX != null && lookaheadValueX != null) {
                    (originalValueX.value.invoke() as Number).toFloat() - lookaheadValueX
                } else {
                    0f
                }
                val scrollDeltaY = if (originalValueY != null && lookaheadValueY != null) {
                    (originalValueY.value.invoke() as Number).toFloat() - lookaheadValueY
                } else {
                    0f
                }

// Solo se notifica si alguno de los ejes se ha desplazado
                if (scrollDeltaX != 0f || scrollDeltaY != 0f) {
                    val oldContainer_View = container.toVirtualViewId(initialState.semanticsNodeId)
                    val oldContainerEntry = container.currentSemanticsNodes().get(container.focusedVirtualViewId)
                    if (oldContainerEntry != null) {
                        // An IllegalStateException from computing the bounds is ignored, so the
                        // scroll update still reaches invalidate and the subtree notification.
                        try {
                            container.focusedNodeInfo?.setBoundsInScreen(container.boundsInScreen(oldContainerEntry))
                        } catch (ex: IllegalStateException) {
                        }
                    }
                    container.view.invalidate()
                    val id = oldContainer_View
                    val newContainerEntry = container.currentSemanticsNodes().get(id)
                    if (newContainerEntry != null) {
                        val screenParent = newContainerEntry.semanticsNode
                        if (screenParent != null) {
                            screenParent.layoutNode?.let {
                                if (originalValueX != null) {
                                    // The scroll axes are recorded under the virtual view id
                                    // before the subtree change is reported.
                                    container.horizontalScrollAxes[id] = originalValueX
                                }
                                if (originalValueY != null) {
                                    container.verticalScrollAxes[id] = originalValueY
                                }
                                container.notifySubtreeChanged(it)
                            }
                        }
                    }
                }
                // The current values are stored after the notification, so the next call measures
                // its delta from this point.
                if (originalValueX != null) {
                    initialState.oldHorizontalValue = originalValueX.value.invoke() as Float
                }
                if (originalValueY != null) {
                    initialState.oldVerticalValue = originalValueY.value.invoke() as Float
                }
                Unit
            }


            25 -> {
                val this_ = first as CentralButtonController
                // For any other mode ordinal nothing is navigated, but the event tracker below is
                // still registered.
                when (this_.mode.ordinal) {
                    0 ->
                        (this_.host as MActivity).navController().navigate(R.id.nav_electric_charge, null, null)

                    1 -> {
                        val activity = this_.host as MActivity
                        val user = activity.currentUser
                        if (user != null && user.hasLoyalty) {
                            activity.navController().navigate(R.id.loyaltyDetailsFragment, null, null)
                        } else {
                            activity.selectedItem.setValue(
                                activity.menuItems.firstOrNull { (it as WelnevoButtonItem).title == activity.getString(R.string.web_container_title_directory) }
                            )
                        }
                    }
                }
                val event = second as HostEvent
                val eventClass = Reflection.getOrCreateKotlinClass(event.javaClass)
                val mode = this_.mode
                val host = this_.host
                // A new tracker is registered each time this runs, bound to the host's
                // onCentralButtonEventEmitted.
                PaymentModeEventTracker(eventClass, mode, ScreenEventRouter(1, host, CentralButtonHost::class.java, "onCentralButtonEventEmitted", "onCentralButtonEventEmitted(Lcom/welnevo/xmartplace/ui/screen/centralbutton/event/Event;)V", 0, 24)).register()
                Unit
            }

            26 -> {
                NavigationEventTracker(
                    Reflection.getOrCreateKotlinClass(ScenarioKey::class.java),
                    first as Function1<Any?, Unit>,
                    1,
                    false
                ).register()
                (second as ScenarioRunner).session.start()
                Unit
            }
            28-> {
                val callback = first as PaymentOptionBinder
                val dialog = second as BottomSheetDialog
                // The option is confirmed before the sheet is dismissed.
                callback.onConfirm()
                dialog.dismiss()
                Unit
            }
            else -> {
                val callback = first as PaymentOptionBinder
                val dialog = second as BottomSheetDialog
                callback.onConfirm()
                dialog.dismiss()
                Unit
            }
        }
    }
}
