// The rest of FieldWatcher.kt: the country code picker's own number watcher (kind 1), with its constructor and
// imports, line for line as the first commit has them. It is a copy of the ccp library's area-code detector
// (com.hbb20.CountryCodePicker's getCountryDetectorTextWatcher, CountryCodePicker$2, which keeps lastCheckedNumber
// as this keeps target), which the picker on the class path adds to its own number field; it reads the library's
// fields under their obfuscated names (B1, q1, r1, s1, t1). Nothing in the app creates a watcher of this kind.
import android.text.Selection
import app.country.CountryCode
import app.phone.PhoneUtils
import com.hbb20.CountryCodePicker
    // Detects the country from the area code typed into the picker's number field.
    constructor(picker: CountryCodePicker) : this(1, null, picker)
            1 -> {
                val countryCode = CountryCodePicker.a(source as CountryCodePicker)
                if (countryCode != null) {
                    // target caches the last text seen, so an unchanged sequence is not processed
                    // twice. Detection runs only while source.q1 is set.
                    if ((target == null || target != sequence.toString()) && source.q1) {
                        if (source.B1 != null) {
                            val phone: String = source.getEditText_registeredCarrierNumber().getText().toString()
                            // The raw text may hold separators, so its length is checked first as
                            // a cheap filter and the digit count is checked again below.
                            if (phone.length >= source.B1.b) {
                                val phoneDigits: String = PhoneUtils.extractDigits(phone)
                                if (phoneDigits.length >= source.B1.b) {
                                    // The first source.B1.b digits form the area code. With b = 3
                                    // and "612 345", the code is "612".
                                    val code: String = phoneDigits.substring(0, source.B1.b)
                                    // source.r1 holds the last code looked up, so the country
                                    // lookup runs once per new prefix rather than on every
                                    // keystroke.
                                    if (code != source.r1) {
                                        val countryCodeMatch: CountryCode = source.B1.a(source.h, source.getLanguageToApply(), code)
                                        if (countryCodeMatch != countryCode) {
                                            // These flags are set before setSelectedCountry so the
                                            // picker can keep the cursor where the user was typing
                                            // when the country changes.
                                            source.t1 = true
                                            source.s1 = Selection.getSelectionEnd(sequence)
                                            source.setSelectedCountry(countryCodeMatch)
                                        }
                                        source.r1 = code
                                    }
                                }
                            }
                        }
                        // This is stored even when no lookup ran, so the next call compares
                        // against the latest text.
                        target = sequence.toString()
                    }
                }
            }
