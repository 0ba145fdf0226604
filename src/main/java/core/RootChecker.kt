package core

import android.content.Context
import android.content.pm.PackageManager
import diagnostics.RootLog
import rootcheck.RootConst
import java.io.File

/** The splash's package and binary root checks. */
class RootChecker(private val context: Context, kind: Int, logging: Boolean) {

    /** True when any of the given packages is installed on the device. */
    fun isAnyPackageInstalled(packages: List<String>): Boolean {
        var found = false
        for (name in packages) {
            try {
                context.packageManager.getPackageInfo(name, 0)
                RootLog.logDetection("$name ROOT management app detected!")
                found = true
            } catch (e: PackageManager.NameNotFoundException) {
                // not installed
            }
        }
        return found
    }

    companion object {
        /** True when the binary sits in any of the directories where su is installed. */
        @JvmStatic
        fun checkForBinary(name: String): Boolean {
            var found = false
            for (path in RootConst.binaryPaths()) {
                if (File(path, name).exists()) {
                    RootLog.logDetection("$path$name binary detected!")
                    found = true
                }
            }
            return found
        }
    }
}
