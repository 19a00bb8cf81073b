package app.driver;

import com.garterio.app_common.activity.sticker.StickerInstructionViewModel;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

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
	public ViewModel create(SavedStateHandle savedStateHandle) {
		return createViewModel(savedStateHandle);
	}

	StickerInstructionViewModelFactoryAdapter(StickerInstructionViewModelFactory factoryDelegate) {
		this.factoryDelegate = factoryDelegate;
	}

	public StickerInstructionViewModel createViewModel(SavedStateHandle savedStateHandle) {
		return factoryDelegate.createViewModel(savedStateHandle);
	}

	/**
	 * Wraps a single adapter in an Provider, so that provider always hands out the same factory
	 * instance.
	 */
	public static Provider<StickerInstructionViewModel.ViewModelFactory> create(
			StickerInstructionViewModelFactory factoryDelegate) {
		return InstanceFactory.create(new StickerInstructionViewModelFactoryAdapter(factoryDelegate));
	}
}
