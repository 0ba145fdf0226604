// The rest of MultiFieldWatcher.kt: its imports and the branches of kinds 0 and 6 (afterTextChanged; 2, the Carrefour card's number, is back in the class) and 0, 4 and 7
// (onTextChanged), line for line as the first commit has them. Nothing in MActivity's core or in src/main/java creates a watcher
// of these kinds (the core creates kinds 1, 8 and 11), and their screens (profile, club card, billing data, recharge point,
// country list, RFID activation) are not in the build yet; they go back into those when()s once a caller of their kind comes in.
import app.country.CountryAdapter
import app.dialog.applyFocusStrokeBackground
import app.dialog.applyStrokeBackground
import app.dialog.clearError
import app.dialog.makeInvisible
import app.dialog.tintInputLayout
import app.dialog.tintInputLayoutFocus
import android.view.View
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidActivationFragment
import com.welnevo.xmartplace.ui.screen.fichapunto.RechargePointFragment
import com.welnevo.xmartplace.ui.screen.perfil.PerfilNFragment
import com.google.android.material.textfield.TextInputLayout
import java.util.Locale
            0 -> {
                (target as PerfilNFragment).binding.tvErrorMovil.makeInvisible().also {
                    (target as PerfilNFragment).binding.tilPhone.clearError()
                }
            }

            6 -> {
                (target as RechargePointFragment).nearChargerAdapter?.setFiltered(true)
            }

            0 -> {
                with(target as PerfilNFragment) {
                    // Any text gives the picker and the layout the primary colour; an empty field
                    // returns them to the grey defaults.
                    if (binding.etPhone.text.toString().length > 0) {
                        binding.ccp.setArrowColor(requireContext().getColor(R.color.colorPrimary))
                        binding.ccp.setContentColor(requireContext().getColor(R.color.colorPrimary))
                        binding.ccp.applyFocusStrokeBackground()
                        binding.tilPhone.tintInputLayoutFocus()
                    } else {
                        binding.ccp.setContentColor(requireContext().getColor(R.color.gris_texto))
                        binding.ccp.setArrowColor(requireContext().getColor(R.color.gris_borde))
                        binding.ccp.applyStrokeBackground()
                        binding.tilPhone.tintInputLayout()
                    }
                }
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
