package app.driver;

import com.garterio.app_common.activity.sticker.StickerInstructionViewModel;

import app.driver.aqf;

/**
 * Has no dependencies; the view model needs only the saved state handle passed in at creation
 * time.
 */
public final class StickerInstructionViewModelFactory {
  public StickerInstructionViewModelFactory() {
  }

  public StickerInstructionViewModel createViewModel(aqf savedStateHandle) {
    return newInstance(savedStateHandle);
  }

  public static StickerInstructionViewModelFactory create() {
    return new StickerInstructionViewModelFactory();
  }

  public static StickerInstructionViewModel newInstance(aqf savedStateHandle) {
    return new StickerInstructionViewModel(savedStateHandle);
  }
}
