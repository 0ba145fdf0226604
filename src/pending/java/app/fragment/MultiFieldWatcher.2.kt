// The rest of MultiFieldWatcher.kt: the branches of kinds 4 and 7 (onTextChanged; 0, 6 and the others are back in the
// class), line for line as the first commit has them, with the imports only they use. Kind 4 is the country picker
// library's own search watcher (com.hbb20.CountryCodeAdapter's, which the library sets on its dialog itself); kind 7 is
// another version of RfidActivationFragment's card number watcher (the built screen adds its own, which calls
// validateRfidUid; it holds its view model as a value, and the view model no onCardNumberChanged).
import app.country.CountryAdapter
import android.view.View
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidActivationFragment
import java.util.Locale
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
