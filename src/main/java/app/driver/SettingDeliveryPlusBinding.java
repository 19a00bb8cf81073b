/*
 * Holds typed references to the views of the setting_delivery_plus layout: a top app bar, a scroll
 * view, rows for full name, mobile number, language, clear cache and telegramBtn, and logout and
 * switch-to-normal text views inside frame containers. inflate creates the view tree and passes it
 * to bind. bind looks up twenty-two children by id in a fixed sequence and throws on the first one
 * that is missing, so every public field of a returned binding is non-null. The root given to bind
 * must be a ConstraintLayout, because bind casts it and getRootLayout returns it with that type.
 */
package app.driver;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.components.topAppBar.CommonTopAppBar;
import com.ellenia.module_plus.R;
import com.google.android.material.textview.MaterialTextView;

public final class SettingDeliveryPlusBinding implements ViewBinding {
    /**
     * The first id bind looks up; if it is missing, the exception names accountTitle and no other
     * lookup runs.
     */
    public final MaterialTextView accountTitle;

    public final CommonTopAppBar appBar;

    public final MaterialTextView appSettingsTitle;

    /**
     * A MaterialTextView rather than a button type; bind finds it separately from
     * btnLogoutContainer, the FrameLayout looked up right after it.
     */
    public final MaterialTextView btnLogout;

    /**
     * bind requires this FrameLayout and btnLogout both to exist below the root, but never checks
     * that one contains the other.
     */
    public final FrameLayout btnLogoutContainer;

    /**
     * Paired like btnLogout: this text view and btnSwitchToNormalContainer have separate ids, and
     * each is required on its own.
     */
    public final MaterialTextView btnSwitchToNormal;

    public final FrameLayout btnSwitchToNormalContainer;

    /**
     * A ConstraintLayout, not a button type; fullNameBtn, languageBtn, mobileNumberBtn and
     * telegramBtn are ConstraintLayouts too, each next to its own title text view.
     */
    public final ConstraintLayout clearCacheBtn;

    public final MaterialTextView clearCacheTitle;

    /**
     * A child found by the id constraintLayout; it is a different object from rootView, because
     * the lookup never matches the root itself.
     */
    public final ConstraintLayout constraintLayout;

    /**
     * Distinct from fullNameTitle; both ids must be present, and fullNameBtn is looked up between
     * them.
     */
    public final MaterialTextView fullName;

    public final ConstraintLayout fullNameBtn;

    public final MaterialTextView fullNameTitle;

    public final ConstraintLayout languageBtn;

    public final MaterialTextView languageTitle;

    /**
     * Distinct from mobileNumberTitle, with mobileNumberBtn looked up between the two.
     */
    public final MaterialTextView mobileNumber;

    public final ConstraintLayout mobileNumberBtn;

    public final MaterialTextView mobileNumberTitle;

    public final MaterialTextView plusDeliveryAppName;

    /**
     * Private and never null; it is the view bind received, returned by both getRoot and
     * getRootLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * Found by id below the root like any other child, so the ScrollView cannot be the root view
     * passed to bind.
     */
    public final ScrollView sv;

    public final ConstraintLayout telegramBtn;

    public final MaterialTextView telegramTitle;

