/*
 * Turns a CpfStatement into a flat list of year headers, month rows and dividers, and shows it
 * through ListAdapter diffing. submitStatement builds the rows with buildItems and passes them to
 * submitList. getItemViewType maps each row class to its layout id, onCreateViewHolder inflates
 * that layout into the matching holder, and onBindViewHolder fills it in. Month rows with a READY
 * report can be tapped, and they pass their reportId to the OnDownloadListener.
 */
package app.driver

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garterio.driver.module_personal_center.R
import com.garterio.global.driver.domain.cpf.CpfStatement
import androidx.recyclerview.widget.ListAdapter

/**
 * Adapter showing a [CpfStatement] as a flat list of year, month and divider rows.
 * Callers submit a full [CpfStatement] via [submitStatement].
 */
@TrackingConfig(enabled = false)
class CpfStatementAdapter(
    private val context: Context,
    private val listener: OnDownloadListener,
) : ListAdapter<CpfListItem, RecyclerView.ViewHolder>(CpfItemDiffCallback) {

    /**
     * Uses the layout of each row type as its view type.
     */
    override fun getItemViewType(position: Int): Int {
        // The layout id doubles as the view type, so onCreateViewHolder can switch on it directly.
        // The when covers every subclass of the sealed CpfListItem, so a new subclass must be
        // added here.
        return when (getItem(position)) {
            is CpfListItem.Year -> {
                R.layout.personal_item_cpf_statement_year
            }

            is CpfListItem.Month -> {
                R.layout.personal_item_cpf_statement_month
            }

            is CpfListItem.DividerItem -> {
                R.layout.personal_item_cpf_statement_divider
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.personal_item_cpf_statement_year -> {
                val view = inflater.inflate(R.layout.personal_item_cpf_statement_year, parent, false)
                YearViewHolder(view)
            }

            R.layout.personal_item_cpf_statement_month -> {
                val view = inflater.inflate(R.layout.personal_item_cpf_statement_month, parent, false)
                MonthViewHolder(view)
            }

            R.layout.personal_item_cpf_statement_divider -> {
                val view = inflater.inflate(R.layout.personal_item_cpf_statement_divider, parent, false)
                DividerViewHolder(view)
            }

            else -> {
                // Reached only for a view type that getItemViewType never returns.
                throw IllegalArgumentException("Unsupported viewType [$viewType]")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // DividerViewHolder has no branch, so divider rows are left exactly as inflated.
        when (holder) {
            is YearViewHolder -> {
                // This cast holds because a YearViewHolder is created only for the year layout,
                // and only Year items map to that layout.
                item as CpfListItem.Year

                holder.yearText.text = item.year

                // The cast needs yearLayout to sit directly in the RecyclerView as the row's root.
                // The margin is set on every bind, including back to 0, so a recycled holder keeps
                // no margin. For example, year index 0 gets 0 and each later year gets 24 dp.
                val layoutParams = holder.yearLayout.layoutParams as RecyclerView.LayoutParams
                val topMargin = if (item.shouldAddMargin) dpToPx(24, context) else 0
                layoutParams.setMargins(0, topMargin, 0, 0)
                holder.yearLayout.layoutParams = layoutParams
            }

            is MonthViewHolder -> {
                item as CpfListItem.Month

                holder.monthText.text = item.month

                // These muted colours stay for every status other than READY.
                var downloadColor = R.color.mine_shaft_500
                var monthTextColor = R.color.nobel_400

                holder.monthLayout.setOnClickListener(null)
                // Passing null still marks the view clickable, so clickability is turned off here.
                // READY's setOnClickListener turns it back on.
                holder.monthLayout.isClickable = false
                when (item.reportStatus) {
                    CpfStatement.ReportStatus.READY -> {
                        downloadColor = R.color.nobel_700
                        monthTextColor = R.color.mine_shaft_900
                        // Only READY rows get a click listener; it is cleared above on every bind
                        // so a recycled holder does not keep one from an earlier READY bind.
                        holder.monthLayout.setOnClickListener {
                            FragmentLifecycleHooks.trackView(it)
                            listener.onDownload(item.reportId)
                        }

                        holder.descText.visibility = View.GONE
                    }

                    // FOLLOWUP and all other statuses keep the muted colours and get no listener.
                    // They differ only in the description text.
                    CpfStatement.ReportStatus.FOLLOWUP -> {
                        holder.descText.visibility = View.VISIBLE
                        holder.descText.text = context.getString(R.string.personal_text_cpf_payslip_follow_up)
                    }

                    else -> {
                        holder.descText.visibility = View.VISIBLE
                        holder.descText.text = context.getString(R.string.personal_text_cpf_payslip_not_applicable)
                    }
                }
                // Both colours are set on every bind, so nothing carries over from a previous row.
                // SRC_IN tints the icon's opaque pixels.
                holder.monthText.setTextColor(ContextCompat.getColor(context, monthTextColor))
                holder.downloadIcon.setColorFilter(ContextCompat.getColor(context, downloadColor), PorterDuff.Mode.SRC_IN)
            }
        }
    }

    /**
     * Converts the [CpfStatement] into list rows and submits them.
     */
    fun submitStatement(statement: CpfStatement) {
        // submitList diffs the new rows against the current ones using CpfItemDiffCallback.
        submitList(buildItems(statement))
    }

    /**
     * Converts [CpfStatement] data into rows ([CpfListItem]), adding the year margin flag
     * and the dividers between months.
     */
    private fun buildItems(statement: CpfStatement): List<CpfListItem> = ArrayList<CpfListItem>().apply {
        // Example: 2024 with months Jan and Feb, then 2023 with Dec, gives Year 2024 (no margin),
        // Month 2024Jan, Divider, Month 2024Feb, Year 2023 (margin), Month 2023Dec. A year with no
        // months yields only its header.
        statement.years.forEachIndexed { yearIndex, yearItem ->
            add(
                CpfListItem.Year(
                    key = yearItem.year,
                    year = yearItem.year,
                    shouldAddMargin = yearIndex != 0
                )
            )

            yearItem.statementMonths.forEachIndexed { monthIndex, statementMonth ->
                add(
                    CpfListItem.Month(
                        key = (yearItem.year + statementMonth.month),
                        month = statementMonth.month,
                        reportStatus = statementMonth.reportStatus,
                        reportId = statementMonth.reportId
                    )
                )

                // Add a divider between months, but not after the last month of a year
                if (monthIndex != yearItem.statementMonths.size - 1) {
                    // DividerItem is one shared object, and CpfItemDiffCallback matches only Year
                    // and Month rows, so dividers are never matched across submissions.
                    add(CpfListItem.DividerItem)
                }
            }
        }
    }

    /**
     * Views are looked up once per holder, so a missing id fails at creation rather than at bind.
     */
    private class YearViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val yearText: TextView = view.findViewById(R.id.tvCpfYear)
        val yearLayout: ConstraintLayout = view.findViewById(R.id.layoutCpfYear)
    }

    private class MonthViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val monthText: TextView = view.findViewById(R.id.tv_cpf_month)
        val downloadIcon: ImageView = view.findViewById(R.id.iv_cpf_download)
        val descText: TextView = view.findViewById(R.id.tv_cpf_month_desc)
        val monthLayout: ConstraintLayout = view.findViewById(R.id.layout_cpf_month)
    }

    // Dedicated lightweight holder for the divider row
    private class DividerViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Interface callback for month report download requests.
     */
    fun interface OnDownloadListener {
        /**
         * Receives the reportId of the READY month row that was tapped.
         */
        fun onDownload(reportId: String)
    }
}
