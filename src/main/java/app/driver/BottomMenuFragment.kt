package app.driver

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import com.garterio.app_common.R
import com.garterio.common_android.view.BottomMenuItem
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet listing menu items (help centre, live chat, cancel ...). A tap on a clickable
 * item closes the sheet and hands the item's tag back as a fragment result under the tag the
 * sheet was shown with, in "key_item_tag", with "key_is_clickable" set.
 */
class BottomMenuFragment : BottomSheetDialogFragment() {

    private val adapter = BottomMenuAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = RecyclerMenuBindingImpl(null, inflater.inflate(R.layout.fragment_bottom_menu, container, false))
        binding.setViewModel(this)
        binding.menu.layoutManager = LinearLayoutManager(inflater.context)
        binding.menu.adapter = adapter
        adapter.setOnItemClickListener { item, clickable ->
            if (clickable) onItemSelected(item)
        }
        adapter.submitList(requireArguments().getParcelableArrayList<BottomMenuItem>(KEY_ITEMS).orEmpty())
        return binding.root
    }

    private fun onItemSelected(item: BottomMenuItem) {
        setFragmentResult(tag.orEmpty(), bundleOf(KEY_ITEM_TAG to item.tag, KEY_IS_CLICKABLE to true))
        dismiss()
    }

    companion object {
        const val KEY_ITEM_TAG = "key_item_tag"
        const val KEY_IS_CLICKABLE = "key_is_clickable"
        private const val KEY_ITEMS = "key_items"

        @JvmStatic
        fun newInstance(items: List<BottomMenuItem>): BottomMenuFragment =
            BottomMenuFragment().apply {
                arguments = bundleOf(KEY_ITEMS to ArrayList(items))
            }
    }
}
