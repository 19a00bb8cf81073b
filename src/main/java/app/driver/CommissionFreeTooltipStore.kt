/*
 * Stores and observes one boolean flag under tooltipKey in the injected DataStore.
 * observeTooltipShown wraps the store's data flow in TooltipFlow, which maps each Preferences
 * snapshot to the flag's value. markTooltipShown sets the flag to true inside an edit transaction.
 */
package app.driver

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import javax.inject.Inject
import javax.inject.Named

class CommissionFreeTooltipStore @Inject constructor(
    @Named("DriverPreference")
    private val store: DataStore<Preferences>
) : CommissionFreeTooltipRepository {
    private val tooltipKey = booleanPreferencesKey("has_shown_commission_free_order_tooltip")

    /**
     * A missing key yields null rather than false, so callers can tell "never marked" apart from
     * an explicit value.
     */
    override fun observeTooltipShown(): Flow<Boolean?> = TooltipFlow(store.data, this)

    override suspend fun markTooltipShown() {
        store.edit {
            it.set(tooltipKey, true)
        }
    }

    // Emits null until the tooltip has been marked as shown.
    private class TooltipFlow(
        private val flow: Flow<Preferences>,
        private val owner: CommissionFreeTooltipStore
    ) : Flow<Boolean?> {
        override suspend fun collect(collector: FlowCollector<Boolean?>) {
            // Emits once per Preferences snapshot, so changes to unrelated keys re-emit the same
            // value; nothing here drops repeats.
            flow.collect { collector.emit(it[owner.tooltipKey]) }
        }
    }
}
