package app.driver;

import com.garterio.app_common.maskAddress.DialogBottomMaskingViewModel;

import app.driver.lqh;
import app.driver.lty;

public final class DialogBottomMaskingViewModelFactory implements lqh {
    private final lty<MaskBottomSheetShowTimesUseCase> showTimesUseCaseProvider;
    private final lty<Triple3Holder> triple3HolderProvider;

    public DialogBottomMaskingViewModelFactory(lty<MaskBottomSheetShowTimesUseCase> showTimesUseCaseProvider, lty<Triple3Holder> triple3HolderProvider) {
        this.showTimesUseCaseProvider = showTimesUseCaseProvider;
        this.triple3HolderProvider = triple3HolderProvider;
    }
    @Override
    public Object get(){
        return createViewModel();
    }
    public DialogBottomMaskingViewModel createViewModel(){
        return newViewModel(this.showTimesUseCaseProvider.get(), this.triple3HolderProvider.get());
    }
    public static DialogBottomMaskingViewModelFactory create(lty<MaskBottomSheetShowTimesUseCase> showTimesUseCaseProvider, lty<Triple3Holder> triple3HolderProvider){
        return new DialogBottomMaskingViewModelFactory(showTimesUseCaseProvider,  triple3HolderProvider);
    }
    public static DialogBottomMaskingViewModel newViewModel(MaskBottomSheetShowTimesUseCase showTimesUseCase, Triple3Holder triple3Holder){
        return new DialogBottomMaskingViewModel(showTimesUseCase, triple3Holder);
    }
}
