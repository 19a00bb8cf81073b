package com.garterio.driver.module_record.customview.photo

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.viewpager2.widget.ViewPager2
import app.driver.FragmentPreviewPhotoPagerBinding
import app.driver.ImageListAdapter

/**
 * Full-screen pager over a parcel's photos (the bundle order and current stop screens open it).
 * The header shows "page/total", the title and content the photo's label and caption; the side
 * buttons turn the page. Each page change the user makes is reported under the request key
 * with RESULT_ON_SWIPE_DIRECTION (LEFT or RIGHT), which the callers track.
 */
class PreviewPhotoPagerFragment : DialogFragment() {

    private var binding: FragmentPreviewPhotoPagerBinding? = null
    private val requireBinding get() = binding!!
    private val requestKey get() = arguments?.getString(KEY_REQUEST_KEY)

    private val previewPhotos: List<PreviewPhoto>
        get() = arguments?.let {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList(KEY_PREVIEW_PHOTOS, PreviewPhoto::class.java)
            } else {
                it.getParcelableArrayList<PreviewPhoto>(KEY_PREVIEW_PHOTOS)
            }
        }.orEmpty()

    private var shownPage = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPreviewPhotoPagerBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val photos = previewPhotos
        requireBinding.pagerPreviewPhotos.adapter = ImageListAdapter().apply { submitList(photos.map { it.url }) }
        showPage(photos, 0)
        requireBinding.pagerPreviewPhotos.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (position == shownPage) return
                val direction = if (position > shownPage) "RIGHT" else "LEFT"
                showPage(photos, position)
                requestKey?.let { setFragmentResult(it, bundleOf(RESULT_ON_SWIPE_DIRECTION to direction)) }
            }
        })
        requireBinding.buttonLeft.setOnClickListener { turnTo(shownPage - 1, photos.size) }
        requireBinding.buttonRight.setOnClickListener { turnTo(shownPage + 1, photos.size) }
    }

    private fun turnTo(page: Int, total: Int) {
        if (page in 0 until total) requireBinding.pagerPreviewPhotos.currentItem = page
    }

    private fun showPage(photos: List<PreviewPhoto>, page: Int) {
        shownPage = page
        val photo = photos.getOrNull(page) ?: return
        requireBinding.textHeader.text = "${page + 1}/${photos.size}"
        requireBinding.textTitle.text = photo.label
        requireBinding.textContent.text = photo.description
        requireBinding.buttonLeft.visibility = if (page > 0) View.VISIBLE else View.INVISIBLE
        requireBinding.buttonRight.visibility = if (page < photos.size - 1) View.VISIBLE else View.INVISIBLE
    }

    override fun onDestroyView() {
        requireBinding.pagerPreviewPhotos.adapter = null
        super.onDestroyView()
        binding = null
    }

    companion object {
        private const val KEY_REQUEST_KEY = "REQUEST_KEY"
        private const val KEY_PREVIEW_PHOTOS = "KEY_PREVIEW_PHOTOS"
        const val RESULT_ON_SWIPE_DIRECTION = "RESULT_ON_SWIPE_DIRECTION"

        fun newInstance(previewPhotos: List<PreviewPhoto>, requestKey: String) = PreviewPhotoPagerFragment().apply {
            arguments = bundleOf(KEY_PREVIEW_PHOTOS to ArrayList(previewPhotos), KEY_REQUEST_KEY to requestKey)
        }
    }
}
