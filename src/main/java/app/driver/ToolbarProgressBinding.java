/*
 * Abstract data-binding holder for a toolbar with a progress bar and a guideline, plus three
 * bindable values: max, progress and visibility. The setters are abstract. The subclass stores
 * each value, marks it dirty and pushes it to the progress bar on the next binding pass.
 */
package app.driver;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garterio.app_common.ui.common.GlobalToolbar;

public abstract class ToolbarProgressBinding extends ViewDataBinding {

  @Bindable
  protected int max;

  @Bindable
  protected int progress;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final Guideline progressGuideline;

  @NonNull
  public final GlobalToolbar toolbar;

  /**
   * Drives the progress bar's visibility: true shows the bar, and false hides it with GONE.
   */
  @Bindable
  protected boolean visible;

  protected ToolbarProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ContentLoadingProgressBar progressBar, Guideline progressGuideline,
                                   GlobalToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.progressGuideline = progressGuideline;
    this.toolbar = toolbar;
  }

  public abstract void setProgress(int progress);

  public abstract void setVisible(boolean visible);

  public abstract void setMax(int max);
}
