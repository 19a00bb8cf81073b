/*
 * Shows the scrolling content of an ongoing pooled order and links it to shared UI state injected
 * from the host activity. Injection happens in onAttach, and the view binding is created in
 * onCreateView; onViewCreated then subscribes three flows to the view lifecycle. A zoom value
 * fades the scroll view background, an anchor event smooth-scrolls to one of three positions, and
 * a count sizes a spacer view. In the other direction, every scroll change is published to
 * scrollViewUiProperty as the visible rect and the vertical offset.
 */
package com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.scrollview.ui

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import app.driver.CounterState
import javax.inject.Inject
import app.driver.DriverLogger
import app.driver.MapZoomState
import app.driver.PooledOrderOngoingScrollContentBinding
import app.driver.ProofViewState
import app.driver.SelectionStateHolder
import app.driver.TrackFragmentLifecycle
import androidx.lifecycle.ViewModelProvider
import app.driver.ScrollViewUiProperty
import app.driver.observe
import com.garterio.driver.module_record.mvvm.sameday.PooledOrderActivity
import java.util.concurrent.TimeUnit

@TrackFragmentLifecycle(enabled = true)
class PooledOrderScrollViewFragment : Fragment() {
    @Inject
    lateinit var scrollToAnchorEvent: SelectionStateHolder

    @Inject
    lateinit var bottomSheetUiProperty: MapZoomState

    @Inject
    lateinit var scrollViewUiProperty: ScrollViewUiProperty

    @Inject
    lateinit var ctaButtonUiProperty: CounterState

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appLogger: DriverLogger

    /**
     * A single Rect reused for every scroll event, so setRect receives this same instance each
     * time.
     */
    private val visibleRect = Rect()

    private var _binding: PooledOrderOngoingScrollContentBinding? = null

    /**
     * Throws NullPointerException if read before onCreateView has assigned _binding.
     */
    val binding: PooledOrderOngoingScrollContentBinding
        get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fields are injected only when the host is PooledOrderActivity; any other host leaves
        // every lateinit field unset, and reading one throws.
        activity.let {
            when (it) {
                is PooledOrderActivity -> {
                    it.activityComponent.injectScrollView(this)
                }

                else -> return
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            PooledOrderOngoingScrollContentBinding.inflate(
                inflater,
                container,
                false
            )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bottomSheetUiProperty.zoomFlow.observe(
            viewLifecycleOwner
        ) {
            // NaN values are ignored and negative ones are clamped to 0, so -0.3 becomes fully
            // transparent; values above 1 are not clamped here.
            if (!it.isNaN())
                setBackgroundAlpha(
                    if (it < 0f) 0f else it
                )
        }

        binding.scrollView.setOnScrollChangeListener { v: NestedScrollView, _, scrollY, _, _ ->
            onScrollChanged(v, scrollY)
        }
        scrollToAnchorEvent.flow.observe(viewLifecycleOwner) {
            when (it) {
                // Loading and Idle scroll over 1000 ms to the top of their card, while Ready
                // returns to offset 0 over 300 ms; other states leave the position unchanged.
                ProofViewState.Loading -> {
                    binding.scrollView.smoothScrollTo(
                        0,
                        binding.orderSummary.top,
                        TimeUnit.SECONDS.toMillis(1L).toInt()
                    )
                }

                ProofViewState.Idle -> {
                    binding.scrollView.smoothScrollTo(
                        0,
                        binding.currentStopCard.top,
                        TimeUnit.SECONDS.toMillis(1L).toInt()
                    )
                }

                ProofViewState.Ready -> {
                    binding.scrollView.smoothScrollTo(
                        0,
                        0,
                        TimeUnit.MILLISECONDS.toMillis(300L)
                            .toInt()
                    )
                }

                else -> {}
            }
        }

        ctaButtonUiProperty.count.observe(
            viewLifecycleOwner
        ) {
            // Posting defers the resize to the view's message queue, and the isAdded and
            // isRemoving check skips it if the fragment has left by then.
            binding.viewSpace.post {
                if (isAdded && !isRemoving) {
                    val layoutParams = binding.viewSpace.layoutParams
                    layoutParams.height = it
                    binding.viewSpace.layoutParams = layoutParams
                }
            }
        }
    }

    private fun setBackgroundAlpha(alphaValue: Float) {
        // mutate() keeps the alpha change off other users of the same drawable; for example, 0.5
        // gives (0.5 * 255).toInt() = 127.
        binding.scrollView.background.mutate().alpha = (alphaValue * 255).toInt()
    }

    private fun onScrollChanged(v: NestedScrollView, scrollY: Int) {
        // Fills visibleRect with the part of the scroll view that is currently visible, in its own
        // coordinates.
        v.getLocalVisibleRect(visibleRect)
        scrollViewUiProperty.setRect(visibleRect)
        scrollViewUiProperty.setInt(scrollY)
    }
}
