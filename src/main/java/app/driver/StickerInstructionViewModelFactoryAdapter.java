package app.driver;

import com.garterio.app_common.activity.sticker.StickerInstructionViewModel;

import app.driver.aqf;
import app.driver.aqq;
import app.driver.lqg;
import app.driver.lty;

/**
 * Implements {@link StickerInstructionViewModel.ViewModelFactory} by delegating to
 * {@link StickerInstructionViewModelFactory}.
 */
public final class StickerInstructionViewModelFactoryAdapter implements StickerInstructionViewModel.ViewModelFactory {

	/**
	 * Delegate that does the actual construction; the adapter only adapts the interface.
	 */
	private final StickerInstructionViewModelFactory factoryDelegate;

	/**
	 * Generic entry point; it forwards to createViewModel so both paths build the view model the
	 * same way.
	 */
	@Override
	public aqq create(aqf savedStateHandle) {
		return createViewModel(savedStateHandle);
	}

	StickerInstructionViewModelFactoryAdapter(StickerInstructionViewModelFactory factoryDelegate) {
		this.factoryDelegate = factoryDelegate;
	}

	public StickerInstructionViewModel createViewModel(aqf savedStateHandle) {
		return factoryDelegate.createViewModel(savedStateHandle);
	}

	/**
	 * Wraps a single adapter in an lty, so that provider always hands out the same factory
	 * instance.
	 */
	public static lty<StickerInstructionViewModel.ViewModelFactory> create(
			StickerInstructionViewModelFactory factoryDelegate) {
		return lqg.OOOo(new StickerInstructionViewModelFactoryAdapter(factoryDelegate));
	}
}
