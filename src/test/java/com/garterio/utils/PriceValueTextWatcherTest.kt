package com.garterio.utils

import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.regex.Pattern

/** The price input as the goal and cash-out screens wire it: an invalid edit is written back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PriceValueTextWatcherTest {

    private lateinit var input: EditText
    private val reported = mutableListOf<Pair<String, Boolean>>()

    @Before
    fun setUp() {
        input = EditText(RuntimeEnvironment.getApplication())
        input.addTextChangedListener(
            PriceValueTextWatcher(Pattern.compile("\\d{0,6}(\\.\\d{0,2})?"), ".", object : OnValueInputListener {
                override fun onValueInputed(value: String, isValid: Boolean) {
                    reported += value to isValid
                    if (!isValid) {
                        input.setText(value)
                        input.setSelection(value.length)
                    }
                }
            })
        )
    }

    @Test
    fun validEditIsReportedAndKept() {
        input.setText("12.5")

        assertEquals("12.5" to true, reported.last())
        assertEquals("12.5", input.text.toString())
    }

    @Test
    fun invalidEditFallsBackToTheLastValidText() {
        input.setText("12.5")
        input.append("55")

        assertEquals("12.5" to false, reported[1])
        assertEquals("12.5", input.text.toString())
    }

    @Test
    fun loneDecimalMarkGetsALeadingZero() {
        input.setText(".")

        assertEquals("0." to false, reported.first())
        assertEquals("0.", input.text.toString())
    }
}
