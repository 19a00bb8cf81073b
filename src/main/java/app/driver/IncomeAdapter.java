/*
 * RecyclerView adapter that draws one income bar per IncomeStatistic.Item, with bar height scaled
 * against the largest total income and a date label under it. setData stores the list and display
 * mode, recomputes that maximum through IncomeAmountMapper and redraws; bindItem then reads items,
 * maxAmount, displayMode and selectedPosition for each row. Tapping a row makes it the selected
 * position, redraws every row, scrolls to it and reports the item to the registered
 * OnItemSelectListener. clearData drops the list so the adapter shows nothing.
 */
package app.driver;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garterio.driver.module_personal_center.R;
import com.garterio.driver.module_personal_center.mvp.ui.widget.BarView;
import com.garterio.lib_common.utils.ResUtil;

import java.util.Calendar;
import java.util.List;
import java.util.Optional;

/**
 * Clicks are reported to ClickTracker explicitly inside handleItemClick.
 */
@ClickTrackable(enabled=false)
public class IncomeAdapter extends RecyclerView.Adapter<IncomeAdapter.DateViewHolder> {
    private List<IncomeStatistic.Item> items;
    private Context context;
    private LayoutInflater inflater;
    private RecyclerView recyclerView;
    /**
     * -1 means no row is selected; bindItem highlights only the row whose position equals this
     * value.
     */
    private int selectedPosition = -1;
    /**
     * 1 and 2 label rows with day and month; any other value labels them with month and year.
     */
    private int displayMode = 1;
    /**
     * Pixel height of the tallest possible bar, read once from a dimension resource in the
     * constructor.
     */
    private int maxBarHeight;
    /**
     * Largest getTotalIncome in the current list, recomputed by setData; every bar height is a
     * fraction of it.
     */
    private long maxAmount = 1;
    private OnItemSelectListener listener;

    /**
     * Called after a tap selects a row, with the adapter position and the item at it.
     */
    public interface OnItemSelectListener {
        void onItemSelected(int position, IncomeStatistic.Item item);
    }

    /**
     * Caches the labels, bar and date background of one row so binding does not look them up
     * again.
     */
    public static class DateViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        TextView dayText;
        TextView monthText;
        BarView barView;
        LinearLayout dateLayout;

