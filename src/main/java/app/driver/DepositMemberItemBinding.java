/*
 * Abstract data-binding holder for a deposit and member card item. It exposes six views from the
 * layout as final fields, which a subclass supplies once through the constructor so callers reach
 * them without lookups.
 */
package app.driver;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public abstract class DepositMemberItemBinding extends ViewDataBinding {
  public final ImageButton closeButton;

  public final CardView depositCard;

  public final TextView depositDescText;

  public final ImageView depositIconView;

  public final CardView memberCard;

  public final TextView memberDescText;

  /**
   * The arguments come in a different order from the field declarations, but each is assigned to
   * the field of its own name, so subclasses must follow this parameter order.
   */
  protected DepositMemberItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, CardView depositCard, CardView memberCard, TextView depositDescText,
      ImageView depositIconView, TextView memberDescText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.depositCard = depositCard;
    this.memberCard = memberCard;
    this.depositDescText = depositDescText;
    this.depositIconView = depositIconView;
    this.memberDescText = memberDescText;
  }
}
