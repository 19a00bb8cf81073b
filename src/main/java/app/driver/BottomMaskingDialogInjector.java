package app.driver;

import com.garterio.app_common.maskAddress.BottomMaskingDialog;

import app.driver.aqv;
import app.driver.lqe;

public final class BottomMaskingDialogInjector implements lqe<BottomMaskingDialog> {

    public static void injectViewModelFactory(BottomMaskingDialog instance, aqv.OO00 viewModelFactory){
        instance.viewModelFactory = viewModelFactory;
    }
}
