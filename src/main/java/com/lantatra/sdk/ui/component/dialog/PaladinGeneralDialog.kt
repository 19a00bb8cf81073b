/*
 * Shows a centered dialog that the user cannot cancel, built from a parcelable WindowPopBean
 * holding a title, a subtitle and a list of action items. Tapping an item sends its index back as
 * a fragment result and then closes the dialog. newInstance stores the bean in the arguments under
 * "data", and onViewCreated reads it back to bind the views. onStart then sizes and styles the
 * window once the dialog exists. The shown flag is set in show and cleared in onDismiss, so
 * repeated show calls add the fragment only once. Most lifecycle callbacks also report to
 * FragmentLifecycleHooks.
 */
package com.lantatra.sdk.ui.component.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.lantatra.sdk.R
import app.driver.ActionItemAdapter
import androidx.core.os.bundleOf
import androidx.core.content.res.ResourcesCompat
import app.driver.DensityUtils
import app.driver.ErrorReporter
import app.driver.FragmentLifecycleHooks
import app.driver.FragmentResultSender
import app.driver.GridDividerItemDecoration
import androidx.recyclerview.widget.DividerItemDecoration
import app.driver.DisplayUtils as ScreenUtils
import app.driver.StringUtils
import app.driver.TrackLifecycle
import androidx.fragment.app.DialogFragment

@TrackLifecycle(enabled = true)
class PaladinGeneralDialog : DialogFragment() {

    /**
     * True from the moment show adds the fragment until onDismiss runs. While it is true, further
     * show calls on this instance do nothing.
     */
    private var shown: Boolean = false

    companion object {
        /**
         * 生成 PaladinGeneralDialog 对象
         */
        fun newInstance(bean: WindowPopBean): PaladinGeneralDialog =
            PaladinGeneralDialog().apply {
                // The "data" key must match the key onViewCreated reads. Because the bean is
                // Parcelable, a fragment recreated by the system rebuilds it from the saved
                // arguments.
                arguments = bundleOf(
                    "data" to bean
                )
            }
    }

