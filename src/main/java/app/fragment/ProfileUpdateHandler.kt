/*
 * Applies values chosen elsewhere to the profile form, and kind decides the target. Kinds 0 and 2
 * write the text into both the editable and the read-only name fields, and kinds 1 and 3 do the
 * same for the last name. Any other kind takes a DocumentTypeFlagValueName, stores its value as
 * the fragment's documentType and sets the hint on the number field.
 */
package app.fragment

import app.forms.DocumentTypeFlagValueName
import app.ui.binding.PerfilNBinding
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.perfil.PerfilNFragment

class ProfileUpdateHandler(
    private val fragment: PerfilNFragment,
    private val kind: Int
) : (Any) -> Unit {

    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val binding = fragment.binding as PerfilNBinding
                // For kinds 0 to 3, p1 must be a String or the cast throws ClassCastException.
                val text = p1 as String
                binding.edName.setText(text)
                binding.tvNameLecture.setText(text)
            }

            1 -> {
                val binding = fragment.binding as PerfilNBinding
                val text = p1 as String
                binding.edLastName.setText(text)
                binding.tvLastNameLecture.setText(text)
            }

            2 -> {
                val binding = fragment.binding as PerfilNBinding
                val text = p1 as String
                binding.edName.setText(text)
                binding.tvNameLecture.setText(text)

            }

            3 -> {
                val text = p1 as String
                val binding = fragment.binding as PerfilNBinding
                binding.edLastName.setText(text)
                binding.tvLastNameLecture.setText(text)
            }

            else -> {
                val result = p1 as DocumentTypeFlagValueName
                val binding = fragment.binding as PerfilNBinding
                // ProfileClickListener's save branch switches on this documentType, so the hint
                // set here and the validation rule there follow the same code. Codes 1 to 3 and 11
                // to 14 get a hint; any other value leaves the previous hint in place.
                fragment.documentType = result.value
                when (result.value) {
                    1 -> {
                        binding.edtDni.setHint(fragment.getString(R.string.hint_dni))
                    }

                    2 -> {
                        binding.edtDni.setHint(fragment.getString(R.string.hint_passport))
                    }

                    3 -> {
                        binding.edtDni.setHint(fragment.getString(R.string.validate_nie))
                    }

                    11 -> {
                        binding.edtDni.setHint(fragment.getString(R.string.validate_post_code))
                    }

                    12 -> {
                        binding.edtDni.setHint(fragment.getString(R.string.validate_post_code_germany))
                    }

                    13 -> {
                        binding.edtDni.setHint(fragment.getString(R.string.validate_post_code_poland))
                    }

                    14 -> {
                        binding.edtDni.setHint(fragment.getString(R.string.validate_post_code_uk))
                    }
                }
            }
        }
    }

}
