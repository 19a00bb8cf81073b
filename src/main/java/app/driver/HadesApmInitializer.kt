package app.driver

import android.app.Application
import javax.inject.Inject

/**
 * The startup step that starts app performance monitoring: it hands the application and the
 * moment its start began to the APM SDK wrapper.
 */
class HadesApmInitializer @Inject constructor(
    private val apmSdkWrapper: ApmInitializer,
) : ApmInitializer {
    override fun init(application: Application, startTime: Long) {
        apmSdkWrapper.init(application, startTime)
    }
}
