/*
 * Renders a SwitchCompat from a SwitchViewModel and reports user toggles to JavaScript. paint
 * first lets the base node apply common properties. It then sets the checked state, builds thumb
 * and track tint lists from the model's colour strings and installs a checked-change listener.
 * That listener sends every change to dispatchSwitch, which posts an onSwitch action with the
 * reuse id and the new state through dispatchActionByNative.
 */
package app.driver

import app.driver.StyleParser.parseColor
import app.driver.StyleParser.parseDimension
import android.content.res.ColorStateList
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import org.json.JSONException
import org.json.JSONObject

class CompatSwitchNode(host: PaladinHost, model: PldBaseModel?) : ViewNode<View>(host, model) {

    override fun createView(model: PldBaseModel): View {
        return createSwitchCompat(model)
    }

    override fun paint(model: PldBaseModel) {
        super.paint(model)

        if (model !is SwitchViewModel) {
            PldLog.error(TAG, "model is not instance of SwitchModel")
            return
        }

        // Nullable cast: when no view exists yet, the whole styling block is skipped, while a view
        // of another type would throw here.
        val switch = view as SwitchCompat?

        if (switch != null) {
            // 设置Thumb背景
            val track = IntArray(2)
            val thumb = IntArray(2)

            switch.isChecked = model.fallbackFlag

            // ColorStateList uses the first entry whose states match, so the checked entry must
            // come first; the empty array matches any state and serves as the fallback.
            val thumbStates = arrayOf<IntArray>(
                intArrayOf(android.R.attr.state_checked), intArrayOf()
            )
            // Both thumb entries get the same colour, so the thumb looks the same whether checked
            // or not.
            thumb[0] = parseColor(model.thumbTintColor)
            thumb[1] = parseColor(model.thumbTintColor)
            val thumbColor: ColorStateList = ColorStateList(thumbStates, thumb)
            val trackStates = arrayOf<IntArray>(
                intArrayOf(android.R.attr.state_checked), intArrayOf()
            )
            track[0] = parseColor(model.onTintColor)
            track[1] = parseColor(model.tintColor)
            val trackColor: ColorStateList = ColorStateList(trackStates, track)


            switch.thumbTintList = thumbColor
            switch.trackTintList = trackColor
            // A CompoundButton holds only one checked-change listener, so each paint replaces the
            // previous one instead of stacking extra dispatches.
            switch.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
                dispatchSwitch(
                    isChecked
                )
            })
        }
    }

    protected fun createSwitchCompat(model: PldBaseModel): SwitchCompat {
        return SwitchCompat(host.context)
    }

    private fun dispatchSwitch(isChecked: Boolean) {
        val jsonObj: JSONObject = JSONObject()
        val paramObj: JSONObject = JSONObject()
        try {
            jsonObj.put("id", getReuseId())
            jsonObj.put("action", "onSwitch")
            paramObj.put("isOn", isChecked)
            jsonObj.put("param", paramObj)
        } catch (e: JSONException) {
            // On a JSON error the exception is reported and the partly built object is still sent
            // to JavaScript.
            ErrorReporter.reportThrowable(e)
        }
        host.invokeJs("dispatchActionByNative", jsonObj)
    }

    override fun isEventBindingEnabled(): Boolean {
        return true
    }

    companion object {
        private const val TAG = "SwitchNode"
    }
}
