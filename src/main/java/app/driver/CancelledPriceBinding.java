/*
 * Binds the cancelled-order price layout by looking up the fee amount, details, info icon and
 * label views by id and keeping them as final fields. Unlike the other price bindings here, its
 * layout is inflated straight into a caller's parent, and that parent becomes the root, so getRoot
 * returns the parent. If any required view is missing from the hierarchy, binding ends with a
 * NullPointerException that names the missing id.
 */
package app.driver;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.garterio.driver.module_record.R;

public final class CancelledPriceBinding implements ViewBinding {
    /**
     * This is the view given to bind; after inflate it is the caller's parent, not a view created
     * from the layout.
     */
    private final View rootView;

    public final AppCompatTextView cancelFeeText;

    public final AppCompatTextView cancelFeeDetailsText;

    public final AppCompatImageView cancelFeeInfoIcon;

    public final AppCompatTextView cancelFeeLabelText;

    private CancelledPriceBinding(
        View rootView,
        AppCompatTextView cancelFeeText,
        AppCompatTextView cancelFeeDetailsText,
        AppCompatImageView cancelFeeInfoIcon,
        AppCompatTextView cancelFeeLabelText
    ) {
        this.rootView = rootView;
        this.cancelFeeText = cancelFeeText;
        this.cancelFeeDetailsText = cancelFeeDetailsText;
        this.cancelFeeInfoIcon = cancelFeeInfoIcon;
        this.cancelFeeLabelText = cancelFeeLabelText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static CancelledPriceBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        // A parent is required because the layout is attached to it at once and then bound through
        // it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_cancelled_order_detail_price, parent);
        return bind(parent);
    }

    public static CancelledPriceBinding bind(View view) {
        int id;
// Each lookup stores its id in id before searching, so after a break the code below the block
// names the first view not found. For example, if cancelFeeInfoIcon is absent, the cancelFeeLabel
// lookup never runs.
missingId: {
            id = R.id.cancelFee;
            AppCompatTextView cancelFeeText = ViewBindings.findChildViewById(view, id);
            if (cancelFeeText == null) {
                break missingId;
            }

            id = R.id.cancelFeeDetails;
            AppCompatTextView cancelFeeDetailsText = ViewBindings.findChildViewById(view, id);
            if (cancelFeeDetailsText == null) {
                break missingId;
            }

            id = R.id.cancelFeeInfoIcon;
            AppCompatImageView cancelFeeInfoIcon = ViewBindings.findChildViewById(view, id);
            if (cancelFeeInfoIcon == null) {
                break missingId;
            }

            id = R.id.cancelFeeLabel;
            AppCompatTextView cancelFeeLabelText = ViewBindings.findChildViewById(view, id);
            if (cancelFeeLabelText == null) {
                break missingId;
            }

            return new CancelledPriceBinding(view, cancelFeeText, cancelFeeDetailsText,
                    cancelFeeInfoIcon, cancelFeeLabelText);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
