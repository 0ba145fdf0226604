package crashlytics

/**
 * Stand-in for Firebase Crashlytics' custom log (FirebaseCrashlytics.log): the real library's
 * component needs Firebase Installations, Sessions and its report service, which this build does
 * not have. It keeps the lines it is given, in order, in memory; nothing is sent anywhere.
 */
class CrashReportLog {
    val lines = mutableListOf<String>()

    fun log(message: String) {
        lines.add(message)
    }
}
