/*
 * Builds DialogBottomMaskingViewModel objects for a dependency-injection Factory. The instance
 * holds two providers, and each get call pulls a use case and a holder from them and passes both
 * to the view-model constructor. The static create and newViewModel helpers let callers build the
 * factory, or a view model, without going through get.
 */
package app.driver;

import com.garterio.app_common.maskAddress.DialogBottomMaskingViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DialogBottomMaskingViewModelFactory implements Factory {
    private final Provider<MaskBottomSheetShowTimesUseCase> showTimesUseCaseProvider;
    private final Provider<Triple3Holder> triple3HolderProvider;

    public DialogBottomMaskingViewModelFactory(Provider<MaskBottomSheetShowTimesUseCase> showTimesUseCaseProvider, Provider<Triple3Holder> triple3HolderProvider) {
        this.showTimesUseCaseProvider = showTimesUseCaseProvider;
        this.triple3HolderProvider = triple3HolderProvider;
    }
    @Override
    public Object get(){
        return createViewModel();
    }
    public DialogBottomMaskingViewModel createViewModel(){
        // The providers are asked again on every call, so whether two view models share a
        // dependency depends on how each provider is scoped.
        return newViewModel(this.showTimesUseCaseProvider.get(), this.triple3HolderProvider.get());
    }
    public static DialogBottomMaskingViewModelFactory create(Provider<MaskBottomSheetShowTimesUseCase> showTimesUseCaseProvider, Provider<Triple3Holder> triple3HolderProvider){
        return new DialogBottomMaskingViewModelFactory(showTimesUseCaseProvider,  triple3HolderProvider);
    }
    public static DialogBottomMaskingViewModel newViewModel(MaskBottomSheetShowTimesUseCase showTimesUseCase, Triple3Holder triple3Holder){
        return new DialogBottomMaskingViewModel(showTimesUseCase, triple3Holder);
    }
}
