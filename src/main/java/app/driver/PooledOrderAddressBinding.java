/*
 * Binds the views of the record_pooled_order_address layout, whose root is a LinearLayout, to
 * typed public fields. inflate creates the layout detached, optionally adds it to the given
 * parent, and passes it to bind. bind looks up each required child by id in a fixed order and
 * hands all of them to the private constructor. When any lookup fails, bind throws instead of
 * returning a partial binding, so every public field of a returned instance is non-null. getRoot
 * returns the inflated root view.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.app_common.R;
import com.garterio.app_common.ui.util.DashedDividerView;
import com.garterio.common_android.view.PillButton;
import com.google.android.material.textview.MaterialTextView;

public final class PooledOrderAddressBinding implements ViewBinding {

   /**
    * Root of the bound layout. It is kept private and exposed through getRoot as the ViewBinding
    * contract requires, and it is typed LinearLayout because bind casts the root to that type.
    */
   private final LinearLayout rootView;
   public final TextView bannerContent;
   public final TextView bannerTitle;
   public final ConstraintLayout clBadge;
   public final ConstraintLayout clBanner;
   public final ConstraintLayout clButton;
   public final ConstraintLayout clDetails;
   public final ConstraintLayout clHint;
   public final ConstraintLayout clLabelBadge;
   public final DashedDividerView dashBelowIcon;
   public final FrameLayout flIcon;
   /**
    * A ConstraintLayout Group: changing its visibility applies to every view the layout lists in
    * it, so those views can be shown or hidden together through this one field.
    */
   public final Group groupParcel;
   public final AppCompatImageView imageParcel;
   public final AppCompatImageView ivArrow;
   public final AppCompatImageView ivBannerIcon;
   public final AppCompatImageView ivImageIcon;
   public final AppCompatImageView ivSecondaryBannerIcon;
   public final PillButton pbAction;
   public final MaterialTextView textParcelCount;
   public final TextView tvBadge;
   public final TextView tvLabel;
   public final TextView tvPrimaryDetails;
   public final TextView tvSecondaryBannerContent;
   public final TextView tvSecondaryDetails;
   public final TextView tvTitle;

   /**
    * Only stores the references and does no lookup or null checks. It is private so that it is
    * reached only through bind, which has already checked each view.
    */
   private PooledOrderAddressBinding(LinearLayout rootView, TextView bannerContent,
         TextView bannerTitle, ConstraintLayout clBadge, ConstraintLayout clBanner,
         ConstraintLayout clButton, ConstraintLayout clDetails, ConstraintLayout clHint,
         ConstraintLayout clLabelBadge, DashedDividerView dashBelowIcon, FrameLayout flIcon,
         Group groupParcel, AppCompatImageView imageParcel, AppCompatImageView ivArrow,
         AppCompatImageView ivBannerIcon, AppCompatImageView ivImageIcon,
         AppCompatImageView ivSecondaryBannerIcon, PillButton pbAction,
         MaterialTextView textParcelCount, TextView tvBadge, TextView tvLabel,
         TextView tvPrimaryDetails, TextView tvSecondaryBannerContent, TextView tvSecondaryDetails,
         TextView tvTitle) {
      this.rootView = rootView;
      this.bannerContent = bannerContent;
      this.bannerTitle = bannerTitle;
      this.clBadge = clBadge;
      this.clBanner = clBanner;
      this.clButton = clButton;
      this.clDetails = clDetails;
      this.clHint = clHint;
      this.clLabelBadge = clLabelBadge;
      this.dashBelowIcon = dashBelowIcon;
      this.flIcon = flIcon;
      this.groupParcel = groupParcel;
      this.imageParcel = imageParcel;
      this.ivArrow = ivArrow;
      this.ivBannerIcon = ivBannerIcon;
      this.ivImageIcon = ivImageIcon;
      this.ivSecondaryBannerIcon = ivSecondaryBannerIcon;
      this.pbAction = pbAction;
      this.textParcelCount = textParcelCount;
      this.tvBadge = tvBadge;
      this.tvLabel = tvLabel;
      this.tvPrimaryDetails = tvPrimaryDetails;
      this.tvSecondaryBannerContent = tvSecondaryBannerContent;
      this.tvSecondaryDetails = tvSecondaryDetails;
      this.tvTitle = tvTitle;
   }

   /**
    * Each lookup is nested inside the success of the previous one, so the first missing view stops
    * the search and control falls to the throw below with id still naming that view. For example,
    * if every view up to tvPrimaryDetails is found but tvSecondaryBannerContent is absent, id is
    * R.id.tvSecondaryBannerContent and the message ends with its resource name in
    * package:id/tvSecondaryBannerContent form.
    */
   public static PooledOrderAddressBinding bind(View rootView) {
      // id holds the last looked-up view id, reported if that view is missing
      int id = R.id.bannerContent;
      // findChildViewById searches the views beneath rootView and yields null when none has the
      // id, which the null check turns into the missing-view path.
      TextView bannerContent = ViewBindings.findChildViewById(rootView, id);
      if (bannerContent != null) {
         id = R.id.bannerTitle;
         TextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
         if (bannerTitle != null) {
            id = R.id.clBadge;
            ConstraintLayout clBadge = ViewBindings.findChildViewById(rootView, id);
            if (clBadge != null) {
               id = R.id.clBanner;
               ConstraintLayout clBanner = ViewBindings.findChildViewById(rootView, id);
               if (clBanner != null) {
                  id = R.id.clButton;
                  ConstraintLayout clButton = ViewBindings.findChildViewById(rootView, id);
                  if (clButton != null) {
                     id = R.id.clDetails;
                     ConstraintLayout clDetails = ViewBindings.findChildViewById(rootView, id);
                     if (clDetails != null) {
                        id = R.id.clHint;
                        ConstraintLayout clHint = ViewBindings.findChildViewById(rootView, id);
                        if (clHint != null) {
                           id = R.id.clLabelBadge;
                           ConstraintLayout clLabelBadge = ViewBindings.findChildViewById(rootView, id);
                           if (clLabelBadge != null) {
                              id = R.id.dashBelowIcon;
                              DashedDividerView dashBelowIcon = ViewBindings.findChildViewById(rootView, id);
                              if (dashBelowIcon != null) {
                                 id = R.id.flIcon;
                                 FrameLayout flIcon = ViewBindings.findChildViewById(rootView, id);
                                 if (flIcon != null) {
                                    // Ids in this layout mix camelCase and snake_case forms while
                                    // the field names are camelCase either way, so the id
                                    // constant, not the field name, is what must match the layout.
                                    id = R.id.group_parcel;
                                    Group groupParcel = ViewBindings.findChildViewById(rootView, id);
                                    if (groupParcel != null) {
                                       id = R.id.image_parcel;
                                       AppCompatImageView imageParcel = ViewBindings.findChildViewById(rootView, id);
                                       if (imageParcel != null) {
                                          id = R.id.ivArrow;
                                          AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
                                          if (ivArrow != null) {
                                             id = R.id.ivBannerIcon;
                                             AppCompatImageView ivBannerIcon = ViewBindings.findChildViewById(rootView, id);
                                             if (ivBannerIcon != null) {
                                                id = R.id.ivImageIcon;
                                                AppCompatImageView ivImageIcon = ViewBindings.findChildViewById(rootView, id);
                                                if (ivImageIcon != null) {
                                                   id = R.id.ivSecondaryBannerIcon;
                                                   AppCompatImageView ivSecondaryBannerIcon = ViewBindings.findChildViewById(rootView, id);
                                                   if (ivSecondaryBannerIcon != null) {
                                                      id = R.id.pbAction;
                                                      PillButton pbAction = ViewBindings.findChildViewById(rootView, id);
                                                      if (pbAction != null) {
                                                         id = R.id.text_parcel_count;
                                                         MaterialTextView textParcelCount = ViewBindings.findChildViewById(rootView, id);
                                                         if (textParcelCount != null) {
                                                            id = R.id.tvBadge;
                                                            TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
                                                            if (tvBadge != null) {
                                                               id = R.id.tvLabel;
                                                               TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
                                                               if (tvLabel != null) {
                                                                  id = R.id.tvPrimaryDetails;
                                                                  TextView tvPrimaryDetails = ViewBindings.findChildViewById(rootView, id);
                                                                  if (tvPrimaryDetails != null) {
                                                                     id = R.id.tvSecondaryBannerContent;
                                                                     TextView tvSecondaryBannerContent = ViewBindings.findChildViewById(rootView, id);
                                                                     if (tvSecondaryBannerContent != null) {
                                                                        id = R.id.tvSecondaryDetails;
                                                                        TextView tvSecondaryDetails = ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvSecondaryDetails != null) {
                                                                           id = R.id.tvTitle;
                                                                           TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                                                                           if (tvTitle != null) {
                                                                              // Reached only when all lookups succeeded. The cast
                                                                              // throws ClassCastException if the root handed to
                                                                              // bind is not a LinearLayout.
                                                                              return new PooledOrderAddressBinding((LinearLayout) rootView,
                                                                                 bannerContent, bannerTitle, clBadge, clBanner, clButton,
                                                                                 clDetails, clHint, clLabelBadge, dashBelowIcon, flIcon,
                                                                                 groupParcel, imageParcel, ivArrow, ivBannerIcon, ivImageIcon,
                                                                                 ivSecondaryBannerIcon, pbAction, textParcelCount, tvBadge,
                                                                                 tvLabel, tvPrimaryDetails, tvSecondaryBannerContent,
                                                                                 tvSecondaryDetails, tvTitle);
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
         }
      }
      // Only reached on a failed lookup. getResourceName turns the numeric id into its readable
      // resource name for the message, and itself throws Resources.NotFoundException if the id is
      // unknown to these resources.
      String missingId = rootView.getResources().getResourceName(id);
      // Thrown before any binding object exists, so a layout lacking a required view fails at bind
      // time rather than later when a field is used.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   /**
    * A null root is accepted only when attachToRoot is false, since root.addView is called
    * otherwise.
    */
   public static PooledOrderAddressBinding inflate(LayoutInflater inflater, ViewGroup root,
         boolean attachToRoot) {
      // Inflating with attachToRoot false makes inflate return the new layout root itself rather
      // than the parent, which is what bind needs. root is still passed so the root element's
      // layout parameters are resolved against it.
      View view = inflater.inflate(R.layout.record_pooled_order_address, root, false);
      // Attaching by hand after inflation keeps the returned value the layout's own root; the view
      // is added as the last child of root.
      if (attachToRoot) {
         root.addView(view);
      }
      // Lookup failures surface here as the exception from bind, after the view may already have
      // been added to root.
      return bind(view);
   }

   /**
    * Returns the stored LinearLayout so callers get the concrete type without casting.
    */
   @Override
   public LinearLayout getRoot() {
      return rootView;
   }
}
