/*
 * Abstract data-binding holder for the chat input layout. The constructor passes the root view and
 * local field count to ViewDataBinding, then stores the child views it is given. The static
 * inflate overloads create an instance from record_im_view_chat_input_new through
 * ViewDataBinding.inflateInternal. Each binding pass goes through executeBindings to the abstract
 * resetDirtyFlags, so a concrete subclass decides what that pass does.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garterio.driver.module_record.R;

/**
 * All view fields are final and set once in the constructor; nothing in this class looks views up,
 * so they hold whatever the subclass passes in.
 */
public abstract class ImViewChatInputNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton emojiButton;

  @NonNull
  public final ImageButton attachButton;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final ConstraintLayout inputContainer;

  @NonNull
  public final ConstraintLayout replyContainer;

  @NonNull
  public final EditText messageInput;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final ListView optionList;

  @NonNull
  public final View background;

  /** The root view (replyContainer), under the name the generated subclass gives it. */
  protected final ConstraintLayout rootLayout;

  protected ImViewChatInputNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton emojiButton, ImageButton attachButton, Button sendButton,
      ConstraintLayout inputContainer, ConstraintLayout replyContainer, EditText messageInput,
      ImageView imageIcon, ImageView closeIcon, View divider, ConstraintLayout bottomContainer,
      TextView titleText, TextView subtitleText, TextView counterText, ListView optionList,
      View background) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emojiButton = emojiButton;
    this.attachButton = attachButton;
    this.sendButton = sendButton;
    this.inputContainer = inputContainer;
    this.replyContainer = replyContainer;
    this.messageInput = messageInput;
    this.imageIcon = imageIcon;
    this.closeIcon = closeIcon;
    this.divider = divider;
    this.bottomContainer = bottomContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.counterText = counterText;
    this.optionList = optionList;
    this.background = background;
    // rootLayout gets the same reference as replyContainer, so a change made through either name
    // affects the one view.
    this.rootLayout = replyContainer;
  }

  /** executeBindings, under the name the generated subclass gives it. */
  public abstract void resetDirtyFlags();

  @Override
  protected void executeBindings() {
    // executeBindings does nothing beyond this call, so whatever resetDirtyFlags does in the
    // subclass is the whole binding pass.
    resetDirtyFlags();
  }

  @NonNull
  public static ImViewChatInputNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component is registered as DataBindingUtil's default, then defers to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImViewChatInputNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument types the result as ImViewChatInputNewBinding without a runtime check
    // here. It relies on the binding created for this layout being a subclass of this type.
    return ViewDataBinding.<ImViewChatInputNewBinding>inflateInternal(inflater, R.layout.record_im_view_chat_input_new, root, attachToRoot, component);
  }
}
