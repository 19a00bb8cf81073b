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
    interface View2 extends View {
        Activity getActivity2();

        void showLoading2();

        void showIncomeList(List<IncomeStatistic.Item> list);

        void addSubscription(Disposable subscription);

        void hideLoading2();
    }

    interface Model extends IModel {
    }

    /**
     * The presenter's view: it shows and hides loading through IView, hands over its
     * subscriptions and the loaded list, and names the host activity for messages.
     */
    interface View extends IView {
        Activity getHostActivity();

        void showIncomeList(List<IncomeStatistic.Item> list);

        void addSubscription(Disposable subscription);
    }

    /**
     * The income screen's side: its loading calls are showProgress/hideProgress, so the
     * presenter's showLoading/hideLoading (and View2's forms) reach them.
     */
    interface IncomeView extends View2 {
        void showProgress();

        void hideProgress();

        @Override
        default void showLoading() {
            showProgress();
        }

        @Override
        default void hideLoading() {
            hideProgress();
        }

        @Override
        default void showLoading2() {
            showProgress();
        }

        @Override
        default void hideLoading2() {
            hideProgress();
        }

        @Override
        default Activity getActivity2() {
            return getHostActivity();
        }
    }
}
