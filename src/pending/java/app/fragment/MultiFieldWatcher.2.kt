// The rest of MultiFieldWatcher.kt: the branches of kind 6 (afterTextChanged; 0, the profile's phone, and 2, the Carrefour
// card's number, are back in the class) and 4 and 7 (onTextChanged; 0 is back), line for line as the first commit has them,
// with the imports only they use. They don't compile against the built screens: 6 reads RechargePointFragment's private
// nearChargerAdapter, 4 the country list's app.country.CountryAdapter (in no file), 7 RfidActivationFragment.viewModel as a
// Lazy (.value) and RfidActivationViewModel.onCardNumberChanged (not held); they go back into those when()s when those come in.
import app.country.CountryAdapter
import android.view.View
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidActivationFragment
import com.welnevo.xmartplace.ui.screen.fichapunto.RechargePointFragment
import java.util.Locale
            6 -> {
                (target as RechargePointFragment).nearChargerAdapter?.setFiltered(true)
            }

            4 -> {
                val searchText: String = input.toString()
                with(target as CountryAdapter) {
                    emptyView.visibility = View.GONE
                    // A leading '+' is dropped so "+34" matches like "34". The search is
                    // lowercased with the default locale.
                    val filtered = filterCountries(
                        if (searchText.lowercase(Locale.getDefault()).isNotEmpty() && searchText.lowercase(Locale.getDefault())[0] == '+') searchText.lowercase(Locale.getDefault())
                            .substring(1) else searchText.lowercase(Locale.getDefault())
                    )
                    adapterData = filtered
                    // emptyView is hidden first and shown again only when no country matches, so
                    // the last result decides.
                    if (filtered.isEmpty()) emptyView.visibility = View.VISIBLE
                    notifyDataSetChanged()
                    // Text made only of whitespace or control characters counts as empty for the
                    // clear button.
                    if (input.toString().trim { it <= ' ' }.isEmpty()) clearButton.visibility = View.GONE else clearButton.visibility = View.VISIBLE
                }
            }

            7 -> {
                if (input != null) {
                    (target as RfidActivationFragment).viewModel.value.onCardNumberChanged(input.toString())
                }
            }
