/*
 * Declares a suspending analysis that returns an AnalysisResult or a failure inside Result.
 */
package app.driver

import com.garterio.global.driver.domain.diagnose.AnalysisArgs

interface DiagnosisAnalyzer {
    suspend fun analyze(args: AnalysisArgs): Result<AnalysisResult>
}
