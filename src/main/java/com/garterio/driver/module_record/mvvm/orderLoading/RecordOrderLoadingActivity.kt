package com.garterio.driver.module_record.mvvm.orderLoading

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.driver.ActivityRecordLoadingBinding
import app.driver.DebouncedClickListener
import app.driver.EventSink
import app.driver.KeyValueStore
import app.driver.DriverLogger
import app.driver.RecordOrderComponent
import app.driver.SavedStateProviderFactory
import app.driver.CommonConfigStore
import app.driver.TimeProvider
import app.driver.WebNavigator
import com.garterio.app_common.entity.LoadingState
import com.garterio.common_android.di.ActivityModule
import com.garterio.common_android.view.snackbar.CommonSnackBarDialogFragment
import com.garterio.driver.module_record.R
import com.garterio.driver.module_record.mvvm.order_cacel.RecordOrderCancelActivity
import com.garterio.lib_common.base.BaseMvvmActivity
import com.garterio.lib_common.dialog.GeneralDialogFragment
import com.garterio.lib_common.utils.GlobalUtils
import java.io.File
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Loading of the goods at pickup: the driver adds up to the order's number of loading photos and
 * confirms the loading; the view model uploads the photos and submits the loading for the order
 * (extra "order_info"). Answers RESULT_OK once the loading is accepted. The help button offers to
 * cancel the order (the cancel page while cancelling is open, else the live chat).
 */
class RecordOrderLoadingActivity : BaseMvvmActivity() {

    @Inject
    lateinit var viewModelFactory: RecordOrderLoadingViewModel.Factory

    @Inject
    lateinit var sensorTrackHandler: EventSink

    @Inject
    lateinit var appLogger: DriverLogger

    @Inject
    lateinit var currentTime: TimeProvider

    @Inject
    lateinit var commonConfigProvider: CommonConfigStore

    @Inject
    lateinit var firebaseRemoteConfigProvider: KeyValueStore

    private lateinit var binding: ActivityRecordLoadingBinding

    private val viewModel by viewModels<RecordOrderLoadingViewModel> {
        SavedStateProviderFactory(viewModelFactory, this, intent?.extras)
    }

    private val photoAdapter = PhotoAdapter()

    private val pickPhoto = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { copyToCache(it) }?.let { viewModel.addPhoto(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RecordOrderComponent.builder()
            .bindAppComponent(GlobalUtils.obtainAppComponentFromContext(this))
            .bindActivityModule(ActivityModule(this))
            .build()
            .inject(this)
        // The view model reads the help dialog's live-chat answer from the extras.
        intent.putExtra("live_chat_enabled", commonConfigProvider.isLiveChatEnabled())

        binding = ActivityRecordLoadingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tlNavigation.setTitle(getString(R.string.record_confirm_load))
        binding.tlNavigation.setLeftButtonOnClickListener { onBackPressed() }
        binding.tlNavigation.rightTextButton.text = getString(R.string.j_record_loading_help)
        binding.tlNavigation.rightTextButton.visibility = View.VISIBLE
        binding.tlNavigation.setRightButtonOnClickListener { showCancelOrderDialog() }
        binding.btnUpload.text = getString(R.string.j_record_loading_add_photo)
        binding.btnUpload.setOnClickListener { pickPhoto.launch("image/*") }
        binding.btnConfirm.btnText.text = getString(R.string.record_confirm_load)
        binding.btnConfirm.setButtonOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View) {
                viewModel.confirmLoading()
            }
        })
        binding.photoListView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.photoListView.adapter = photoAdapter
        supportFragmentManager.setFragmentResultListener(TAG_CANCEL_ORDER_DIALOG, this) { _, bundle ->
            when (bundle.getParcelable<GeneralDialogFragment.Action>(GeneralDialogFragment.KEY_ACTION)) {
                GeneralDialogFragment.Action.POSITIVE -> viewModel.onYesClicked()
                GeneralDialogFragment.Action.NEGATIVE -> viewModel.onSkipClicked()
                else -> viewModel.onDismissClicked()
            }
        }
        observeViewModel()
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            viewModel.viewState.collect { state ->
                binding.btnUpload.isEnabled = state.canAddPhoto
                // With no photo to take (a limit of 0), loading is confirmed without one.
                binding.btnConfirm.setAvailability(state.hasPhotos || !state.canAddPhoto)
                photoAdapter.submit(state.photos)
            }
        }
        viewModel.loadingState.observe(this) { state ->
            if (state == LoadingState.LOADING) showLoadingDialog() else hideLoadingDialog()
        }
        viewModel.errorMessage.observe(this) { event ->
            event.consume()?.let { message ->
                CommonSnackBarDialogFragment.Builder().setWarning().setDescription(message).build().show(supportFragmentManager)
            }
        }
        viewModel.successEvent.observe(this) { event ->
            event.consumeIfNotConsumed {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        viewModel.navigationEvent.observe(this) { event ->
            when (val navigation = event.consume()) {
                is RecordOrderLoadingViewModel.NavigationEvent.GoToCancelOrderPage -> startActivity(
                    Intent(this, RecordOrderCancelActivity::class.java).putExtra("order_info", navigation.orderInfo as Serializable)
                )

                RecordOrderLoadingViewModel.NavigationEvent.OpenLiveChat -> intent?.extras?.let {
                    val order = it.getSerializable("order_info") as? com.garterio.global.driver.common.entity.OrderInfo ?: return@let
                    WebNavigator.openGenesysOrderChat(this, order.displayId, order.bizLine)
                }

                else -> Unit
            }
        }
    }

    private fun showCancelOrderDialog() {
        viewModel.trackCancelGraceState()
        GeneralDialogFragment.Builder()
            .setTitle(getString(R.string.j_record_loading_cancel_order_title))
            .setPositiveButton(getString(R.string.j_record_loading_cancel_order_yes))
            .setNegativeButton(getString(R.string.j_record_loading_cancel_order_skip))
            .build()
            .show(supportFragmentManager, TAG_CANCEL_ORDER_DIALOG)
    }

    /** The picked image as a file of its own, since the upload decodes photos from a path. */
    private fun copyToCache(uri: Uri): String? = try {
        val file = File(cacheDir, "loading_${System.nanoTime()}.jpg")
        contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        file.path
    } catch (e: Exception) {
        appLogger.error(e)
        null
    }

    override fun onBackPressed() {
        viewModel.trackLoadingCancelled()
        super.onBackPressed()
    }

    /** The chosen photos; tapping one takes it out again. */
    private inner class PhotoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var photos: List<String> = emptyList()

        fun submit(list: List<String>) {
            photos = list
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val size = resources.displayMetrics.density.times(PHOTO_SIZE_DP).toInt()
            val image = ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(size, size)
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val path = photos[position]
            (holder.itemView as ImageView).setImageURI(Uri.fromFile(File(path)))
            holder.itemView.setOnClickListener {
                viewModel.trackPhotoRemoved()
                viewModel.removePhoto(path)
            }
        }

        override fun getItemCount(): Int = photos.size
    }

    companion object {
        private const val TAG_CANCEL_ORDER_DIALOG = "TAG_LOADING_CANCEL_ORDER_DIALOG"
        private const val PHOTO_SIZE_DP = 96f
    }
}
