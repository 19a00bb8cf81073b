/*
 * Provides a base screen for picking a failure reason from a list, with the state and the actions
 * supplied by subclasses. The subclass exposes a StateFlow of OptionsState, and each emission sets
 * the submit button's availability and hands the items to the list adapter. Events flow the other
 * way: text edits, item clicks, background touches, confirm, the toolbar's left button and system
 * back are each forwarded to an abstract hook. Focus changes inside the list show or hide the
 * keyboard, and gaining focus also schedules a scroll to the bottom. The binding exists only
 * between onCreateView and onDestroyView.
 */
package app.driver

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.garterio.driver.module_record.R
import kotlinx.coroutines.flow.StateFlow

abstract class FailedReasonBaseFragment : Fragment() {

    private var _binding: FragmentFailedReasonBinding? = null
    /**
     * Throws if read outside the view lifecycle, because _binding is null before onCreateView and
     * after onDestroyView.
     */
    val binding get() = _binding!!

    /**
     * Read from the RecyclerView on each access rather than stored, so it is null when the list
     * has no adapter or one of another type, and observeUiState then skips submitList.
     */
    private val adapter: AppealFormAdapter?
        get() = binding.reasonList.adapter as? AppealFormAdapter

    protected abstract val uiStateFlow: StateFlow<OptionsState>

    abstract fun onTextChanged(text: String)

    abstract fun onCharCountChanged(count: Int)

    protected abstract fun onConfirmClicked()

    protected abstract fun onInputFocused()

    protected abstract fun onClearInput()

    protected abstract fun onBackRequested()

    /**
     * Enabled from creation, so while attached every system back press goes to onClearInput;
     * onBackRequested is reached only through the toolbar's left button.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onClearInput()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered without a lifecycle owner, so the callback stays active until onDetach
        // removes it.
        requireActivity().onBackPressedDispatcher.addCallback(backPressCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFailedReasonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeUiState()
        // Both touch listeners return false so the touch is not consumed and scrolling and child
        // clicks still work; only ACTION_DOWN calls onInputFocused, once per gesture.
        binding.root.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                onInputFocused()
            }
            false
        }
        binding.scrollView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                onInputFocused()
            }
            false
        }
        binding.submitButton.setButtonOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(targetView: View) {
                onConfirmClicked()
            }
        })
        binding.topAppBar.apply {
            setLeftButtonOnClickListener {
                onBackRequested()
            }
            rightTextButton.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDetach() {
        backPressCallback.remove()
        super.onDetach()
    }

    private fun observeUiState() {
        // setupRecyclerView runs before this, so the adapter already exists when the first state
        // arrives.
        uiStateFlow.observe(viewLifecycleOwner) { state ->
            binding.submitButton.setAvailability(state.enabled)
            adapter?.submitList(state.items)
        }
    }

    private fun setupRecyclerView() {
        binding.reasonList.apply {
            // Letting every change reuse the same view holder means an edited row is rebound in
            // place instead of being swapped for a new holder during the change animation.
            itemAnimator = ReuseAllItemAnimator()
            val maxCharacterCount =
                this@FailedReasonBaseFragment.resources.getInteger(R.integer.failed_reason_max_character_count)
            adapter = AppealFormAdapter(maxCharacterCount).apply {
                // The position the adapter reports is passed unchanged to onCharCountChanged.
                onItemClickListener = { position ->
                    onCharCountChanged(position)
                }
                onTextChangedListener = { text ->
                    onTextChanged(text)
                }
                onFocusChangeListener = { focusedView, hasFocus ->
                    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                        if (hasFocus) {
                            showSoftInput(focusedView)
                            scheduleScrollToBottom()
                        } else {
                            hideSoftInput(focusedView)
                        }
                    }
                }
            }
        }
    }

    private fun scheduleScrollToBottom() {
        // Runs 400 ms later, and scrollToBottomIfResumed does nothing if the fragment has left
        // RESUMED by then.
        binding.scrollView.postDelayed(::scrollToBottomIfResumed, 400)
    }

    private fun scrollToBottomIfResumed() {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return

        binding.scrollView.run {
            // The delta brings the end of the last child plus bottom padding to the viewport's
            // bottom edge; e.g. child bottom 1500, padding 20, scrollY 300, height 1000 gives 1520
            // - 1300 = 220, and a negative result scrolls up.
            smoothScrollBy(
                0,
                getChildAt(childCount - 1).bottom + paddingBottom - (scrollY + height)
            )
        }
    }

    private fun showSoftInput(view: View) {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE)
                as InputMethodManager? ?: return
        imm.showSoftInput(view, 0)
    }

    fun hideSoftInput(view: View) {
        // Skipped when the view is below STARTED.
        if (!viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE)
                as InputMethodManager? ?: return
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Returns true from both overloads, so a changed item always reuses its existing view holder.
     */
    private class ReuseAllItemAnimator : DefaultItemAnimator() {
        override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
            return true
        }

        override fun canReuseUpdatedViewHolder(
            viewHolder: RecyclerView.ViewHolder,
            payloads: List<Any?>
        ): Boolean {
            return true
        }
    }
}
