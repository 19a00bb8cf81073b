package app.driver;

import com.garterio.app_common.activity.sticker.StickerAiCameraViewModel;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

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
	 * Satisfies the generic factory method and returns the concrete view model typed as ViewModel.
	 */
	@Override
	public ViewModel create(SavedStateHandle savedStateHandle) {
		return createViewModel(savedStateHandle);
	}

	StickerAiCameraViewModelFactoryAdapter(StickerAiCameraViewModelFactoryModule moduleDelegate) {
		this.moduleDelegate = moduleDelegate;
	}

	public StickerAiCameraViewModel createViewModel(SavedStateHandle savedStateHandle) {
		return moduleDelegate.createViewModel(savedStateHandle);
	}

	/**
	 * Wraps one adapter instance in an Provider, so every get of that provider yields the same factory.
	 */
	public static Provider<StickerAiCameraViewModel.Factory> create(
			StickerAiCameraViewModelFactoryModule module) {
		return InstanceFactory.create(new StickerAiCameraViewModelFactoryAdapter(module));
	}
}
