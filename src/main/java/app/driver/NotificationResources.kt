package app.driver

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import dagger.internal.Factory
import javax.inject.Provider

/** The strings and colours the in-screen push displayers show; ResourceResolver reads them. */
interface NotificationResources {
    fun getFormattedString(@StringRes id: Int, vararg args: Any?): String

    @ColorInt
    fun getColorValue(@ColorRes id: Int): Int
}

/** Builds a new ResourceResolver on the context the provider returns, per get(). */
object NotificationResourcesFactory {
    @JvmStatic
    fun create(context: Provider<Context>): Factory<NotificationResources> = Factory { ResourceResolver(context.get()) }
}
