/*
 * Runs one of several reactions on the card-request fragment each time it receives a value, and
 * the kind set at construction picks the reaction. Kinds 0 to 2 drive place autocomplete: they
 * clear the suggestion footer, apply a picked prediction and fetch its details, or render
 * predictions as rows whose clicks build a kind 1 instance. Kinds 3 to 5 show errors, set the
 * loading state and fill the recipient header. Any other kind hides loading and navigates to the
 * done screen.
 */
package app.rfid

import android.text.Html
import android.view.LayoutInflater
import android.widget.TextView
import app.ui.binding.RfidRequestCardBinding
import app.ui2.NavigationHelper
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidRequestCardFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.model.RfidRequestCardRecipientUi
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import errors.AppError
import kotlin.text.Regex

internal class RfidRequestCardCallbacks(
    private val fragment: RfidRequestCardFragment,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val it = p1
        val fragment = fragment

        when (kind) {

            0 -> {
                // Only an exact true clears suggestions, so false and null leave the footer alone,
                // and this branch does not switch the text listener back on.
                if (it == true) {
                    fragment.setTextListenerEnabled(false)
                    fragment.binding.footerLayout.removeAllViews()
                }
                return
            }

            1 -> {
                val prediction = it as AutocompletePrediction? ?: return
                // The text listener is off while setDisplayedText runs, so it does not see this
                // programmatic change, and it is on again before the details fetch.
                fragment.setTextListenerEnabled(false)
                fragment.setDisplayedText(prediction.getPrimaryText(null).toString())
                fragment.binding.footerLayout.removeAllViews()
                fragment.setTextListenerEnabled(true)
                // Without a places client the picked text is still shown, but no details are
                // fetched.
                val placesClient = fragment.placesClient ?: return
                val placeId = prediction.getPlaceId()
                fragment.fetchPlaceDetails(placesClient, placeId, false)
                return
            }

            2 -> {
                val response = it as FindAutocompletePredictionsResponse
                val binding = fragment.bindingRef?.get() as RfidRequestCardBinding?
                binding?.footerLayout?.removeAllViews()

                val predictions: List<AutocompletePrediction> = response.getAutocompletePredictions()
                // At most five rows are shown, and an empty list leaves the footer cleared.
                for (prediction in predictions.take(5)) {
                    val fragment = this.fragment
                    // The binding is looked up again for each row, and the row is skipped when
                    // bindingRef yields none.
                    val binding2 = fragment.bindingRef?.get() as RfidRequestCardBinding? ?: continue

                    val inflater = LayoutInflater.from(fragment.requireContext())
                    val predictionView: TextView = inflater.inflate(
                        R.layout.item_rfid_place_prediction, binding2.footerLayout, false
                    ) as TextView

                    val primaryText = prediction.getPrimaryText(null).toString()
                    val fullText = prediction.getFullText(null).toString()

                    // The primary text is made bold, the last comma segment is dropped and then
                    // the remaining commas are removed, so "Main St 5, Springfield, Country" with
                    // primary "Main St 5" becomes "<b>Main St 5</b> Springfield".
                    val highlightedText = fullText.replace(primaryText, "<b>$primaryText</b>")
                        .replace(Regex(",[^,]*$"), "")
                        .replace(",", "")

                    predictionView.text = Html.fromHtml(highlightedText, Html.FROM_HTML_MODE_LEGACY)
                    // Each row captures its own prediction, so a click applies exactly that one
                    // through kind 1.
                    predictionView.setOnClickListener { RfidRequestCardCallbacks(fragment, 1).invoke(prediction) }
                    binding2.footerLayout.addView(predictionView)
                }
                return
            }

            3 -> {
                val appError = it as AppError?
                if (appError != null) {
                    fragment.hideLoading()
                    fragment.showAppError(appError)
                }
                return
            }

            4 -> {
                val boolValue = it as Boolean
                // Loading state is the inverse of the value, so true sets it to false.
                fragment.loadingState = !boolValue
                return
            }

            5 -> {
                val recipient = it as RfidRequestCardRecipientUi? ?: return
                val binding = fragment.binding

                binding.headerView.text = "${recipient.name} ${recipient.lastName}"
                binding.titleView.text = recipient.email

                val phone = recipient.phone
                val phoneNumber = phone.areacode
                // Integer.parseInt throws NumberFormatException unless the area code is digits
                // after an optional plus, and it drops leading zeros, so "+049" with number "1234"
                // shows as "+49 1234".
                val cleanedPhone = Integer.parseInt(phoneNumber.removePrefix("+"))
                binding.summaryView.text = "+${cleanedPhone} ${phone.number}"

                return
            }

            else -> {
                // The cast throws for any value that is not Unit.
                val unit = it as Unit
                fragment.hideLoading()
                NavigationHelper.findNavController(fragment)
                    .navigate(R.id.rfidRequestDoneFragment, null, null)
                return
            }
        }
    }
}
