package com.garterio.driver.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import kotlin.system.exitProcess

/**
 * The start command (README): Robolectric creates the manifest's Application, then starts the LAUNCHER
 * activity and lets its main looper run. Prints the activity that shows and the texts on its screen and
 * writes target/start.png; where the app stops, prints the exception and the project line it stopped at.
 * Not a test: `mvn test` does not run it (see the README for the command).
 */
object StartApp {
    @JvmStatic
    fun main(args: Array<String>) {
        val result = JUnitCore().run(AppStart::class.java)
        result.failures.forEach { println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        try {
            val app = RuntimeEnvironment.getApplication()
            println("application: ${app.javaClass.name}")
            val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            val info = app.packageManager.queryIntentActivities(launcher, 0).firstOrNull()
                ?: error("the manifest names no LAUNCHER activity")
            val activityClass = Class.forName(info.activityInfo.name).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(activityClass, launcher.setClassName(app, activityClass.name)).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            println("activity: ${activity.javaClass.name}${if (activity.isFinishing) " (finishing)" else ""}")
            generateSequence { shadowOf(app).nextStartedActivity }.forEach { println("started: ${it.component?.className ?: it}") }
            val root = activity.window.decorView
            texts(root).forEach { println("text: $it") }
            picture(root)
        } catch (e: Throwable) {
            println("stopped: $e")
            stopLine(e)?.let { println("at: $it") }
            throw e
        }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun picture(root: View) {
        val width = root.width.takeIf { it > 0 } ?: 480
        val height = root.height.takeIf { it > 0 } ?: 800
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("picture: ${file.path}")
    }

    /** The first frame, innermost cause first, that stands in this project's sources. */
    private fun stopLine(e: Throwable): String? =
        generateSequence(e) { it.cause }.toList().asReversed().asSequence().flatMap { it.stackTrace.asSequence() }
            .firstOrNull { frame ->
                val dir = frame.className.substringBeforeLast('.', "").replace('.', '/')
                frame.fileName != null && File("src/main/java/$dir/${frame.fileName}").exists()
            }?.let { "src/main/java/${it.className.substringBeforeLast('.').replace('.', '/')}/${it.fileName}:${it.lineNumber} (${it.className}.${it.methodName})" }
}
