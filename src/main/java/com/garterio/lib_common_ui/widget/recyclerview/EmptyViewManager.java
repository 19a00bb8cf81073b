/*
 * A RelativeLayout that holds an EmptyRecyclerView as its first child and adds a code-built
 * empty-state panel with an icon, a message and a retry button. After inflation it registers
 * itself as the list's data-load listener, so it shows the list or the panel and relays the result
 * to its own dataLoadListener. The list also calls setResultTip, which fills the panel for "no
 * messages", "no network" or "no search results". Retry requests from the button or the "no
 * messages" icon go to a single OnRetryListener.
 */
package com.garterio.lib_common_ui.widget.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garterio.app_common.R;

import app.driver.DensityUtils;
import app.driver.FragmentLifecycleHooks;
import app.driver.FragmentTracking;

@FragmentTracking(
        enabled = false
)
public class EmptyViewManager extends RelativeLayout implements EmptyRecyclerView.OnDataLoadListener {
    private EmptyRecyclerView recyclerView;
    private View emptyLayout;
    private ImageView iconView;
    private TextView messageText;
    private Button retryButton;
    /**
     * Package-private secondary listener that onDataLoaded forwards to after it updates
     * visibility; nothing in this class assigns it.
     */
    EmptyRecyclerView.OnDataLoadListener dataLoadListener;
    private ResultTip resultTip = ResultTip.NONE;
    private String emptyMessage;
    private int emptyIconRes;
    private OnRetryListener retryListener;

    public enum ResultTip {
        NONE,
        NO_MSG,
        NO_NETWORK,
        NO_SEARCH_CONTENT,
    }

    public EmptyViewManager(Context context) {
        super(context);
    }

    public EmptyViewManager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyViewManager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnRetryListener(OnRetryListener listener) {
        retryListener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child 0 must be an EmptyRecyclerView, or the cast throws. The panel is added after the
        // XML children, so it sits at a later index and is drawn above the list.
        this.recyclerView = (EmptyRecyclerView) getChildAt(0);
        EmptyViewLayout emptyViewLayout = new EmptyViewLayout(getContext());
        addView(emptyViewLayout.getLayout());
        this.emptyLayout = emptyViewLayout.getLayout();
        recyclerView.setOnDataLoadListener(this);
        emptyLayout.setVisibility(GONE);
        this.iconView = emptyViewLayout.iconView;
        this.messageText = emptyViewLayout.messageText;
        this.retryButton = emptyViewLayout.retryButton;
        // Only taps on this button are passed to FragmentLifecycleHooks.trackView before the retry
        // listener runs; a null listener makes the tap do nothing more.
        retryButton.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FragmentLifecycleHooks.trackView(v);
                        if (retryListener != null) {
                            retryListener.onRetry();
                        }
                    }
                });
        recyclerView.setEmptyView(emptyLayout);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void onDataLoaded(boolean hasData) {
        // The list and the panel are always set to opposite visibilities, so exactly one of them
        // shows.
        if (hasData) {
            recyclerView.setVisibility(VISIBLE);
            emptyLayout.setVisibility(GONE);
        } else {
            recyclerView.setVisibility(GONE);
            emptyLayout.setVisibility(VISIBLE);
        }
        if (dataLoadListener != null) {
            dataLoadListener.onDataLoaded(hasData);
        }
    }

    public void setResultTip(ResultTip tip) {
        resultTip = tip;
        // The retry button is hidden at the start of every call and shown again only for
        // NO_NETWORK. Icon and message are hidden only for NONE.
        retryButton.setVisibility(GONE);
        if (resultTip == ResultTip.NONE) {
            iconView.setVisibility(GONE);
            messageText.setVisibility(GONE);
        } else {
            iconView.setVisibility(VISIBLE);
            messageText.setVisibility(VISIBLE);
        }

        // The icon's click handler is cleared on each call, so only NO_MSG leaves the icon
        // clickable.
        iconView.setOnClickListener(null);
        switch (resultTip) {
            case NONE:
                break;
            case NO_MSG:
                // The default icon and message are filled in lazily and stored, so values set
                // earlier through setEmptyContent take priority. For example, setEmptyContent(0,
                // null) followed by NO_MSG falls back to both defaults, while
                // setEmptyContent(icon, "text") keeps both.
                if (emptyIconRes == 0) emptyIconRes = R.mipmap.ic_no_message;
                if (emptyMessage == null) emptyMessage = getContext().getString(R.string.personal_text_balancelist_emty);
                iconView.setImageResource(emptyIconRes);
                messageText.setText(emptyMessage);
                iconView.setOnClickListener(this::onRetryClick);
                break;
            case NO_NETWORK:
                iconView.setImageResource(R.mipmap.ic_no_network);
                messageText.setText(getContext().getString(R.string.module_main_current_not_network));
                // Only this tip offers the retry button.
                retryButton.setVisibility(VISIBLE);
                break;
            case NO_SEARCH_CONTENT:
                iconView.setImageResource(R.mipmap.ic_no_search_content);
                messageText.setText(getContext().getString(R.string.personal_no_result));
                break;
        }
    }

    public interface OnRetryListener {
        void onRetry();
    }

    private void notifyRetry(View v) {
        if (retryListener != null) {
            retryListener.onRetry();
        }
    }

    public void setEmptyContent(int iconRes, String message) {
        emptyIconRes = iconRes;
        emptyMessage = message;
    }

    /**
     * Icon taps call untrackView, unlike the retry button, and then take the same path to the
     * retry listener.
     */
    private void onRetryClick(View v) {
        FragmentLifecycleHooks.untrackView(v);
        notifyRetry(v);
    }

    /**
     * Builds the empty-state panel in code: a vertical LinearLayout filling the parent and
     * centring an icon, a message and a retry button, in that order.
     */
    class EmptyViewLayout {
        private LinearLayout layout;
        private final Context context;
        ImageView iconView;
        TextView messageText;
        Button retryButton;

        public EmptyViewLayout(Context context) {
            this.context = context;
            initViews();
        }

        private void initViews() {
            layout = new LinearLayout(getContext());
            layout.setGravity(Gravity.CENTER);
            layout.setOrientation(LinearLayout.VERTICAL);
            LayoutParams myParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            myParams.addRule(CENTER_IN_PARENT);
            layout.setLayoutParams(myParams);

            this.iconView = createIconView();
            layout.addView(iconView);
            this.messageText = createMessageView();
            layout.addView(messageText);
            this.retryButton = createRetryButton();
            layout.addView(retryButton);
        }

        public LinearLayout getLayout() {
            return layout;
        }

        ImageView createIconView() {
            ImageView view = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);
            return view;
        }

        TextView createMessageView() {
            TextView view = new TextView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // The 20 dp top margins here and on the retry button are converted to pixels for the
            // current screen density.
            params.topMargin = DensityUtils.dpToPx(getContext(), 20);
            view.setGravity(Gravity.CENTER);
            view.setLayoutParams(params);
            view.setText(getContext().getString(R.string.personal_text_balancelist_emty));
            view.setTextColor(Color.parseColor("#999999"));
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            return view;
        }

        Button createRetryButton() {
            Button button = new Button(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, DensityUtils.dpToPx(getContext(), 32));
            params.topMargin = DensityUtils.dpToPx(getContext(), 20);
            button.setLayoutParams(params);
            button.setGravity(Gravity.CENTER);
            button.setText(getContext().getString(R.string.personal_refresh));
            button.setTextColor(Color.parseColor("#426bf2"));
            button.setBackgroundResource(R.drawable.btn_selector);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            return button;
        }

        public Context getContext() {
            return context;
        }
    }
}
