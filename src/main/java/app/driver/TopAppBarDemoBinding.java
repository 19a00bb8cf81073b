/*
 * View binding for the top app bar demo layout, without data binding. inflate creates the root
 * detached, optionally adds it to the parent, then passes it to bind. bind looks up each required
 * child by id and builds the immutable holder only when all fourteen are found. A missing view
 * makes bind throw a NullPointerException naming that id, so a layout change that drops or renames
 * a view fails at bind time rather than at later field access.
 */
package app.driver;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garterio.driver.module_personal_center.R;

public final class TopAppBarDemoBinding implements ViewBinding {

    /**
     * The layout root. bind casts the passed view to ConstraintLayout, so a root of any other type
     * fails with a ClassCastException after all lookups pass.
     */
    private final ConstraintLayout rootView;

    /**
     * Found under R.id.bkBtn. Field names differ from the ids, so the id for each field has to be
     * read in bind.
     */
    public final CardView cvBkBtn;

    public final TextView tvBkText;

    /**
     * The check boxes cbLeftIcon, cbPageBar, cbPageCounter and cbRightIcon come from the ids
     * leftIconCB, pageBar, pageCounter and rightIconCB.
     */
    public final CheckBox cbLeftIcon;

    public final EditText etLeftText;

    public final TextView tvLeftTextTitle;

    /**
     * cvOkBtn and tvOkText come from the ids okBtn and okText.
     */
    public final CardView cvOkBtn;

    public final TextView tvOkText;

    public final CheckBox cbPageBar;

    public final CheckBox cbPageCounter;

    public final CheckBox cbRightIcon;

    /**
     * The edit texts etLeftText, etRightText and etTitleText come from the ids leftText, rightText
     * and titleText.
     */
    public final EditText etRightText;

    public final TextView tvRightTextTitle;

    public final EditText etTitleText;

    public final TextView tvTitleTitle;

    /**
     * Private, so instances come only from bind, which guarantees every argument is non-null.
     */
    private TopAppBarDemoBinding(ConstraintLayout rootView,
                                 CardView cvBkBtn,
                                 TextView tvBkText,
                                 CheckBox cbLeftIcon,
                                 EditText etLeftText,
                                 TextView tvLeftTextTitle,
                                 CardView cvOkBtn,
                                 TextView tvOkText,
                                 CheckBox cbPageBar,
                                 CheckBox cbPageCounter,
                                 CheckBox cbRightIcon,
                                 EditText etRightText,
                                 TextView tvRightTextTitle,
                                 EditText etTitleText,
                                 TextView tvTitleTitle) {
        this.rootView = rootView;
        this.cvBkBtn = cvBkBtn;
        this.tvBkText = tvBkText;
        this.cbLeftIcon = cbLeftIcon;
        this.etLeftText = etLeftText;
        this.tvLeftTextTitle = tvLeftTextTitle;
        this.cvOkBtn = cvOkBtn;
        this.tvOkText = tvOkText;
        this.cbPageBar = cbPageBar;
        this.cbPageCounter = cbPageCounter;
        this.cbRightIcon = cbRightIcon;
        this.etRightText = etRightText;
        this.tvRightTextTitle = tvRightTextTitle;
        this.etTitleText = etTitleText;
        this.tvTitleTitle = tvTitleTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The root under its layout id, rootLayout (TopAppBarDemoActivity lays the bar out against it). */
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    public static TopAppBarDemoBinding inflate(LayoutInflater inflater,
                                               ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false even when attachToParent is true. This way the returned view
        // is the layout root itself rather than the parent, which bind needs.
        View root = inflater.inflate(
                R.layout.personal_activity_top_app_bar_demo, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws. The one-argument
        // overload passes null with false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TopAppBarDemoBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes get no LayoutParams until it is added
        // to a container.
        return inflate(inflater, null, false);
    }

    public static TopAppBarDemoBinding bind(View rootView) {
        // Holds the id currently being looked up, so after a failed lookup it names the first
        // missing view.
        int id;
        // Falling out of this block means some lookup returned null. The only exit with a result
        // is the return inside the innermost check.
        missingId:
        {
            // Lookups run in this fixed order and stop at the first miss. For example, with bkText
            // present but leftIconCB absent, id stays R.id.leftIconCB and no later id is checked.
            id = R.id.bkBtn;
            CardView cvBkBtn = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cvBkBtn != null) {
                id = R.id.bkText;
                TextView tvBkText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvBkText != null) {
                    id = R.id.leftIconCB;
                    CheckBox cbLeftIcon = (CheckBox) ViewBindings.findChildViewById(rootView, id);
                    if (cbLeftIcon != null) {
                        id = R.id.leftText;
                        EditText etLeftText = (EditText) ViewBindings.findChildViewById(rootView, id);
                        if (etLeftText != null) {
                            id = R.id.leftTextTitle;
                            TextView tvLeftTextTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvLeftTextTitle != null) {
                                id = R.id.okBtn;
                                CardView cvOkBtn = (CardView) ViewBindings.findChildViewById(rootView, id);
                                if (cvOkBtn != null) {
                                    id = R.id.okText;
                                    TextView tvOkText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvOkText != null) {
                                        id = R.id.pageBar;
                                        CheckBox cbPageBar = (CheckBox) ViewBindings.findChildViewById(rootView, id);
                                        if (cbPageBar != null) {
                                            id = R.id.pageCounter;
                                            CheckBox cbPageCounter = (CheckBox) ViewBindings.findChildViewById(rootView, id);
                                            if (cbPageCounter != null) {
                                                id = R.id.rightIconCB;
                                                CheckBox cbRightIcon = (CheckBox) ViewBindings.findChildViewById(rootView, id);
                                                if (cbRightIcon != null) {
                                                    id = R.id.rightText;
                                                    EditText etRightText = (EditText) ViewBindings.findChildViewById(rootView, id);
                                                    if (etRightText != null) {
                                                        id = R.id.rightTextTitle;
                                                        TextView tvRightTextTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (tvRightTextTitle != null) {
                                                            id = R.id.titleText;
                                                            EditText etTitleText = (EditText) ViewBindings.findChildViewById(rootView, id);
                                                            if (etTitleText != null) {
                                                                id = R.id.titleTitle;
                                                                TextView tvTitleTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (tvTitleTitle != null) {

                                                                    // Reached only when all fourteen lookups succeeded.
                                                                    // rootView itself was never checked, only cast.
                                                                    return new TopAppBarDemoBinding((ConstraintLayout) rootView, cvBkBtn, tvBkText,
                                                                            cbLeftIcon, etLeftText, tvLeftTextTitle, cvOkBtn,
                                                                            tvOkText, cbPageBar, cbPageCounter, cbRightIcon,
                                                                            etRightText, tvRightTextTitle, etTitleText,
                                                                            tvTitleTitle);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its resource name in package:type/entry form, so the message
        // shows which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws a NullPointerException rather than a checked exception, so callers need no
        // handler.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