    /**
     * Private, so instances come only from bind after all twenty-two lookups succeed. Many
     * parameters share a type, twelve of them MaterialTextView and seven ConstraintLayout, so
     * swapping two arguments would still compile; the order in bind's constructor call has to
     * match this list.
     */
    private SettingDeliveryPlusBinding(final ConstraintLayout rootView,
            final MaterialTextView accountTitle,
            final CommonTopAppBar appBar,
            final MaterialTextView appSettingsTitle,
            final MaterialTextView btnLogout,
            final FrameLayout btnLogoutContainer,
            final MaterialTextView btnSwitchToNormal,
            final FrameLayout btnSwitchToNormalContainer,
            final ConstraintLayout clearCacheBtn,
            final MaterialTextView clearCacheTitle,
            final ConstraintLayout constraintLayout,
            final MaterialTextView fullName,
            final ConstraintLayout fullNameBtn,
            final MaterialTextView fullNameTitle,
            final ConstraintLayout languageBtn,
            final MaterialTextView languageTitle,
            final MaterialTextView mobileNumber,
            final ConstraintLayout mobileNumberBtn,
            final MaterialTextView mobileNumberTitle,
            final MaterialTextView plusDeliveryAppName,
            final ScrollView sv,
            final ConstraintLayout telegramBtn,
            final MaterialTextView telegramTitle) {
        this.rootView = rootView;
        this.accountTitle = accountTitle;
        this.appBar = appBar;
        this.appSettingsTitle = appSettingsTitle;
        this.btnLogout = btnLogout;
        this.btnLogoutContainer = btnLogoutContainer;
        this.btnSwitchToNormal = btnSwitchToNormal;
        this.btnSwitchToNormalContainer = btnSwitchToNormalContainer;
        this.clearCacheBtn = clearCacheBtn;
        this.clearCacheTitle = clearCacheTitle;
        this.constraintLayout = constraintLayout;
        this.fullName = fullName;
        this.fullNameBtn = fullNameBtn;
        this.fullNameTitle = fullNameTitle;
        this.languageBtn = languageBtn;
        this.languageTitle = languageTitle;
        this.mobileNumber = mobileNumber;
        this.mobileNumberBtn = mobileNumberBtn;
        this.mobileNumberTitle = mobileNumberTitle;
        this.plusDeliveryAppName = plusDeliveryAppName;
        this.sv = sv;
        this.telegramBtn = telegramBtn;
        this.telegramTitle = telegramTitle;
    }

    @Override
    public View getRoot() {
        // Same object as getRootLayout, returned as View to meet the ViewBinding contract.
        return this.getRootLayout();
    }

    public ConstraintLayout getRootLayout() {
        // Typed accessor so callers can use the root as a ConstraintLayout without casting.
        return this.rootView;
    }

    public static SettingDeliveryPlusBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        // With attachToRoot false, viewGroup, when non-null, only supplies layout parameters for
        // the new root; attaching is left to the addView below, and b true with a null viewGroup
        // makes addView throw.
        final View inflate = layoutInflater.inflate(R.layout.setting_delivery_plus, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        // bind runs after any addView, so a missing child throws even though the root has already
        // been added to viewGroup.
        return bind(inflate);
    }