        public DateViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            dayText = itemView.findViewById(R.id.tv_day);
            monthText = itemView.findViewById(R.id.tv_month);
            barView = itemView.findViewById(R.id.barView);
            dateLayout = itemView.findViewById(R.id.ll_income_stat_date);
        }

        public View getRootView() {
            return rootView;
        }
    }

    public IncomeAdapter(Context context, RecyclerView recyclerView) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.recyclerView = recyclerView;
        maxBarHeight = context.getResources().getDimensionPixelSize(R.dimen.personal_income_bar_max_high);
    }

    @Override
    public DateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    /**
     * Inflates the row without attaching it to parent, since RecyclerView attaches it itself, and
     * gives it a click listener that reads the holder's position at click time, so the position
     * stays right after the holder is rebound elsewhere.
     */
    public DateViewHolder createItemHolder(ViewGroup parent, int viewType) {
        DateViewHolder holder = new DateViewHolder(
                inflater.inflate(R.layout.personal_item_list_recycle_income, parent, false)
        );

        holder.getRootView().setOnClickListener(
                view -> handleItemClick(holder, view)
        );

        return holder;
    }

    private void handleItemClick(DateViewHolder holder, View view) {
        ClickTracker.onViewClicked(view);

        selectPosition(holder, view);
    }

    /**
     * The new selection is stored before notifyDataSetChanged so every row rebinding sees it; the
     * listener call is skipped when no listener is set or the list has been cleared.
     */
    private void selectPosition(DateViewHolder holder, View view) {
        selectedPosition = holder.getPosition();
        notifyDataSetChanged();
        recyclerView.scrollToPosition(selectedPosition);
        if (listener != null && items != null) {
            listener.onItemSelected(selectedPosition, items.get(selectedPosition));
        }
    }

    @Override
    public void onBindViewHolder(DateViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(DateViewHolder holder, int position) {
        IncomeStatistic.Item item = items.get(position);

        // Item timestamps are seconds, hence the multiplication by 1000 into the milliseconds
        // Calendar expects.
        Calendar calendar = TimeProviderAccess.getCurrentTimeProvider().getCalendar();
        calendar.setTimeInMillis(item.getTimestamp() * 1000L);

        int year = calendar.get(Calendar.YEAR);
        String monthName = DateTimeUtilsKt.getMonthName(calendar, context);
        String day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));

        // Example: totalIncome 250, maxAmount 1000 and maxBarHeight 200 px give 250 / 1000 * 200 =
        // 50 px, while the largest item gets exactly maxBarHeight. Dividing in float keeps the
        // fraction that integer division would drop to 0.
        int barHeight = (int) ((float) item.getTotalIncome() / maxAmount * maxBarHeight);

        // Both the layout height and the BarView's own bar height get the same value, so the
        // view's box and the value handed to setBarHeight agree.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.barView.getLayoutParams();
        params.height = barHeight;
        holder.barView.setLayoutParams(params);
        holder.barView.setBarHeight(barHeight);

        // modes 1 and 2 show day and month, any other mode shows month and year
        if (displayMode == 1) {
            holder.dayText.setText(day);
            holder.monthText.setText(monthName);
        } else if (displayMode == 2) {
            holder.dayText.setText(day);
            holder.monthText.setText(monthName);
        } else {
            holder.monthText.setText(monthName);
            holder.dayText.setText(String.valueOf(year));
        }

        // Selected row: main colour, bold text, selected bar and white date background. The other
        // branch resets every one of these properties, which is needed because a recycled holder
        // may still carry the selected styling.
        if (position == selectedPosition) {
            holder.dayText.setTextColor(context.getResources().getColor(R.color.color_main));
            holder.monthText.setTextColor(context.getResources().getColor(R.color.color_main));
            holder.barView.setIsSelect(true);
            holder.dateLayout.setBackground(ResUtil.getDrawable(R.drawable.personal_shape_char_text_white_bg));
            holder.dayText.setTypeface(holder.dayText.getTypeface(), Typeface.BOLD);
            holder.monthText.setTypeface(holder.monthText.getTypeface(), Typeface.BOLD);
        } else {
            holder.dayText.setTextColor(context.getResources().getColor(R.color.personal_color_income_text_unselect));
            holder.monthText.setTextColor(context.getResources().getColor(R.color.personal_color_income_text_unselect));
            holder.barView.setIsSelect(false);
            holder.dateLayout.setBackground(ResUtil.getDrawable(R.color.color_main));
            // Typeface.create with NORMAL derives a non-bold typeface from the current one to undo
            // the selected row's bold.
            holder.dayText.setTypeface(Typeface.create(holder.dayText.getTypeface(), Typeface.NORMAL));
            holder.monthText.setTypeface(Typeface.create(holder.monthText.getTypeface(), Typeface.NORMAL));
        }
    }

    @Override
    public int getItemCount() {
        // A cleared (null) list counts as empty.
        return items == null ? 0 : items.size();
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Ignores negative positions and those above the list size; it neither calls the listener nor
     * scrolls.
     */
    public void setSelectedPosition(int position) {
        if (position < 0 || position > items.size()) return;
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Replaces the list and mode, then recomputes maxAmount before redrawing so all rows are
     * scaled against the new data. data must be non-null because it is streamed; an empty list
     * gives maxAmount 0.
     */
    public void setData(List<IncomeStatistic.Item> data, int mode) {
        this.items = data;
        this.displayMode = mode;

        // IncomeAmountMapper extracts each item's total income; for example totals 120, 300 and 80
        // give a maximum of 300.
        Optional<Long> maxOptional = items.stream()
                .map(new IncomeAmountMapper())
                .max(Long::compareTo);

        maxAmount = maxOptional.orElse(0L);

        notifyDataSetChanged();
    }

    public void clearData() {
        this.items = null;
        notifyDataSetChanged();
    }
}
