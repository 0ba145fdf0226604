package app.ui2

import app.ui2.ui.ButtonStyle

/** The text-only link look of TextButton: its label, underlined while focused, without icons. */
abstract class Summary : ButtonStyle()
