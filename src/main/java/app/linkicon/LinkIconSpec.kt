package app.linkicon

import app.button.ButtonColors
import app.ui2.ui.ButtonStyle

/** What a link resolves to in one state: its colors and the inner button style it sizes by. */
internal data class LinkIconSpec(val colors: ButtonColors, val style: ButtonStyle)
