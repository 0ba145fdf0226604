package com.welnevo.xmartplace

import android.app.Activity
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.signIn
import org.robolectric.android.controller.ActivityController
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.firebase.provider.FirebaseInitProvider
import modules.AppModule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendStub
import java.io.File

/**
 * The start command (`mvn -B test -Dtest=AppStart`): starts the backend stand-in on a free port,
 * points the app at it, launches the manifest's launcher activity; on a first run (onboarding) it
 * signs in as a user does (the intro's sign-in button, the sign-in provider's page in a browser,
 * its answer back to the app), which leads to home; then prints the texts of its view tree and of
 * its Compose semantics tree, and saves a screenshot to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        // The port of the app's settings (api_base_url, login_issuer_endpoint) on this machine.
        val backend = BackendStub.start(8089)
        backend.startTls(8443)
        System.setProperty(AppModule.BASE_URL_PROPERTY, backend.baseUrl())
        try {
            val app = RuntimeEnvironment.getApplication()
            // Android creates the manifest's providers at start; Robolectric leaves that to the host.
            Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${app.packageName}.firebaseinitprovider")
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            val launcherName = launch.component!!.className
            @Suppress("UNCHECKED_CAST")
            val launcher = runCatching { Class.forName(launcherName) as Class<Activity> }.getOrElse {
                println("== ${app.javaClass.name} started; the launcher $launcherName is not in the build yet")
                return
            }
            val controller = Robolectric.buildActivity(launcher, launch).setup()
            val activity = controller.get()
            idle()
            if (activity is MActivity && activity.navController.currentDestination?.id == R.id.onBoardingFragment) {
                // The intro's sign-in as a user reaches it (onboarding, the map, the profile's guest), with a
                // browser on the phone that opens the provider's page and follows its redirect back.
                signIn(controller as ActivityController<MActivity>)
            }

            val root = activity.window.decorView
            println("== ${app.javaClass.name} -> ${launcher.name}, backend ${backend.baseUrl()}")
            (activity as? MActivity)?.let { a -> println("== screen ${a.navController.currentDestination?.label}") }
            println("== view tree")
            printViews(root, 0)
            println("== compose semantics")
            composeRoots(root).forEach { printSemantics(it.semanticsOwner.unmergedRootSemanticsNode, 0) }
            println("== backend requests")
            backend.requests().forEach { println("  $it") }

            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target").mkdirs()
            File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("== screenshot target/start.png ${root.width}x${root.height}")
        } finally {
            System.clearProperty(AppModule.BASE_URL_PROPERTY)
            backend.stop()
        }
    }

    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500)); Thread.sleep(50) }

    private fun printViews(view: View, depth: Int) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotBlank() }
        if (id != null || text != null) {
            println("  ".repeat(depth) + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") + (text?.let { " \"$it\"" } ?: ""))
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) printViews(view.getChildAt(i), depth + 1)
    }

    private fun composeRoots(view: View): List<ViewRootForTest> =
        if (view is ViewRootForTest) listOf(view)
        else if (view is ViewGroup) (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else emptyList()

    private fun printSemantics(node: SemanticsNode, depth: Int) {
        val texts = node.config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty() +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        if (texts.isNotEmpty()) println("  ".repeat(depth) + texts.joinToString(" | "))
        node.children.forEach { printSemantics(it, depth + 1) }
    }
}
