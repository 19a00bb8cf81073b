/*
 * Runs a policy-update dialog. setConfigs supplies the agreement configs, from which the dialog
 * text and point list are derived. On an agree click, every listed agreement is sent to the
 * repository with a timestamp in seconds, inside viewModelScope on the provider's io context.
 * Success clears the cache and emits a one-off close event, and failure emits an error event that
 * carries a string resource id.
 */
package com.garterio.driver.main.policyupdate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.driver.AgreePolicyUpdateRequestArgs
import app.driver.Event
import app.driver.OneOffEmptyEvent
import app.driver.PolicyAgreementCache
import app.driver.PolicyAgreementChecker
import app.driver.TimeProvider
import app.driver.CoroutineContextProvider as Triple3Holder
import com.garterio.driver.main.R
import com.garterio.global.driver.domain.policyupdate.DialogContent
import com.garterio.global.driver.domain.policyupdate.Point
import com.garterio.global.driver.domain.policyupdate.PolicyAgreement
import com.garterio.global.driver.domain.policyupdate.PolicyAgreementConfigs
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PolicyUpdateViewModel @Inject constructor(
    private val repository: PolicyAgreementChecker,
    private val dispatcherProvider: Triple3Holder,
    private val timeProvider: TimeProvider,
    private val loadingState: PolicyAgreementCache
) : ViewModel() {

    private val _closeEvent = MutableLiveData<OneOffEmptyEvent>()
    val closeEvent: LiveData<OneOffEmptyEvent> = _closeEvent

    private val _errorEvent = MutableLiveData<Event<Int>>()
    val errorEvent: LiveData<Event<Int>> = _errorEvent

    /**
     * This is the single source for both derived dialog LiveData properties, and only setConfigs
     * writes it.
     */
    private val configs = MutableLiveData<PolicyAgreementConfigs>()

    /**
     * Each read of this getter builds a new mapped LiveData, so keep and observe one instance.
     */
    val dialogContent: LiveData<DialogContent>
        get() = configs.map { it.dialogContent }

    val policyPoints: LiveData<List<Point>>
        get() = dialogContent.map { it.points }


    fun onAgreeButtonClicked() {
        // Sends nothing if configs or its agreement list is still null, so setConfigs must run
        // first.
        val mappedPolicyAgreements = configs.value?.policyAgreements?.map { it.mapAgreement() } ?: return

        viewModelScope.launch(dispatcherProvider.io) {
            // Integer division truncates, so 1,700,999 ms becomes 1,700 s.
            val response = async {
                repository.check(
                    AgreePolicyUpdateRequestArgs(
                        policyAgreements = mappedPolicyAgreements,
                        // milliseconds to seconds
                        timestamp = timeProvider.currentTimeMillis / 1000L
                    )
                )
            }
            response.await().onSuccess {
                // Only a successful check clears the cache; a failure leaves it as it was.
                loadingState.clearCache()
                _closeEvent.postValue(OneOffEmptyEvent())
            }.onFailure {
                withContext(Dispatchers.Main) {
                    _errorEvent.postValue(Event(R.string.app_common_generic_error_message))
                }
            }
        }
    }

    fun setConfigs(configs: PolicyAgreementConfigs) {
        // Setting value directly must happen on the main thread, unlike the postValue calls made
        // from the io context.
        this.configs.value = configs
    }

    private fun PolicyAgreement.mapAgreement(): AgreePolicyUpdateRequestArgs.PolicyType {
        // Only the exact string "terms" selects TermsType, and any other type, including a case
        // variant, is sent as PrivacyType with the same version.
        return if (type == "terms") {
            AgreePolicyUpdateRequestArgs.PolicyType.TermsType(version)
        } else {
            AgreePolicyUpdateRequestArgs.PolicyType.PrivacyType(version)
        }
    }
}
