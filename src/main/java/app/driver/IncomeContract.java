package app.driver;

import android.app.Activity;

import com.garterio.lib_common.mvp.IModel;
import com.garterio.lib_common.mvp.IView;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * MVP <br>
 */
public interface IncomeContract {
    interface View2 extends IView {
        Activity getActivity2();

        void showLoading2();

        void showIncomeList(List<IncomeStatistic.Item> list);

        void addSubscription(Disposable subscription);

        void hideLoading2();
    }

    interface Model extends IModel {
    }
}
