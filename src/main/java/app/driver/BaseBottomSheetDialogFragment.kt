package app.driver

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet with a title, a subtitle and a list. The binding stands from onCreateView to
 * onDestroyView; bindViews runs once it does, for the subclass to fill the views.
 */
abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    protected var binding: BaseBottomSheetDialogFragmentBinding? = null
        private set

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val newBinding = BaseBottomSheetDialogFragmentBinding.inflate(inflater, container, false)
        binding = newBinding
        bindViews()
        return newBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    abstract fun bindViews()
}
