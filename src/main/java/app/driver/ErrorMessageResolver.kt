/*
 * Maps a failure to a user-facing string resource and decides whether the failure may be retried.
 * Both answers depend only on the throwable's runtime type, and for HTTP failures also on its
 * status code.
 */
package app.driver

import android.net.ParseException
import com.garterio.app_common.R
import com.garterio.global.driver.common.entity.exception.HttpException
import com.garterio.global.driver.common.entity.exception.NetworkException
import com.garterio.lib_common.utils.ResUtil
import com.google.gson.JsonParseException
import org.json.JSONException
import java.net.HttpURLConnection.HTTP_BAD_REQUEST
import javax.inject.Inject

class ErrorMessageResolver @Inject constructor() : ErrorResolver {

    /**
     * A null throwable matches no type branch, so it falls through to the generic message.
     */
    override fun getErrorMessage(throwable: Throwable?): String {
        return when (throwable) {
            is HttpException, is NetworkException -> ResUtil.getString(R.string.app_common_network_error_dialog_description)
            is JsonParseException, is ParseException, is JSONException -> ResUtil.getString(
                R.string.app_common_parse_data_error
            )

            else -> ResUtil.getString(R.string.app_common_generic_error_message)
        }
    }

    /**
     * Only network failures, and HTTP failures whose code is 400, count as retryable. Every other
     * HTTP code returns false.
     */
    override fun isRetryable(throwable: Throwable): Boolean =
        throwable is NetworkException || (throwable is HttpException && throwable.code == HTTP_BAD_REQUEST)
}
