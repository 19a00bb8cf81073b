/*
 * A callable wrapper that forwards to the view model's onVerifyDriverSuccess and suspends until it
 * returns.
 */
package com.garterio.driver.login.forgetpassword

internal class VerifyDriverSuccessAction(
    private val viewModel: VerifyCodeViewModel
) {

    suspend operator fun invoke() {
        viewModel.onVerifyDriverSuccess()
    }
}
