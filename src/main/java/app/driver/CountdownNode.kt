/*
 * Shows a countdown view and forwards its start and finish events to JavaScript. Every paint with
 * a CountdownModel hands the model to the view and starts the countdown; any other model is
 * ignored after base painting. Both view callbacks pass their action name to sendAction.
 * sendAction posts the reuse id and that action through dispatchActionByNative.
 */
package app.driver

import android.view.View
import com.lantatra.sdk.ui.node.countdown.PaladinCountdownView
import org.json.JSONException
import org.json.JSONObject

class CountdownNode(host: PaladinHost, model: PldBaseModel) : ViewNode<View>(host, model) {

    override fun createView(model: PldBaseModel?): View {
        return createCountdownView(model)
    }

    override fun paint(model: PldBaseModel) {
        super.paint(model)

        if (model !is CountdownModel) {
            return
        }

        (view as PaladinCountdownView).setCountdownModel(model)
        (view as PaladinCountdownView).startCountdown()
    }

    protected fun createCountdownView(model: PldBaseModel?): PaladinCountdownView {
        return PaladinCountdownView(
            context = host.context,
            countdownStartCallback = { action -> sendAction(action) },
            countdownFinishCallback = { action -> sendAction(action) }
        )
    }

    private fun sendAction(action: String) {
        val jsonObj = JSONObject()
        try {
            jsonObj.put("id", getReuseId())
            jsonObj.put("action", action)
        } catch (e: JSONException) {
            ErrorReporter.reportThrowable(e)
        }
        host.invokeJs("dispatchActionByNative", jsonObj)
    }

    override fun isEventBindingEnabled(): Boolean {
        return true
    }
}
