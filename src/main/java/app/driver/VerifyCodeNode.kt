/*
 * Hosts a verification-code input view and relays its events to JavaScript. Each paint with a
 * VerifyCodeModel passes the model to the view and hides the keyboard; any other model is ignored
 * after base painting. The view's start callback sends its action with the reuse id. Its end
 * callback also adds the entered code under param, and both go through dispatchActionByNative.
 */
package app.driver

import android.view.View
import com.lantatra.sdk.ui.node.verifycode.PaladinVerifyCodeView
import org.json.JSONException
import org.json.JSONObject

class VerifyCodeNode(host: PaladinHost, model: PldBaseModel) : ViewNode<View>(host, model) {

    override fun createView(model: PldBaseModel?): View {
        return createVerifyCodeView(model)
    }

    override fun paint(model: PldBaseModel) {
        super.paint(model)

        if (model !is VerifyCodeModel) {
            return
        }

        (view as PaladinVerifyCodeView).setVerifyCodeModel(model)
        (view as PaladinVerifyCodeView).hideKeyboard()
    }

    protected fun createVerifyCodeView(model: PldBaseModel?): PaladinVerifyCodeView {
        return PaladinVerifyCodeView(
            context = host.context,
            start = { action -> sendAction(action) },
            end = { action, code -> sendActionWithCode(action, code) }
        )
    }

    private fun sendAction(action: String?) {
        val jsonObj = JSONObject()
        try {
            jsonObj.put("id", getReuseId())
            jsonObj.put("action", action)
        } catch (e: JSONException) {
            ErrorReporter.reportThrowable(e)
        }
        host.invokeJs("dispatchActionByNative", jsonObj)
    }

    private fun sendActionWithCode(action: String?, code: String?) {
        val jsonObj = JSONObject()
        try {
            jsonObj.put("id", getReuseId())
            jsonObj.put("action", action)
            val paramObj = JSONObject()
            // org.json drops a key whose value is null, so a null action or code leaves that key
            // out. A code of "1234" gives {"id": reuseId, "action": action, "param": {"code":
            // "1234"}}.
            paramObj.put("code", code)
            jsonObj.put("param", paramObj)
        } catch (e: JSONException) {
            ErrorReporter.reportThrowable(e)
        }
        host.invokeJs("dispatchActionByNative", jsonObj)
    }

    override fun isEventBindingEnabled(): Boolean {
        return true
    }
}
