/*
 * Shows a list of CPF statements and opens a chosen statement as a PDF in an external viewer.
 * onCreate injects dependencies through a Dagger component, then inflates the layout, sets up the
 * views and subscribes to the view model's streams. A tap on a list item sends its report id to
 * the view model. The view model answers through loadingState, pdfFile and the failure events,
 * which drive the loading dialog, the PDF viewer and error snack bars. The app bar's end icon asks
 * the view model to emit a message, and the value arriving on toastMessage is opened as a URL in a
 * web view.
 */
package com.garterio.driver.module_personal_center.mvvm.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.components.R as ResourcesR
import com.components.snackBar.CommonSnackBarType
import com.garterio.app_common.entity.LoadingState
import com.garterio.common_android.di.ActivityModule
import com.garterio.driver.module_personal_center.R
import com.garterio.driver.module_personal_center.mvvm.viewmodel.CpfStatementViewModel
import com.garterio.lib_common.base.BaseMvvmActivity
import com.garterio.lib_common.utils.GlobalUtils
import com.garterio.lib_common.utils.getMetaData
import app.driver.CpfStatementAdapter
import app.driver.CpfStatementBinding
import app.driver.CpfStatementComponents as DaggerCpfStatementComponents
import app.driver.Logger
import app.driver.SnackBarData
import app.driver.SnackBarManager
import app.driver.TrackingEnabled
import app.driver.ViewClickTracker
import app.driver.WebNavigator
import app.driver.observe
import app.driver.observeOnState
import java.io.File
import javax.inject.Inject

@TrackingEnabled(enabled = false)
internal class CpfStatementActivity : BaseMvvmActivity() {
    private lateinit var binding: CpfStatementBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The viewModels delegate is lazy, so viewModelFactory is read only on first access, which
     * must come after injection in onCreate.
     */
    private val viewModel: CpfStatementViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var appLogger: Logger
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before initViews and observeViewModel, because both use appLogger and
        // viewModel, and these lateinit fields throw if they are read while unset.
        DaggerCpfStatementComponents
            .newBuilder()
            .setAppComponent(GlobalUtils.obtainAppComponentFromContext(this))
            .setActivityModule(
                ActivityModule(this)
            )
            .build()
            .inject(this)
        binding = CpfStatementBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initViews must come first, because the statement observer casts the list's adapter to
        // CpfStatementAdapter and would fail if no adapter were set.
        initViews()
        observeViewModel()
    }

    private fun initViews() = with(binding) {
        // getDrawable can return null, in which case the tint step is skipped and null is passed
        // as the icon.
        topAppBar.endSection.setIconButton(
            ContextCompat.getDrawable(
                this@CpfStatementActivity,
                R.drawable.content_faq_outline_thick
            )?.apply {
                setTint(
                    ContextCompat.getColor(
                        this@CpfStatementActivity,
                        ResourcesR.color.color_main
                    )
                )
            }
        )
        // The end icon calls onDownloadClick, which only triggers viewModel.emitDefaultMessage;
        // the result comes back through toastMessage.
        topAppBar.endSection.setOnClickListener {
            ViewClickTracker.trackClick(it)
            onDownloadClick(it)
        }
        topAppBar.startSection.setOnClickListener {
            ViewClickTracker.trackClick(it)
            onCloseClick(it)
        }
        cpfStatementList.adapter =
            CpfStatementAdapter(this@CpfStatementActivity, object :
                CpfStatementAdapter.OnDownloadListener {
                // itemData is the statement's report id: it is logged and then passed to the view
                // model to fetch that PDF.
                override fun onDownload(itemData: String) {
                    appLogger.info(
                        "CpfStatementActivity",
                        "onItemClick reportId:" + itemData
                    )

                    viewModel.openCpfStatementPdf(itemData)
                }
            })
        cpfStatementList.layoutManager = LinearLayoutManager(this@CpfStatementActivity)
    }

    private fun observeViewModel() {
        observe(viewModel.cpfStatement, this) { statementData ->
            (binding.cpfStatementList.adapter as CpfStatementAdapter).submitStatement(statementData)
            // The empty-state group is shown only when the statement has no years, for example
            // years = [] gives VISIBLE.
            binding.noCpfStatementGroup.visibility =
                if (statementData.years.isNotEmpty()) View.GONE
                else View.VISIBLE
        }
        // Only LOADING and IDLE change the dialog; any other state leaves it as it is.
        observe(viewModel.loadingState, this) { state ->
            when (state) {
                LoadingState.LOADING -> {
                    showLoadingDialog()
                }

                LoadingState.IDLE -> {
                    hideLoadingDialog()
                }

                else -> {
                    // do nothing
                }
            }
        }
        observe(viewModel.pdfFailureEvent, this) {
            SnackBarManager(
                this,
                SnackBarData(
                    type = CommonSnackBarType.ERROR,
                    description = getString(R.string.personal_text_cpf_payslip_download_failed),
                    icon = R.drawable.alerts_caution_outline_thick
                )
            ).show()
        }
        observe(viewModel.statementFailureEvent, this) {
            SnackBarManager(
                this,
                SnackBarData(
                    type = CommonSnackBarType.ERROR,
                    description = getString(R.string.app_common_generic_error_message),
                    icon = R.drawable.alerts_caution_outline_thick
                )
            ).show()
        }
        // Uses observeOnState with Lifecycle.State.STARTED instead of observe, which ties the
        // launch of the PDF viewer to that lifecycle state.
        observeOnState(viewModel.pdfFile, this, Lifecycle.State.STARTED) {
            openPdf(it)
        }
        observe(viewModel.toastMessage, this) { url ->
            WebNavigator.openWebView(this, url, null)
        }
    }

    private fun openPdf(file: File) {
        // The AUTHORITIES metadata value is the FileProvider authority; without it no viewer is
        // launched and only a wtf log is written.
        getMetaData("AUTHORITIES")?.let {
            val intent = Intent(Intent.ACTION_VIEW)
            val uri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(this, it, file)
            } else {
                Uri.fromFile(file)
            }
            intent.setDataAndType(uri, "application/pdf")
            // Without this read grant, the viewer app could not open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                appLogger.info("CpfStatementActivity", "No PDF viewer available")
                SnackBarManager(
                    this,
                    SnackBarData(
                        type = CommonSnackBarType.ERROR,
                        description = getString(R.string.app_common_generic_error_message),
                        icon = R.drawable.alerts_caution_outline_thick
                    )
                ).show()
            }
        } ?: run {
            appLogger.wtf("CpfStatementViewModel Failed to get authorities")
        }
    }

    private fun onDownloadClick(v: View) {
        viewModel.emitDefaultMessage()
    }

    private fun onCloseClick(v: View) {
        finish()
    }
}
