package app.driver

/**
 * String values read from and written to one store. setValue accepts any type, while getValue
 * returns a String.
 */
interface StringStore {
    fun getToken(): String
    fun getAll(): List<String>
    fun getName(): String
    fun getId(): String
    fun getValue(): String
    fun setValue(value: Any)
    fun getLabel(): String
    fun isEnabled(): Boolean
    fun getText(): String
    fun getTextFor(key: String): String
    fun getUrl(): String
    fun setUrl(value: String)
    /** The data center, kept under getToken (UserSessionProvider: AppUrlConfig.storedValue). */
    fun dataCenter(): String? = getToken()
    /** The customer-service live chat page (HelpMenuBuilder's live-chat entry): ServiceUrls' one. */
    fun getLiveChatUrl(): String? = ServiceUrls.getOrderUrl()
    /** The live chat the delivery-code screen offers (DeliveryCodeViewModel): the same page. */
    fun getChatId(): String? = getLiveChatUrl()
}
