/*
 * Abstract data-binding class for the off-boarding summary layout. It holds final references to
 * its two buttons, card, app bar and bullet RecyclerView, plus one Boolean binding variable.
 * Instances come from inflate. A subclass supplies the views and is where the variable is set.
 */
package app.driver;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.components.button.CommonButton;
import com.components.topAppBar.CommonTopAppBar;
import com.garterio.driver.module_personal_center.R;
import com.google.android.material.button.MaterialButton;

public abstract class OffBoardingSummaryBinding extends ViewDataBinding {
    public final MaterialButton deactivateButton;
    public final RecyclerView bulletList;
    public final CardView deactivateCard;

    public final CommonButton cancelButton;
    public final CommonTopAppBar topAppBar;

    /**
     * Boxed Boolean, so it can hold null as well as true or false. It starts as null.
     */
    protected Boolean mDeactivateEnabled;

    /**
     * Arguments are positional. The CommonButton goes to cancelButton and the MaterialButton to
     * deactivateButton, followed by the card, the app bar and the RecyclerView.
     */
    protected OffBoardingSummaryBinding(Object obj, View view, int i,

                                        CommonButton commonButton, MaterialButton materialButton,
                                        CardView cardView, CommonTopAppBar commonTopAppBar, RecyclerView recyclerView) {
        super(obj, view, i);

            this.cancelButton = commonButton;
            this.deactivateButton = materialButton;
            this.deactivateCard = cardView;
            this.topAppBar = commonTopAppBar;
            this.bulletList = recyclerView;

    }

    public static OffBoardingSummaryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Uses the default binding component. z controls whether the view is attached to
        // viewGroup.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OffBoardingSummaryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The result is cast, so a binding of another type for this layout throws
        // ClassCastException.
        return (OffBoardingSummaryBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.personal_fragment_off_boarding_summary, viewGroup, z, obj);
    }
}
