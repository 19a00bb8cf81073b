/*
 * Binds the in-progress order price layout. The layout holds two parallel cards, one for cash and
 * one for credit, each with an icon, label, sub-label, value, info icon and toll fee banner. It
 * also has a cash payment stop-edit banner with a close icon and a plus icon. inflate creates the
 * layout detached from the parent, optionally adds it, and passes the new root to bind. bind finds
 * all twenty-three child views by id and stops at the first absent one, so a layout edit that
 * drops or renames any of them makes bind throw.
 */
package app.driver;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garterio.driver.module_record.R;
import com.google.android.material.textview.MaterialTextView;

public final class InProgressPriceBinding implements ViewBinding {
    /**
     * This is the root view given to bind, cast to ConstraintLayout only after all lookups
     * succeed; getRoot and getRootLayout both return it.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Container of the cash views. Each child below is found by its own id from the root, not
     * through this card, so moving a view to another parent in the layout does not change how it
     * is bound.
     */
    public final ConstraintLayout cashCard;

    public final AppCompatImageView cashIcon;

    public final MaterialTextView cashLabel;

    /**
     * Banner group on the cash side, made of this container, a close icon, a content text and an
     * icon; the four are bound as separate fields.
     */
    public final ConstraintLayout cashPaymentStopEditBanner;

    public final AppCompatImageView cashPaymentStopEditClose;

    public final MaterialTextView cashPaymentStopEditContent;

    public final AppCompatImageView cashPaymentStopEditIcon;

    public final MaterialTextView cashSubLabel;

    public final MaterialTextView cashValue;

    /**
     * Credit counterpart of cashCard, with the same set of icon, label, sub-label and value
     * fields.
     */
    public final ConstraintLayout creditCard;

    public final AppCompatImageView creditIcon;

    public final MaterialTextView creditLabel;

    public final MaterialTextView creditSubLabel;

    public final MaterialTextView creditValue;

    /**
     * There is one info icon per card, and bind requires both of them.
     */
    public final AppCompatImageView infoIconOnCashCard;

    public final AppCompatImageView infoIconOnCreditCard;

    /**
     * Typed as FrameLayout, so code using it gets the container's API, not an image view's.
     */
    public final FrameLayout plusIcon;

    /**
     * Toll fee banners exist on both cards as a CardView with a content text and an icon; the cash
     * trio and the credit trio are bound as six independent fields.
     */
    public final CardView tollFeeBannerOnCashCard;

    public final MaterialTextView tollFeeBannerOnCashCardContent;

    public final AppCompatImageView tollFeeBannerOnCashCardIcon;

    public final CardView tollFeeBannerOnCreditCard;

    public final MaterialTextView tollFeeBannerOnCreditCardContent;

    public final AppCompatImageView tollFeeBannerOnCreditCardIcon;

    /**
     * Returns the same root as getRootLayout, typed as View for the ViewBinding contract.
     */
    @Override
    public View getRoot() {
        return getRootLayout();
    }

