/*
 * Displays a driver's average rating, summary comment, review count and a paged list of reviews.
 * onCreate injects dependencies, inflates the layout, sets up the toolbar and list, subscribes to
 * the view model and only then requests the ratings. Summary data arrives through the ratings
 * LiveData, and paged reviews are collected in lifecycleScope and handed to the adapter. The
 * loading dialog is shown and hidden by two sources, the adapter's refresh state and the view
 * model's loading flag, and any error opens one reused network error dialog.
 */
package com.garterio.driver.module_personal_center.mvvm.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.components.dialog.CommonDialogFragment
import com.components.dialog.DialogData
import com.garterio.common_android.di.ActivityModule
import com.garterio.driver.module_personal_center.R
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverRatingsViewModel
import com.garterio.lib_common.base.BaseMvvmActivity
import com.garterio.lib_common.utils.GlobalUtils
import app.driver.DaggerDriverRatingsComponent
import app.driver.DriverRatingAndReviewsBinding
import app.driver.ReviewRatingsAdapter
import app.driver.ServiceUrls
import app.driver.WebNavigator
import app.driver.observe
import app.driver.setReviewCountText
import app.driver.setVisibilityForCount
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class DriverRatingsActivity : BaseMvvmActivity() {

    /**
     * Filled by inject(this) in onCreate; the viewModels delegate reads it on first access.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: DriverRatingsViewModel by viewModels { viewModelFactory }
    private lateinit var binding: DriverRatingAndReviewsBinding
    private lateinit var adapter: ReviewRatingsAdapter
    private var networkErrorDialog: CommonDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to run before anything touches viewModel, because the lazy delegate reads
        // viewModelFactory at that moment.
        DaggerDriverRatingsComponent.builder()
            .setAppComponent(
                GlobalUtils.obtainAppComponentFromContext(
                    this
                )
            )
            .setActivityModule(ActivityModule(this))
            .build()
            .inject(this)

        // The order matters: the toolbar and list setup read binding, setupRecyclerView and
        // initObservers need adapter to exist already, and the fetch comes last so the observers
        // are attached before data arrives.
        setupBinding()
        setupToolbar()
        setupAdapter()
        setupRecyclerView()
        initObservers()

        viewModel.fetchDriverRatings()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun setupBinding() {
        // also sets the content view in the same expression, so the stored binding is the one on
        // screen.
        binding = DriverRatingAndReviewsBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    private fun setupAdapter() {
        adapter = ReviewRatingsAdapter()
    }

    private fun setupToolbar() = with(binding.toolbar) {
        startSection.setButtonOnClickListener {
            // Going through the dispatcher lets any registered back callbacks run before the
            // activity finishes.
            onBackPressedDispatcher.onBackPressed()
        }
        endSection.visibility = View.GONE
    }

    private fun setupRecyclerView() {
        binding.reviewsRecyclerView.apply {
            val linearLayoutManager = LinearLayoutManager(this@DriverRatingsActivity)
            layoutManager = linearLayoutManager
            // The divider follows the layout manager's orientation, which is vertical by default,
            // and is drawn in the nobel_200 colour.
            addItemDecoration(DividerItemDecoration(this@DriverRatingsActivity, linearLayoutManager.orientation).apply {
                setDrawable(ColorDrawable(ResourcesCompat.getColor(resources, R.color.nobel_200, null)))
            })
            // The qualified reference is needed because inside apply a bare adapter would refer to
            // the RecyclerView's own property.
            adapter = this@DriverRatingsActivity.adapter
        }
    }

    private fun initObservers() {
        // The same averageRating is shown as text and as the bar value, converted to Float. The
        // count text uses totalCount, while the no-review view depends on the number of items in
        // this response.
        viewModel.ratings.observe(this) { rate ->
            binding.staticViewOne.text = rate.comment
            binding.ratingNumber.text = rate.averageRating.toString()
            binding.ratingBar.rating = rate.averageRating.toFloat()
            setReviewCountText(binding.reviewsNumbers, rate.totalCount)
            setVisibilityForCount(binding.noReviewView, rate.items.size)
        }
        // The emitted value is ignored; every error emission leads to the dialog.
        viewModel.error.observe(this) {
            showNetworkErrorDialog()
        }
        // Show the loading dialog only while the list is refreshing
        adapter.addLoadStateListener { state ->
            when (state.refresh) {
                LoadState.Loading -> {
                    showLoadingDialog()
                }

                else -> hideLoadingDialog()
            }
        }

        lifecycleScope.launch {
            // submitData suspends while a paging generation is active. collectLatest cancels that
            // call when a newer PagingData arrives, so the adapter switches to the latest stream.
            viewModel.reviews.collectLatest {
                adapter.submitData(it)
            }
        }

        // This flag and the refresh listener above toggle the same loading dialog.
        viewModel.loading.observe(this) {
            when {
                it -> showLoadingDialog()
                !it -> hideLoadingDialog()
            }
        }

    }

    private fun showNetworkErrorDialog() {
        // The dialog is built lazily on the first error and kept in the field for later errors.
        if (networkErrorDialog == null) {
            networkErrorDialog = CommonDialogFragment.newInstance(
                data = DialogData(
                    title = getString(R.string.app_common_network_error_dialog_title),
                    content = getString(R.string.app_common_network_error_dialog_description),
                    primaryString = getString(R.string.app_common_dialog_error_got_it),
                    null,
                    false
                ),
                requestKey = ""
            )
        }

        // The dialog instance is created once and reused, so each network error event shows the
        // same fragment again, unless it is still displayed, instead of building a new one.
        networkErrorDialog?.takeIf { !it.isAdded }?.showNow(supportFragmentManager, null)
    }
}
