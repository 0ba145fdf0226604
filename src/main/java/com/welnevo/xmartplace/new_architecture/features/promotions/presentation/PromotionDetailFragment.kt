/*
 * Renders one promotion passed through navigation arguments: title, optional image, a date label
 * chosen from the promotion period, Compose action buttons and an HTML long description in a
 * WebView. Init first reports the screen to analytics, hides the bottom bar and blacks the status
 * bar, then fills each view in turn. The Compose actions share this fragment's
 * PromotionsViewModel, which starts loading promotions as soon as it is created.
 */
package com.welnevo.xmartplace.new_architecture.features.promotions.presentation

import android.annotation.SuppressLint
import android.webkit.WebView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import binding.PromotionDetailBinding
import com.bumptech.glide.Glide
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import com.welnevo.xmartplace.ui.screen.MActivity
import app.dialog.hideView
import app.dialog.makeInvisible
import app.dialog.showView
import writer.AppPreferences
import app.promo.PromotionDetailFragmentArgs
import app.promo.PromotionDetailFragmentBase
import promo.PromotionWebViewClient
import validation.Validators

class PromotionDetailFragment : PromotionDetailFragmentBase<PromotionDetailBinding>() {

    val navArgs by navArgs<PromotionDetailFragmentArgs>()
    lateinit var webView: WebView
    /**
     * Read once when the fragment is constructed, so a later change in AppPreferences is not seen
     * until a new instance is made.
     */
    val hasLoyalty: Boolean = AppPreferences.userInfo.hasLoyalty

    /**
     * Scoped to this fragment; its first access constructs PromotionsViewModel, whose init starts
     * the promotions load.
     */
    private val viewModel: PromotionsViewModel by viewModels()

    // ── Binding ──────────────────────────────────────────────────────────────

    override fun getViewBinding(): PromotionDetailBinding =
        PromotionDetailBinding.inflate(layoutInflater)

    // ── Init ─────────────────────────────────────────────────────────────────

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    override fun init() {

        val binding = this.binding

        // Sends the fixed screen description from createScreenModel before any view is filled.
        setupScreenAnalytics(createScreenModel())
        (requireActivity() as MActivity).setBottomBarVisible(false)
        requireActivity().window?.let {
            it.statusBarColor = ContextCompat.getColor(requireContext(), R.color.black)
        }

        binding.header.apply {
            promoHeaderTitle.text = getString(R.string.promotion_detail__title)
            // The back arrow keeps its layout space but is hidden; the second header button pops
            // the back stack instead.
            btnActionBack.makeInvisible()
            btnActionSecond.showView()
            btnActionSecond.setOnClickListener { findNavController().popBackStack() }
        }

        // Promo info
        binding.promoTitle.text = navArgs.item.title

        // Null and empty URLs both skip Glide, leaving promoImage as the layout defines it.
        if (navArgs.item.imageUrl?.isNotEmpty() == true) {
            Glide.with(this)
                .load(navArgs.item.imageUrl)
                .into(binding.promoImage)
        }

        // Each status code reveals exactly one date label and fills it from its format string; any
        // code outside 0 to 4 matches no branch and leaves every date label as laid out.
        when (Validators.periodStatus(
            navArgs.item.startDate,
            navArgs.item.endDate
        )) {
            // Code 0 hides the whole date row.
            0 -> {
                binding.rlPromoDate.hideView()
            }

            // Code 1 shows a valid-until label built from the end date; a null endDate passes null
            // into the format.
            1 -> {
                binding.promoDateIntoRange.showView()
                val string = binding.root.context.getString(R.string.promotion_detail__valid_until)
                binding.promoDateIntoRange.text = String.format(
                    string,
                    navArgs.item.endDate?.let { Validators.endOfDayDate(it) }
                )
            }

            // Codes 2, 3 and 4 all pass the day count from daysUntilEnd, differing only in the
            // label and string resource used.
            2 -> {
                binding.promoDateExpiresIn15Days.showView()
                val string = binding.root.context.getString(R.string.promotion_detail__expires_in_days)
                binding.promoDateExpiresIn15Days.text = String.format(
                    string,
                    navArgs.item.endDate?.let { Validators.daysUntilEnd(it) }
                )
            }

            3 -> {
                binding.promoDateExpiresInLessThan15Days.showView()
                val string = binding.root.context.getString(R.string.promotion_detail__expires_soon)
                binding.promoDateExpiresInLessThan15Days.text = String.format(
                    string,
                    navArgs.item.endDate?.let { Validators.daysUntilEnd(it) }
                )
            }

            4 -> {
                binding.promoDateExpiresToday.showView()
                val string = binding.root.context.getString(R.string.promotion_detail__expires_today)
                binding.promoDateExpiresToday.text = String.format(
                    string,
                    navArgs.item.endDate?.let { Validators.daysUntilEnd(it) }
                )
            }
        }


        // The Compose actions receive the loyalty flag and the same view model instance, so their
        // state follows the view model's promotions load.
        binding.composeView.setContent {
            PromotionDetailActions(
                hasLoyalty = hasLoyalty,
                viewModel = viewModel,
            )
        }

        // WebView
        webView = binding.webViewPromoDetail
        // JavaScript runs in the description page, while scripts still cannot open new windows on
        // their own.
        webView.settings.javaScriptEnabled = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = false

        // An empty description loads nothing, so the WebView stays blank.
        if (navArgs.item.longDescription.isNotEmpty()) {
            // Wraps the description fragment in a full document with a fixed viewport and Flama
            // @font-face rules; the relative font URLs resolve against the base URL given to
            // loadDataWithBaseURL.
            val body = "<html><head>\n" +
                    "            <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\" />\n" +
                    "            <style>\n" +
                    "              @font-face {\n" +
                    "                font-family: 'Flama';\n" +
                    "                font-weight: normal;\n" +
                    "                src: url(Flama-Book.otf);\n" +
                    "              }\n" +
                    "              @font-face {\n" +
                    "                font-family: 'Flama';\n" +
                    "                font-weight: bold;\n" +
                    "                src: url(Flama-Medium.otf);\n" +
                    "              }\n" +
                    "                a {\n" +
                    "                  text-decoration: none;\n" +
                    "                }\n" +
                    "              p {\n" +
                    "                line-height: 1.5;\n" +
                    "                margin-top: 0em;\n" +
                    "                margin-bottom: 0em;\n" +
                    "              }\n" +
                    "            </style>\n" +
                    "          </head><body>" +
                    navArgs.item.longDescription +
                    "</body></html>"

            // Loads the assembled HTML with no base URL and no history URL.
            webView.loadDataWithBaseURL(null, body, "text/html", "UTF-8", null)
        }

        binding.let {
            // PromotionWebViewClient is built around this fragment and handles the WebView's
            // navigation from here on; the let block does not use binding.
            webView.webViewClient = PromotionWebViewClient(this)
        }

        // An empty click listener still marks the Compose view clickable, so taps on it are
        // consumed rather than reaching views beneath.
        binding.composeView.setOnClickListener { }

    }

    /** Component Analytics */

    companion object {
        /**
         * Builds the same fixed analytics ScreenModel on every call; init passes it to
         * setupScreenAnalytics.
         */
        fun createScreenModel() =
            ScreenModel(
                "si",
                "gow/detalle_promocion/no_loyalty",
                "fragment",
                "detalle promocion - no loyalty",
                "detalle promocion",
                "no_loyalty"
            )
    }
}
