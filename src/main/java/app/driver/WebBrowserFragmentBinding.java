/*
 * Abstract data-binding base for the login_registration_web_browser_fragment layout. It holds the
 * layout's nine views as final fields and a RegistrationWebBrowserViewModel as a protected field.
 * The inflate methods pass the layout to ViewDataBinding.inflateInternal and cast the result to
 * this type. Concrete subclasses implement bindViewModel to decide how a view model is attached.
 */
package app.driver;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.Guideline;

import com.garterio.driver.login.R;
import com.garterio.driver.login.login.LollipopFixWebView;
import com.garterio.driver.login.registration.RegistrationWebBrowserViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

@SuppressWarnings({
        "unchecked",
        "CPD-START"
})
public abstract class WebBrowserFragmentBinding extends
        ViewDataBinding {

    public final MaterialButton backButton;

    public final Guideline endGuideline;

    public final ImageView imageView;

    public final LollipopFixWebView secondWebView;

    public final ScrollView scrollView;

    public final Guideline startGuideline;

    public final MaterialTextView subtitleText;

    public final MaterialTextView titleText;

    public final LollipopFixWebView webView;

    // Has no initializer, so it stays null until a subclass assigns it.
    protected RegistrationWebBrowserViewModel viewModel;

    // _localFieldCount goes to ViewDataBinding and sets how many observer slots the concrete
    // binding can register.
    protected WebBrowserFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        Guideline startGuideline, MaterialTextView titleText,
                                        ScrollView scrollView, ImageView imageView,
                                        MaterialTextView subtitleText, LollipopFixWebView webView,
                                        MaterialButton backButton, Guideline endGuideline,
                                        LollipopFixWebView secondWebView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startGuideline = startGuideline;
        this.titleText = titleText;
        this.scrollView = scrollView;
        this.imageView = imageView;
        this.subtitleText = subtitleText;
        this.webView = webView;
        this.backButton = backButton;
        this.endGuideline = endGuideline;
        this.secondWebView = secondWebView;
    }

    public static WebBrowserFragmentBinding inflate(LayoutInflater inflater,
                                                    ViewGroup parent,
                                                    boolean attachToParent) {
        // Uses the default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @SuppressWarnings("all")
    @Deprecated
    public static WebBrowserFragmentBinding inflate(LayoutInflater inflater,
                                                    ViewGroup parent, boolean attachToParent,
                                                    Object component) {
        // The cast succeeds only if the layout resolves to a WebBrowserFragmentBinding subclass;
        // component is typed Object and passed on unchanged.
        return (WebBrowserFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.login_registration_web_browser_fragment,
                parent, attachToParent, component);
    }

    // Abstract, so each concrete binding decides how the view model reaches its views.
    public abstract void bindViewModel(RegistrationWebBrowserViewModel viewModel);
}