    /**
     * Checks ids in the constructor's parameter order. Each lookup runs only if every earlier one
     * found a view, and nothing is kept until the constructor call.
     */
    public static SettingDeliveryPlusBinding bind(final View view) {
        // holds the id being looked up, so the error names the view that is missing
        int id = R.id.accountTitle;
        // findChildViewById searches the children of view, not view itself, and returns null if
        // none has the id or view is not a ViewGroup.
        final MaterialTextView materialTextView = (MaterialTextView)ViewBindings.findChildViewById(view, id);
        if (materialTextView != null) {
            id = R.id.appBar;
            // The cast to CommonTopAppBar applies to the found view, so a view with this id but
            // another type throws ClassCastException instead of the missing-view message.
            final CommonTopAppBar commonTopAppBar = (CommonTopAppBar)ViewBindings.findChildViewById(view, id);
            if (commonTopAppBar != null) {
                id = R.id.appSettingsTitle;
                final MaterialTextView materialTextView2 = (MaterialTextView)ViewBindings.findChildViewById(view, id);
                if (materialTextView2 != null) {
                    id = R.id.btnLogout;
                    final MaterialTextView materialTextView3 = (MaterialTextView)ViewBindings.findChildViewById(view, id);
                    if (materialTextView3 != null) {
                        id = R.id.btnLogoutContainer;
                        // Each container is checked straight after its text view, so a layout
                        // lacking only btnLogoutContainer reports that id even when every later
                        // view exists.
                        final FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(view, id);
                        if (frameLayout != null) {
                            id = R.id.btnSwitchToNormal;
                            final MaterialTextView materialTextView4 = (MaterialTextView)ViewBindings.findChildViewById(view, id);
                            if (materialTextView4 != null) {
                                id = R.id.btnSwitchToNormalContainer;
                                final FrameLayout frameLayout2 = (FrameLayout)ViewBindings.findChildViewById(view, id);
                                if (frameLayout2 != null) {
                                    id = R.id.clearCacheBtn;
                                    final ConstraintLayout constraintLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, id);
                                    if (constraintLayout != null) {
                                        id = R.id.clearCacheTitle;
                                        final MaterialTextView materialTextView5 = (MaterialTextView)ViewBindings.findChildViewById(view, id);
                                        if (materialTextView5 != null) {
                                            id = R.id.constraintLayout;
                                            // Matches a child whose id is constraintLayout; the
                                            // root's own id is never examined.
                                            final ConstraintLayout constraintLayout2 = (ConstraintLayout)ViewBindings.findChildViewById(view, id);
                                            if (constraintLayout2 != null) {
                                                id = R.id.fullName;
                                                final MaterialTextView materialTextView6 = (MaterialTextView)ViewBindings.findChildViewById(view, id);
                                                if (materialTextView6 != null) {
                                                    id = R.id.fullNameBtn;
                                                    final ConstraintLayout constraintLayout3 = (ConstraintLayout)ViewBindings.findChildViewById(view, id);
                                                    if (constraintLayout3 != null) {
                                                        id = R.id.fullNameTitle;
                                                        final MaterialTextView materialTextView7 = (MaterialTextView)ViewBindings.findChildViewById(view, id);
                                                        if (materialTextView7 != null) {
                                                            id = R.id.languageBtn;
                                                            final ConstraintLayout constraintLayout4 = (ConstraintLayout)ViewBindings.findChildViewById(view, id);
                                                            if (constraintLayout4 != null) {
                                                                id = R.id.languageTitle;
                                                                final MaterialTextView materialTextView8 = (MaterialTextView)ViewBindings.findChildViewById(view, id);
                                                                if (materialTextView8 != null) {
                                                                    // Example: with all fifteen earlier views present
                                                                    // and mobileNumber missing, id still holds
                                                                    // R.id.mobileNumber when control falls out of the
                                                                    // nesting, so the message names mobileNumber even if
                                                                    // later views are missing as well.
                                                                    id = R.id.mobileNumber;
                                                                    final MaterialTextView materialTextView9 = (MaterialTextView)ViewBindings.findChildViewById(view, id);
                                                                    if (materialTextView9 != null) {
                                                                        id = R.id.mobileNumberBtn;
                                                                        final ConstraintLayout constraintLayout5 = (ConstraintLayout)ViewBindings.findChildViewById(view, id);
                                                                        if (constraintLayout5 != null) {
                                                                            id = R.id.mobileNumberTitle;
                                                                            final MaterialTextView materialTextView10 = (MaterialTextView)ViewBindings.findChildViewById(view, id);
                                                                            if (materialTextView10 != null) {
                                                                                id = R.id.plusDeliveryAppName;
                                                                                final MaterialTextView materialTextView11 = (MaterialTextView)ViewBindings.findChildViewById(view, id);
                                                                                if (materialTextView11 != null) {
                                                                                    id = R.id.sv;
                                                                                    // When this lookup fails, the nineteen views already
                                                                                    // found are dropped, since they live only in local
                                                                                    // variables.
                                                                                    final ScrollView scrollView = (ScrollView)ViewBindings.findChildViewById(view, id);
                                                                                    if (scrollView != null) {
                                                                                        id = R.id.telegramBtn;
                                                                                        final ConstraintLayout constraintLayout6 = (ConstraintLayout)ViewBindings.findChildViewById(view, id);
                                                                                        if (constraintLayout6 != null) {
                                                                                            id = R.id.telegramTitle;
                                                                                            final MaterialTextView materialTextView12 = (MaterialTextView)ViewBindings.findChildViewById(view, id);
                                                                                            if (materialTextView12 != null) {
                                                                                                // Reached only when all twenty-two lookups succeed;
                                                                                                // the cast of view to ConstraintLayout is the last
                                                                                                // step that can throw.
                                                                                                return new SettingDeliveryPlusBinding((ConstraintLayout)view, materialTextView, commonTopAppBar, materialTextView2, materialTextView3, frameLayout, materialTextView4, frameLayout2, constraintLayout, materialTextView5, constraintLayout2, materialTextView6, constraintLayout3, materialTextView7, constraintLayout4, materialTextView8, materialTextView9, constraintLayout5, materialTextView10, materialTextView11, scrollView, constraintLayout6, materialTextView12);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        final String s = "Missing required view with ID: ";
        // getResourceName returns the full name, in the form package:id/entry, of the last id
        // assigned, which is the first missing one in lookup order.
        throw new NullPointerException(s.concat(view.getResources().getResourceName(id)));
    }
}