    /**
     * 弹窗展示的数据
     */
    data class WindowPopBean(
        var title: String? = null,
        var subTitle: String? = null,
        var subTitleFontSize: Int = 14,
        var subTitleColor: String? = null,
        var actionItems: MutableList<ActionItem> = mutableListOf()
    ) : Parcelable {
        /**
         * Parcels as a title string followed by an int, where 1 means highlighted and 0 means not.
         */
        data class ActionItem(
            var title: String? = null,
            var isHighlight: Boolean = false
        ) : Parcelable {

            /**
             * The write order must match the read order in createFromParcel below. Any nonzero int
             * reads back as true.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(title)
                parcel.writeInt(if (isHighlight) 1 else 0)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<ActionItem> {
                override fun createFromParcel(parcel: Parcel): ActionItem {
                    return ActionItem(
                        parcel.readString(),
                        parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<ActionItem?> {
                    return arrayOfNulls(size)
                }
            }

        }

        /**
         * Items are written inline as a count followed by each item's fields, not through
         * writeParcelable. For example, two items produce 2, title, flag, title, flag.
         * createFromParcel must read the count first and then call ActionItem.CREATOR directly.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(subTitle)
            parcel.writeInt(subTitleFontSize)
            parcel.writeString(subTitleColor)
            parcel.writeInt(actionItems.size)
            actionItems.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<WindowPopBean> {
            override fun createFromParcel(parcel: Parcel): WindowPopBean {
                // Arguments are read in the same order writeToParcel wrote them: title, subTitle,
                // font size, color, then the item list.
                return WindowPopBean(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    mutableListOf<ActionItem>().also { list ->
                        repeat(parcel.readInt()) {
                            list.add(ActionItem.CREATOR.createFromParcel(parcel))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<WindowPopBean?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * setCancelable(false) on the fragment means neither a back press nor a touch outside closes
     * the dialog. Only an item tap or an explicit dismiss closes it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // This is done here because onCreateDialog runs before the fragment's view is attached
            // to the dialog. Requesting a window feature after content is set is not allowed.
            this.requestWindowFeature(Window.FEATURE_NO_TITLE)
            this.setCanceledOnTouchOutside(false)
            this@PaladinGeneralDialog.setCancelable(false)
        }
    }

    override fun onStart() {
        FragmentLifecycleHooks.track(this, "onStart")
        super.onStart()
        dialog?.apply {
            window?.apply {
                // newInstance never puts "window_animations", and Bundle.getInt returns 0 for a
                // missing key, so a caller must add that key itself to get a custom animation.
                arguments?.let { setWindowAnimations(it.getInt("window_animations")) }
                // The decor padding is cleared and the background made transparent so the window
                // is exactly the computed width. The layout's own background then shows at the
                // edges.
                decorView.setPadding(0, 0, 0, 0)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                attributes = attributes.apply {
                    this.gravity = Gravity.CENTER
                    // The width leaves 64dp in total, 32dp on each side. For example, if 64dp is
                    // 192px on a 1080px screen, the dialog is 888px wide, and its height follows
                    // the content.
                    this.width = ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(64.0f)
                    this.height = WindowManager.LayoutParams.WRAP_CONTENT
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        FragmentLifecycleHooks.track(this, "onCreateView")
        return inflater.inflate(
            R.layout.paladin_general_dialog_fragment,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FragmentLifecycleHooks.track(this, "onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        // Without a bean, every view keeps its layout defaults and the dialog is dismissed below.
        val bean = arguments?.getParcelable<WindowPopBean>("data")
        if (bean != null) {
            view.findViewById<MaterialTextView>(R.id.dialog_title).apply {
                // A title that StringUtils.isEmpty rejects hides the view entirely, so no blank
                // row takes up space.
                if (StringUtils.isEmpty(bean.title)) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    text = bean.title
                }
            }
            view.findViewById<MaterialTextView>(R.id.dialog_sub_title).apply {
                if (StringUtils.isEmpty(bean.subTitle)) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    text = bean.subTitle
                    // TextView.textSize is in sp, so the default of 14 gives 14sp text.
                    textSize = bean.subTitleFontSize.toFloat()
                    // Color.parseColor throws on a null or malformed string, so a subtitle shown
                    // without a valid subTitleColor keeps the layout's default text color.
                    runCatching { Color.parseColor(bean.subTitleColor) }.getOrNull()?.let {
                        setTextColor(it)
                    }
                }
            }
            view.findViewById<RecyclerView>(R.id.dialog_message).apply {
                // Exactly two items sit side by side in a two-column grid with a drawable divider.
                // Any other count, including zero, one or three, becomes a vertical list separated
                // by the base line color.
                if (bean.actionItems.size == 2) {
                    layoutManager = GridLayoutManager(context, 2)
                    addItemDecoration(GridDividerItemDecoration(context, 0, false).apply {
                        setDrawable(
                            ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.paladin_dialog_divider_item,
                                null
                            )
                        )
                    })
                } else {
                    val layoutManager = LinearLayoutManager(context)
                    this.layoutManager = layoutManager
                    addItemDecoration(
                        DividerItemDecoration(
                            context,
                            layoutManager.orientation
                        ).apply {
                            setDrawable(
                                ColorDrawable(
                                    ResourcesCompat.getColor(
                                        resources,
                                        R.color.paladin_base_line,
                                        null
                                    )
                                )
                            )
                        })
                }
                // The adapter gets the bean's list itself. The Int the click listener receives is
                // passed on unchanged as the result value.
                adapter = ActionItemAdapter(bean.actionItems)
                (adapter as ActionItemAdapter).setClickListener {
                    dismissWithResult(it)
                }
            }
        }

        // dismissAllowingStateLoss is used so that closing the dialog still works if state has
        // already been saved.
        if (bean == null)
            dismissAllowingStateLoss()
    }

    /**
     * Adds the fragment with a plain commit, which throws IllegalStateException after the host has
     * saved its state. That exception is reported through ErrorReporter instead of crashing.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            if (!shown) {
                shown = true
                val ft = manager.beginTransaction()
                ft.add(this, tag)
                ft.commit()
            }
        } catch (e: IllegalStateException) {
            ErrorReporter.reportThrowable(e)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clearing the flag here lets the same instance be shown again after it closes.
        shown = false
    }

    /**
     * The result is keyed by the fragment's tag, or "common_dialog_fragment" when the tag is null,
     * so a listener must register under the same tag. The result is sent before dismiss is called.
     */
    private fun dismissWithResult(index: Int) {
        FragmentResultSender.sendResult(
            this,
            tag ?: "common_dialog_fragment",
            bundleOf(
                "item_action_value" to index
            )
        )
        dismiss()
    }

    /**
     * This and the callbacks below only report the event name to FragmentLifecycleHooks. Here the
     * report comes after super, while onStart, onCreateView and onViewCreated report before super.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        FragmentLifecycleHooks.track(this, "onViewStateRestored")
    }

    override fun onStop() {
        super.onStop()
        FragmentLifecycleHooks.track(this, "onStop")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        FragmentLifecycleHooks.track(this, "onSaveInstanceState")
    }

    override fun onResume() {
        super.onResume()
        FragmentLifecycleHooks.track(this, "onResume")
    }

    override fun onPause() {
        super.onPause()
        FragmentLifecycleHooks.track(this, "onPause")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentLifecycleHooks.track(this, "onHiddenChanged")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        FragmentLifecycleHooks.track(this, "onDestroyView")
    }

    override fun onDestroy() {
        super.onDestroy()
        FragmentLifecycleHooks.track(this, "onDestroy")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentLifecycleHooks.track(this, "onCreate")
    }

}
