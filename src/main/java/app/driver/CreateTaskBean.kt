/*
 * Groups the user, app, platform and task key strings, and the data class supplies equals,
 * hashCode and copy.
 */
package app.driver

data class CreateTaskBean(
    val userId: String,
    val appId: String,
    val platform: String,
    val taskKey: String
)
