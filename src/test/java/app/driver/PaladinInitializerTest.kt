package app.driver

import android.app.Application
import java.lang.reflect.Proxy
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The Paladin start hands the app's own script modules to the engine's registry, beside its built-in ones. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaladinInitializerTest {

    @Test
    fun startRegistersTheAppScriptModulesAfterTheBuiltInOnes() {
        val app = RuntimeEnvironment.getApplication()
        // A tracker as the bridging component hands in: built-in modules without a JsModule are reported to it.
        val tracker = Proxy.newProxyInstance(
            EngineTracker::class.java.classLoader, arrayOf(EngineTracker::class.java)
        ) { _, _, _ -> null } as EngineTracker
        PaladinInitializer(app, PaladinRouteHandler(), tracker, false).start()

        val registry = ModuleRegistry()

        listOf(
            "GDDialogBridge", "GDEventTracker", "GCUIBridge", "GDPushSoundSetting",
            "GDFacialRecognitionBridge", "GDOTPModule", "GDPermissionBridge", "modal"
        ).forEach { assertNotNull(it, registry.getBridgeInfo(it)) }
        assertTrue(registry.methodNames.getValue("GCUIBridge").contains("colors"))
        assertTrue(registry.methodNames.getValue("GDPermissionBridge").contains("requestPermission"))
    }
}
