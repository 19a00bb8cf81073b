package app.driver

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.driver.DriverAccountInfoData as DriverAccountInfo
import com.garterio.global.driver.local.driver.LocalDriverAccountInfoDataResponse
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.first
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Holds one driver account as a single JSON string under one preference key, encrypted when the
 * encryptor succeeds.
 */
class LocalDriverAccountStore @Inject constructor(
    @Named("DriverPreference") private val dataStore: DataStore<Preferences>,
    @Named("DefaultSPDataStoreJson") private val json: Json,
    private val encryptor: EncryptedLocalStore,
    private val errorTracker: EncryptionFailureReporter,
) : LocalStore {

    /**
     * Returns null when nothing is stored, when the stored JSON decodes to null, or when
     * decryption fails.
     */
    override suspend fun load(): DriverAccountInfo? {
        val savedData = dataStore.data.first()[stringPreferencesKey(PREFERENCE_KEY_DRIVER_ACCOUNT)]?: return null

        // The stored value may be encrypted or still plain. The result type says which, so both
        // kinds of old and new data load.
        return when (val decryptResult = encryptor.getCachedCursor(savedData)) {
            is EncryptedLocalStore.DecryptResult.DecryptSuccess -> {
                val driverAccount: LocalDriverAccountInfoDataResponse? = json.decodeFromString(decryptResult.decryptString)
                driverAccount?.let { account -> DriverAccountMapper.toDriverAccountInfo(account) }
            }
            is EncryptedLocalStore.DecryptResult.NotDecrypted -> {
                val migratedAccount: LocalDriverAccountInfoDataResponse? = json.decodeFromString(decryptResult.originString)
                // A null decode ends the load here, so nothing is written back.
                val mappedDriverAccount = migratedAccount?.let { account ->
                    DriverAccountMapper.toDriverAccountInfo(account) } ?: return null

                // Data saved in plain form is written back encrypted once encryption is on
                if (encryptor.isEncryptionEnabled()) {
                    // If encryption fails inside save, the plain text is written again, and the
                    // next load takes this branch once more.
                    save(mappedDriverAccount)
                }

                mappedDriverAccount
            }
            is EncryptedLocalStore.DecryptResult.DecryptError -> {
                // A failed decrypt is reported, not thrown, and the stored value is kept, so every
                // later load fails the same way until save or clear replaces it.
                errorTracker.reportDecryptFailure(
                    "account_info_data_decrypt",
                    decryptResult.error.message ?: "Unknown error"
                )
                null
            }
        }
    }

    /**
     * Encoding and encryption run inside the edit block, so the whole value is replaced in one
     * transaction.
     */
    override suspend fun save(driverAccountInfoResult: DriverAccountInfo) {
        dataStore.edit {
            val endcodeResult = DriverAccountMapper.toResponse(driverAccountInfoResult)
            var savedData = json.encodeToString(endcodeResult)
            // Only a successful encryption replaces savedData. On an error, or while encryption is
            // disabled, the plain JSON is stored and the event is reported.
            when (val encryptResult = encryptor.getCachedEntry(savedData)) {
                is EncryptedLocalStore.EncryptResult.EncryptSuccess -> {
                    savedData = encryptResult.encryptedString
                }
                is EncryptedLocalStore.EncryptResult.EncryptError -> { errorTracker.reportEncryptFailure(
                    "account_info_data_encrypt",
                    encryptResult.error.message ?: "Unknown error"
                ) }
                EncryptedLocalStore.EncryptResult.EncryptDisabled -> { errorTracker.reportEncryptFailure(
                    "account_info_data_encrypt",
                    "Encrypt not enabled"
                ) }
            }

            it[stringPreferencesKey(PREFERENCE_KEY_DRIVER_ACCOUNT)] = savedData
        }
    }

    override suspend fun clear() {
        dataStore.edit { it.remove(stringPreferencesKey(PREFERENCE_KEY_DRIVER_ACCOUNT)) }
    }

    companion object {
        private const val PREFERENCE_KEY_DRIVER_ACCOUNT = "PREFERENCE_KEY_DRIVER_ACCOUNT"
    }
}
