/*
 * Declares suspending lookups for a CPF statement or a yearly statement link, each wrapped in
 * Result.
 */
package app.driver

import com.garterio.global.driver.domain.cpf.CpfStatement

interface CpfStatementRepository3 {
    suspend fun fetchCpfStatementUrl(
        year: String,
    ): Result<CpfStatementUrl>

    suspend fun getCpfStatement(): Result<CpfStatement>
}
