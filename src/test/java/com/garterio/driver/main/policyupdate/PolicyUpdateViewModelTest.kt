package com.garterio.driver.main.policyupdate

import android.os.Looper
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.TextView
import app.driver.AgreePolicyUpdateRequestArgs
import app.driver.AgreePolicyUpdateRequestArgs.PolicyType
import app.driver.CachedPolicyAgreement
import app.driver.PolicyAgreementCache
import app.driver.PolicyAgreementChecker
import app.driver.PolicyTextBinder
import app.driver.TimeProvider
import app.driver.Triple3Holder
import com.garterio.global.driver.domain.policyupdate.PolicyAgreement
import com.garterio.global.driver.domain.policyupdate.PolicyAgreementConfigs
import com.garterio.global.driver.domain.policyupdate.Replacement
import com.garterio.global.driver.domain.policyupdate.Style
import java.io.IOException
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The policy-update dialog's agree button: the shown agreements go out as terms/privacy versions
 * with a time in seconds; a sent agreement clears the cached check and closes the dialog, a failed
 * one shows the generic error and keeps it open.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PolicyUpdateViewModelTest {

    private val sent = mutableListOf<AgreePolicyUpdateRequestArgs>()
    private var answer: Result<Boolean> = Result.success(true)
    private var clears = 0

    private val checker = object : PolicyAgreementChecker {
        override suspend fun check(args: AgreePolicyUpdateRequestArgs): Result<Boolean> {
            sent += args
            return answer
        }
    }
    private val cache = object : PolicyAgreementCache {
        override suspend fun getPolicyAgreement(): Result<CachedPolicyAgreement> = throw UnsupportedOperationException()
        override fun clearCache() {
            clears++
        }
    }
    private val clock = Proxy.newProxyInstance(TimeProvider::class.java.classLoader, arrayOf(TimeProvider::class.java)) { _, m, _ ->
        if (m.name == "getCurrentTimeMillis") 1_700_000_123_456L else null
    } as TimeProvider

    private val viewModel = PolicyUpdateViewModel(
        checker,
        Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
        clock,
        cache,
    ).apply {
        setConfigs(PolicyAgreementConfigs(arrayListOf(PolicyAgreement("terms", 2), PolicyAgreement("privacy", 5))))
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun agreeingSendsTheShownVersionsThenClearsTheCheckAndCloses() {
        viewModel.onAgreeButtonClicked()
        idle()

        assertEquals(
            listOf(AgreePolicyUpdateRequestArgs(listOf(PolicyType.TermsType(2), PolicyType.PrivacyType(5)), 1_700_000_123L)),
            sent
        )
        assertEquals(1, clears)
        assertNotNull(viewModel.closeEvent.value)
        assertNull(viewModel.errorEvent.value)
    }

    @Test
    fun aFailedAgreementShowsTheErrorAndKeepsTheDialog() {
        answer = Result.failure(IOException("offline"))
        viewModel.onAgreeButtonClicked()
        idle()
        idle()

        assertEquals(0, clears)
        assertNull(viewModel.closeEvent.value)
        assertEquals(com.garterio.driver.main.R.string.app_common_generic_error_message, viewModel.errorEvent.value?.consume())
    }

    /** The dialog's texts: each placeholder's styling lands on its replacement, whatever the order of the list. */
    @Test
    fun aStyledTextMarksEachReplacementWhereItLands() {
        val view = TextView(RuntimeEnvironment.getApplication())
        val bold = listOf(Style("bold", ""))
        PolicyTextBinder.setStyledText(view, "Read {privacy_policy} and {terms}",
            listOf(Replacement("Terms", "{terms}", bold), Replacement("Privacy", "{privacy_policy}", bold)))

        val text = view.text as Spanned
        assertEquals("Read Privacy and Terms", text.toString())
        assertEquals(setOf("Privacy", "Terms"), text.getSpans(0, text.length, StyleSpan::class.java)
            .map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) }.toSet())
    }
}
