package core

import android.content.pm.PackageInfo
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rootcheck.RootConst

@RunWith(RobolectricTestRunner::class)
class RootCheckerTest {

    @Test
    fun rootManagerAppMarksTheDeviceRooted() {
        val context = RuntimeEnvironment.getApplication()
        val checker = RootChecker(context, 5, false)
        val rootApps = RootConst.rootAppPackages.toList()
        assertFalse(checker.isAnyPackageInstalled(rootApps))

        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = "eu.chainfire.supersu" })
        assertTrue(checker.isAnyPackageInstalled(rootApps))
        assertFalse(checker.isAnyPackageInstalled(RootConst.dangerousAppPackages.toList()))
    }
}
