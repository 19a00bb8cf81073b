package com.garterio.driver.module_personal_center

import android.app.Application
import app.driver.CpfStatementRepository3
import app.driver.CpfStatementUrl
import app.driver.DriverAccountService
import app.driver.DriverLogger
import app.driver.PdfDownloader
import app.driver.CommonConfigStore
import app.driver.Triple3Holder
import com.garterio.app_common.entity.LoadingState
import com.garterio.driver.module_personal_center.mvvm.viewmodel.CpfStatementViewModel
import com.garterio.global.driver.domain.cpf.CpfStatement
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The CPF statement screen loads the statement list and opens a month's PDF. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CpfStatementViewModelTest {

    private inline fun <reified T> nothing(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private val dispatchers = Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)

    private class Statements(val list: Result<CpfStatement>, val url: Result<CpfStatementUrl>) : CpfStatementRepository3 {
        val urlRequests = mutableListOf<String>()
        override suspend fun getCpfStatement() = list
        override suspend fun fetchCpfStatementUrl(year: String): Result<CpfStatementUrl> {
            urlRequests += year
            return url
        }
    }

    private fun viewModel(repository: CpfStatementRepository3): CpfStatementViewModel {
        val logger = nothing<DriverLogger>()
        return CpfStatementViewModel(
            repository, nothing<CommonConfigStore>(), logger, dispatchers,
            PdfDownloader(RuntimeEnvironment.getApplication(), logger), nothing<DriverAccountService>()
        )
    }

    @Test
    fun theStatementListLoadsOnCreationAndLoadingEnds() {
        val statement = CpfStatement(listOf(CpfStatement.CpfStatementYear("2024", emptyList())))
        val viewModel = viewModel(Statements(Result.success(statement), Result.failure(IllegalStateException())))

        assertEquals(statement, viewModel.cpfStatement.value)
        assertEquals(LoadingState.IDLE, viewModel.loadingState.value)
    }

    @Test
    fun aFailedStatementUrlReportsAPdfFailureAndEndsLoading() = runBlocking {
        val repository = Statements(Result.failure(IllegalStateException()), Result.failure(IllegalStateException("no url")))
        val viewModel = viewModel(repository)
        assertTrue(viewModel.cpfStatement.value.years.isEmpty())

        val failure = async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { viewModel.pdfFailureEvent.first() }
        viewModel.openCpfStatementPdf("2024-05")

        assertEquals(Unit, failure.await())
        assertEquals(listOf("2024-05"), repository.urlRequests)
        assertEquals(LoadingState.IDLE, viewModel.loadingState.value)
    }
}
