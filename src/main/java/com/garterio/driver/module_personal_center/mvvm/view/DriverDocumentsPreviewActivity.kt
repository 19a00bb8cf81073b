/*
 * Shows a driver's documents in a list and opens a zoomable photo dialog for a selected one.
 * onCreate injects dependencies before it touches the lazily built view model. Taps report a
 * position to the view model. The activity collects the item list and the selected URLs while at
 * least STARTED. Any open zoom dialog is dismissed on destroy.
 */
package com.garterio.driver.module_personal_center.mvvm.view

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import com.garterio.common_android.di.ActivityModule
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverDocumentsPreviewViewModel
import com.garterio.lib_common.base.BaseMvvmBindingActivity
import com.garterio.lib_common.di.AppComponent
import com.garterio.lib_common.utils.GlobalUtils
import javax.inject.Inject
import app.driver.DocumentsPreviewAdapter
import app.driver.DocumentsPreviewComponents
import app.driver.DriverDocumentPreviewBinding
import app.driver.FragmentTracking as FragmentTrack
import app.driver.SavedStateProviderFactory
import app.driver.ZoomPhotoDialogFragment
import app.driver.observeLatest

@FragmentTrack(enabled = false)
class DriverDocumentsPreviewActivity :
    BaseMvvmBindingActivity<DriverDocumentPreviewBinding>(
        DriverDocumentPreviewBinding::inflate
    ) {

    private lateinit var adapter: DocumentsPreviewAdapter

    @Inject
    lateinit var viewModelFactory: DriverDocumentsPreviewViewModel.DocumentPreviewViewModelFactory

    /**
     * The factory is read only on first access of viewModel, so viewModelFactory must already be
     * injected by then; intent extras become the initial saved state.
     */
    private val viewModel: DriverDocumentsPreviewViewModel by viewModels {
        SavedStateProviderFactory(viewModelFactory, this, intent.extras)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component: AppComponent = GlobalUtils.obtainAppComponentFromContext(this)
        // Injection must stay above the code that reads viewModel, or the lazy factory would find
        // viewModelFactory uninitialized.
        DocumentsPreviewComponents.builder().appComponent(component).activityModule(ActivityModule(this)).build().inject(this)

        binding.topAppBar.setLeftButtonOnClickListener { handleBackClick() }
        // The adapter is also kept in a field so the item collector can pass it new lists.
        binding.recyclerView.adapter = DocumentsPreviewAdapter { position -> viewModel.onDocumentClicked(position) }
            .also { adapter = it }

        viewModel.documentDisplayItems.observeLatest(this, Lifecycle.State.STARTED) { items -> adapter.setItems(items) }

        // Each URL emitted while started opens a new dialog under the same tag.
        viewModel.selectedUrl.observeLatest(this, Lifecycle.State.STARTED) { url -> showZoomDialog(url) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // State is already saved by onDestroy, so dismissal must allow state loss.
        dismissZoomDialog()
    }

    private fun handleBackClick() {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun showZoomDialog(url: String) {
        val dialog = ZoomPhotoDialogFragment.newInstance(url, REQUEST_KEY_ZOOM_DIALOG)
        dialog.show(supportFragmentManager, TAG_ZOOM_DIALOG)
    }

    private fun dismissZoomDialog() {
        // The safe cast yields null when no fragment has this tag, and then nothing is dismissed.
        val dialog = supportFragmentManager.findFragmentByTag(TAG_ZOOM_DIALOG) as? ZoomPhotoDialogFragment
        dialog?.dismissAllowingStateLoss()
    }

    companion object {
        private const val REQUEST_KEY_ZOOM_DIALOG = "request_key_zoom_dialog"
        private const val TAG_ZOOM_DIALOG = "tag_zoom_dialog"
    }
}
