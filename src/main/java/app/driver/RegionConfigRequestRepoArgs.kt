/*
 * Non-null url and env; CacheInfo.CacheInput holds the same pair as nullable fields.
 */
package app.driver

data class RegionConfigRequestRepoArgs(
    val url: String,
    val env: String
)
