/*
 * Shows one advertisement as a borderless modal dialog. The builder packs the ad's fields into a
 * Parcelable stored in the fragment arguments under "advertising", and the fragment reads it back
 * to load the image and handle taps. Injection in onAttach must run before viewModel is first
 * read, because the lazy viewModels delegate uses viewModelFactory. Close and image taps both send
 * an event with the ad's id, title and page through the view model. An image tap then opens the
 * link, either through the URI handler or in a web view, depending on the native-page flag.
 */
package com.garterio.app_common.dialog.advertising

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.driver.ActivityComponents
import app.driver.AdDialogFragmentBinding
import androidx.fragment.app.DialogFragment
import app.driver.TrackedFragment
import com.bumptech.glide.Glide
import com.garterio.app_common.utils.HtmlUriUtils
import com.garterio.app_common.web.WebViewActivity
import com.garterio.common_android.di.ActivityModule
import com.garterio.lib_common.utils.GlobalUtils
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

@TrackedFragment(enabled = true)
class AdvertisementDialogFragment : DialogFragment() {

    private lateinit var binding: AdDialogFragmentBinding
    
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created lazily on first access, which happens only in trackAction after a tap, so the
     * factory has already been injected by then.
     */
    val viewModel: AdvertisementViewModel by viewModels { viewModelFactory }

    /**
     * Every field except id is nullable; a null isNativePage means neither link target is opened.
     */
    @Parcelize
    data class Advertising(
        val id: Int,
        val url: String?,
        val title: String?,
        val imageUrl: String?,
        val page: String?,
        val isNativePage: Boolean?,
    ) : Parcelable

    companion object {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ActivityComponents.builder().bindComponent(GlobalUtils.obtainAppComponentFromContext(context))
            .bindModule(ActivityModule(requireActivity()))
            .build()
            .inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // A transparent window background lets the inflated layout draw its own shape instead
            // of the default dialog frame.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setOnKeyListener { _, keyCode, _ -> shouldDismissOnBack(keyCode) }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AdDialogFragmentBinding.inflate(inflater, container, false)

        binding.closeButton.setOnClickListener { handleCloseClick() }

        val imageView = binding.imageView
        // Null when the fragment was not made by the builder; the image load then gets a null
        // model, and taps neither track nor open anything.
        val advertising = arguments?.getParcelable<Advertising>("advertising")

        Glide.with(requireActivity())
            .asBitmap()
            .load(advertising?.imageUrl)
            .into(imageView)

        imageView.setOnClickListener { handleAdClick(advertising) }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With cancelable off, outside touches and back do not dismiss; within this class only the
        // close button or an ad click with a link does.
        isCancelable = false
    }

    // Returning true consumes the back key so the visible dialog stays open.
    private fun shouldDismissOnBack(keyCode: Int): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && isVisible) {
            return true
        }

        return false
    }

    private fun handleCloseClick() {
        trackAction("close")
        // Dismissing while allowing state loss keeps a tap that arrives after state is saved from
        // throwing.
        dismissAllowingStateLoss()
    }

    private fun handleAdClick(advertising: Advertising?) {
        trackAction("click")

        advertising?.let {
            // An ad without a link still records the click but leaves the dialog open.
            if (!it.url.isNullOrEmpty()) {
                openAdLink(it.url, it.title, it.isNativePage)
                dismissAllowingStateLoss()
            }
        }
    }

    private fun openAdLink(
        url: String,
        title: String?,
        nativePage: Boolean?
    ) {
        // Example: true parses the url into a Uri for HtmlUriUtils, false launches WebViewActivity
        // with the title, and null opens nothing although the caller still dismisses.
        if (nativePage == true) {
            val uri = Uri.parse(url)
            HtmlUriUtils.getInstance().handleUri(uri)
        } else if (nativePage == false) {
            WebViewActivity.launch(context, url, title)
        }
    }

    private fun trackAction(action: String) {
        // The ad is read from the arguments again, so close and click share one tracking path
        // without passing it in.
        val advertising = arguments?.getParcelable<Advertising>("advertising")
        advertising?.let {
            viewModel.trackPopupEvent(it.id, it.title, it.page, action)
        }
    }

    class AdvertisementFragmentBuilder {
        private var id = 0
        private var url: String? = null
        private var title: String? = null
        private var imageUrl: String? = null
        private var page: String? = null
        private var nativePage: Boolean? = null

        fun setId(id: Int) = apply { this.id = id }

        fun setUrl(url: String?) = apply { this.url = url }

        fun setTitle(title: String?) = apply { this.title = title }

        fun setPage(page: String) = apply { this.page = page }

        fun setNativePage(nativePage: Boolean?) = apply { this.nativePage = nativePage }

        fun setImageUrl(imageUrl: String?) = apply { this.imageUrl = imageUrl }

        // The names the launcher calls: the subtitle is the ad's link, the page name its page.
        fun setSubtitle(url: String?) = setUrl(url)

        fun setPageName(page: String) = setPage(page)

        fun build(): AdvertisementDialogFragment {
            val advertising = Advertising(
                id = id,
                url = url,
                title = title,
                imageUrl = imageUrl,
                page = page,
                isNativePage = nativePage
            )

            return AdvertisementDialogFragment().apply {
                // Stored under the same key the fragment reads, so the ad is kept with the
                // arguments when the fragment is recreated.
                arguments = bundleOf("advertising" to advertising)
            }
        }
    }

}