    /**
     * Parameters follow the field order, and bind passes them by position, so adding a view means
     * changing the fields, this list and the bind call in step.
     */
    private InProgressPriceBinding(
        ConstraintLayout rootLayout,
        ConstraintLayout cashCard,
        AppCompatImageView cashIcon,
        MaterialTextView cashLabel,
        ConstraintLayout cashPaymentStopEditBanner,
        AppCompatImageView cashPaymentStopEditClose,
        MaterialTextView cashPaymentStopEditContent,
        AppCompatImageView cashPaymentStopEditIcon,
        MaterialTextView cashSubLabel,
        MaterialTextView cashValue,
        ConstraintLayout creditCard,
        AppCompatImageView creditIcon,
        MaterialTextView creditLabel,
        MaterialTextView creditSubLabel,
        MaterialTextView creditValue,
        AppCompatImageView infoIconOnCashCard,
        AppCompatImageView infoIconOnCreditCard,
        FrameLayout plusIcon,
        CardView tollFeeBannerOnCashCard,
        MaterialTextView tollFeeBannerOnCashCardContent,
        AppCompatImageView tollFeeBannerOnCashCardIcon,
        CardView tollFeeBannerOnCreditCard,
        MaterialTextView tollFeeBannerOnCreditCardContent,
        AppCompatImageView tollFeeBannerOnCreditCardIcon
    ) {
        this.rootLayout = rootLayout;
        this.cashCard = cashCard;
        this.cashIcon = cashIcon;
        this.cashLabel = cashLabel;
        this.cashPaymentStopEditBanner = cashPaymentStopEditBanner;
        this.cashPaymentStopEditClose = cashPaymentStopEditClose;
        this.cashPaymentStopEditContent = cashPaymentStopEditContent;
        this.cashPaymentStopEditIcon = cashPaymentStopEditIcon;
        this.cashSubLabel = cashSubLabel;
        this.cashValue = cashValue;
        this.creditCard = creditCard;
        this.creditIcon = creditIcon;
        this.creditLabel = creditLabel;
        this.creditSubLabel = creditSubLabel;
        this.creditValue = creditValue;
        this.infoIconOnCashCard = infoIconOnCashCard;
        this.infoIconOnCreditCard = infoIconOnCreditCard;
        this.plusIcon = plusIcon;
        this.tollFeeBannerOnCashCard = tollFeeBannerOnCashCard;
        this.tollFeeBannerOnCashCardContent = tollFeeBannerOnCashCardContent;
        this.tollFeeBannerOnCashCardIcon = tollFeeBannerOnCashCardIcon;
        this.tollFeeBannerOnCreditCard = tollFeeBannerOnCreditCard;
        this.tollFeeBannerOnCreditCardContent = tollFeeBannerOnCreditCardContent;
        this.tollFeeBannerOnCreditCardIcon = tollFeeBannerOnCreditCardIcon;
    }

    /**
     * Typed accessor for the root, for callers that need the ConstraintLayout API.
     */
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    public static InProgressPriceBinding inflate(
        LayoutInflater inflater,
        android.view.ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflating with parent but with attach set to false lets parent generate the root's
        // layout params while the root stays detached.
        View root = inflater.inflate(R.layout.view_in_progress_order_detail_price, parent, false);
        // parent must be non-null on this path; when attachToParent is false, parent is only
        // handed to the inflater.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the inflated root, not the parent, so the lookups are limited to the new
        // layout.
        return bind(root);
    }

