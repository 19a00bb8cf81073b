/*
 * Drives a PLDSwitchView from a SwitchViewModel and reports toggles to JavaScript. paint applies
 * the base properties, then the on state, two track colours and the thumb colour, with parseColor
 * converting each colour string. A state listener maps its on and off callbacks to
 * dispatchSwitch(true) and dispatchSwitch(false). Each call sends an onSwitch action carrying the
 * reuse id and the isOn flag via dispatchActionByNative.
 */
package app.driver

import app.driver.StyleParser.parseColor
import app.driver.StyleParser.parseDimension
import android.view.View
import com.lantatra.sdk.ui.widget.PLDSwitchView
import org.json.JSONException
import org.json.JSONObject

class PldSwitchNode(host: PaladinHost, model: PldBaseModel?) : ViewNode<View>(host, model) {

    override fun createView(model: PldBaseModel): View {
        return createSwitchView(model)
    }

    override fun paint(model: PldBaseModel) {
        super.paint(model)

        // A model of another type is logged and skipped, so only the base properties are applied.
        if (model !is SwitchViewModel) {
            PldLog.error(TAG, "model is not instance of SwitchModel")
            return
        }

        val switchView = view as PLDSwitchView
        val fallbackFlag = model.fallbackFlag
        val onTintColor = model.onTintColor
        val tintColor = model.tintColor
        val thumbTintColor = model.thumbTintColor

        switchView.setSwitchOn(fallbackFlag)
        switchView.setColor(parseColor(onTintColor), parseColor(tintColor))
        switchView.setThumbTintColor(parseColor(thumbTintColor))

        switchView.setOnStateChangedListener(object : PLDSwitchView.OnStateChangedListener {
            override fun onSwitchOn(switchView: PLDSwitchView) {
                dispatchSwitch(true)
            }

            override fun onSwitchOff(switchView: PLDSwitchView) {
                dispatchSwitch(false)
            }
        })
    }

    protected fun createSwitchView(model: PldBaseModel): PLDSwitchView {
        return PLDSwitchView(host.context)
    }

    private fun dispatchSwitch(isOn: Boolean) {
        // Payload for switching off, for example: {"id": reuseId, "action": "onSwitch", "param":
        // {"isOn": false}}; on a JSON error the partial object is still sent.
        val jsonObj = JSONObject()
        val paramObj = JSONObject()
        try {
            jsonObj.put("id", getReuseId())
            jsonObj.put("action", "onSwitch")
            paramObj.put("isOn", isOn)
            jsonObj.put("param", paramObj)
        } catch (e: JSONException) {
            ErrorReporter.reportThrowable(e)
        }
        host.invokeJs("dispatchActionByNative", jsonObj)
    }

    override fun isEventBindingEnabled(): Boolean {
        return true
    }

    companion object {
        private const val TAG: String = "SwitchNode"
    }
}
