/*
 * Extends AppPreferencesProvider with flag setters and getters, a city setter, string values
 * addressed by integer index, and one int value read and written without a key.
 */
package app.driver

interface FlagStore : AppPreferencesProvider {
    fun setEnabled(enabled: Boolean)
    fun isEnabled(): Boolean
    fun getStringValue(index: Int): String
    fun setOtpEnabled(value: Boolean)
    fun isCaptchaEnabled(): Boolean
    fun setStringValue(index: Int, value: String)
    fun setFaceEnabled(value: Boolean)
    fun setCity(value: String)
    fun setPhoneMaskingMode(value: Boolean)
    fun getIntValue(): Int
    fun setIntValue(value: Int)
    fun setPushEnabled(value: Boolean)
}
