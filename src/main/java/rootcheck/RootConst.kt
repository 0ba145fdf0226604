package rootcheck

/** What the splash's root check looks for: root and dangerous apps, su binaries, system paths. */
object RootConst {
    @JvmField
    val rootAppPackages = arrayOf(
        "com.noshufou.android.su", "com.noshufou.android.su.elite", "eu.chainfire.supersu",
        "com.koushikdutta.superuser", "com.thirdparty.superuser", "com.yellowes.su", "com.topjohnwu.magisk",
    )

    @JvmField
    val dangerousAppPackages = arrayOf(
        "com.koushikdutta.rommanager", "com.dimonvideo.luckypatcher", "com.chelpus.lackypatch",
        "com.ramdroid.appquarantine",
    )

    /** System paths that must never be mounted read-write. */
    @JvmField
    val protectedPaths = arrayOf("/system", "/system/bin", "/system/sbin", "/system/xbin", "/vendor/bin", "/sbin", "/etc")

    /** Directories where an su (or magisk) binary would sit, each ending in "/". */
    @JvmStatic
    fun binaryPaths(): Array<String> = arrayOf(
        "/data/local/", "/data/local/bin/", "/data/local/xbin/", "/sbin/", "/su/bin/", "/system/bin/",
        "/system/bin/.ext/", "/system/bin/failsafe/", "/system/sd/xbin/", "/system/usr/we-need-root/",
        "/system/xbin/", "/cache/", "/data/", "/dev/",
    )
}
