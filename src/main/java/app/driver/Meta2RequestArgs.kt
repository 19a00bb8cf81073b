/*
 * Holds the seven Meta2 request arguments, with hand-written equality, hashing and a debug string,
 * so instances compare by value.
 */
package app.driver

class Meta2RequestArgs(
    val revision: String,
    val currentTime: String,
    val deviceId: String,
    val url: String,
    val env: String,
    val language: String,
    val cityId: String
) {
    override fun toString(): String {
        return "Meta2RequestRepoArgs(revision=$revision, currentTime=$currentTime, deviceId=$deviceId, url=$url, env=$env, language=$language, cityId=$cityId)"
    }

    /**
     * Folds all seven fields in declaration order with multiplier 31. Equals compares the same
     * fields, so equal args always hash alike.
     */
    override fun hashCode(): Int {
        var result = revision.hashCode()
        result = 31 * result + currentTime.hashCode()
        result = 31 * result + deviceId.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + env.hashCode()
        result = 31 * result + language.hashCode()
        result = 31 * result + cityId.hashCode()
        return result
    }

    /**
     * Equal only when every field matches, including currentTime, deviceId and language, which
     * isCacheMatching ignores.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Meta2RequestArgs) return false

        if (revision != other.revision) return false
        if (currentTime != other.currentTime) return false
        if (deviceId != other.deviceId) return false
        if (url != other.url) return false
        if (env != other.env) return false
        if (language != other.language) return false
        if (cityId != other.cityId) return false

        return true
    }
}
