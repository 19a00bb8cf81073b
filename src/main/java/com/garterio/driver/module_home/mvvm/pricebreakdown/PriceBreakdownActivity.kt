/*
 * Shows a price breakdown screen with three parts: a list of categories, a commission banner in
 * one of two styles, and an earnings row that is either hidden or filled in. onCreate injects
 * dependencies, inflates the layout, wires the toolbar buttons and sets up the list. It then
 * registers observers on three view-model streams before asking the view model to load commission
 * info and refresh earnings. Both banner styles reuse one TextView, and each style sets its own
 * text, colors, background and icon tint. onBackPressed sends an analytics event before the
 * default handling.
 */
package com.garterio.driver.module_home.mvvm.pricebreakdown

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.driver.DaggerPriceBreakdownComponent
import app.driver.OrderDetailAnalyticsEvent
import app.driver.CategoryItemDecoration
import app.driver.EventSink
import app.driver.HomePriceBreakdownAdapter
import app.driver.DriverLogger
import app.driver.PriceBreakdownActivityBinding
import app.driver.SavedStateProviderFactory
import androidx.core.widget.TextViewCompat
import app.driver.WebNavigator
import app.driver.dpToPx
import app.driver.observe
import app.driver.resolveText
import com.garterio.common_android.di.ActivityModule
import com.garterio.driver.module_home.R
import com.garterio.lib_common.base.BaseMvvmActivity
import com.garterio.lib_common.utils.GlobalUtils
import javax.inject.Inject

class PriceBreakdownActivity : BaseMvvmActivity() {

    @Inject
    lateinit var appLogger: DriverLogger

    @Inject
    lateinit var sensorTrackHandler: EventSink

    private lateinit var binding: PriceBreakdownActivityBinding

    @Inject lateinit var viewModelFactory: PriceBreakdownViewModel.Factory
    /**
     * Created lazily on first access, with intent extras passed to the factory as saved-state
     * defaults. It must not be read before injection, because viewModelFactory is lateinit and
     * would throw if still unset.
     */
    private val viewModel: PriceBreakdownViewModel by viewModels { SavedStateProviderFactory(viewModelFactory, this, intent.extras) }
    private lateinit var adapter: HomePriceBreakdownAdapter

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so that the lateinit fields, including the view-model factory, are
        // set before anything below can touch them.
        DaggerPriceBreakdownComponent.builder()
            .appComponent(GlobalUtils.obtainAppComponentFromContext(this@PriceBreakdownActivity))
            .activityModule(ActivityModule(this))
            .build()
            .injectPriceBreakdown(this)

        super.onCreate(savedInstanceState)
        binding = PriceBreakdownActivityBinding.inflate(layoutInflater)
        setContentView(binding.rootLayout)

        // The start button goes through the back dispatcher, not a direct finish().
        binding.toolbar.startSection.setButtonOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // The end button only asks the view model to show a message; any display happens through
        // the view model.
        binding.toolbar.endSection.setButtonOnClickListener {
            viewModel.showOrderFlowMessage()
        }

        adapter = HomePriceBreakdownAdapter(this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The top and bottom offsets keep the decoration's defaults
        binding.recyclerView.addItemDecoration(CategoryItemDecoration(
            startOffset = binding.recyclerView.resources.getDimensionPixelOffset(R.dimen.dimen_0dp),
            endOffset = binding.recyclerView.resources.getDimensionPixelOffset(R.dimen.dimen_8dp),
            categoryTopOffset = binding.recyclerView.resources.getDimensionPixelOffset(R.dimen.dimen_24dp),
            dividerHeight = 4.dpToPx(binding.recyclerView.context),
            itemOffset = binding.recyclerView.resources.getDimensionPixelOffset(R.dimen.dimen_8dp)
        ))

        // Observers are registered before the two load calls, so the first results they produce
        // reach the views.
        observeLiveData()
        viewModel.loadStickerCommissionInfo()
        viewModel.refreshEarningDisplay()
    }

