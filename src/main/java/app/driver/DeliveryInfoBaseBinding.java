package app.driver;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Data binding base for the delivery card (app_common_custom_view_delivery_card): the goods
 * category, size, weight and quantity texts and the delivery photo with its toggle, as
 * DeliverCardView reads them.
 */
public abstract class DeliveryInfoBaseBinding extends ViewDataBinding {
    @NonNull
    public final MaterialTextView category;

    @NonNull
    public final MaterialTextView totalSize;

    @NonNull
    public final MaterialTextView weight;

    @NonNull
    public final MaterialTextView quantity;

    @NonNull
    public final LinearLayout hidePhotoLayout;

    @NonNull
    public final CardView photoWrapper;

    @NonNull
    public final AppCompatImageView deliveryPhoto;

    protected DeliveryInfoBaseBinding(Object bindingComponent, View root, int localFieldCount,
            MaterialTextView category, MaterialTextView totalSize, MaterialTextView weight,
            MaterialTextView quantity, LinearLayout hidePhotoLayout, CardView photoWrapper,
            AppCompatImageView deliveryPhoto) {
        super(bindingComponent, root, localFieldCount);
        this.category = category;
        this.totalSize = totalSize;
        this.weight = weight;
        this.quantity = quantity;
        this.hidePhotoLayout = hidePhotoLayout;
        this.photoWrapper = photoWrapper;
        this.deliveryPhoto = deliveryPhoto;
    }
}
