/*
 * Builds a StickerInstructionViewModel from a SavedStateHandle alone. It holds no dependencies, so
 * createViewModel and the static newInstance do the same thing, and one instance can serve any
 * number of calls.
 */
package app.driver;

import com.garterio.app_common.activity.sticker.StickerInstructionViewModel;

import androidx.lifecycle.SavedStateHandle;

public final class StickerInstructionViewModelFactory {
  public StickerInstructionViewModelFactory() {
  }

  public StickerInstructionViewModel createViewModel(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle);
  }

  public static StickerInstructionViewModelFactory create() {
    return new StickerInstructionViewModelFactory();
  }

  public static StickerInstructionViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new StickerInstructionViewModel(savedStateHandle);
  }
}
