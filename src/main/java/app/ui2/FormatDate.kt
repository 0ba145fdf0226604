package app.ui2

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A date as the milestone screens show it (day/month/year). */
fun formatDate(date: Date): String = SimpleDateFormat("dd/MM/yyyy", Locale.ROOT).format(date)