    private fun observeLiveData() {
        // Each emitted list replaces the adapter's current list as a whole.
        viewModel.categoriesFlow.observe(this) { flow ->
            adapter.submitList(flow)
        }

        // Only two banner states exist, and each one fully restyles the same TextView.
        viewModel.bannerFlow.observe(this) { state ->
            when (state) {
                is PriceBreakdownViewModel.StickerBannerState.ShowStickerBanner -> showStickerBanner(state.stickerCommissionRate)
                is PriceBreakdownViewModel.StickerBannerState.ShowNonStickerBanner -> showNonStickerBanner(state.stickerCommissionRate, state.stickerCenterUrl)
            }
        }

        viewModel.earningStateFlow.observe(this) { state ->
            when (state) {
                // Hidden collapses the whole perquisite row, so the title and amount keep their
                // old values while unseen.
                PriceBreakdownViewModel.PriceBreakdownState.Hidden -> {
                    binding.rlPerquisite.visibility = View.GONE
                }
                is PriceBreakdownViewModel.PriceBreakdownState.Show -> {
                    binding.rlPerquisite.visibility = View.VISIBLE
                    // The title needs the activity context to resolve, while the amount arrives
                    // ready to display.
                    binding.earningsTitle.text = state.title.resolveText(this)
                    binding.earningsAmount.text = state.amount
                }
            }
        }
    }

    private fun showStickerBanner(commissionRate: String) {
        // The commission rate is substituted into the localized format string as is.
        val text = String.format(getString(R.string.sticker_commission_deduction_banner_text), commissionRate)

        binding.tvStickerBanner.setTextColor(ContextCompat.getColor(this, R.color.mine_shaft_900))
        binding.tvStickerBanner.visibility = View.VISIBLE
        // Plain text here replaces any link spannable set earlier by the non-sticker style.
        binding.tvStickerBanner.text = text
        binding.tvStickerBanner.background = ContextCompat.getDrawable(this, R.drawable.app_sticker_commission_banner_bg)
        TextViewCompat.setCompoundDrawableTintList(binding.tvStickerBanner, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.mountain_meadows_300)))
    }

    private fun showNonStickerBanner(commissionRate: String, centerUrl: String) {
        val text = String.format(getString(R.string.breakdown_sticker_acquisition_banner_text), commissionRate)

        binding.tvStickerBanner.setTextColor(ContextCompat.getColor(this, R.color.mine_shaft_700))

        val learnHow = getString(R.string.learn_how)
        // The link label is appended after a single space to the formatted message.
        val spannableString = SpannableString(text + " " + learnHow)

        val clickableSpan = object : ClickableSpan() {
            // The tap is first reported through the view model, then the sticker page opens at
            // centerUrl with an empty third argument.
            override fun onClick(widget: View) {
                viewModel.openPriceBreakdownPage()
                WebNavigator.openCarSticker(this@PriceBreakdownActivity, centerUrl, "")
            }

            // Draws the link in the primary color, without the default underline.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(this@PriceBreakdownActivity, R.color.global_primary_500)
                ds.isUnderlineText = false
            }
        }

        // The span begins at text.length, so it covers the space and the label. For example, with
        // a 30-char text and a 9-char label the total is 40 and the span is [30, 40).
        spannableString.setSpan(clickableSpan, text.length, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.tvStickerBanner.visibility = View.VISIBLE
        binding.tvStickerBanner.text = spannableString
        // Without LinkMovementMethod the TextView would not send taps to the ClickableSpan.
        binding.tvStickerBanner.movementMethod = LinkMovementMethod.getInstance()
        binding.tvStickerBanner.background = ContextCompat.getDrawable(this, R.drawable.app_non_sticker_commission_banner_bg)
        TextViewCompat.setCompoundDrawableTintList(binding.tvStickerBanner, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.global_primary_500)))
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onBackPressed() {
        // The event is tagged with this screen's name and sent before the default back handling
        // finishes the screen.
        sensorTrackHandler.sendDescribedEvent(OrderDetailAnalyticsEvent.BackButtonTapped("price_breakdown"))
        super.onBackPressed()
    }
}
