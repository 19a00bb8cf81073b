/*
 * Models policy text as either a list of items or a single item; when neither is given, the list
 * is empty and item is null.
 */
package app.driver

import com.google.gson.annotations.SerializedName

data class PolicyGroup(
    val items: List<PolicyItem> = emptyList(),
    val item: PolicyItem? = null
) {
    /**
     * Every property has a default, so Kotlin generates a no-argument constructor and a new item
     * starts with empty strings and an empty PolicyText.
     */
    data class PolicyItem(
        val title: String = "",
        val subtitle: String = "",
        val description: String = "",
        val summary: String = "",
        val notice: PolicyText = PolicyText(),
        val linkText: String = "",
        val linkUrl: String = "",
        val checkedText: String = "",
        val agreeText: String = "",
        val disagreeText: String = "",
        val hint: String = "",
        val footer: String = "",
        val buttonText: String = "",
        val extraInfo: String = ""
    )

    /**
     * The SerializedName keys match the property names, so JSON keys text and tips map directly
     * here.
     */
    data class PolicyText(
        @SerializedName("text")
        val text: String = "",
        @SerializedName("tips")
        val tips: String = ""
    )
}
