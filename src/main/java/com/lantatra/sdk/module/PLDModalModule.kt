/*
 * Exposes toast, loading, alert, confirm, prompt and window-pop dialogs to script callers under
 * the module name "modal", each marked to run on the UI thread. Dialog results go back through the
 * JsCallbackSender passed in: alert and the confirm cancel button call sendComplete(null), while
 * confirm OK, both prompt buttons and windowPop call resolve with a JSONObject. showLoading
 * records its context and dialog in loadingPair, which dismissLoading reads later, so a dismiss
 * only acts after a show from the same context. toast, alert, confirm and prompt send exceptions
 * to ErrorReporter instead of throwing; prompt's result key is rebuilt at runtime by the companion
 * helpers.
 */
package com.lantatra.sdk.module

import android.app.AlertDialog
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.driver.AppContext
import app.driver.ErrorReporter
import app.driver.HostComponent
import app.driver.IndexHolder
import app.driver.JsCallbackSender
import app.driver.JsMethod
import app.driver.JsModule
import app.driver.JsonUtils
import app.driver.PaladinHost
import app.driver.ReflectionCache
import com.lantatra.sdk.R
import com.lantatra.sdk.ui.component.dialog.PaladinGeneralDialog
import com.lantatra.sdk.ui.component.loading.PaladinLoadingDialog
import com.lantatra.sdk.ui.component.toast.PaladinToast
import com.lantatra.sdk.utils.ThreadMode
import java.lang.reflect.Method
import kotlin.Pair
import org.json.JSONException
import org.json.JSONObject

@JsModule(moduleName = "modal")
class PLDModalModule(host: PaladinHost) : HostComponent(host) {

