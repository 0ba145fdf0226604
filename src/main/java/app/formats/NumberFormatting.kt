package app.formats

import validation.Validators

/** The number as Validators.formatDecimal writes it, between [prefix] and [sufix] (a milestone step's bonus: "+5€"). */
fun Number.formatDecimal(prefix: String = "", sufix: String = ""): String = prefix + Validators.formatDecimal(toDouble()) + sufix
