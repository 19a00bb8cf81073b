package app.driver

/**
 * The three same-day tooltip flags over their local store; a flag never stored reads as false.
 */
class PhoneSettingsSync(private val store: SettingsFlagStore) : SwitchStore {
    override suspend fun isPrimaryFlag(): Result<Boolean> = runCatching { store.getPrimaryFlag() ?: false }

    override suspend fun setPrimaryFlag(value: Boolean) = store.setPrimaryFlag(value)

    override suspend fun isSecondaryFlag(): Result<Boolean> = runCatching { store.getSecondaryFlag() ?: false }

    override suspend fun setSecondaryFlag(value: Boolean) = store.setSecondaryFlag(value)

    override suspend fun isTertiaryFlag(): Result<Boolean> = runCatching { store.getTertiaryFlag() ?: false }

    override suspend fun setTertiaryFlag(value: Boolean) = store.setTertiaryFlag(value)
}
