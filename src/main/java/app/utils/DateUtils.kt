package app.utils

import java.util.Calendar

/** The current calendar year, as the saving screen sends it with its request. */
fun getYear(): String = Calendar.getInstance().get(Calendar.YEAR).toString()
