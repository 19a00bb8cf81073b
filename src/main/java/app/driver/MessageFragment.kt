/*
 * Shows a bottom sheet with a title and a text body taken from its arguments, and reports a tap on
 * the body back through the Fragment Result API. newInstance packs the title, the content and an
 * optional request key into the arguments. onViewCreated fills the views and caps the scroll
 * area's height, and onDestroyView drops the binding. A tap sends a result only when a request key
 * was given.
 */
package app.driver

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class MessageFragment : BottomSheetDialogFragment() {

    private var binding: FragmentSamedayRemarkBottomSheetBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val requireBinding get() = binding!!
    /**
     * Public so a caller can match incoming results to this sheet; it is null when newInstance got
     * no key.
     */
    val requestKey get() = arguments?.getString(KEY_REQUEST_KEY)
    private val title get() = arguments?.getString(KEY_TITLE).orEmpty()
    private val content get() = arguments?.getString(KEY_CONTENT).orEmpty()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSamedayRemarkBottomSheetBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding.apply {
            textHeading.text = title
            textContent.text = content
            textContent.setOnClickListener {
                requestKey?.let { key ->
                    val result = bundleOf(RESULT_KEY_CONTENT_IS_CLICKED to true)
                    setFragmentResult(key, result)
                }
            }
        }
        // The callback sets the scroll view's maximum height to the reported value and shows the
        // header group only when the content is reported as exceeding it.
        measureContainerExceedScreenHeight(
            container = requireBinding.nestedScrollView,
            fixedHeightView = requireBinding.layoutHeader,
            callback = { isExceedMaxHeight, maxHeight ->
                val layoutParams =
                    requireBinding.nestedScrollView.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.matchConstraintMaxHeight = maxHeight
                requireBinding.nestedScrollView.layoutParams = layoutParams
                requireBinding.headerMaxHeightLayoutGroup.visibility =
                    if (isExceedMaxHeight) View.VISIBLE else View.GONE
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment, which can outlive its view, doesn't hold the destroyed view
        // hierarchy.
        binding = null
    }

    companion object {

        private const val KEY_REQUEST_KEY = "REQUEST_KEY"
        private const val KEY_TITLE = "TITLE"
        private const val KEY_CONTENT = "CONTENT"
        private const val RESULT_KEY_CONTENT_IS_CLICKED = "RESULT_KEY_CONTENT_IS_CLICKED"

        fun newInstance(
            title: String,
            content: String,
            requestKey: String?
        ) = MessageFragment().apply {
            arguments = bundleOf(
                KEY_TITLE to title,
                KEY_CONTENT to content,
                KEY_REQUEST_KEY to requestKey
            )
        }
    }
}
