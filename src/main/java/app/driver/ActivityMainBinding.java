/*
 * Holds typed references to the views of the main activity layout, so callers reach them as fields
 * instead of looking each one up by id. Every field is final and set once in the constructor. The
 * values come from the array of views that ActivityMainBindingImpl maps out of the inflated
 * hierarchy, and nothing here binds data to them.
 */
package app.driver;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.garterio.common_android.view.TabLayoutWithTopIcon;
import com.google.android.material.textview.MaterialTextView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  public final Guideline contentBottomGuideline;

  public final Guideline contentTopGuideline;

  public final View divider;

  public final FrameLayout flMain;

  public final FrameLayout flServerMsg;

  /**
   * A ConstraintLayout Group, so a visibility change on it reaches every view it references;
   * groupSplash below works the same way.
   */
  public final Group groupMain;

  public final Group groupSplash;

  public final AppCompatImageView imgSplashFullscreen;

  /**
   * The root container of this layout.
   */
  public final ConstraintLayout root;

  public final TabLayoutWithTopIcon mainTab;

  public final FrameLayout mainTabContainer;

  public final View splashBackground;

  public final MaterialTextView tvVersion;

  /**
   * Receives the views in a fixed parameter order, which ActivityMainBindingImpl fills by casting
   * slots of its mapped array; _localFieldCount goes to ViewDataBinding as the number of observed
   * fields.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline contentBottomGuideline, Guideline contentTopGuideline, View divider,
      FrameLayout flMain, FrameLayout flServerMsg, Group groupMain, Group groupSplash,
      AppCompatImageView imgSplashFullscreen, ConstraintLayout root, TabLayoutWithTopIcon mainTab,
      FrameLayout mainTabContainer, View splashBackground, MaterialTextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentBottomGuideline = contentBottomGuideline;
    this.contentTopGuideline = contentTopGuideline;
    this.divider = divider;
    this.flMain = flMain;
    this.flServerMsg = flServerMsg;
    this.groupMain = groupMain;
    this.groupSplash = groupSplash;
    this.imgSplashFullscreen = imgSplashFullscreen;
    this.root = root;
    this.mainTab = mainTab;
    this.mainTabContainer = mainTabContainer;
    this.splashBackground = splashBackground;
    this.tvVersion = tvVersion;
  }
}
