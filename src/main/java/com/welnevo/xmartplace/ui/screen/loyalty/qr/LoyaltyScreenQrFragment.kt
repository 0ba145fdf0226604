/*
 * Shows the loyalty QR code and, when the user has one, a button for the club group card's QR.
 * init sets the QR type and error state on the QR view model, logs the view and wires the close
 * buttons. It then asks the alliances view model for loyalty data and shows a spinner until either
 * the data observer or the error observer replaces it. goBack runs a preference-driven In‑App
 * Review check, records a close event with the same screen model, and pops the back stack. The
 * review check keeps a stored timestamp and visit counter that must pass two cooldowns before the
 * counter advances.
 */
package com.welnevo.xmartplace.ui.screen.loyalty.qr

import androidx.compose.runtime.mutableIntStateOf
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.dialog.findNavControllerOrNull
import app.dialog.formatRemainingTime
import app.dialog.generateQrBitmap
import app.dialog.showView
import app.dialog.hideView
import app.forms.NotificationType
import app.forms.RatingDefaults
import writer.AppPreferences
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.XmartApp
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import com.welnevo.xmartplace.domain_data.LoyaltyData
import com.welnevo.xmartplace.domain_data.QrResult
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.loyalty.alliance.AlliancesViewModel
import com.google.android.play.core.review.ReviewManagerFactory
import java.text.DateFormat
import java.time.Duration
import java.time.LocalDateTime
import java.util.Date
import kotlin.math.roundToInt
import loyalty.qr.cashier.LoyaltyScreenQrFragmentBase
import loyalty.qr.cashier.PaymentEvent
import loyalty.qr.cashier.QrErrorState
import loyalty.qr.cashier.QrInitialStateInstance
import loyalty.qr.cashier.QrResultEvent

// ────────────────────────────────────────────────────────────────────────────
// LoyaltyScreenQrFragment
//
// Pantalla que muestra el QR de fidelización (QrResult.LoyaltyZCode).
// Al iniciar carga los datos de alianzas para mostrar, si existe,
// el botón del QR Club Group.
//
// NOTAS DE FLUJO:
//   - [renderState]: con QrResult.Wizink navega a Wizink; con
//     QrResult.LoyaltyZCode genera y muestra el QR.
//   - [goBack]: comprueba In‑App Review, registra analítica y cierra la pantalla.
// ────────────────────────────────────────────────────────────────────────────
class LoyaltyScreenQrFragment : LoyaltyScreenQrFragmentBase() {

    /**
     * Scoped to this fragment; its loyaltyData and loyaltyError decide whether the club group
     * button appears.
     */
    private val alliancesViewModel by viewModels<AlliancesViewModel>()

    /**
     * Compose state holding a drawable id. It starts as the outlined heart, and
     * drawClubGroupQrButton switches it when the data carries a club group card id.
     */
    private val clubGroupQrIcon = mutableIntStateOf(R.drawable.ic_heart_outlined)

    override fun renderState(state: PaymentEvent) {
        when (state) {
            is QrResultEvent -> {
                when (val result = state.qrResult) {
                    is QrResult.LoyaltyZCode -> {
                        binding.apply {
                            layoutQr.apply {
                                root.showView()
                                ivQr.setImageBitmap(
                                    generateQrBitmap(
                                        content = result.zCode,
                                        size = resources.getDimension(
                                            R.dimen.dim_qr_loyalty).roundToInt(),
                                    ),
                                )
                            }
                            // isDeco picks which of the two loyalty titles is shown above the card
                            // number.
                            if (result.isDeco)
                                tvCardTitle.text = getString(R.string.help_title_ongoing_loyalty_deco)
                            else
                                tvCardTitle.text = getString(R.string.help_title_ongoing_loyalty_welnevo)

                            tvCardNumber.text = result.id
                            lyInfoCard.showView()
                            tvQrCountBackHeader.showView()
                            tvQrCountBack.showView()
                            tvQrCountBack.text = state.remainingSeconds.formatRemainingTime()
                        }
                    }

                    // When no nav controller is found, the call is skipped. popUpTo with inclusive
                    // true removes the loyalty QR destination itself, so going back from Wizink
                    // does not return here.
                    QrResult.Wizink ->
                        findNavControllerOrNull()?.navigate(
                            R.id.action_navigation_wizink,
                            null,
                            NavOptions.Builder()
                                .setPopUpTo(R.id.navigation_loyalty_qr, true)
                                .build(),
                        )

                    else -> Unit
                }
            }

            else -> Unit
        }
    }

