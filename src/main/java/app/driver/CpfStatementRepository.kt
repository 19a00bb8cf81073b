/*
 * Wraps two CpfService calls in Kotlin Result values, mapping each response to a domain type so
 * callers never see a thrown exception.
 */
package app.driver

import com.garterio.global.driver.data.cpf.CpfStatementDataResponse
import com.garterio.global.driver.domain.cpf.CpfStatement
import javax.inject.Inject

internal class CpfStatementRepository @Inject constructor(
    private val cpfService: CpfService
) : CpfStatementRepository3 {

    /**
     * runCatching turns any exception from the fetch or the mapping into Result.failure.
     */
    override suspend fun getCpfStatement(): Result<CpfStatement> =
        runCatching { cpfService.fetchStatements().toStatement() }

    override suspend fun fetchCpfStatementUrl(url: String): Result<CpfStatementUrl> =
        runCatching { cpfService.fetchStatement(url).toDomain() }
}
