/*
 * Backs a screen for editing a daily goal made of an order count, an income amount and a note.
 * loadGoals fetches the stored goal from DailyGoalRepository, keeps it as the saved* baseline and
 * copies it into the three input LiveData, which are public MutableLiveData the view can write.
 * saveButtonEnabled compares those inputs with the baseline and is true only while no load or
 * upload runs. submitGoals checks the inputs in a fixed order, and only when all pass does
 * uploadNewGoals send them, then report tracking events and publish either a success event or an
 * error Event.
 */
package com.garterio.driver.module_personal_center.goal

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.driver.DailyGoalRepository
import app.driver.Event
import app.driver.EventSink
import app.driver.GoalError
import app.driver.GoalError.ErrorWithIncomeTarget
import app.driver.GoalError.ErrorWithMessageId
import app.driver.TargetEvent.IncomeTargetUpdated
import app.driver.TargetEvent.OrderTargetUpdated
import app.driver.TargetEvent.PromptUpdated
import app.driver.TargetEvent.TargetFailed
import app.driver.TargetEvent.TargetTapped
import app.driver.DriverLogger
import app.driver.OneOffEmptyEvent
import app.driver.PriceFormatter
import app.driver.PriceTransformer
import app.driver.Triple3Holder
import app.driver.isSuccess
import app.driver.dataOrNull
import app.driver.exceptionOrNull
import com.garterio.app_common.entity.LoadingState
import com.garterio.driver.module_personal_center.R
import com.garterio.global.driver.domain.price.PriceType
import com.garterio.lib_common.lifecycle.combineWith
import kotlinx.coroutines.launch
import org.simple.eventbus.EventBus
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.abs

