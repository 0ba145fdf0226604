package com.welnevo.xmartplace.ui.screen.registerloyaltynew.loyaltynew

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.hbb20.CCPCountry
import com.hbb20.CountryCodePicker
import ui.theme.AppTheme

// The sign-up form's Compose pieces (LoyaltyNewFragment): its theme, the space before the prefix
// and the phone's country list.

@Composable
fun WelnevoComposeTheme(content: @Composable () -> Unit) = AppTheme(content = content)

/** The room the prefix field's flag takes. */
@Composable
fun FlagSpacerComposable() = Spacer(Modifier.width(8.dp))

/** A country that a phone prefix belongs to: its ISO code and dial code ("+34"). */
data class PhoneCountry(val nameCode: String, val dialCode: String)

/**
 * The phone's prefix as the form shows it ([phoneNumber]); a tap opens the country list, whose
 * chosen country goes to [onCountrySelected].
 */
@Composable
fun PhoneCountrySelector(modifier: Modifier, phoneNumber: String, onCountrySelected: (PhoneCountry) -> Unit, onOpenPhoneEdition: () -> Unit) {
    val context = LocalContext.current
    val open = remember { mutableStateOf(false) }
    Box(modifier.padding(horizontal = 16.dp)) {
        Text(phoneNumber, Modifier.clickable { onOpenPhoneEdition(); open.value = true })
        DropdownMenu(expanded = open.value, onDismissRequest = { open.value = false }) {
            CCPCountry.getLibraryMasterCountryList(context, CountryCodePicker.Language.SPANISH).forEach { country ->
                DropdownMenuItem(text = { Text(country.name + " +" + country.phoneCode) }, onClick = {
                    open.value = false
                    onCountrySelected(PhoneCountry(country.nameCode, "+" + country.phoneCode))
                })
            }
        }
    }
}
