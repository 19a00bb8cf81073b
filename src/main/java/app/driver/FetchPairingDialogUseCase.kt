/*
 * Decides on the IO context whether a vehicle pairing dialog should be shown. It first reads the
 * driver's account info. With no account data or a fleet ID of 0, it returns Empty and never asks
 * the pairing API. Otherwise it fetches the pairing state and returns Success with that state's
 * operation UUID and dialog.
 */
package app.driver

import com.garterio.global.driver.domain.driver.DriverAccountInfoResult
import javax.inject.Inject
import kotlinx.coroutines.withContext

class FetchPairingDialogUseCase @Inject constructor(
    private val vehiclePairingUseCase: PairingApi,
    private val driverAccountRepository: DriverAccountService,
    private val dispatcherProvider: CoroutineContextProvider
) {

    suspend fun fetchPairingDialog() : PairingResult {
        return withContext(dispatcherProvider.ioContext) {
            val fleetId = driverAccountRepository.fetchAccountInfo(false).dataOrNull?.fleetId ?: 0
            if (fleetId == 0) {
                return@withContext PairingResult.Empty
            } else {
                val pairingState = vehiclePairingUseCase.fetchPairingState().getOrNull()
                // A failed fetch gives null, and the == true check turns both null and false into
                // Empty.
                return@withContext if (pairingState?.isRequiredToShow == true){
                    PairingResult.Success(pairingState.operationUUID, pairingState.dialog)
                } else PairingResult.Empty
            }
        }
    }


    sealed class PairingResult {
        data class Success(
            val operationUUID : String,
            val dialog: Dialog
        ) : PairingResult()
        object Empty : PairingResult()
    }
}
