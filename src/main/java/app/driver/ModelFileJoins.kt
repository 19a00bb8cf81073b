package app.driver

import android.content.Context

// Joins for ModelManager: the model-file cache copy is AssetCopier's, and the store the AI
// model versions are written to is a SettingsStore of the foundation SDK's storage.

fun Context.cacheLocalFile(fileName: String): String? = AssetCopier.copyAssetToCache(this, fileName)

fun PreferenceStore(context: Context): SettingsStore = object : SettingsStore(context, "AI_CORE") {}
