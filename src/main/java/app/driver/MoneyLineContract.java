package app.driver;

import com.garterio.lib_common.mvp.IModel;
import com.garterio.lib_common.mvp.IView;

/**
 * MVP <br>
 */
public interface MoneyLineContract {
    /**
     * Empty marker view; the contract adds nothing beyond IView.
     */
    interface View2 extends IView {
    }

    /** The view under the name MoneyLineRecordActivity implements. */
    interface MoneyLineView extends View2 {
    }

    interface Model extends IModel {
    }
}
