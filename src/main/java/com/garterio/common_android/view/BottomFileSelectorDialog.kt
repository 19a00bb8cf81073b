/*
 * Bottom sheet that offers up to three file sources (photo library, files, camera) plus a cancel
 * row. Callers register an action per source through setCallback, which also sets that source's
 * LiveData flag so its row becomes visible; a row with no action stays gone. Tapping a row runs
 * its action and then dismisses the sheet. The isShown flag stops showDialog from showing the
 * sheet twice until onDismiss clears it. Callbacks are held only in fields and are nulled in
 * onDestroy.
 */
package com.garterio.common_android.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.driver.DialogBottomFileSelectorBinding
import app.driver.TrackedFragment

@TrackedFragment(
    enabled = true
)
class BottomFileSelectorDialog() : BottomSheetDialogFragment() {

    enum class FileType {
        IMAGE, DOCUMENT, CAMERA
    }

    private var binding: DialogBottomFileSelectorBinding? = null
    /**
     * Throws if it is read while binding is null, that is, before onCreateView assigns it or after
     * onDestroyView clears it.
     */
    private val b get() = binding!!

    private var onImageSelectedCallback: (() -> Unit)? = null
    private var onDocumentSelectedCallback: (() -> Unit)? = null
    private var onCameraSelectedCallback: (() -> Unit)? = null
    private var onCancelCallback: (() -> Unit)? = null

    /**
     * The flags are LiveData so that setCallback can run before the view exists; the observers
     * added in onViewCreated receive the latest value once the view is started. setValue must be
     * called on the main thread.
     */
    private val imageVisibility = MutableLiveData<Boolean>(false)
    private val documentVisibility = MutableLiveData<Boolean>(false)
    private val cameraVisibility = MutableLiveData<Boolean>(false)

    private var isShown = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // The binding must be assigned before setupListeners, which reads it through b.
        binding = DialogBottomFileSelectorBinding.inflate(layoutInflater, container, false)
        setupListeners()
        return b.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        this.imageVisibility.observe(viewLifecycleOwner, Observer { imageVisibility ->
            b.photoLibrary.visibility =
                if (imageVisibility) View.VISIBLE else View.GONE
        })

        this.documentVisibility.observe(viewLifecycleOwner, Observer { documentVisibility ->
            b.files.visibility =
                if (documentVisibility) View.VISIBLE else View.GONE
        })

        this.cameraVisibility.observe(viewLifecycleOwner, Observer { cameraVisibility ->
            b.camera.visibility =
                if (cameraVisibility) View.VISIBLE else View.GONE
        })    }

    @Deprecated(
        "Use setCallback(FileType, () -> Unit) instead",
        ReplaceWith("setCallback(FileType.IMAGE, onImageSelected); setCallback(FileType.DOCUMENT, onDocumentSelected) ")
    )
    fun setImageAndDocumentCallbacks(
        onImageSelected: () -> Unit,
        onDocumentSelected: () -> Unit,
    ) {
        onImageSelectedCallback = onImageSelected
        // This does the same as calling setCallback for IMAGE and then for DOCUMENT; the camera
        // row stays hidden unless it is set separately.
        imageVisibility.setValue(true)

        onDocumentSelectedCallback = onDocumentSelected
        documentVisibility.setValue(true)
    }

    fun setCallback(type: FileType, action: () -> Unit) {
        when (type) {
            FileType.IMAGE -> {
                onImageSelectedCallback = action
                imageVisibility.setValue(true)
            }

            FileType.DOCUMENT -> {
                onDocumentSelectedCallback = action
                documentVisibility.setValue(true)
            }

            FileType.CAMERA -> {
                onCameraSelectedCallback = action
                cameraVisibility.setValue(true)
            }
        }
    }

    fun setCancelCallback(action: () -> Unit) {
        onCancelCallback = action
    }

    fun showDialog(fragmentManager: FragmentManager?) {
        // Guards against showing the sheet twice; the flag is reset only in onDismiss.
        if (!isShown) {
            isShown = true
            fragmentManager?.apply {
                show(this, "BottomFileSelectorDialog")
            }
        }
    }

    private fun setupListeners() {
        b.photoLibrary.setOnClickListener { onImageSelected() }
        b.files.setOnClickListener { onDocumentSelected() }
        b.camera.setOnClickListener { onCameraSelected() }
        b.cancel.setOnClickListener { onCancelSelected() }
    }

    private fun onImageSelected() {
        // If no action is set, it is skipped, but the sheet still closes.
        onImageSelectedCallback?.invoke()
        dismiss()
    }

    private fun onDocumentSelected() {
        onDocumentSelectedCallback?.invoke()
        dismiss()
    }

    private fun onCameraSelected() {
        onCameraSelectedCallback?.invoke()
        dismiss()
    }

    private fun onCancelSelected() {
        onCancelCallback?.invoke()
        dismiss()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A back press or a tap outside cancels the sheet without going through the cancel button,
        // so the cancel action is also run here.
        onCancelCallback?.invoke()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Lets showDialog display this instance again.
        isShown = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the destroyed view is not retained while the fragment lives
        // on.
        binding = null
    }

    override fun onDestroy() {
        // Clearing the callbacks releases the references they capture; after this, no tap or
        // cancel reaches the caller.
        onImageSelectedCallback = null
        onDocumentSelectedCallback = null
        onCameraSelectedCallback = null
        onCancelCallback = null

        super.onDestroy()
    }
}
