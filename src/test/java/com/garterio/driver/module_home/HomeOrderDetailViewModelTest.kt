package com.garterio.driver.module_home

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.driver.CashOutEligibilityChecker
import app.driver.DialogEnabledStore
import app.driver.FlagToggleStore
import app.driver.HomeOrderDetailViewModelFactory
import app.driver.Logger
import app.driver.DriverLogger
import app.driver.OrderDialogResolver
import app.driver.ResourceResolver
import app.driver.RhOnboardingDialogGate
import app.driver.SaverDialogShowTimesRepository
import app.driver.SaverDialogShowTimesUseCase
import app.driver.UiToggleStore
import com.garterio.lib_common.UncaughtExceptionRule
import java.lang.reflect.Proxy
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Order detail: a closed first-time dialog marks its own step as seen through the dialog resolver. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeOrderDetailViewModelTest {
    @get:Rule
    val crashes = UncaughtExceptionRule()

    /** A collaborator the dialog path never reaches: an empty proxy, or an instance built without its constructor. */
    private inline fun <reified T> unused(): T {
        val type = T::class.java
        if (type.isInterface) return Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null } as T
        val unsafeType = Class.forName("sun.misc.Unsafe")
        val unsafe = unsafeType.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        return unsafeType.getMethod("allocateInstance", Class::class.java).invoke(unsafe, type) as T
    }

    private class Flag : DialogEnabledStore, FlagToggleStore {
        var set = false
        override suspend fun isEnabled(): Result<Boolean> = Result.success(set)
        override suspend fun enable(): Result<Unit> {
            set = true
            return Result.success(Unit)
        }
    }

    private val showTimes = object : SaverDialogShowTimesRepository {
        override suspend fun getShowTimes(): Result<Int> = Result.success(0)
        override suspend fun setShowTimes(showTimes: Int): Result<Unit> = Result.success(Unit)
    }

    @Test
    fun closingTheNegotiationDialogMarksOnlyItsStep() {
        val negotiation = Flag()
        val sameDay = Flag()
        val resolver = OrderDialogResolver(
            CashOutEligibilityChecker(showTimes),
            SaverDialogShowTimesUseCase(showTimes, unused<Logger>()),
            negotiation,
            sameDay,
            ResourceResolver(RuntimeEnvironment.getApplication()),
            unused<DriverLogger>(),
            RhOnboardingDialogGate(UiToggleStore(), unused<DriverLogger>()),
        )
        val factory = HomeOrderDetailViewModelFactory.create(
            Provider { unused() }, Provider { unused() }, Provider { unused() }, Provider { unused() },
            Provider { unused() }, Provider { unused() }, Provider { unused() }, Provider { unused() },
            Provider { unused() }, Provider { unused() }, Provider { unused() }, Provider { unused() },
            Provider { unused() }, Provider { unused() }, Provider { unused() }, Provider { unused() },
            Provider { unused() }, Provider { unused() }, Provider { unused() }, Provider { unused() },
            Provider { unused() }, Provider { resolver }, Provider { unused() }, Provider { unused() },
            Provider { unused() }, Provider { unused() }, Provider { unused() }, Provider { unused() },
            Provider { unused() }, Provider { unused() }, Provider { unused() }, Provider { unused() },
            Provider { unused() }, Provider { unused() }, Provider { unused() }, Provider { unused() },
            Provider { unused() }, Provider { unused() }, Provider { unused() }, Provider { unused() },
        )
        val viewModel = factory.createViewModel(SavedStateHandle())

        // The same-day tag has no step of its own here: nothing is marked.
        viewModel.onDialogDismissed("SAME_DAY_FIRST_TIME_DIALOG_TAG")
        assertEquals(false to false, negotiation.set to sameDay.set)

        viewModel.onDialogDismissed("PRICE_NEGOTIATION_PRICE_MODEL_DIALOG_TAG")
        assertEquals(true to false, negotiation.set to sameDay.set)
    }
}
