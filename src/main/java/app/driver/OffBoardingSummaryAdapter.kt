/*
 * Renders an off-boarding summary as a list that mixes a fixed header layout with HTML bullet
 * rows. TextItem entries get the header view and all other entries get the HTML view. Only
 * SummaryHtmlItem rows receive content at bind time. Their HTML is parsed into spans, and each
 * link span is swapped for a main-colored clickable span that passes the link's text and URL to
 * the listener set through setOnUrlClickListener.
 */
package app.driver

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.garterio.driver.module_personal_center.R

class OffBoardingSummaryAdapter(val items: List<SummaryItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_TEXT = 0
        private const val TYPE_HTML = 1
    }

    /**
     * Because this is lateinit, tapping a link before setOnUrlClickListener has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: OnUrlClickListener

    interface OnUrlClickListener {
        fun onUrlClick(text: String, url: String)
    }

    // Header ViewHolder
    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding: OffBoardingTipBinding = OffBoardingTipBinding.bind(view)
    }

    // HTML 列表项 ViewHolder
    class HtmlViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: OffboardingBulletBinding = OffboardingBulletBinding.bind(view)
    }

    override fun getItemViewType(position: Int): Int {
        // Every item that is not a TextItem maps to the HTML type, so onCreateViewHolder only ever
        // receives one of the two known types.
        return when (items[position]) {
            is SummaryItem.TextItem -> TYPE_TEXT
            else -> TYPE_HTML
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_TEXT -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.personal_item_off_boarding_summary_header, parent, false)
                HeaderViewHolder(view)
            }
            TYPE_HTML -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.personal_item_off_boarding_summary_html, parent, false)
                HtmlViewHolder(view)
            }
            else -> throw IllegalStateException("Unknown view type $viewType")
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (item) {
            is SummaryItem.SummaryHtmlItem -> {
                val holder2 = holder as HtmlViewHolder
                // The cast holds because getItemViewType routed this item to TYPE_HTML.
                holder2.binding?.let { applyHtml(it.bulletText, item.htmlString, it.root.context) }
            }
            else -> Unit
        }

    }

    /**
     * 设置自定义链接点击事件监听
     */
    fun setOnUrlClickListener(listener: OnUrlClickListener) {
        this.listener = listener
    }

    /**
     * 处理 HTML 文本
     * - 点击链接可获取内容
     */
    private fun applyHtml(textView: TextView, html: String, context: Context) {
        // 使用 Html.fromHtml() 处理 HTML
        val spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Compact mode, available from API 24, separates block-level elements with single line
            // breaks; older devices use the legacy parser.
            Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(html)
        }
        // 使用 SpannableStringBuilder 进行替换，便于坐标操作和去除原有 URLSpan
        val spannable = SpannableStringBuilder(spanned)

        // 获取 HTML 中所有的 URLSpan
        val urlSpans = spannable.getSpans(
            0,
            spanned.length,
            URLSpan::class.java
        )
        // 遍历每个 URLSpan，并自定义点击事件
        for (span in urlSpans) {
            // The spans were collected into an array first, so replacing them here does not
            // disturb the iteration.
            replaceUrlSpan(spannable, span, context)
        }
        textView.text = spannable

        // 处理超链接
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * 将原 URLSpan 替换为自定义 ClickableSpan 的工具方法
     */
    private fun replaceUrlSpan(spannable: SpannableStringBuilder, span: URLSpan, context: Context) {
        // Range and flags are read while the URLSpan is still attached, because it is removed at
        // the end of this method.
        val start = spannable.getSpanStart(span)
        val end = spannable.getSpanEnd(span)
        val flags = spannable.getSpanFlags(span)

        // 定义自定义的点击 Span
        val customSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The text comes from the captured range, e.g. a span from 5 to 9 yields the four
                // characters at indices 5 through 8.
                val text = spannable.substring(start until end)
                val url = span.url
                listener.onUrlClick(text, url)
            }

            override fun updateDrawState(ds: TextPaint) {
                // super is not called, so the default ClickableSpan underline is not applied and
                // only the color changes.
                ds.color =
                    ResourcesCompat.getColor(context.resources, R.color.color_main, null) // 设置文本色为主色
            }


        }
        // The new span reuses the same range and flags so the link keeps its place; removing the
        // URLSpan afterwards leaves this span as the only one that handles the tap.
        spannable.setSpan(customSpan, start, end, flags)

        spannable.removeSpan(span)
    }


}
