package cardfilters

/** The payment method lists' filter: methods of the user's country, or of the other countries. */
sealed class CountryFilter

object SameCountry : CountryFilter()

object OtherCountry : CountryFilter()
