package app.driver

import com.garterio.global.driver.domain.launch.StateRegisterUrlBean
import com.garterio.lib_common.utils.DataHelper
import com.garterio.lib_common.utils.GlobalUtils
import com.google.gson.Gson

/**
 * Keeps the launch data's web page URLs (StateRegisterUrlBean) in the app's "config" preferences
 * (DataHelper), as the bean's JSON, so they outlive the process. UserSessionProvider stores them
 * from the launch config, MainActivityPresenter overwrites single pages from the web links, and
 * ServiceUrls reads them.
 */
object ConfigStore {

    private const val KEY_STATE_REGISTER_URL = "state_register_url"

    private val gson by lazy { Gson() }

    @JvmStatic
    fun setStateRegisterUrl(bean: StateRegisterUrlBean) = saveStateRegisterUrlBean(bean)

    @JvmStatic
    fun saveStateRegisterUrlBean(bean: StateRegisterUrlBean) {
        DataHelper.setStringSF(GlobalUtils.getContext(), KEY_STATE_REGISTER_URL, gson.toJson(bean))
    }

    /**
     * The last saved bean; before any save (or when the stored JSON can't be read) a bean whose
     * URLs are all null, so callers can fill and save it.
     */
    @JvmStatic
    fun getStateRegisterUrlBean(): StateRegisterUrlBean {
        val json = DataHelper.getStringSF(GlobalUtils.getContext(), KEY_STATE_REGISTER_URL)
        if (json.isNullOrEmpty()) return StateRegisterUrlBean.createEmpty()
        return runCatching { gson.fromJson(json, StateRegisterUrlBean::class.java) }.getOrNull()
            ?: StateRegisterUrlBean.createEmpty()
    }
}