    public static InProgressPriceBinding bind(View view) {
        int id;
// id always holds the id being looked up, so when a lookup returns null, the break leaves it
// pointing at that view for the code after the block. For example, if cashSubLabel is absent,
// cashValue and every later id are never searched, and the message names cashSubLabel's resource.
missingId: {
            // Lookups run in the same order the fields are declared, starting with the cash card.
            id = R.id.cashCard;
            ConstraintLayout cashCard = ViewBindings.findChildViewById(view, id);
            if (cashCard == null) {
                break missingId;
            }

            id = R.id.cashIcon;
            AppCompatImageView cashIcon = ViewBindings.findChildViewById(view, id);
            if (cashIcon == null) {
                break missingId;
            }

            id = R.id.cashLabel;
            MaterialTextView cashLabel = ViewBindings.findChildViewById(view, id);
            if (cashLabel == null) {
                break missingId;
            }

            id = R.id.cashPaymentStopEditBanner;
            ConstraintLayout cashPaymentStopEditBanner = ViewBindings.findChildViewById(view, id);
            if (cashPaymentStopEditBanner == null) {
                break missingId;
            }

            id = R.id.cashPaymentStopEditClose;
            AppCompatImageView cashPaymentStopEditClose = ViewBindings.findChildViewById(view, id);
            if (cashPaymentStopEditClose == null) {
                break missingId;
            }

            id = R.id.cashPaymentStopEditContent;
            MaterialTextView cashPaymentStopEditContent = ViewBindings.findChildViewById(view, id);
            if (cashPaymentStopEditContent == null) {
                break missingId;
            }

            id = R.id.cashPaymentStopEditIcon;
            AppCompatImageView cashPaymentStopEditIcon = ViewBindings.findChildViewById(view, id);
            if (cashPaymentStopEditIcon == null) {
                break missingId;
            }

            id = R.id.cashSubLabel;
            MaterialTextView cashSubLabel = ViewBindings.findChildViewById(view, id);
            if (cashSubLabel == null) {
                break missingId;
            }

            id = R.id.cashValue;
            MaterialTextView cashValue = ViewBindings.findChildViewById(view, id);
            if (cashValue == null) {
                break missingId;
            }

            // Credit card views are searched only after all nine cash views have been found.
            id = R.id.creditCard;
            ConstraintLayout creditCard = ViewBindings.findChildViewById(view, id);
            if (creditCard == null) {
                break missingId;
            }

            id = R.id.creditIcon;
            AppCompatImageView creditIcon = ViewBindings.findChildViewById(view, id);
            if (creditIcon == null) {
                break missingId;
            }

            id = R.id.creditLabel;
            MaterialTextView creditLabel = ViewBindings.findChildViewById(view, id);
            if (creditLabel == null) {
                break missingId;
            }

            id = R.id.creditSubLabel;
            MaterialTextView creditSubLabel = ViewBindings.findChildViewById(view, id);
            if (creditSubLabel == null) {
                break missingId;
            }

            id = R.id.creditValue;
            MaterialTextView creditValue = ViewBindings.findChildViewById(view, id);
            if (creditValue == null) {
                break missingId;
            }

            id = R.id.infoIconOnCashCard;
            AppCompatImageView infoIconOnCashCard = ViewBindings.findChildViewById(view, id);
            if (infoIconOnCashCard == null) {
                break missingId;
            }

            id = R.id.infoIconOnCreditCard;
            AppCompatImageView infoIconOnCreditCard = ViewBindings.findChildViewById(view, id);
            if (infoIconOnCreditCard == null) {
                break missingId;
            }

            id = R.id.plusIcon;
            FrameLayout plusIcon = ViewBindings.findChildViewById(view, id);
            if (plusIcon == null) {
                break missingId;
            }

            // The six toll fee banner views come last, so a missing banner is reported only when
            // every earlier view is present.
            id = R.id.tollFeeBannerOnCashCard;
            CardView tollFeeBannerOnCashCard = ViewBindings.findChildViewById(view, id);
            if (tollFeeBannerOnCashCard == null) {
                break missingId;
            }

            id = R.id.tollFeeBannerOnCashCardContent;
            MaterialTextView tollFeeBannerOnCashCardContent = ViewBindings.findChildViewById(view, id);
            if (tollFeeBannerOnCashCardContent == null) {
                break missingId;
            }

            id = R.id.tollFeeBannerOnCashCardIcon;
            AppCompatImageView tollFeeBannerOnCashCardIcon = ViewBindings.findChildViewById(view, id);
            if (tollFeeBannerOnCashCardIcon == null) {
                break missingId;
            }

            id = R.id.tollFeeBannerOnCreditCard;
            CardView tollFeeBannerOnCreditCard = ViewBindings.findChildViewById(view, id);
            if (tollFeeBannerOnCreditCard == null) {
                break missingId;
            }

            id = R.id.tollFeeBannerOnCreditCardContent;
            MaterialTextView tollFeeBannerOnCreditCardContent = ViewBindings.findChildViewById(view, id);
            if (tollFeeBannerOnCreditCardContent == null) {
                break missingId;
            }

            id = R.id.tollFeeBannerOnCreditCardIcon;
            AppCompatImageView tollFeeBannerOnCreditCardIcon = ViewBindings.findChildViewById(view, id);
            if (tollFeeBannerOnCreditCardIcon == null) {
                break missingId;
            }

            // The root cast happens here, after all twenty-three lookups, so a root of another
            // type fails with ClassCastException rather than the missing-id message.
            return new InProgressPriceBinding((ConstraintLayout) view, cashCard, cashIcon,
                    cashLabel, cashPaymentStopEditBanner, cashPaymentStopEditClose,
                    cashPaymentStopEditContent, cashPaymentStopEditIcon, cashSubLabel, cashValue,
                    creditCard, creditIcon, creditLabel, creditSubLabel, creditValue,
                    infoIconOnCashCard, infoIconOnCreditCard, plusIcon, tollFeeBannerOnCashCard,
                    tollFeeBannerOnCashCardContent, tollFeeBannerOnCashCardIcon,
                    tollFeeBannerOnCreditCard, tollFeeBannerOnCreditCardContent,
                    tollFeeBannerOnCreditCardIcon);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
