/*
 * Binds a policy Content object to the description text of one policy row, styling the text with
 * the content's replacements through PolicyTextBinder. setContent stores the value in the
 * inherited content field, marks bit 0x1 and requests a rebind. executeBindings then reads the
 * content and sets the text when bit 0x1 or the full-invalidation bit 0x2 is set.
 */
package app.driver;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garterio.driver.main.R;
import com.garterio.global.driver.domain.policyupdate.Content;
import com.garterio.global.driver.domain.policyupdate.Replacement;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;

public class ItemPolicyUpdateBindingImpl extends PolicyDetailItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  private final LinearLayout mboundView0;
  private long mDirtyFlags;

  static {
    sIncludes = null;
    // Only the icon is listed, at slot 2; the description text fills slot 1 from its layout tag,
    // which the constructor clears, and slot 0 is the root LinearLayout.
    sViewsWithIds = new SparseIntArray();
    ItemPolicyUpdateBindingImpl.sViewsWithIds.put(R.id.iv_policy_item_icon, 2);
  }

  public ItemPolicyUpdateBindingImpl(@Nullable final DataBindingComponent dataBindingComponent,
                                       @NonNull final View root) {
    this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemPolicyUpdateBindingImpl(@Nullable final DataBindingComponent dataBindingComponent,
                                        @NonNull final View root, @NonNull final Object[] array) {
    super(dataBindingComponent, root, 0, (AppCompatImageView) array[2],
        (MaterialTextView) array[1]);
    this.mDirtyFlags = -1L;
    (this.mboundView0 = (LinearLayout) array[0]).setTag((Object) null);
    this.descriptionText.setTag((Object) null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 2L;
    }
    this.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return this.mDirtyFlags != 0L;
    }
  }

  @Override
  public boolean onFieldChange(final int n, @Nullable final Object o, final int n2) {
    return false;
  }

  @Override
  public boolean setVariable(final int n, @Nullable final Object o) {
    boolean b = true;
    // Only the CONTENT id (8) is accepted; any other id returns false, so the caller knows the
    // variable was not set here.
    if (DataBindingIds.CONTENT == n) {
      this.setContent((Content) o);
    } else {
      b = false;
    }
    return b;
  }

  @Override
  public void setContent(@Nullable final Content mContent) {
    this.content = mContent;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    }
    this.notifyPropertyChanged(DataBindingIds.CONTENT);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      mDirtyFlags = 0x0L;
    }

    List<Replacement> replacements = null;
    String text = null;

    Content mContent = this.content;

    // Bit 0x1 is the content variable, bit 0x2 a full invalidation
    long mask = dirtyFlags & 0x3L;

    // A null content still passes the mask but leaves text and replacements null, so setStyledText
    // receives nulls; for example setContent(null) gives flags 0x1, mask 0x1, and the view is set
    // from null values.
    if (mask != 0 && mContent != null) {
      text = mContent.getText();
      replacements = mContent.getReplacements();
    }

    if (mask != 0) {
      PolicyTextBinder.setStyledText(this.descriptionText, text, replacements);
    }
  }
}