    override fun init() {
        super.init()

        requireActivity().window?.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.ds_green_primary)

        XmartApp.logAppsFlyerEvent("af_view_loyalty_qr")

        // The initial type is not one of the card, payment or refund types that the view model's
        // fetch branches on.
        qrViewModel().apply {
            setQrType(QrInitialStateInstance.INSTANCE)
            setQrState(QrErrorState.INSTANCE)
        }

        setupScreenAnalytics(screenModel())

        binding.tvQrInfo.text = getString(R.string.qr_loyalty_info_hint)

        binding.btnBottomClose.setContent {
            BottomCloseButton { goBack() }
        }

        binding.btnActionClose.setOnClickListener { goBack() }

        // The spinner is shown after the load request. The observers are bound to the view
        // lifecycle, so they stop when the view is destroyed.
        alliancesViewModel.loadLoyaltyData()

        showClubGroupQrLoading(true)

        alliancesViewModel.loyaltyData.observe(viewLifecycleOwner, this::onLoyaltyData)

        alliancesViewModel.loyaltyError.observe(viewLifecycleOwner, this::onLoyaltyError)
    }

    /**
     * The review check runs before the analytics event and the pop, while requireActivity still
     * returns the host.
     */
    override fun goBack() {
        checkInAppReview()

        setupEventAnalytics(
            EventModel(
                "navigation",
                "clic boton",
                "qr identificativo club_cerrar",
            ),
            screenModel(),
        )

        findNavController().popBackStack()
    }

    /**
     * Null data or a null clubGroupCardId hides the whole button container. Otherwise the Compose
     * button gets this fragment and the card id.
     */
    private fun drawClubGroupQrButton(data: LoyaltyData?) {
        data?.clubGroupCardId?.let { cardId ->
            clubGroupQrIcon.value = R.drawable.ic_processes_background
            binding.btnClubGroupQR.apply {
                setContent {
                    ClubGroupQrButton(
                        fragment = this@LoyaltyScreenQrFragment,
                        cardId = cardId,
                    )
                }
                showView()
            }
        } ?: binding.llContainerBtnClubGroupQR.hideView()
    }

    // ────────────────────────────────────────────────────────────────────────
    // Rating / In‑App Review logic
    //
    // NOTAS DE FLUJO:
    //   - Combina dos temporizadores almacenados en preferencias:
    //     "last_time_show_rating_dialog" y "qr_loyalty_frequency".
    //   - Solo se lanza In‑App Review cuando "qr_loyalty_period" alcanza el
    //     valor de [RatingDefaults.loyaltyLevel]; si no, se incrementa el contador.
    //   - Todos los tiempos se comparan en minutos usando [Duration.between].
    // ────────────────────────────────────────────────────────────────────────
    private fun checkInAppReview() {
        // The cast throws ClassCastException if the host activity is not an MActivity.
        val context = requireActivity() as MActivity
        val useCase = NotificationType.QR_LOYALTY

        val dateFormatter : DateFormat= RatingDefaults.isoDateFormat

        // 1. Si hay cooldown de rating (ultima vez mostrado), salir inmediatamente.
        try {
            val now = LocalDateTime.now()
            // A read that throws yields an empty string. That empty value falls back to now, so
            // the difference is 0 minutes and, with a positive cooldown, the check returns early.
            val time = try {
                AppPreferences.getString(
                    "last_time_show_rating_dialog",
                    dateFormatter.format(Date(0L)),
                )
            } catch (e: Exception) { "" }
            val lastDateTime = if (!time.isNullOrEmpty()) {
                // The same preference is read again for parsing. A value LocalDateTime.parse
                // cannot read throws, and the outer catch returns, so no review runs.
                LocalDateTime.parse(
                    try {
                        AppPreferences.getString(
                            "last_time_show_rating_dialog",
                            dateFormatter.format(Date(0L)),
                        )
                    } catch (e: Exception) { "" },
                )
            } else {
                LocalDateTime.now()
            }

            // Despite the name, this holds whole minutes. For example, last shown 90 minutes ago
            // with ratingValiditySeconds of 7250 gives a cooldown of 120 minutes (7250 / 60.0
            // truncated), so 90 < 120 and the check returns.
            val diffInSeconds =
                Duration.between(lastDateTime, now).toMinutes()

            val durationInMinutes =
                (RatingDefaults.ratingValiditySeconds / 60.0).toInt()

            // This return ends the whole check, and the visit counter is left unchanged.
            if (diffInSeconds < durationInMinutes) return
        } catch (ex: Exception) {
            ex.printStackTrace()
            return
        }

        // 2. Si aún no corresponde según la frecuencia de visitas al QR, salir.
        try {
            val now = LocalDateTime.now()
            val time = try {
                AppPreferences.getString(
                    "qr_loyalty_frequency",
                    dateFormatter.format(Date(0L)),
                )
            } catch (e: Exception) { "" }
            val lastDateTime = if (!time.isNullOrEmpty()) {
                LocalDateTime.parse(
                    try {
                        AppPreferences.getString(
                            "qr_loyalty_frequency",
                            dateFormatter.format(Date(0L)),
                        )
                    } catch (e: Exception) { "" },
                )
            } else {
                LocalDateTime.now()
            }

            val diffInSeconds =
                Duration.between(lastDateTime, now).toMinutes()

            // Same truncation as the rating cooldown: 330 seconds becomes 5 minutes.
            val durationInMinutes =
                (RatingDefaults.loyaltyValiditySeconds / 60.0).toInt()

            if (diffInSeconds < durationInMinutes) return
        } catch (ex: Exception) {
            ex.printStackTrace()
            return
        }

        // 3. Registrar esta visita y verificar nivel de acumulación.
        AppPreferences.putString(
            "qr_loyalty_frequency",
            LocalDateTime.now().toString(),
        )
        // The counter defaults to 1 when it was never stored.
        val level = AppPreferences.preferences.getInt("qr_loyalty_period", 1)

        // For example, with loyaltyLevel 3, eligible visits move the counter from 1 to 2, then
        // from 2 to 3, and the third eligible visit resets it to 1 and requests a review. Because
        // the frequency timestamp is written first, each step waits a full loyalty cooldown.
        if (level == RatingDefaults.loyaltyLevel) {
            // Reiniciar contador y lanzar In‑App Review.
            AppPreferences.putString(
                "qr_loyalty_frequency",
                LocalDateTime.now().toString(),
            )
            // AppPreferences.putInt takes the value first and the key second.
            AppPreferences.putInt(1, "qr_loyalty_period")

            // The application context is preferred, with the activity as fallback.
            val reviewManager = ReviewManagerFactory.create(
                context.applicationContext ?: context,
            )

            val request = reviewManager.requestReviewFlow()
            // The review flow launches only when the request succeeds; a failed request ends
            // silently.
            request.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    reviewManager.launchReviewFlow(context, task.result)
                }
            }
        } else {
            // The preference is read again rather than reusing level. Nothing writes it in
            // between, so the result is level + 1.
            AppPreferences.putInt(
                AppPreferences.preferences.getInt("qr_loyalty_period", 1) + 1, "qr_loyalty_period",
            )
        }
    }

    /**
     * The container is always shown first, and loading then toggles between the spinner and the
     * button.
     */
    private fun showClubGroupQrLoading(loading: Boolean) {
        binding.apply {
            llContainerBtnClubGroupQR.showView()
            if (loading) pbBtnClubGroupQR.showView() else pbBtnClubGroupQR.hideView()
            if (loading) btnClubGroupQR.hideView() else btnClubGroupQR.showView()
        }
    }

    // Observadores de los datos de alianzas
    private fun onLoyaltyData(data: LoyaltyData?) {
        // The button is made visible before drawClubGroupQrButton, which may then hide the whole
        // container when there is no card id.
        showClubGroupQrLoading(false)
        drawClubGroupQrButton(data)
    }

    /**
     * Any error, including a null throwable, hides the club group section.
     */
    private fun onLoyaltyError(throwable: Throwable?) {
        showClubGroupQrLoading(false)
        binding.llContainerBtnClubGroupQR.hideView()
    }

    companion object {
        /**
         * Both the screen analytics and the close event use this model, so their screen fields
         * match.
         */
        fun screenModel() = ScreenModel(
            "no",
            "gow/club_gow/home_socio/qr",
            "fragment",
            "club gow - home socio - qr",
            "club gow",
            "home socio",
            "qr",
        )
    }
}
