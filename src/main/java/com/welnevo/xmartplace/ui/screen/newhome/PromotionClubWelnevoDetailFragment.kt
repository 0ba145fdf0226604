/*
 * Shows the loyalty promotion detail screen. init() records screen analytics, hides the bottom bar
 * and renders the Compose detail from the navigation arguments. It then picks the title and icon
 * from the current time and the stored country, and builds a caption whose trailing link text is
 * coloured and underlined. The close button, subtitle and caption all use
 * PromotionClubClickListener, distinguished by the integers 0, 1 and 2.
 */
package com.welnevo.xmartplace.ui.screen.newhome

import androidx.viewbinding.ViewBinding
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import androidx.compose.ui.Modifier
import androidx.navigation.fragment.navArgs
import app.dialog.findNavControllerOrNull
import app.dialog.makeInvisible
import app.dialog.navigateSafe
import app.dialog.showView
import app.home.PromotionClubClickListener
import app.home.PromotionClubDetailArgs
import app.ui.base.AnalyticsHelper
import app.ui.binding.ConstraintTextBinding
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import com.welnevo.xmartplace.ui.screen.MActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import writer.AppPreferences

/**
 * Fragment to show current Promotion information
 */
class PromotionClubWelnevoDetailFragment : AnalyticsHelper<ConstraintTextBinding>() {

    /**
     * [ViewBinding] associated to this fragment
     */
    override fun getViewBinding(): ViewBinding =
        ConstraintTextBinding.inflate(layoutInflater)

    override fun init() {
        setupScreenAnalytics(getScreenModel())

        (requireActivity() as MActivity).setBottomBarVisible(false)

        // The navArgs delegate reads the fragment arguments lazily, so they are resolved when the
        // composable first uses args.
        val args by navArgs<PromotionClubDetailArgs>()

        binding.bar.toolbarTitle.text = getString(R.string.promotion_club_title)

        binding.bar.btnActionBack.makeInvisible()

        binding.bar.btnActionClose.let {
            it.showView()
            it.setOnClickListener(PromotionClubClickListener(this, 0))
        }

        with(binding.composeView) {
            setContent {
                // Routes chosen inside the composable are forwarded to the nav controller. If none
                // is found, they are silently dropped.
                PromotionClubDetail(
                    args = args,
                    navigation = { route ->
                        findNavControllerOrNull()?.navigateSafe(route)
                    },
                    modifier = Modifier
                )
            }
        }

        // Both bounds are parsed with the device's default locale. The pattern is all digits, so
        // the text parses the same way in any locale.
        val firstDate =
            SimpleDateFormat(
                "dd-MM-yyyy HH:mm",
                Locale.getDefault()
            ).parse("16-01-2024 00:01")
        val seconDate =
            SimpleDateFormat(
                "dd-MM-yyyy HH:mm",
                Locale.getDefault()
            ).parse("03-04-2024 23:59")
        val dateNow = Date()
        // Both bounds are inclusive, and this window applies to every country except "PT". For
        // example, with country "ES" inside the window, the title is the fuel string with ic_fuel;
        // "PT" at the same moment falls to the else branch.
        if (dateNow >= firstDate && dateNow <= seconDate && AppPreferences.getCountry() != "PT") {
            binding.titleText.text = getString(R.string.promotion_club_fuel)
            binding.iconImage.setImageResource(R.drawable.ic_fuel)
        } else {
            // A fresh Date is taken for the second window, which only matches when the country is
            // "PT".
            val dateNow2 = Date()
            val firstDate2 =
                SimpleDateFormat(
                    "dd-MM-yyyy HH:mm",
                    Locale.getDefault()
                ).parse("02-11-2023 00:01")
            val seconDate2 =
                SimpleDateFormat(
                    "dd-MM-yyyy HH:mm",
                    Locale.getDefault()
                ).parse("31-01-2024 23:59")
            if (dateNow2 >= firstDate2 && dateNow2 <= seconDate2 && AppPreferences.getCountry() == "PT") {
                binding.titleText.text = getString(R.string.promotion_club_break)
                binding.iconImage.setImageResource(R.drawable.ic_cafetera)
            } else {
                // This fallback keeps the fuel title but picks the icon by country. "PT" gets
                // ic_vignette, and "ES" or any other value gets ic_promo_fuel.
                binding.titleText.text = getString(R.string.promotion_club_fuel)

                binding.iconImage.setImageResource(
                    if (AppPreferences.getCountry() == "PT") R.drawable.ic_vignette else R.drawable.ic_promo_fuel
                )
            }
        }

        binding.subtitleText.setOnClickListener(
            PromotionClubClickListener(this, 1)
        )

        // The caption is the condition text, a space, then the link text.
        binding.captionText.text = SpannableString(SpannableStringBuilder().apply {
            append(getText(R.string.promotion_club_condition_caption))
            append(" ")
            val color = requireActivity().getColor(R.color.ms_black)
            val foregroundColorSpan = ForegroundColorSpan(color)
            // Both start offsets are taken after the space, so both spans cover exactly the
            // appended link text. For example, a 20-character caption gives a start of 21.
            val spanStart = this.length
            val underlineSpan = UnderlineSpan()
            val spanStartUnderline = this.length
            append(getText(R.string.back_to_promotions_text))
            // INCLUSIVE_EXCLUSIVE lets text inserted at the span's start join the span, while text
            // appended after its end stays unstyled.
            this.setSpan(
                underlineSpan,
                spanStartUnderline,
                this.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            this.setSpan(
                foregroundColorSpan,
                spanStart,
                this.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        })
        // The whole caption view takes the click, not just the styled link text.
        binding.captionText.setOnClickListener(
            PromotionClubClickListener(this, 2)
        )

    }

    companion object {
        /**
         * Kept in the companion so the model can be built without a fragment instance. init()
         * passes it to setupScreenAnalytics.
         */
        fun getScreenModel(): ScreenModel =
            ScreenModel(
                pageName = "gow/detalle_promocion/loyalty",
                pageType = "fragment",
                userLogin = "si",
                pageHierarchy = "detalle promocion - loyalty",
                pageLevel1 = "detalle promocion",
                pageLevel2 = "loyalty"
            )
    }
}
