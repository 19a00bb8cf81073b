/*
 * Adapts ChatViewModelModule to the ChatViewModel.ChatViewModelFactory interface: create passes
 * the SavedStateHandle through createChatViewModel to the module, which builds a new ChatViewModel
 * on every call.
 */
package app.driver;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import androidx.lifecycle.SavedStateHandle;

import com.garterio.driver.module_record.mvvm.chat.ChatViewModel;

public final class ChatViewModelFactory implements ChatViewModel.ChatViewModelFactory {
  private final ChatViewModelModule chatModule;

  ChatViewModelFactory(ChatViewModelModule chatModule) {
    this.chatModule = chatModule;
  }

  @Override
public androidx.lifecycle.ViewModel create(androidx.lifecycle.SavedStateHandle savedStateHandle) {
    return createChatViewModel(savedStateHandle);
  }

  public ChatViewModel createChatViewModel(SavedStateHandle savedStateHandle) {
    return chatModule.createChatViewModel(savedStateHandle);
  }

  /**
   * Wraps one factory object, so every get on the returned provider yields that same factory
   * around the given module.
   */
  public static Provider<ChatViewModel.ChatViewModelFactory> provide(ChatViewModelModule chatModule) {
    return InstanceFactory.create(new ChatViewModelFactory(chatModule));
  }
}
