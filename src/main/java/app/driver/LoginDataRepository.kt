/*
 * Keeps login data, login form data, a first-time password-change flag and a per-day
 * wrong-password count in one Preferences DataStore. Each of the two data records is encoded to
 * JSON, passed through EncryptedLocalStore and stored as a string. On read, the string is
 * decrypted and decoded. A NotDecrypted result is decoded from its originString and saved again
 * when isEncryptionEnabled() is true. Encrypt and decrypt problems go to
 * EncryptionFailureReporter: a failed encrypt still writes the plain JSON, and a failed decrypt
 * returns null. The flag and the counter are plain boolean and int entries read from the first
 * emitted snapshot.
 */
package app.driver

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.driver.EncryptedLocalStore.DecryptResult
import app.driver.EncryptedLocalStore.EncryptResult
import com.garterio.global.driver.local.login.LocalLoginDataResponse
import com.garterio.global.driver.local.login.LocalLoginFromDataResponse
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.first
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

public class LoginDataRepository @Inject constructor(
    @param:Named("LoginPreference") private val loginPreferences: DataStore<Preferences>,
    @param:Named("DefaultSPDataStoreJson") private val json: Json,
    private val cipher: EncryptedLocalStore,
    private val eventLogger: EncryptionFailureReporter,
) : TaskRepository {
    public override suspend fun loadCurrentTask(): LoginParams? {
        // Reads one snapshot of the store through first() rather than observing it, and returns
        // null when the key has never been written or was removed by resetTasks.
        val sourceCipher = loginPreferences.data.first()?.get(stringPreferencesKey("PREFERENCE_KEY_LOGIN_DATA"))
            ?: return null
        val cursor = cipher.getCachedCursor(sourceCipher)
        // The DecryptSuccess branch decodes decryptString; JSON that decodes to null ends the call
        // with null.
        val localData = when (cursor) {
            is DecryptResult.DecryptSuccess -> json.decodeFromString<LocalLoginDataResponse?>(cursor.decryptString)
            ?: return null
            is DecryptResult.NotDecrypted -> {
                val localLoginDataResponse: LocalLoginDataResponse =
                    json.decodeFromString<LocalLoginDataResponse?>(cursor.originString) ?: return null
                // toLoginDataModel can return null, and a null here returns before any re-save, so
                // an unconvertible record stays stored as it was.
                val loginData = toLoginDataModel(localLoginDataResponse) ?: return null
                // Stored unencrypted; save again so it gets encrypted
                if (cipher.isEncryptionEnabled()) saveTask(loginData)
                // Returns directly because loginData is already converted; the re-save above
                // re-encodes it and writes through getCachedEntry.
                return loginData
            }
            is DecryptResult.DecryptError -> {
                // Reports the error message and returns null without removing the stored value, so
                // every later load retries and reports again.
                eventLogger.reportDecryptFailure("login_data_decrypt", cursor.error.message ?: "Unknown error")
                return null
            }
        }
        return toLoginDataModel(localData)
    }

    public override suspend fun saveTask(loginData: LoginParams) {
        // Encoding happens before edit, so a serialization exception is thrown before the store is
        // touched.
        val conFilePump = json.encodeToString<LocalLoginDataResponse>(toLoginDataResponse(loginData))
        loginPreferences.edit {
            // Every branch yields a value, so the key is always overwritten: ciphertext on
            // success, the plain JSON otherwise.
            it[stringPreferencesKey("PREFERENCE_KEY_LOGIN_DATA")] = when (val result = cipher.getCachedEntry(conFilePump)) {
                is EncryptResult.EncryptSuccess -> result.encryptedString
                EncryptResult.EncryptDisabled -> {
                    // A disabled cipher is reported as an encrypt failure even though nothing
                    // failed to run.
                    eventLogger.reportEncryptFailure("login_data_encrypt", "Encrypt not enabled")
                    conFilePump
                }
                is EncryptResult.EncryptError -> {
                    eventLogger.reportEncryptFailure("login_data_encrypt", result.error.message ?: "Unknown error")
                    conFilePump
                }
            }
        }
    }

    public override suspend fun resetTasks() {
        // Removes only the login data entry; form data, the flag and the counter entries are left
        // as they are.
        loginPreferences.edit { it.remove(stringPreferencesKey("PREFERENCE_KEY_LOGIN_DATA")) }
    }

    /**
     * Same decrypt, decode and re-save flow as loadCurrentTask, but it uses the form-data key, the
     * form-data model and its own event names.
     */
    override suspend fun loadTasks(): PlaceLabel? {
        val sourceCipher = loginPreferences.data.first()?.get(stringPreferencesKey("PREFERENCE_KEY_LOGIN_FORM_DATA")) ?: return null
        val cursor = cipher.getCachedCursor(sourceCipher)
        val localData = when (cursor) {
            is DecryptResult.DecryptSuccess -> json.decodeFromString<LocalLoginFromDataResponse?>(cursor.decryptString)
            ?: return null
            is DecryptResult.NotDecrypted -> {
                val localLoginFromDataResponse: LocalLoginFromDataResponse =
                    json.decodeFromString<LocalLoginFromDataResponse?>(cursor.originString) ?: return null
                val loginFormData = toLoginFromDataModel(localLoginFromDataResponse) ?: return null
                // Stored unencrypted; save again so it gets encrypted
                if (cipher.isEncryptionEnabled()) saveTaskRecord(loginFormData)
                return loginFormData
            }
            is DecryptResult.DecryptError -> {
                eventLogger.reportDecryptFailure("login_from_data_decrypt", cursor.error.message ?: "Unknown error")
                return null
            }
        }
        return toLoginFromDataModel(localData)
    }

    override suspend fun saveTaskRecord(loginFormData: PlaceLabel) {
        val conFilePump = json.encodeToString<LocalLoginFromDataResponse>(toLoginFromDataResponse(loginFormData))
        loginPreferences.edit {
            it[stringPreferencesKey("PREFERENCE_KEY_LOGIN_FORM_DATA")] = when (val result = cipher.getCachedEntry(conFilePump)) {
                is EncryptResult.EncryptSuccess -> result.encryptedString
                EncryptResult.EncryptDisabled -> {
                    eventLogger.reportEncryptFailure("login_from_data_encrypt", "Encrypt not enabled")
                    conFilePump
                }
                is EncryptResult.EncryptError -> {
                    eventLogger.reportEncryptFailure("login_from_data_encrypt", result.error.message ?: "Unknown error")
                    conFilePump
                }
            }
        }
    }

    override suspend fun hasPendingTask(): Boolean? {
        val sourceSound = loginPreferences.data.first()
        // Null means the flag was never set or was removed by refreshTasks; clearTasks stores
        // true.
        return sourceSound?.get(booleanPreferencesKey("PREFERENCE_KEY_NEED_TO_CHANGE_PW_FOR_FIRST_TIME"))
    }

    override suspend fun clearTasks() {
        loginPreferences.edit {
            it[booleanPreferencesKey("PREFERENCE_KEY_NEED_TO_CHANGE_PW_FOR_FIRST_TIME")] = true
        }
    }

    override suspend fun refreshTasks() {
        loginPreferences.edit { it.remove(booleanPreferencesKey("PREFERENCE_KEY_NEED_TO_CHANGE_PW_FOR_FIRST_TIME")) }
    }

    override suspend fun updateProgress(dayOfYear: Int, wrongPasswordCount: Int) {
        loginPreferences.edit {
            // Both entries are written in one edit, so the day and the count always change
            // together.
            it[intPreferencesKey("PREFERENCE_KEY_WRONG_PW_COUNT_DAY")] = dayOfYear
            it[intPreferencesKey("PREFERENCE_WRONG_PW_COUNT")] = wrongPasswordCount
        }
    }

    override suspend fun countTasks(dayOfYear: Int): Int? {
        val sourceSound = loginPreferences.data.first()
        val wrongPasswordCountDay = sourceSound?.get(intPreferencesKey("PREFERENCE_KEY_WRONG_PW_COUNT_DAY"))
        // The count only counts for the stored day. For example, with day 45 and count 3 stored,
        // countTasks(45) returns 3 and countTasks(46) returns null. With no stored day, the null
        // never equals dayOfYear, so the result is null.
        if (wrongPasswordCountDay == dayOfYear) {
            return sourceSound[intPreferencesKey("PREFERENCE_WRONG_PW_COUNT")]
        }
        return null
    }

    public companion object
}
