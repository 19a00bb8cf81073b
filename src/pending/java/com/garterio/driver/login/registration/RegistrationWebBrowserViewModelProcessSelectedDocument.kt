/*
 * Turns a picked document URI into a PDF data URI and posts it once, wrapped in an Event, as the
 * view model's photo upload result.
 */
package com.garterio.driver.login.registration

import android.net.Uri
import app.driver.Event

internal class RegistrationWebBrowserViewModelProcessSelectedDocument(
    private val uri: Uri,
    private val viewModel: RegistrationWebBrowserViewModel
) {

    suspend operator fun invoke() {
        // A URI without a path is ignored with no result or log.
        if (uri.path != null) {
            try {
                val fileContent = RegistrationWebBrowserViewModel.getLocalStorage(viewModel).createDataUri("application/pdf", uri)
                RegistrationWebBrowserViewModel.getPhotoUploadResult(viewModel).value = Event(fileContent)
            } catch (e: Exception) {
                // Failures are only logged here; no error state is posted.
                RegistrationWebBrowserViewModel.getLogger(viewModel).e(e, "processSelectedDocument: fail")
            }
        }
    }

}
