/*
 * Forwards isUserAction to retrieveDriverPolicyAgreement and returns its result unchanged.
 */
package com.garterio.driver.main.viewmodel

internal suspend fun MainActivityViewModel.retrieveDriverPolicyAgreementSuspend(isUserAction: Boolean) =
    retrieveDriverPolicyAgreement(isUserAction = isUserAction)
