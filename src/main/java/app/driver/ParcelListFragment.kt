/*
 * Shows a bottom sheet with a title and a list of ParcelData rows, and reports the tapped row's
 * ParcelData back through the Fragment Result API. newInstance stores the title, an optional
 * request key and a copy of the list in the arguments. onViewCreated reads these, sets up the
 * RecyclerView with a divider and a ParcelDataAdapter, and submits the list. The scroll area's
 * height and the header group's visibility are set from the same measurement callback.
 * onDestroyView detaches the adapter before it releases the binding.
 */
package app.driver

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import com.garterio.driver.module_record.R
import com.garterio.driver.module_record.mvvm.sameday.ui.ParcelData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ParcelListFragment : BottomSheetDialogFragment() {

    private var binding: FragmentSamedayParcelBottomSheetBinding? = null
    /**
     * Throws if read outside the span between onCreateView and onDestroyView.
     */
    private val requireBinding get() = binding!!
    val requestKey get() = this.arguments?.getString(KEY_REQUEST_KEY)
    private val title get() = this.arguments?.getString(KEY_TITLE).orEmpty()
    private val parcelData: List<ParcelData>
        get() = arguments?.let {
            // The typed getter is only used from API 34 on
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList(KEY_ARG_PARCEL_DATA_LIST, ParcelData::class.java)
            } else {
                // Either branch can return null, and orEmpty turns that into an empty list, so a
                // missing argument just shows no rows.
                it.getParcelableArrayList<ParcelData>(KEY_ARG_PARCEL_DATA_LIST)
            }
        }.orEmpty()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSamedayParcelBottomSheetBinding.inflate(inflater, container, false)
        return requireBinding.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding.textHeading.text = title
        requireBinding.rvParcelList.apply {
            layoutManager = LinearLayoutManager(context)

            val dividerDrawable = DividerFactory.create(context)
                .size(1.dpToPx(context), 0)
                .color(ContextCompat.getColor(context, R.color.nobel_200))
                .build()
            dividerDrawable.addTo(this)

            adapter = ParcelDataAdapter(object : ParcelDataAdapter.ItemClickListener {
                override fun onItemClicked(item: ParcelData) {
                    // Taps are ignored when there is no request key; otherwise the result carries
                    // the tapped ParcelData as a Parcelable.
                    val key = this@ParcelListFragment.requestKey ?: return
                    val result = bundleOf(RESULT_ITEM_CLICKED_PARCEL_DATA to item)
                    setFragmentResult(key, result)
                }
            }).apply {
                // The list is read again from the arguments whenever the view is created, so the
                // rows come back after the view is recreated.
                submitList(parcelData)
            }
        }
        measureContainerExceedScreenHeight(
            container = requireBinding.nestedScrollView,
            fixedHeightView = requireBinding.headerLayout,
            callback = { isExceedMaxHeight, maxHeight ->
                val layoutParams =
                    requireBinding.nestedScrollView.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.matchConstraintMaxHeight = maxHeight
                requireBinding.nestedScrollView.layoutParams = layoutParams
                requireBinding.headerLayoutGroup.visibility =
                    if (isExceedMaxHeight) View.VISIBLE else View.GONE
            }
        )
    }

    override fun onDestroyView() {
        // Detaching the adapter lets the list release its rows and the click listener. This must
        // run before binding is cleared, because requireBinding throws once binding is null.
        requireBinding.rvParcelList.adapter = null
        super.onDestroyView()
        binding = null
    }

    companion object {

        private const val KEY_REQUEST_KEY = "REQUEST_KEY"
        private const val KEY_TITLE = "TITLE"
        private const val KEY_ARG_PARCEL_DATA_LIST = "ARG_PARCEL_DATA_LIST"
        private const val RESULT_ITEM_CLICKED_PARCEL_DATA = "RESULT_ITEM_CLICKED_PARCEL_DATA"

        fun newInstance(
            title: String,
            parcelData: List<ParcelData>,
            requestKey: String?
        ) = ParcelListFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_REQUEST_KEY, requestKey)
                putString(KEY_TITLE, title)
                // putParcelableArrayList needs an ArrayList, so the given list is copied into one;
                // ParcelData must be Parcelable for this call to compile.
                putParcelableArrayList(KEY_ARG_PARCEL_DATA_LIST, ArrayList(parcelData))
            }
        }
    }

}
