/*
 * Backs ChannelCallback with the DCRM web settings held in AppPreferences. sessionId and token
 * read the stored conf again on each access. onResult saves a new DcrmWebConf built positionally
 * from its arguments, so later reads return the saved values.
 */
package app.driver

import com.garterio.global.driver.domain.launch.DcrmWebConf
import javax.inject.Inject

class DcrmWebConfigProviderImpl @Inject constructor(): ChannelCallback {
    override val sessionId: String get() {
        return AppPreferences.getInstance().dcrmWebConf.dcrmWebUrl
    }

    override val token: String get() {
        return AppPreferences.getInstance().dcrmWebConf.defaultHelpLink
    }

    override fun onResult(enabled: Boolean, sessionId: String, token: String) {
        AppPreferences.getInstance().saveDcrmWebConf(
            DcrmWebConf(
                enabled,
                sessionId,
                token
            )
        )
    }

}
