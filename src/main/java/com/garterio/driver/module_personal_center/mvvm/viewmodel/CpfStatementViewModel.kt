/*
 * Loads the CPF statement list once when the view model is created and, on request, resolves a
 * report's link and downloads its PDF, exposing every result as a flow. Both operations set the
 * shared loading state to LOADING before launching on the main dispatcher. Each sets it back to
 * IDLE once the repository or downloader call returns. Failures are logged and signalled as Unit
 * events on shared flows built by createDropOldestChannel. A downloaded file is passed on through
 * a conflated channel.
 */
package com.garterio.driver.module_personal_center.mvvm.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.CpfStatementRepository3 as CpfStatementRepository
import app.driver.CoroutineContextProvider as DispatcherProvider
import app.driver.DriverAccountService
import app.driver.DriverLogger as Logger
import app.driver.PdfDownloader
import app.driver.accountInfo
import app.driver.CommonConfigStore as SettingsStore
import app.driver.createDropOldestChannel
import com.garterio.app_common.entity.LoadingState
import com.garterio.global.driver.domain.cpf.CpfStatement
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class CpfStatementViewModel @Inject constructor(
    private val cpfRepository: CpfStatementRepository,
    private val stringProvider: SettingsStore,
    private val errorLogger: Logger,
    private val dispatcherProvider: DispatcherProvider,
    private val pdfDownloader: PdfDownloader,
    private val driverInfoRepository: DriverAccountService,
) : ViewModel() {

    /**
     * Starts as an empty statement so collectors have a value before the first load completes.
     */
    private val mutableCpfStatement = MutableStateFlow(CpfStatement(emptyList()))
    val cpfStatement = mutableCpfStatement.asStateFlow()

    private val mutableLoadingState = MutableStateFlow(LoadingState.IDLE)
    val loadingState = mutableLoadingState.asStateFlow()

    private val mutablePdfFailureEvent: MutableSharedFlow<Unit> = createDropOldestChannel()
    val pdfFailureEvent = mutablePdfFailureEvent.asSharedFlow()

    private val mutableStatementFailureEvent: MutableSharedFlow<Unit> = createDropOldestChannel()
    val statementFailureEvent = mutableStatementFailureEvent.asSharedFlow()

    /**
     * CONFLATED keeps only the newest file not yet received, and receiveAsFlow hands each file to
     * a single collector rather than broadcasting it.
     */
    private val mutablePdfFileChannel = Channel<File>(Channel.CONFLATED)
    val pdfFile = mutablePdfFileChannel.receiveAsFlow()

    private val mutableToastMessage: MutableSharedFlow<String> = createDropOldestChannel()
    val toastMessage = mutableToastMessage.asSharedFlow()

    init {
        // The list is requested once per view model instance; no code here requests it again.
        loadCpfStatementList()
    }

    private fun loadCpfStatementList() {
        mutableLoadingState.value = LoadingState.LOADING
        viewModelScope.launch(dispatcherProvider.main) {
            val statementResult = cpfRepository.getCpfStatement()
            // Loading is reset before the result is inspected, so success and failure both end in
            // IDLE.
            mutableLoadingState.value = LoadingState.IDLE
            statementResult
                .onSuccess {
                    mutableCpfStatement.value = it
                }
                .onFailure {
                    mutableStatementFailureEvent.tryEmit(Unit)
                    errorLogger.wtf("CpfStatementViewModel Failed to get cpf statement list")
                    // A failed load replaces any previously loaded list with an empty one.
                    mutableCpfStatement.value = CpfStatement(emptyList())
                }
        }
    }

    fun openCpfStatementPdf(reportId: String) {
        mutableLoadingState.value = LoadingState.LOADING
        viewModelScope.launch(dispatcherProvider.main) {
            val getUrlResult = cpfRepository.fetchCpfStatementUrl(reportId)

            if (getUrlResult.isFailure) {
                // The early return skips the reset further down, so loading must be cleared here.
                mutableLoadingState.value = LoadingState.IDLE
                errorLogger.wtf(
                    "CpfStatementViewModel Failed to get cpf statement url"
                )
                mutablePdfFailureEvent.tryEmit(Unit)
                return@launch
            }

            val url = getUrlResult.getOrThrow()
            // accountInfo may be null; the id is then null and string concatenation appends the
            // text null to the file name.
            val driverFid = driverInfoRepository.accountInfo?.driverFid

            // The driver id is appended to the report name to form the file name, and the report's
            // hasUpdated flag is passed as overwrite.
            pdfDownloader.getPdfFile(
                url = url.reportLink,
                fileName = url.reportName + driverFid,
                overwrite = url.hasUpdated
            ).also {
                // Reset as soon as the download attempt returns, before its result is checked.
                mutableLoadingState.value = LoadingState.IDLE
            }.getOrNull().also {
                if (it != null) mutablePdfFileChannel.send(it)
                else {
                    errorLogger.wtf("CpfStatementViewModel Failed to download and open pdf")
                    mutablePdfFailureEvent.tryEmit(Unit)
                }
            }
        }
    }

    fun emitDefaultMessage() {
        mutableToastMessage.tryEmit(stringProvider.defaultMessage())
    }
}
