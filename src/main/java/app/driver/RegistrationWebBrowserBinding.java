/*
 * Binds a layout with two web views, error views and a back button to a
 * RegistrationWebBrowserViewModel. Setting the view model or a change in its state LiveData sets
 * dirty bits and schedules a rebind. executeBindings then shows the scroll view and hides the
 * second web view when the state is an error, and does the reverse otherwise. Clicks on the back
 * button reach onClick, which calls goBack on the current view model.
 */
package app.driver;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.garterio.driver.login.R;
import com.garterio.driver.login.login.LollipopFixWebView;
import com.garterio.driver.login.registration.RegistrationWebBrowserViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public class RegistrationWebBrowserBinding extends WebBrowserFragmentBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views at indexes 4 to 9 have ids but no binding expressions. Indexes 0 to 3 are the root,
     * the second web view, the scroll view and the back button.
     */
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout mboundView0;
    private final View.OnClickListener mCallback;
    /**
     * Bit 1 means the state LiveData changed, bit 2 means the view model was set and bit 4 means
     * everything was invalidated; executeBindings checks all three through the mask 7.
     */
    private long mDirtyFlags;

    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        sViewsWithIds = sparseintarray;
        sparseintarray.put(R.id.hiddenWebView, 4);
        sViewsWithIds.put(R.id.startGuideline, 5);
        sViewsWithIds.put(R.id.endGuideline, 6);
        sViewsWithIds.put(R.id.errorIcon, 7);
        sViewsWithIds.put(R.id.errorTitle, 8);
        sViewsWithIds.put(R.id.errorDesc, 9);
    }

    public RegistrationWebBrowserBinding(DataBindingComponent dataBindingComponent, View view) {
        // 10 is the total number of views that mapBindings collects into the array.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private RegistrationWebBrowserBinding(DataBindingComponent dataBindingComponent, View view,
                                          Object obj2[]) {
        // The 1 is the count of observed fields; field 0 is the view model's state LiveData.
        super(dataBindingComponent, view, 1,
                (Guideline) obj2[6],
                (MaterialTextView) obj2[9],
                (ScrollView) obj2[2],
                (ImageView) obj2[7],
                (MaterialTextView) obj2[8],
                (LollipopFixWebView) obj2[4],
                (MaterialButton) obj2[3],
                (Guideline) obj2[5],
                (LollipopFixWebView) obj2[1]);
        mDirtyFlags = -1L;
        // Clears the tags that mapBindings used to locate these views.
        backButton.setTag(null);
        mboundView0 = (FrameLayout) obj2[0];
        mboundView0.setTag(null);
        scrollView.setTag(null);
        secondWebView.setTag(null);
        setRootTag(view);
        // mCallback is created with this binding and the id 1; onClick ignores the id.
        mCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns the value, not ORs it in, so only bit 4 remains. Bit 4 alone still
            // satisfies the mask 7 and also re-attaches the click listener.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        boolean handled = false;
        if (BR.viewModel == i) {
            bindViewModel((RegistrationWebBrowserViewModel) obj);
            handled = true;
        }
        return handled;
    }

    @Override
    public void bindViewModel(RegistrationWebBrowserViewModel registrationWebBrowserViewModel) {
        viewModel = registrationWebBrowserViewModel;
        synchronized (this) {
            // Marks the view model as dirty. The state LiveData is looked up again from the new
            // view model on the next executeBindings.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return onChangeViewModelState((LiveData<PageLoadState>) obj, i2);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelState(LiveData<PageLoadState> observableValue, int i) {
        // Only a BR._all change marks the state as dirty. Returning true asks for a rebind.
        if (i == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long j;
        int i = 0;
        int i2;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives while
            // bindings run sets fresh bits for the next pass.
            j = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RegistrationWebBrowserViewModel registrationWebBrowserViewModel = viewModel;
        long dirtyState = j & 7;
        if (dirtyState != 0) {
            LiveData<PageLoadState> observableState;
            if (registrationWebBrowserViewModel != null) {
                observableState = registrationWebBrowserViewModel.getState();
            } else {
                observableState = null;
            }
            // Registers an observer on the current state LiveData in slot 0, replacing any earlier
            // one. A null view model passes null.
            updateLiveDataRegistration(0, observableState);
            // A null view model, a null LiveData or a null value all count as not an error. For
            // example, a null view model gives z2 false, so the scroll view is GONE and the second
            // web view is VISIBLE.
            boolean z2 = (observableState != null ? observableState.getValue() : null) instanceof PageLoadState.Error;
            if (dirtyState != 0) {
                if (z2) {
                    j |= 64L;
                } else {
                    j |= 32L;
                }
            }
            boolean z = !z2;
            // An error shows the scroll view and hides the web view. Otherwise the reverse applies,
            // so exactly one of the two is visible.
            int i3 = z2 ? View.VISIBLE : View.GONE;
            if ((j & 7) != 0) {
                j |= z ? 16L : 8L;
            }
            if (!z) {
                i = View.GONE;
            }
            i2 = i;
            i = i3;
        } else {
            i2 = 0;
        }
        if ((j & 7) != 0) {
            scrollView.setVisibility(i);
            secondWebView.setVisibility(i2);
        }
        // Only bit 4 attaches the listener. Changing the view model does not need it, because
        // onClick reads the view model at click time.
        if ((4 & j) != 0) {
            backButton.setOnClickListener(mCallback);
        }
    }

    @Override
    public final void onClick(int id, View sender) {
        // When no view model is bound, the click does nothing.
        RegistrationWebBrowserViewModel checkNotNull = viewModel;
        if (checkNotNull != null) {
            checkNotNull.goBack();
        }
    }
}