class SetGoalViewModel(
    private val goalRepository: DriverLogger,
    private val goalDataSource: DailyGoalRepository,
    private val eventBus: EventBus,
    private val eventTracker: EventSink,
    private val coroutineContextProvider: Triple3Holder,
    private val priceFormatter: PriceTransformer,
    private val currencyProvider: PriceFormatter
) : ViewModel() {
    /**
     * Upper bound for a submitted income, taken from the formatter's default amount for
     * PriceType.NORMAL; submitGoals rejects anything above it.
     */
    private val maxIncome = priceFormatter.getDefaultAmount(PriceType.NORMAL)

    private val minIncome = BigDecimal.ONE

    /**
     * Last values loaded from the server, as display strings; inputs equal to these count as
     * unchanged. They stay empty until loadGoals succeeds.
     */
    var savedCount: String = ""
    var savedIncome: String = ""
    var savedNote: String = ""

    /**
     * Built from the saved strings at construction, so the inputs start empty until loadGoals
     * overwrites them.
     */
    val goalCountInput = MutableLiveData(savedCount)
    val incomeInput = MutableLiveData(savedIncome)
    val noteInput = MutableLiveData(savedNote)

    private val errorState = MutableLiveData<Event<GoalError>>()
    val errorLiveData: LiveData<Event<GoalError>> = errorState

    private val loadingState = MutableLiveData(LoadingState.IDLE)
    val loadingStateLive: LiveData<LoadingState> = loadingState

    /**
     * Inputs are editable only while the loading state is IDLE.
     */
    val inputFieldEnabled: LiveData<Boolean> = loadingStateLive.map { it == LoadingState.IDLE }

    val saveButtonEnabled: LiveData<Boolean> = inputFieldEnabled.combineWith(
        goalCountInput, incomeInput, noteInput
    ) { isEnabled, count, income, note ->
        val isChanged =
            count != savedCount || income != savedIncome || note != savedNote
        // All three fields must be non-blank, so a changed count with an empty note still leaves
        // the button disabled.
        val isNotEmpty = count.isNullOrBlank().not()
                && income.isNullOrBlank().not()
                && note.isNullOrBlank().not()

        // isEnabled may be null, and only true enables the button.
        isEnabled == true && isChanged && isNotEmpty
    }

    private val successEvent = MutableLiveData<OneOffEmptyEvent>()
    val successEventLive: LiveData<OneOffEmptyEvent> = successEvent

    fun loadGoals() {
        viewModelScope.launch(coroutineContextProvider.main) {
            loadingState.value = LoadingState.LOADING
            val result = goalDataSource.getDailyGoal()
            // Loading is reset before the result is inspected, so the fields re-enable on both
            // success and failure.
            loadingState.value = LoadingState.IDLE

            result.dataOrNull?.let {
                savedCount = it.orderGoal.toString()
                // The goal arrives in minor units, and its absolute value is formatted for
                // display, so a negative stored goal shows as positive.
                savedIncome =
                    priceFormatter.formatMinorUnits(
                        abs(it.incomeGoal),
                        PriceType.NORMAL,
                        RoundingMode.HALF_EVEN
                    )
                savedNote = it.hints
                // Inputs are set after the saved values, so right after loading they match and the
                // save button stays disabled.
                goalCountInput.value = savedCount
                incomeInput.value = savedIncome
                noteInput.value = savedNote
            }

            result.exceptionOrNull?.let {
                goalRepository.warn(it, "loadGoals: fail")
                errorState.value = Event(ErrorWithMessageId(R.string.app_commont_network_error))
            }
        }
    }

    /**
     * submit new goals to server.
     */
    fun submitGoals() {
        eventTracker.sendDescribedEvent(TargetTapped())
        // A blank count becomes 0, which then fails the 1..20 check below.
        val count = goalCountInput.value.orEmpty().let {
            if (it.isBlank()) 0 else it.toInt()
        }
        val income = incomeInput.value.orEmpty().let { amountStr ->
            priceFormatter.parseDisplay(amountStr, PriceType.NORMAL, RoundingMode.HALF_EVEN)
        }
        // The first failing check posts one error and returns. For example, a count of 25 fails
        // here even when the income is also out of range.
        if (count !in 1..20) {
            errorState.postValue(Event(ErrorWithMessageId(R.string.personal_text_check_dan)))
            return
        }
        // Income must lie between 1 and maxIncome. The error carries both bounds formatted, with
        // the maximum rounded DOWN, plus the currency code.
        if (income > maxIncome
            || income < minIncome
        ) {
            errorState.postValue(
                Event(
                    ErrorWithIncomeTarget(
                        R.string.personal_text_check_income,
                        priceFormatter.formatDecimal(
                            minIncome,
                            PriceType.NORMAL,
                            RoundingMode.HALF_EVEN
                        ),
                        priceFormatter.formatDecimal(
                            maxIncome,
                            PriceType.NORMAL,
                            RoundingMode.DOWN
                        ),
                        currencyProvider.getCurrencyCode()
                    )
                )
            )
            return
        }

        if (noteInput.value.isNullOrBlank()) {
            errorState.postValue(Event(ErrorWithMessageId(R.string.personal_text_input_tips)))
            return
        }

        uploadNewGoals(income)
    }

    /**
     * upload goals to server.
     */
    private fun uploadNewGoals(income: BigDecimal) {
        // Loading is set before the launch, so the inputs and save button turn off while the
        // upload runs.
        loadingState.postValue(LoadingState.LOADING)
        viewModelScope.launch(coroutineContextProvider.main) {
            // The count is read again from the input, and submitGoals has already checked that it
            // lies in 1..20.
            val count = goalCountInput.value?.toInt() ?: 0
            // The income is converted back to minor units, the same unit loadGoals formats from.
            val incomeGoal = priceFormatter.toMinorUnits(income)
            val note = noteInput.value.orEmpty().trim()
            val result = goalDataSource.updateDailyGoal(count, incomeGoal, note)
            loadingState.value = LoadingState.IDLE

            // On success, three tracking events are sent, a one-off success event is set, and an
            // EventBus post with the tag "set_target_success" reaches other subscribers.
            if (result.isSuccess) {
                eventTracker.sendDescribedEvent(OrderTargetUpdated())
                eventTracker.sendDescribedEvent(IncomeTargetUpdated())
                eventTracker.sendDescribedEvent(PromptUpdated())
                successEvent.value = OneOffEmptyEvent()
                eventBus.post("", "set_target_success")
            } else {
                // On failure the code logs, shows the network error message and sends
                // TargetFailed.
                goalRepository.wtf("saveGoals: fail")
                errorState.value =
                    Event(ErrorWithMessageId(R.string.app_commont_network_error))
                eventTracker.sendDescribedEvent(TargetFailed())
            }
        }
    }

    companion object
}
