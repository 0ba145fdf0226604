package palette

import androidx.compose.ui.graphics.Color

/** The subscription card's text colours: names and prices, then the secondary info. */
val PrimaryTextColor = Color(0xFF212121)
val SecondaryTextColor = Color(0xFF5F5F5F)
