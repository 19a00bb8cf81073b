/*
 * Provides extension helpers that set view properties from plain or nullable values, converting dp
 * to pixels and filling in defaults where a value is missing. Each helper acts only on its
 * receiver and keeps no state of its own.
 */
@file:JvmName("ViewBindingsKt")

package app.driver

import android.graphics.Paint
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import java.io.File

fun View.setVisible(visible: Boolean) {
    // False maps to GONE, so the hidden view also gives up its layout space.
    this.visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * An ItemAdapter is created only on first use, with the given callback or an ItemDiffCallback.
 * Later calls keep that adapter and ignore callback. If the adapter is of another type, the list
 * is dropped. After the diff is applied, notifyDataSetChanged also rebinds every row.
 */
fun <T : ItemModel> RecyclerView.submitItems(list: List<T>?, callback: DiffUtil.ItemCallback<ItemModel>?) {
    if (this.adapter == null) {
        this.adapter = ItemAdapter(this.context, callback ?: ItemDiffCallback())
    }
    val itemAdapter = this.adapter as? ItemAdapter
    itemAdapter?.submitList(list) {
        itemAdapter.notifyDataSetChanged()
    }
}

/**
 * The space, top and horizontal values are dp scaled by density, while bottom is passed through
 * unscaled. Example at density 2: space 8 becomes 16, but bottom 8 stays 8.
 */
fun RecyclerView.addSpacing(space: Int, bottom: Int?, top: Int?, horizontal: Int?) {
    spacingDecorationBuilder(context)
        .spacing((space * resources.displayMetrics.density).toInt())
        .spacingBottom(bottom ?: 0)
        .spacingTop(((top ?: 0) * resources.displayMetrics.density).toInt())
        .spacingHorizontal(((horizontal ?: 0) * resources.displayMetrics.density).toInt())
        .build()
        .addTo(this)
}

/**
 * The image is center-cropped and then rounded with corder as the corner radius, which defaults to
 * 1 when null.
 */
fun ImageView.loadFileImage(path: String, corder: Int?) {
    val imgFile = File(path)
    Glide
        .with(this)
        .load(Uri.fromFile(imgFile))
        .apply(
            RequestOptions()
                .transforms(
                    CenterCrop(),
                    RoundedCorners(corder ?: 1)
                )
        ).into(this)
}

fun ImageView.setImageResIfSet(resId: Int) {
    // A zero id is ignored, leaving the current image in place.
    if (resId != 0) {
        setImageResource(resId)
    }
}

fun View.setOnFocusChange(listener: View.OnFocusChangeListener) {
    onFocusChangeListener = listener
}

fun View.setBackgroundRes(resId: Int) {
    setBackgroundResource(resId)
}

fun View.setOnTouch(listener: View.OnTouchListener?) {
    setOnTouchListener(listener)
}

fun ImageView.setImageTint(@ColorInt color: Int) {
    setColorFilter(color)
}

fun TextView.setStrikeThrough(strike: Boolean) {
    // Only the strike-through bit of paintFlags is set or cleared, so all other paint flags are
    // kept.
    if (strike) {
        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    } else {
        paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }
}

fun TextView.setPaddingDp(left: Int?, top: Int?, right: Int?, bottom: Int?) {
    // A null side keeps its current padding, and every other side is converted from dp with
    // dpToPx.
    val leftPx = left?.let { it.dpToPx(context) } ?: paddingLeft
    val topPx = top?.let { it.dpToPx(context) } ?: paddingTop
    val rightPx = right?.let { it.dpToPx(context) } ?: paddingRight
    val bottomPx = bottom?.let { it.dpToPx(context) } ?: paddingBottom

    setPadding(leftPx, topPx, rightPx, bottomPx)
}