    companion object {
        /**
         * Used as the fragment tag for the shown dialog and as the fragment-result request key, so
         * the listener in windowPop only reacts to results posted under this same key.
         */
        const val PARMA_WINDOW_POP = "windowPop"

        private val encodedChars = charArrayOf()
        /**
         * Passed unchanged as the third argument to the second reflected helper for every
         * character decoded.
         */
        private const val STRING_KEY = 3510953970920593658L
        private val nameBytes = byteArrayOf()

        // Decodes `length` chars of encodedChars from `start`, each one passed through reflected helper methods
        private fun decodeString(start: Int, key: Char, length: Int): String {
            // A holder object rather than a local Int, because advance moves the index through a
            // reflected call that receives the holder itself.
            val counter = IndexHolder()
            val values = LongArray(length)
            counter.index = 0
            while (counter.index < length) {
                val position = counter.index
                val encoded = encodedChars[start + counter.index]
                val expanded = try {
                    // The Method is resolved once and cached under a fixed key, so later calls
                    // skip loadClass and getMethod.
                    var method = ReflectionCache.methods[-67548756]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(6576.toChar(), 5, 30) as Class<*>)
                            .getMethod("", Int::class.javaPrimitiveType)
                        ReflectionCache.methods[-67548756] = method
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Rethrows the cause so callers see the helper's own exception instead of the
                    // reflection wrapper.
                    throw e.cause ?: e
                }
                // Position and index are captured before advance runs, so the stored value lands
                // in the slot for the character just read.
                val index = counter.index.toLong()
                // The second helper combines the first helper's result, the position, STRING_KEY
                // and the key char into the final value for this slot.
                values[position] = try {
                    var method = ReflectionCache.methods[374547079]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(0.toChar(), 5, 45) as Class<*>)
                            .getMethod(
                                "",
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                        ReflectionCache.methods[374547079] = method
                    }
                    (method as Method).invoke(null, expanded, index, STRING_KEY, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                advance(counter)
            }
            // Second pass narrows each long to Int and then Char, so only the low 16 bits of each
            // value survive.
            val chars = CharArray(length)
            counter.index = 0
            while (counter.index < length) {
                chars[counter.index] = values[counter.index].toInt().toChar()
                advance(counter)
            }
            return String(chars)
        }

        // Moves the counter on through a reflected helper method
        private fun advance(counter: IndexHolder) {
            try {
                var method = ReflectionCache.methods[-1258911107]
                if (method == null) {
                    val owner = ReflectionCache.loadClass(27911.toChar(), 5, 50) as Class<*>
                    // The three decodeName arguments come from one entry of nameBytes, with the
                    // second and third equal, so the name is built from the table itself.
                    val first = (nameBytes[3] + 1).toByte()
                    val second = (first + 1).toByte()
                    method = owner.getMethod(decodeName(first, second, second), Any::class.java, Any::class.java)
                    ReflectionCache.methods[-1258911107] = method
                }
                (method as Method).invoke(null, counter, counter)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Builds a method name from the running sum of nameBytes
        private fun decodeName(first: Byte, second: Byte, third: Byte): String {
            val source = nameBytes
            // The output has third * 4 + 1 bytes; it starts at second * 4 + 100 and each later
            // byte adds the next source entry, reading from index first + 5. For example, first 0
            // and second and third 1 give 5 bytes, starting at 104 and summing source[5],
            // source[6] and so on.
            val last = third * 4
            var value = second * 4 + 100
            var position = first + 4
            val out = ByteArray(last + 1)
            var index = 0
            while (true) {
                position++
                out[index] = value.toByte()
                if (index == last) {
                    // Each byte is masked to 0..255 before widening, so negative bytes become
                    // chars 128..255 instead of sign-extended values.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
                }
                index++
                value += source[position]
            }
        }
    }

    @JsMethod(threadMode = ThreadMode.UI)
    fun toast(jsonObject: JSONObject) {
        try {
            // optInt gives 0 for a missing or non-numeric type, so anything other than 1 or 2
            // shows the error toast.
            val type = jsonObject.optInt("type")
            val msg = jsonObject.optString("message")
            if (type == 1) {
                PaladinToast.info(AppContext.get(), msg)
            } else if (type == 2) {
                PaladinToast.success(AppContext.get(), msg)
            } else {
                PaladinToast.error(AppContext.get(), msg)
            }
        } catch (e: Exception) {
            ErrorReporter.reportThrowable(e)
        }
    }

    /**
     * Each showLoading overwrites this pair, so only the most recent dialog is tracked and an
     * earlier one still showing cannot be dismissed through dismissLoading.
     */
    lateinit var loadingPair: Pair<Context, PaladinLoadingDialog>

    @JsMethod(threadMode = ThreadMode.UI)
    fun showLoading() {
        val context = host.getContext()
        // With any other context no dialog is shown and loadingPair keeps its previous value.
        if (context is AppCompatActivity) {
            val loadingDialog = PaladinLoadingDialog(host.getContext())
            loadingPair = Pair(host.getContext(), loadingDialog)
            loadingDialog.show()
        }
    }

    @JsMethod(threadMode = ThreadMode.UI)
    fun dismissLoading() {
        val context = host.getContext()
        if (context is AppCompatActivity) {
            // The isInitialized check guards a dismiss before any show; the context comparison
            // stops a dialog shown by another host context from being closed here.
            if (::loadingPair.isInitialized && loadingPair.first == host.getContext() && loadingPair.second.isShowing) {
                loadingPair.second.dismiss()
            }
        }
    }

    @JsMethod(threadMode = ThreadMode.UI)
    fun alert(jsonObject: JSONObject, callbackSender: JsCallbackSender) {
        try {
            val title = jsonObject.optString("title")
            val msg = jsonObject.optString("message")
            val okTitle = jsonObject.optString("okTitle")
            // optString returns an empty string for a missing key, so a missing or empty okTitle
            // falls back to the platform OK label.
            val defaultOkTitle = host.getContext().getString(android.R.string.ok)
            // Not cancelable, so the dialog closes only through its button and the completion
            // callback fires exactly when that button is clicked.
            val alertBuilder =
                AlertDialog.Builder(
                    host.getContext(),
                    R.style.Paladin_Theme_Modal_Alert
                )
                    .setTitle(title)
                    .setMessage(msg)
                    .setPositiveButton(
                        if (TextUtils.isEmpty(okTitle)) defaultOkTitle else okTitle
                    ) { _, _ ->
                        callbackSender.sendComplete(null)
                    }
                    .setCancelable(false)
            alertBuilder.show()
        } catch (e: Exception) {
            ErrorReporter.reportThrowable(e)
        }
    }

    @JsMethod(threadMode = ThreadMode.UI)
    fun confirm(jsonObject: JSONObject, callbackSender: JsCallbackSender) {
        try {
            val title = jsonObject.optString("title")
            val msg = jsonObject.optString("message")
            val okTitle = jsonObject.optString("okTitle")
            val cancelTitle = jsonObject.optString("cancelTitle")
            // Shared by both buttons; only OK resolves it, as {"clicked": okTitle}, while cancel
            // writes the key but then reports sendComplete(null), so the caller receives no object
            // for cancel.
            val resultJson = JSONObject()
            val alertBuilder =
                AlertDialog.Builder(host.getContext(), R.style.Paladin_Theme_Modal_Confirm)
                    .setTitle(title)
                    .setMessage(msg)
                    .setPositiveButton(okTitle) { _, _ ->
                        try {
                            resultJson.put("clicked", okTitle)
                            callbackSender.resolve(resultJson)
                        } catch (e: JSONException) {
                            ErrorReporter.reportThrowable(e)
                        }
                    }
                    .setNegativeButton(cancelTitle) { _, _ ->
                        try {
                            resultJson.put("clicked", cancelTitle)
                            callbackSender.sendComplete(null)
                        } catch (e: JSONException) {
                            ErrorReporter.reportThrowable(e)
                        }
                    }
                    .setCancelable(false)
            alertBuilder.show()
        } catch (e: Exception) {
            ErrorReporter.reportThrowable(e)
        }
    }

    @JsMethod(threadMode = ThreadMode.UI)
    fun prompt(jsonObject: JSONObject, callbackSender: JsCallbackSender) {
        try {
            val title = jsonObject.optString("title")
            val msg = jsonObject.optString("message")
            val okTitle = jsonObject.optString("okTitle")
            val cancelTitle = jsonObject.optString("cancelTitle")
            val placeholder = jsonObject.optString("placeholder")
            val input = jsonObject.optString("input")
            val resultJson = JSONObject()
            val alertBuilder =
                AlertDialog.Builder(host.getContext(), R.style.Paladin_Theme_Modal_Prompt)
                    .setTitle(title)
            // Inflated with no parent because the AlertDialog attaches the view itself through
            // setView.
            val dialogView = LayoutInflater.from(host.getContext())
                .inflate(R.layout.paladin_modal_prompt, null)
            val textViewMsg = dialogView.findViewById<TextView>(R.id.tv_msg)
            textViewMsg.text = msg
            val editText = dialogView.findViewById<EditText>(R.id.edit_input)
            editText.hint = placeholder
            editText.setText(input)
            // Puts the cursor after the prefilled input so typing continues from its end.
            editText.setSelection(input.length)
            alertBuilder.setView(dialogView)
            alertBuilder.setPositiveButton(okTitle) { _, _ ->
                try {
                    // Both buttons resolve with the clicked title plus the current edit text, so
                    // the caller tells OK from cancel only by the clicked value; equal titles make
                    // them indistinguishable.
                    resultJson.put("clicked", okTitle)
                        .put(decodeString(0, 5311.toChar(), 4).intern(), editText.text.toString())
                    callbackSender.resolve(resultJson)
                } catch (e: JSONException) {
                    ErrorReporter.reportThrowable(e)
                }
            }.setNegativeButton(cancelTitle) { _, _ ->
                try {
                    resultJson.put("clicked", cancelTitle)
                        .put(decodeString(0, 5311.toChar(), 4).intern(), editText.text.toString())
                    callbackSender.resolve(resultJson)
                } catch (e: JSONException) {
                    ErrorReporter.reportThrowable(e)
                }
            }.setCancelable(false)
            alertBuilder.show()
        } catch (e: Exception) {
            ErrorReporter.reportThrowable(e)
        }
    }

    @JsMethod(threadMode = ThreadMode.UI)
    fun windowPop(jsonObject: JSONObject, callbackSender: JsCallbackSender?) {
        val context = host.getContext()
        if (context is AppCompatActivity) {
            val activity = host.getContext() as AppCompatActivity
            // The whole request JSON is mapped onto WindowPopBean, so its field names must match
            // what the bean expects.
            val windowPopBean = JsonUtils.fromJson2(
                jsonObject.toString(), PaladinGeneralDialog.WindowPopBean::class.java
            )
            val dialog = PaladinGeneralDialog.newInstance(windowPopBean)
            dialog.show(activity.supportFragmentManager, PARMA_WINDOW_POP)
            // Bound to the activity's lifecycle; registering again under the same key replaces the
            // earlier listener, so only the latest callbackSender receives results.
            activity.supportFragmentManager.setFragmentResultListener(
                PARMA_WINDOW_POP,
                activity
            ) { requestKey, result ->
                if (requestKey == PARMA_WINDOW_POP) {
                    // Bundle.getInt returns 0 when the key is absent, so a result without an
                    // action value reports index 0.
                    val actionValue = result.getInt("item_action_value")
                    try {
                        val resultJson = JSONObject()
                        resultJson.put("index", actionValue)
                        // callbackSender may be null, in which case the selected index is dropped
                        // silently.
                        callbackSender?.resolve(resultJson)
                    } catch (e: JSONException) {
                        ErrorReporter.reportThrowable(e)
                    }
                }
            }
        }
    }

}
