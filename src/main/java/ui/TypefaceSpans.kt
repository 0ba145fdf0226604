package ui

import android.graphics.Typeface
import android.text.style.TypefaceSpan

/** A span that draws its text in the given font; a font that failed to load falls back to the default one. */
fun createTypefaceSpan(typeface: Typeface?): TypefaceSpan =
    if (typeface != null) TypefaceSpan(typeface) else TypefaceSpan(null as String?)
