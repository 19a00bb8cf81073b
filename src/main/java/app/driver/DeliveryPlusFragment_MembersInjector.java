/*
 * Static setters that write dependencies straight into fields of a DeliveryPlusFragment, and those
 * fields must be public because the fragment lives in another package. Each method sets exactly
 * one field and checks nothing for null. No method depends on another having run, so nothing here
 * enforces which setters are called or in what order.
 */
package app.driver;

import com.ellenia.module_plus.deliveryPlusWebView.ui.DeliveryPlusFragment;

public final class DeliveryPlusFragment_MembersInjector {
  public static void injectLocationTempStoreRepository(DeliveryPlusFragment instance,
      LocationStore locationTempStoreRepository) {
    instance.locationTempStoreRepository = locationTempStoreRepository;
  }

  public static void injectPermissionHelper(DeliveryPlusFragment instance,
      PermissionChecker permissionHelper) {
    instance.permissionHelper = permissionHelper;
  }

  public static void injectBottomFileSelectorUtil(DeliveryPlusFragment instance,
      BottomFileSelectorUtil bottomFileSelectorUtil) {
    instance.bottomFileSelectorUtil = bottomFileSelectorUtil;
  }

  public static void injectAppLogger(DeliveryPlusFragment instance, DriverLogger appLogger) {
    instance.appLogger = appLogger;
  }

  public static void injectWebViewTrackHandler(DeliveryPlusFragment instance,
      WebViewTracker webViewTrackHandler) {
    instance.webViewTrackHandler = webViewTrackHandler;
  }

  public static void injectViewModelFactory(DeliveryPlusFragment instance,
      androidx.lifecycle.ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
