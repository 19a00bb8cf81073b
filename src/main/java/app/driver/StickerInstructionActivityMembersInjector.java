/*
 * Single static setter that writes a StickerInstructionViewModel.ViewModelFactory, for example a
 * StickerInstructionViewModelFactoryAdapter, into the activity's public viewModelFactory field.
 */
package app.driver;

import com.garterio.app_common.activity.sticker.StickerInstructionActivity;
import com.garterio.app_common.activity.sticker.StickerInstructionViewModel;

import dagger.MembersInjector;

public final class StickerInstructionActivityMembersInjector {
  public static void injectViewModelFactory(StickerInstructionActivity instance,
      StickerInstructionViewModel.ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
