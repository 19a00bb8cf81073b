/*
 * Shows a proof-of-delivery photo step inside a parent flow fragment and returns the chosen
 * outcome to whoever opened it. The parent SameDayPODFlowFragment supplies the component that
 * injects the view model factory and the photo helpers during onAttach. Once the view exists,
 * results from the take-photo and confirm-photo helpers go to the view model, and its state stream
 * drives the screen. That stream can open the confirm screen, reopen the camera dialog, or finish
 * by posting a fragment result and popping the back stack. Each lifecycle callback also reports
 * its name to FragmentLifecycleHooks.
 */
package com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.photo

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.driver.ConfirmPhotoNavigator
import app.driver.FragmentLifecycleHooks
import app.driver.FragmentPodPhotoOptionBinding
import app.driver.SameDayPODComponent
import app.driver.TakePhotoHelper
import app.driver.TrackFragmentLifecycle as TraceLifecycle
import app.driver.observe
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.SameDayPODFlowFragment
import com.garterio.driver.module_record.proof.pod.photo.PODPhotoOptionResult
import javax.inject.Inject

@TraceLifecycle(enabled = true)
class SameDayPODPhotoOptionFragment : Fragment() {

    companion object {

        @JvmStatic
        fun newInstance(requestKey: String) : SameDayPODPhotoOptionFragment {
            val args = Bundle()
            args.putString("ARG_REQUEST_KEY", requestKey)
            val fragment = SameDayPODPhotoOptionFragment()
            fragment.arguments = args
            return fragment
        }

    }

    /**
     * Set only when the parent is a SameDayPODFlowFragment with a non-null podFlowInjector.
     * Otherwise this field and the injected fields stay uninitialized, and reading any of them
     * throws.
     */
    lateinit var flowHandler: SameDayPODComponent
        private set

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily on first access in onViewCreated, so viewModelFactory must already be
     * injected by onAttach.
     */
    private val viewModel: SameDayPODPhotoOptionViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var podConfirmPhoto: ConfirmPhotoNavigator

    @Inject
    lateinit var takePhoto: TakePhotoHelper

    /**
     * Non-null only between onCreateView and onDestroyView; getBinding throws outside that window.
     */
    private var binding: FragmentPodPhotoOptionBinding? = null

    private fun getBinding() = binding!!

    private fun getRequestKey() = arguments?.getString("ARG_REQUEST_KEY")

    /**
     * Without a request key the result is dropped, but the fragment still pops itself off the back
     * stack.
     */
    private fun sendResult(result: PODPhotoOptionResult) {
        val requestKey = getRequestKey()
        if(requestKey != null) {
            setFragmentResult(requestKey, bundleOf("RESULT_KEY_PHOTO_OPTION" to result))
        }
        parentFragmentManager.popBackStack()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent flow fragment provides the component that injects this fragment.
        val parentFragment = parentFragment
        if(parentFragment is SameDayPODFlowFragment) {
            val flowHandler = parentFragment.podFlowInjector
            if(flowHandler != null) {
                this.flowHandler = flowHandler
                flowHandler.injectPhotoOption(this)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        FragmentLifecycleHooks.track(this, "onCreateView")
        binding = FragmentPodPhotoOptionBinding.inflate(inflater, container, false)
        return getBinding().rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FragmentLifecycleHooks.track(this, "onViewCreated")
        super.onViewCreated(view, savedInstanceState)

        // Both listeners are registered again on each view creation, with this fragment as owner,
        // and forward raw results to the view model to turn into new states.
        podConfirmPhoto.setConfirmPhotoListener(this) { confirmPhotoResult -> viewModel.handleConfirmPhotoResult(confirmPhotoResult) }
        takePhoto.registerResultListener(this) { photoResult -> viewModel.handleTakePhotoResult(photoResult) }

        // The observe extension is given STARTED, so state handling is tied to the view lifecycle
        // rather than the fragment's.
        viewModel.state.observe(viewLifecycleOwner, Lifecycle.State.STARTED) {state ->
            when(state) {
                is SameDayPODPhotoOptionViewModel.PhotoOptionState.Complete -> sendResult(state.result)
                is SameDayPODPhotoOptionViewModel.PhotoOptionState.ConfirmPhoto -> {
                    // If parsing throws, Uri.EMPTY is passed on rather than letting the exception
                    // escape.
                    val photoUri = runCatching { Uri.parse(state.photoUri) }.getOrElse { Uri.EMPTY }
                    // The confirm screen is placed into this layout's fragmentContainer, so it is
                    // a child of this fragment.
                    podConfirmPhoto.showConfirmPhoto(photoUri, this, getBinding().fragmentContainer.id)
                }
                SameDayPODPhotoOptionViewModel.PhotoOptionState.Retake -> takePhoto.showTakePhotoDialog(this)
            }
        }
    }

    override fun onDestroyView() {
        FragmentLifecycleHooks.track(this, "onDestroyView")
        super.onDestroyView()
        // Dropping the binding releases the old view hierarchy while the fragment itself may stay
        // alive on the back stack.
        binding = null
    }

    /**
     * This callback and those after it only call super and then record their name with
     * FragmentLifecycleHooks.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        FragmentLifecycleHooks.track(this, "onViewStateRestored")
    }

    override fun onStop() {
        super.onStop()
        FragmentLifecycleHooks.track(this, "onStop")
    }

    override fun onStart() {
        super.onStart()
        FragmentLifecycleHooks.track(this, "onStart")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        FragmentLifecycleHooks.track(this, "onSaveInstanceState")
    }

    override fun onResume() {
        super.onResume()
        FragmentLifecycleHooks.track(this, "onResume")
    }

    override fun onPause() {
        super.onPause()
        FragmentLifecycleHooks.track(this, "onPause")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentLifecycleHooks.track(this, "onHiddenChanged")
    }

    override fun onDestroy() {
        super.onDestroy()
        FragmentLifecycleHooks.track(this, "onDestroy")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentLifecycleHooks.track(this, "onCreate")
    }

}
