/*
 * Keeps a web-browser fragment's views in step with a SimpleWebBrowserViewModel. The error state
 * picks whether the scroll view or the web view is shown, and the model's error code fills a title
 * text. setModel and the two LiveData observers only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes a snapshot of those bits, reads the model, registers the LiveData
 * observers again and writes only the views whose inputs changed. Flag access is synchronized on
 * the binding, so a change that arrives during a pass is kept for the next one.
 */
package app.driver;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import android.util.SparseIntArray;
import android.view.View;

public class SimpleWebBrowserBindingImpl extends SimpleWebBrowserFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to slots 4 to 6 of the array that
     * mapBindings fills; slots 0 to 3 hold the tagged views the private constructor reads.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garterio.app_common.R.id.startGuideline, 4);
        sViewsWithIds.put(com.garterio.app_common.R.id.endGuideline, 5);
        sViewsWithIds.put(com.garterio.app_common.R.id.icon, 6);
    }
    // views
    private final android.widget.FrameLayout rootFrame;

    public SimpleWebBrowserBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots cover the root frame, web view, scroll view and title text (0 to 3) plus the
        // two guidelines and the icon (4 to 6).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SimpleWebBrowserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: 0 for model.state and 1 for
        // model.errorCode, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.webkit.WebView) bindings[1]
            );
        this.scrollView.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.titleText.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with the invalidate-all bit alone,
        // which passes both the 0xd and 0xe masks, so the first pass runs both branches of
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the model variable is known; any other id returns false and leaves the binding
        // unchanged.
        if (BR.model == variableId) {
            setModel((com.garterio.app_common.browser.SimpleWebBrowserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(com.garterio.app_common.browser.SimpleWebBrowserViewModel Model) {
        this.model = Model;
        synchronized(this) {
            // Bit 0x4 matches both the 0xd and 0xe masks, so a new model refreshes the
            // visibilities and the title together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field ids are the slots passed to updateLiveDataRegistration in
                // executeBindings; any other id yields false.
                return onChangeViewModelState((LiveData<PageLoadState>) object, fieldId);
            case 1 :
                return onChangeViewModelUrl((LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(LiveData<PageLoadState> ViewModelState, int fieldId) {
        // LiveData changes arrive with BR._all; a true result marks the state input dirty and lets
        // the base class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUrl(LiveData<java.lang.String> ViewModelUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a change that lands during this pass sets
            // a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelStateIsError = false;
        int viewModelStateIsErrorScrollViewAndroidVisibleWebViewAndroidGoneInt0 = 0;
        com.garterio.app_common.browser.SimpleWebBrowserViewModel model = this.model;
        java.lang.String viewModelUrlGetValue = null;
        PageLoadState viewModelStateGetValue = null;
        int viewModelStateIsErrorWebViewAndroidGoneScrollViewAndroidVisible8 = 0;
        LiveData<java.lang.String> viewModelUrl = null;
        LiveData<PageLoadState> viewModelState = null;

        // Mask 0xd means state, model or invalidate-all; 0xe means errorCode, model or
        // invalidate-all. For example, a state change alone sets 0x1, which passes 0xd but not
        // 0xe, so only the visibilities are rewritten and the title is left as it was.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                if (model != null) {
                    // read model.state
                    viewModelState = model.getState();
                }
                // Registering on every pass moves the slot-0 observer to the current model's state
                // LiveData, so later changes reach onChangeViewModelState; with no model, null is
                // registered.
                updateLiveDataRegistration(0, viewModelState);


                if (viewModelState != null) {
                    // read model.state.getValue()
                    viewModelStateGetValue = viewModelState.getValue();
                }


                // read model.state.getValue() instanceof PageLoadState.Error
                viewModelStateIsError = (viewModelStateGetValue) instanceof PageLoadState.Error;
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelStateIsError) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
        // In an error state the scroll view is shown and the web view hidden; otherwise
        // the reverse. A null state value is not an error, so the web view stays
        // visible.
        if((dirtyFlags & 0xdL) != 0) {
            if(viewModelStateIsError) {
                    viewModelStateIsErrorScrollViewAndroidVisibleWebViewAndroidGoneInt0 = android.view.View.VISIBLE;
            }
            else {
                    viewModelStateIsErrorScrollViewAndroidVisibleWebViewAndroidGoneInt0 = android.view.View.GONE;
            }
            if(!viewModelStateIsError) {
                    viewModelStateIsErrorWebViewAndroidGoneScrollViewAndroidVisible8 = android.view.View.VISIBLE;
            }
            else {
                    viewModelStateIsErrorWebViewAndroidGoneScrollViewAndroidVisible8 = android.view.View.GONE;
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelStateIsError) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

            if ((dirtyFlags & 0xeL) != 0) {

                if (model != null) {
                    // read model.errorCode
                    viewModelUrl = model.getErrorCode();
                }
                // Slot 1 tracks model.errorCode, held in the variable named viewModelUrl, and its
                // value becomes the title text.
                updateLiveDataRegistration(1, viewModelUrl);


                if (viewModelUrl != null) {
                    // read model.errorCode.getValue()
                    viewModelUrlGetValue = viewModelUrl.getValue();
                }
            }
        }

        // Visibilities are applied only when a state-related bit was set, so they keep their last
        // values across passes that change only the title.
        if ((dirtyFlags & 0xdL) != 0) {

            this.scrollView.setVisibility(viewModelStateIsErrorScrollViewAndroidVisibleWebViewAndroidGoneInt0);
            this.webView.setVisibility(viewModelStateIsErrorWebViewAndroidGoneScrollViewAndroidVisible8);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // When the model, its errorCode LiveData or that LiveData's value is null, null is
            // passed as the text.
            TextViewBindingAdapter.setText(this.titleText, viewModelUrlGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: model.state
        0x2L: model.errorCode
        0x4L: model
        0x8L: invalidate all
    */
}
