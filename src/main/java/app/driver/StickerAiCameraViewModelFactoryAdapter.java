package app.driver;

import com.garterio.app_common.activity.sticker.StickerAiCameraViewModel;

import app.driver.aqf;
import app.driver.aqq;
import app.driver.lqg;
import app.driver.lty;

/**
 * Implements {@link StickerAiCameraViewModel.Factory} by delegating to
 * {@link StickerAiCameraViewModelFactoryModule}.
 */
public final class StickerAiCameraViewModelFactoryAdapter implements StickerAiCameraViewModel.Factory {

	/**
	 * All view model creation goes through this module; the adapter keeps no other state.
	 */
	private final StickerAiCameraViewModelFactoryModule moduleDelegate;

	/**
	 * Satisfies the generic factory method and returns the concrete view model typed as aqq.
	 */
	@Override
	public aqq create(aqf savedStateHandle) {
		return createViewModel(savedStateHandle);
	}

	StickerAiCameraViewModelFactoryAdapter(StickerAiCameraViewModelFactoryModule moduleDelegate) {
		this.moduleDelegate = moduleDelegate;
	}

	public StickerAiCameraViewModel createViewModel(aqf savedStateHandle) {
		return moduleDelegate.createViewModel(savedStateHandle);
	}

	/**
	 * Wraps one adapter instance in an lty, so every get of that provider yields the same factory.
	 */
	public static lty<StickerAiCameraViewModel.Factory> create(
			StickerAiCameraViewModelFactoryModule module) {
		return lqg.OOOo(new StickerAiCameraViewModelFactoryAdapter(module));
	}
}
