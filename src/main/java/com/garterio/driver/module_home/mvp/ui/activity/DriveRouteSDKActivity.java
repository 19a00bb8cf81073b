/*
 * Shows the route map for one stop of an order. The order, optional road-restriction data and a
 * stop index come from the launching intent, and the header shows that stop's address, title and
 * icon. Map drawing is handed to an IMapOrderBusiness instance built from the order's stops; the
 * activity forwards its lifecycle calls to it and gets route, ETA, restriction and marker
 * callbacks back through the two listener interfaces it implements. Restriction events from
 * DriveRouteViewModel open a RoadRestrictionDialog, and the dialog's fragment result clears the
 * restriction again. Several internal steps go through the static dispatch method, which picks a
 * helper from the sum of its two id arguments.
 */
package com.garterio.driver.module_home.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;

import com.components.topAppBar.CommonTopAppBar;
import com.ellenia.post.map.common.model.MapType;
import com.ellenia.post.map.model.BitmapDescriptor;
import com.ellenia.post.map.model.BitmapDescriptorFactory;
import com.ellenia.post.mb.api.MapBusinessFactory;
import com.ellenia.post.mb.global_order.IDriverProcessViewDelegate;
import com.ellenia.post.mb.global_order.IMapOrderBusiness;
import com.ellenia.post.mb.global_order.IOrderBusinessListener;
import com.ellenia.post.mb.global_order.model.PoiItem;
import com.ellenia.post.mb.global_order.model.RestrictRegionDataResultItemBean;
import com.ellenia.post.mb.global_order.model.RestrictRegionHintResultBean;
import com.ellenia.post.mb.global_order.option.MapOptions;
import com.ellenia.post.mb.global_order.option.MapOrderBusinessOption;
import com.ellenia.post.mb.global_order.option.OrderOverlayOptions;
import com.ellenia.post.route.model.RouteResult;
import com.garterio.app_common.entity.RoadRestrictionInfoEntity;
import com.garterio.app_common.maskAddress.BottomMaskingDialog;
import com.garterio.common_android.di.ActivityModule;
import com.garterio.common_android.view.snackbar.CommonSnackBarDialogFragment;
import com.garterio.driver.module_home.R;
import com.garterio.driver.module_home.R2;
import com.garterio.driver.module_home.mvvm.viewmodel.DriveRouteSDKViewModel;
import com.garterio.driver.module_home.mvvm.viewmodel.DriveRouteViewModel;
import com.garterio.global.driver.common.entity.AddressInfo;
import com.garterio.global.driver.common.entity.LatLng;
import com.garterio.global.driver.common.entity.OrderInfo;
import com.garterio.lib_common.base.BaseActivity;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.utils.ResUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.lifecycle.ViewModelProvider;
import app.driver.RoadRestrictionDialog;
import app.driver.MapPinFactory;
import app.driver.SavedStateProviderFactory;
import app.driver.Event;
import app.driver.ObserveKt;
import app.driver.EtaFormatterKt;
import app.driver.DriveRouteSdkComponent;
import app.driver.DefaultPresenter;
import app.driver.DriveRouteSDKActivityCallback;
import app.driver.CommonConfigStore;
import app.driver.DriverLogger;
import app.driver.DeviceInfoHelper;
import app.driver.DecodeState2;
import app.driver.ReflectionCache;
import javax.inject.Inject;
import androidx.core.content.res.ResourcesCompat;

public class DriveRouteSDKActivity extends BaseActivity<DefaultPresenter> implements IOrderBusinessListener, IDriverProcessViewDelegate {

    /**
     * Serves both as the fragment tag of the restriction dialog and as the request key given to
     * setFragmentResultListener, so both uses read this one constant.
     */
    private static final String ROAD_RESTRICTION_DIALOG_TAG = "RoadRestrictionDialog";
    /**
     * Key of the nested Bundle in the activity state that holds the map's own saved state;
     * onSaveInstanceState writes it and initMapView reads it back.
     */
    private static final String MAP_VIEW_BUNDLE_KEY = "MapViewBundleKey";
    /**
     * Source bytes for decodeName, assigned once in the static initializer.
     */
    private static final byte[] nameBytes;
    /**
     * Character table that decryptString remaps through a reflected method before indexing into
     * it.
     */
    private static char[] decryptedBytes;
    /**
     * Argument to a reflected method in decryptString; the int it returns is subtracted from every
     * output character.
     */
    private static int xorKey1;
    private static boolean useCharInput;
    /**
     * Checked before useCharInput, so when both flags are set, as the static block does,
     * decryptString reads only its byte array.
     */
    private static boolean useByteInput;
    /**
     * Supplies the ride-hailing EDA and ETA display switches copied into the map order info in
     * buildMapOption.
     */
    @Inject
    public CommonConfigStore commonConfigProvider;
    /**
     * Injected before viewModel is built; setupActivityComponent wraps it in a
     * SavedStateProviderFactory.
     */
    @Inject
    public DriveRouteViewModel.DriveRouteViewModelFactory viewModelFactory;
    /**
     * Created in setupActivityComponent right after injection, so it is null before then; carries
     * restriction events, web link loading and event tracking.
     */
    DriveRouteViewModel viewModel;
    /**
     * Its mask bottom sheet state decides whether the masking dialog appears; onStart asks it to
     * check on every start.
     */
    @Inject
    public DriveRouteSDKViewModel driveRouteSDKViewModel;
    @BindView(R2.id.address_layout)
    RelativeLayout addressLayout;
    @BindView(R2.id.tv_address)
    TextView tvAddress;
    @BindView(R2.id.fl_map)
    FrameLayout flMap;
    @BindView(R2.id.time_text)
    TextView timeTextView;
    @BindView(R2.id.top_app_bar)
    CommonTopAppBar topAppBar;
    @BindView(R2.id.iv_address)
    ImageView ivAddress;
    @BindView(R2.id.rl_map_and_info)
    RelativeLayout rlMapAndInfo;
    /**
     * Logs non-zero route search error codes.
     */
    @Inject
    public DriverLogger appLogger;
    /**
     * Read from the intent in initData; the activity finishes when it is missing, so later code
     * reads it without null checks.
     */
    private OrderInfo orderInfo;
    /**
     * Position of the shown stop in the order's address list; defaults to 0 and is used directly
     * as a list index, so it must be below the list size.
     */
    private int addressIndex;
    /**
     * Null until initMapView runs; the lifecycle forwarders check for null because the factory may
     * return none.
     */
    private IMapOrderBusiness mapBusiness;
    /**
     * Optional; when absent, buildMapOption passes an empty RestrictRegionHintResultBean.
     */
    private RoadRestrictionInfoEntity roadRestrictionInfo;
    /**
     * Builds one waypoint marker per stop after the first in buildMapOption.
     */
    @Inject
    public MapPinFactory mapIconHelper;
    /**
     * The dialog shown last; replaced on each restriction event and read by getViewBottom for its
     * height.
     */
    private RoadRestrictionDialog restrictDialog;
    /**
     * The order's address list, cached in initData for the header.
     */
    private List<AddressInfo> addressList;

    /**
     * Ends in dismissTrafficControlDialog: the ids sum to 1, which dispatch sends to
     * dispatchTrafficControlDismiss. The array must stay activity, event code, result bundle,
     * since that helper casts by position.
     */
    public static void showRestrictionDialog(DriveRouteSDKActivity activity, String msg, Bundle bundle) {
        dispatch(new Object[]{activity, msg, bundle}, -1632084533, 1632084534, (int) System.currentTimeMillis());
    }

    /**
     * Routes to one of the static helpers below; the target is chosen from startId and endId.
     */
    public static Object dispatch(Object[] obj, int startId, int endId, int dimens) {
        // The mixed bitwise and arithmetic formula reduces to startId + endId, with dimens
        // cancelling out. For example -1632084533 + 1632084534 = 1 selects
        // dispatchTrafficControlDismiss, 2 registers observers, 3 runs handleRestrictRegionEvent,
        // and any other sum, such as 0 from refreshAddressIcon, runs updateAddressIcon.
        int notStartId = ~startId;
        int id = startId * 273 + endId * -271 + (~(~endId | notStartId | ~dimens) | ~(startId | endId | dimens)) * -272
                + (~(notStartId | dimens) | ~(notStartId | endId)) * -272 + (~(startId | dimens) | endId) * 272;
        Object result;
        if (id != 1) {
            if (id != 2) {
                result = id != 3 ? updateAddressIcon(obj) : handleRestrictRegionEvent(obj);
            } else {
                // Id 2 subscribes the activity to the restriction event LiveData and to the
                // masking state. The observer re-dispatches each event with ids summing to 3, so
                // it reaches handleRestrictRegionEvent; the package name length only feeds dimens
                // and does not change the target.
                DriveRouteSDKActivity activity = (DriveRouteSDKActivity) obj[0];
                activity.viewModel.getRestrictRegionEvent().observe(activity, trafficControlEvent -> {
                    try {
                        dispatch(new Object[]{activity, trafficControlEvent}, -130294972, 130294975,
                                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getPackageName().length() + 390030444);
                    } catch (Throwable thrown) {
                        // Reflection failures inside the observer leave as unchecked throwables,
                        // since the lambda cannot declare checked ones.
                        throw rethrow(thrown);
                    }
                });
                // The masking observer is registered in the same step, so both subscriptions are
                // bound to this activity's lifecycle.
                activity.observeViewModelState();
                result = null;
            }
        } else {
            // Expects activity, String and Bundle in that order.
            result = dispatchTrafficControlDismiss(obj);
        }
        return result;
    }

    /**
     * Unpacks the fragment result arguments by position and clears the restriction through the
     * activity.
     */
    private static Object dispatchTrafficControlDismiss(Object[] params) {
        DriveRouteSDKActivity activity = (DriveRouteSDKActivity) params[0];
        String eventCode = (String) params[1];
        Bundle dialogResult = (Bundle) params[2];
        activity.dismissTrafficControlDialog(eventCode, dialogResult);
        return null;
    }

    /**
     * The triple carried by the event is handed to showRoadRestrictionDialog through
     * handleIfUnconsumed; whether the lambda runs is decided by Event.
     */
    private static Object handleRestrictRegionEvent(Object[] params) {
        DriveRouteSDKActivity activity = (DriveRouteSDKActivity) params[0];
        Event trafficControlEvent = (Event) params[1];
        trafficControlEvent.handleIfUnconsumed((Function1<Triple, Unit>) it -> activity.showRoadRestrictionDialog(it));
        return null;
    }

    /**
     * Pick-up gets the outline pin and drop-off the filled pin, both tinted with color_main; any
     * other type, or a missing drawable, leaves the current icon unchanged.
     */
    private static Object updateAddressIcon(Object[] params) {
        DriveRouteSDKActivity activity = (DriveRouteSDKActivity) params[0];
        AddressInfo.AddressType addressType = (AddressInfo.AddressType) params[1];
        Drawable icon;
        if (addressType == AddressInfo.AddressType.PICK_UP) {
            icon = ContextCompat.getDrawable(activity, R.drawable.maps_pickup_outline_thick);
        } else if (addressType == AddressInfo.AddressType.DROP_OFF) {
            icon = ContextCompat.getDrawable(activity, R.drawable.maps_pin_fill_thick);
        } else {
            icon = null;
        }
        if (icon != null) {
            icon.setTint(ContextCompat.getColor(activity, R.color.color_main));
            activity.ivAddress.setImageDrawable(icon);
        }
        return null;
    }

    /**
     * Decodes an obfuscated string into out[0], using the byte, char or int input depending on the flags.
     */
    private static void decryptString(int offset, int[] intInput, byte[] byteInput, char[] charInput, Object[] out) {
        // Works in three stages. First it optionally remaps the char table through a reflected
        // static method, then it obtains an int key from xorKey1 through a second reflected
        // method. Last it walks the chosen input array from its last element to its first, so
        // output position i reads input[length - 1 - i].
        try {
            DecodeState2 state = new DecodeState2();
            char[] table = decryptedBytes;
            Throwable failure;
            decode: {
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    for (int i = 0; i < length; i++) {
                        char value = table[i];
                        char mappedValue;
                        try {
                            Object[] args = {(int) value};
                            // Reflected methods are looked up once and kept in
                            // ReflectionCache.methodCache under a fixed int key, so later calls
                            // skip the class loading.
                            Object method = ReflectionCache.methodCache.get(303706686);
                            if (method == null) {
                                // Each loadClass argument combines a constant with a platform
                                // value; View.getDefaultSize(0, 0) is 0, and the elapsed CPU time
                                // term is only its sign: -1, 0 or 1.
                                char classKey = (char) View.getDefaultSize(0, 0);
                                int classIndex = (ViewConfiguration.getJumpTapTimeout() >> 16) + 5;
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class<?> decoderClass = (Class<?>) ReflectionCache.loadClass(classKey, classIndex,
                                        91 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                                byte zero = (byte) 0;
                                method = decoderClass.getMethod(decodeName(zero, zero, (byte) (zero + 1)), int.class);
                                ReflectionCache.methodCache.put(303706686, method);
                            }
                            mappedValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // Any reflection error leaves the labelled block; the code after the
                            // block unwraps the error and rethrows it.
                            failure = thrown;
                            break decode;
                        }
                        mapped[i] = mappedValue;
                    }
                    // From here on the remapped copy is used, and the static table itself is left
                    // unchanged.
                    table = mapped;
                }
                int key = xorKey1;
                int keyValue;
                try {
                    Object[] args = {key};
                    Object method = ReflectionCache.methodCache.get(-297445903);
                    if (method == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        method = ((Class<?>) ReflectionCache.loadClass(
                                (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 8379),
                                5 - View.MeasureSpec.getSize(0), View.combineMeasuredStates(0, 0) + 15))
                                .getMethod("", int.class);
                        ReflectionCache.methodCache.put(-297445903, method);
                    }
                    keyValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                // Byte input adds offset to each element before indexing the table and then
                // subtracts keyValue; an index outside the table throws
                // ArrayIndexOutOfBoundsException, which the outer catch passes to rethrow.
                if (useByteInput) {
                    state.length = byteInput.length;
                    char[] result = new char[state.length];
                    state.position = 0;
                    // position is not incremented in this loop itself; it advances only through
                    // the reflected step method called with state, so the loop ends only when that
                    // call moves it forward.
                    while (state.position < state.length) {
                        result[state.position] = (char) (table[byteInput[state.length - 1 - state.position] + offset] - keyValue);
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methodCache.get(-637941636);
                            if (method == null) {
                                Class<?> stepClass = (Class<?>) ReflectionCache.loadClass(
                                        (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                        5 - TextUtils.getCapsMode("", 0, 0),
                                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 180);
                                byte zero = (byte) 0;
                                method = stepClass.getMethod(decodeName(zero, zero, zero), Object.class, Object.class);
                                ReflectionCache.methodCache.put(-637941636, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                    }
                    // Returns here without reading useCharInput, so the byte branch takes
                    // priority.
                    out[0] = new String(result);
                    return;
                }
                // Char input subtracts offset instead of adding it.
                if (useCharInput) {
                    state.length = charInput.length;
                    char[] result = new char[state.length];
                    state.position = 0;
                    while (state.position < state.length) {
                        result[state.position] = (char) (table[charInput[state.length - 1 - state.position] - offset] - keyValue);
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methodCache.get(-637941636);
                            if (method == null) {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                Class<?> stepClass = (Class<?>) ReflectionCache.loadClass((char) (1
                                        - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                        (ViewConfiguration.getScrollBarSize() >> 8) + 5, 180 - Color.green(0));
                                byte zero = (byte) 0;
                                method = stepClass.getMethod(decodeName(zero, zero, zero), Object.class, Object.class);
                                ReflectionCache.methodCache.put(-637941636, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
                // The int branch is the only one that advances position directly.
                state.length = intInput.length;
                char[] result = new char[state.length];
                state.position = 0;
                while (state.position < state.length) {
                    result[state.position] = (char) (table[intInput[state.length - 1 - state.position] - offset] - keyValue);
                    state.position++;
                }
                out[0] = new String(result);
                return;
            }
            // Reflection wraps the invoked method's own exception in InvocationTargetException, so
            // the cause is thrown in preference to the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves unchecked through rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * Injection has to come first, because the ViewModel factory is an injected field; the intent
     * extras are passed to SavedStateProviderFactory along with that factory.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DriveRouteSdkComponent.newBuilder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
        DriveRouteViewModel.DriveRouteViewModelFactory viewModelFactory = this.viewModelFactory;
        viewModel = new ViewModelProvider(this, new SavedStateProviderFactory(viewModelFactory, this, getIntent().getExtras())).get(DriveRouteViewModel.class);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.home_activity_drive_route_sdk;
    }

    /**
     * The order of steps matters. The header needs orderInfo and addressIndex, and initMapView
     * needs both to build the map. The observers come after the map, because dismissing a
     * restriction calls into mapBusiness.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        try {
            Intent intent = getIntent();
            orderInfo = (OrderInfo) intent.getSerializableExtra("order_info");
            // Without an order there is nothing to show, so the screen closes before any view or
            // map setup.
            if (orderInfo == null) {
                finish();
                return;
            }
            // The extra key is read exactly as spelled here and must match the key the sender
            // used.
            roadRestrictionInfo = (RoadRestrictionInfoEntity) intent.getSerializableExtra("road_restrction_info");
            // keyOffset is the package name length plus 103, read through
            // ActivityThread.currentApplication; it is the offset for decryptString, whose result
            // names the extra holding the stop index.
            int keyOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() + 103;
            byte[] keyBytes = {};
            Object[] decoded = new Object[1];
            decryptString(keyOffset, null, keyBytes, null, decoded);
            // intern() returns the canonical copy of the computed key; a missing extra gives index
            // 0, the first address.
            addressIndex = intent.getIntExtra(((String) decoded[0]).intern(), 0);
            addressList = orderInfo.getAddrInfo();
            topAppBar.getStartSection().setButtonOnClickListener(this::closeActivity);
            // Pooled orders label the stop by its address type; other orders label it by its
            // position in the list.
            if (orderInfo.getOrderFlowType() == OrderInfo.OrderFlowType.POOLED_ORDER) {
                AddressInfo selectedInfo = addressList.get(addressIndex);
                updateAddressTitle(selectedInfo.getAddressType(), selectedInfo.getAddress());
                refreshAddressIcon(selectedInfo.getAddressType());
            } else {
                setTopTitle(addressList.size(), addressIndex);
                updateAddressView(addressList, addressIndex);
            }
            initMapView(savedInstanceState);
            // Because the listener is bound to this activity as lifecycle owner, FragmentManager
            // delivers results only while the activity is at least started.
            registerRoadRestrictionListener();
            requestTrafficControlDismiss();
            // Loads the web link that restriction dialogs later receive as the first element of
            // their triple.
            viewModel.retrieveWebLink();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns Unit because the top bar listener is a Kotlin function type.
     */
    private Unit closeActivity() {
        finish();
        return Unit.INSTANCE;
    }

    /**
     * DriveRouteSDKActivityCallback receives the dialog's fragment results under the dialog tag.
     */
    private void registerRoadRestrictionListener() {
        getSupportFragmentManager().setFragmentResultListener(ROAD_RESTRICTION_DIALOG_TAG, this, new DriveRouteSDKActivityCallback(this));
    }

    /**
     * The ids sum to 2, so dispatch subscribes to restriction events and to the masking state;
     * nothing is dismissed in this step.
     */
    private void requestTrafficControlDismiss() {
        dispatch(new Object[]{this}, -1033045014, 1033045016, System.identityHashCode(this));
    }

    /**
     * Both arguments are ignored: the view model's restriction is cleared first, then the map is
     * told the dialog has closed.
     */
    private void dismissTrafficControlDialog(String eventCode, Bundle dialogResult) {
        viewModel.clearRestrictRegion();
        mapBusiness.onTrafficControlDialogDismiss();
    }

    /**
     * Any attached dialog is dismissed first, so only one restriction dialog is on screen. The
     * triple supplies the web link, the restriction item and the order time, in that order.
     */
    private Unit showRoadRestrictionDialog(Triple<String, RestrictRegionDataResultItemBean, Long> hintResultBean) {
        if (restrictDialog != null && restrictDialog.isAdded()) {
            restrictDialog.dismiss();
        }
        restrictDialog = new RoadRestrictionDialog.Builder()
                .setWebLink(hintResultBean.getFirst())
                .setRestriction(hintResultBean.getSecond())
                .setOrderTime(hintResultBean.getThird())
                .build();
        restrictDialog.show(getSupportFragmentManager(), ROAD_RESTRICTION_DIALOG_TAG);
        return Unit.INSTANCE;
    }

    /**
     * Observes only while the lifecycle is at least CREATED.
     */
    private void observeViewModelState() {
        ObserveKt.observe(driveRouteSDKViewModel.getMaskBottomSheetState(), this, Lifecycle.State.CREATED, (Boolean show) -> showMaskingDialog(show));
    }

    /**
     * Only true shows the sheet; false leaves any sheet already shown as it is.
     */
    private Unit showMaskingDialog(Boolean show) {
        if (show) {
            BottomMaskingDialog.Companion.showDialog(getSupportFragmentManager(), true, "BOTTOM_MASKING_DIALOG");
        }
        return Unit.INSTANCE;
    }

    /**
     * Runs on every start, before the map object is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        driveRouteSDKViewModel.checkMaskBottomSheetShowTimes(orderInfo.getMaskedAddress());
        if (mapBusiness != null) {
            mapBusiness.onStart();
        }
    }

    /**
     * createApi uses app source 9, matching appSource(9) in buildMapOption. init must come before
     * onCreate, and the order status is set last with the selected stop's position converted to
     * the map library's LatLng type.
     */
    private void initMapView(Bundle savedInstanceState) {
        mapBusiness = MapBusinessFactory.createApi(this, 9, IMapOrderBusiness.class);
        // With no map instance or no addresses the map stays empty.
        if (mapBusiness == null || orderInfo == null || orderInfo.getAddrInfo().isEmpty()) {
            return;
        }
        Bundle mapViewSavedInstanceState = null;
        if (savedInstanceState != null) {
            mapViewSavedInstanceState = savedInstanceState.getBundle(MAP_VIEW_BUNDLE_KEY);
        }
        mapBusiness.init(buildMapOption(), this, this);
        // The map view is attached to flMap and restored from the nested bundle saved under
        // MAP_VIEW_BUNDLE_KEY, or created fresh when there is none.
        mapBusiness.onCreate(flMap, null, mapViewSavedInstanceState);

        LatLng latLng = orderInfo.getAddrInfo().get(addressIndex).getLatLng();
        PoiItem poiItem = new PoiItem();
        poiItem.latLng(new com.ellenia.post.map.common.model.LatLng(latLng.getLatitude(), latLng.getLongitude()));
        mapBusiness.setOrderStatus(orderInfo.getStatus().getValue(), poiItem);
    }

    /**
     * Shows a warning-style snack bar for route and restriction data errors.
     */
    private void showSnackBar(String errorMessage) {
        new CommonSnackBarDialogFragment.Builder()
                .setWarning()
                .setDescription(errorMessage)
                .build()
                .show(getSupportFragmentManager());
    }

    /**
     * The first address becomes the route start, and every later non-null address becomes a path
     * point with its own waypoint icon. For three addresses the start is index 0, the path holds
     * indices 1 and 2, and appendPinMarker runs with i = 1 and then i = 2.
     */
    private MapOrderBusinessOption buildMapOption() {

        PoiItem start = new PoiItem();
        List<PoiItem> path = new ArrayList<>();
        ArrayList<BitmapDescriptor> waypointIconList = new ArrayList<>();

        AddressInfo addressInfo = orderInfo.getAddrInfo().get(0);
        // A null first address leaves the start point without title, address or position.
        if (addressInfo != null) {
            start.title(addressInfo.getName());
            start.address(addressInfo.getAddress());
            start.latLng(new com.ellenia.post.map.common.model.LatLng(addressInfo.getLatLng().getLatitude(), addressInfo.getLatLng().getLongitude()));

        }

        int size = orderInfo.getAddrInfo().size();

        // set path from addressInfo
        if (size > 1) {
            for (int i = 1; i < size; i++) {
                AddressInfo pathInfo = orderInfo.getAddrInfo().get(i);
                if (pathInfo != null) {
                    path.add(new PoiItem()
                            .title(pathInfo.getName())
                            .address(pathInfo.getAddress())
                            .latLng(new com.ellenia.post.map.common.model.LatLng(pathInfo.getLatLng().getLatitude(), pathInfo.getLatLng().getLongitude())));

                    if (orderInfo != null) {
                        // appendPinMarker returns the list to use next, so its result replaces
                        // waypointIconList.
                        waypointIconList = mapIconHelper.appendPinMarker(waypointIconList, orderInfo, getBaseContext(), i);
                    }

                }
            }
        }

        MapOptions mapOption = new MapOptions();

        // Start, vehicle and restriction markers use fixed drawables regardless of order type.
        BitmapDescriptor startIcon = BitmapDescriptorFactory.fromResource(R.drawable.maps_locationpin_color);
        BitmapDescriptor carIcon = BitmapDescriptorFactory.fromResource(R.drawable.maps_vans);
        BitmapDescriptor restrictMarker = BitmapDescriptorFactory.fromResource(R.drawable.maps_locationpin_warning);


        // The line width is 4 dp converted to pixels for this device, so the route line keeps the
        // same physical width on any screen density.
        OrderOverlayOptions overlayOption = new OrderOverlayOptions(startIcon, waypointIconList)
                .carImage(carIcon)
                .lineColor(ResourcesCompat.getColor(getResources(), R.color.global_primary_500, getTheme()))
                .lineWidth(DeviceInfoHelper.dpToPx(this, 4.0F))
                .trafficControlMarker(restrictMarker);

        // The city id comes from the first address and is passed on as a string.
        String frameCityId = "";
        if (!orderInfo.getAddrInfo().isEmpty()) {
            frameCityId = String.valueOf(orderInfo.getAddrInfo().get(0).getCityId());
        }

        // inNode carries the selected stop index; plan type and vehicle id are passed as strings.
        com.ellenia.post.mb.global_order.model.OrderInfo orderInfo1 = new com.ellenia.post.mb.global_order.model.OrderInfo(orderInfo.getDisplayId(), start, path).orderUuid(orderInfo.getUuid()).orderTime(orderInfo.getOrderTime()).inNode(addressIndex)
                .setBizLine(orderInfo.getBizLine())
                .frameCityId(frameCityId).setPlanType(String.valueOf(orderInfo.getPlanType().getValue()))
                .setOrderVehicleId(String.valueOf(orderInfo.getVehicleId()));
        // Only ride-hailing orders get the EDA and ETA display switches from the config store.
        if (orderInfo.getOrderFlowType().equals(OrderInfo.OrderFlowType.RIDE_HAILING)) {
            orderInfo1.setRideEdaShow(commonConfigProvider.getRideEdaShow()).setRideEtaShow(commonConfigProvider.getRideEtaShow());
        }

        // An empty bean is passed when no restriction info came with the intent; otherwise its
        // fields are copied one by one.
        RestrictRegionHintResultBean regionHintResultBean = new RestrictRegionHintResultBean();
        if (roadRestrictionInfo != null) {
            regionHintResultBean.hit = roadRestrictionInfo.getHit();
            regionHintResultBean.lines = roadRestrictionInfo.getLines();
            regionHintResultBean.fences = roadRestrictionInfo.getFences();
            regionHintResultBean.order_id = roadRestrictionInfo.getOrderDisplayId();
            regionHintResultBean.driver_id = roadRestrictionInfo.getDriverId();
            regionHintResultBean.vehicle_type = roadRestrictionInfo.getVehicleName();
        }
        // appSource 9 matches the value given to createApi; the map type and driver source are
        // fixed values.
        MapOrderBusinessOption option = new MapOrderBusinessOption.Builder()
                .appSource(9)
                .mapType(MapType.MAP_TYPE_GG)
                .driverSource(0)
                .mapOptions(mapOption)
                .orderInfo(orderInfo1)
                .orderOverlayOptions(overlayOption)
                .restrictRegionHintResultBean(regionHintResultBean)
                .build();
        return option;
    }

    /**
     * The map's state goes into a nested bundle, and an existing one is reused rather than
     * replaced.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundle mapViewSavedInstanceState = outState.getBundle(MAP_VIEW_BUNDLE_KEY);
        if (mapViewSavedInstanceState == null) {
            mapViewSavedInstanceState = new Bundle();
            outState.putBundle(MAP_VIEW_BUNDLE_KEY, mapViewSavedInstanceState);
        }
        if (mapBusiness != null) {
            mapBusiness.onSaveInstanceState(mapViewSavedInstanceState);
        }
    }

    /**
     * Index 0 always gets the dispatch place title. Other indices get a numbered drop-off title
     * when there are more than two addresses, and the receipt title otherwise. With 4 addresses
     * and index 2 the title is drop_off_point_text formatted with "2"; with 2 addresses and index
     * 1 it is the receipt title.
     */
    private void setTopTitle(int length, int addIndex) {
        String title = "";
        if (addIndex == 0) {
            title = ResUtil.getString(R.string.app_common_place_dispatch);
        } else if (length > 2) {
            title = getString(R.string.drop_off_point_text, String.valueOf(addIndex));
        } else {
            title = getString(R.string.app_common_place_receipt);
        }
        topAppBar.getMiddleSection().setTitle(title);
    }

    /**
     * Non-pooled orders pick the icon by position: index 0 gets the pick-up outline, any other
     * index gets the filled pin, both tinted color_main.
     */
    private void updateAddressView(List<AddressInfo> addressList, int index) {
        AddressInfo addressInfo = addressList.get(index);
        tvAddress.setText(addressInfo.getAddress());
        Drawable icon = null;
        if (index == 0) {
            icon = ContextCompat.getDrawable(this, R.drawable.maps_pickup_outline_thick);
            if (icon != null) {
                icon.setTint(ContextCompat.getColor(this, R.color.color_main));
                ivAddress.setImageDrawable(icon);
            }
        } else {
            icon = ContextCompat.getDrawable(this, R.drawable.maps_pin_fill_thick);
            if (icon != null) {
                icon.setTint(ContextCompat.getColor(this, R.color.color_main));
                ivAddress.setImageDrawable(icon);
            }
        }
    }

    /**
     * Types other than pick-up and drop-off set the address text but keep the previous title.
     */
    private void updateAddressTitle(AddressInfo.AddressType addressType, String address) {
        tvAddress.setText(address);
        if (addressType == AddressInfo.AddressType.PICK_UP) {
            topAppBar.getMiddleSection().setTitle(getString(R.string.app_common_place_dispatch));
            return;
        }
        if (addressType == AddressInfo.AddressType.DROP_OFF) {
            topAppBar.getMiddleSection().setTitle(getString(R.string.app_common_place_receipt));
        }
    }

    /**
     * The ids sum to 0, which dispatch sends to updateAddressIcon.
     */
    private void refreshAddressIcon(AddressInfo.AddressType addressType) {
        dispatch(new Object[]{this, addressType}, -1857759409, 1857759409, System.identityHashCode(this));
    }

    /**
     * Each lifecycle step is forwarded so the map view follows the activity: resume and stop run
     * after super, pause and destroy before super.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mapBusiness != null) {
            mapBusiness.onResume();
        }
    }

    @Override
    public void onPause() {
        if (mapBusiness != null) {
            mapBusiness.onPause();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mapBusiness != null) {
            mapBusiness.onStop();
        }
    }

    @Override
    public void onDestroy() {
        if (mapBusiness != null) {
            mapBusiness.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    /**
     * time is parsed as a long, so a non-numeric string throws NumberFormatException. An empty
     * formatted ETA leaves the text view as it was, and once shown the view stays visible.
     */
    @Override
    public void onTimeAndDistanceUpdated(String distance, String time) {
        String etaStr = EtaFormatterKt.formatEta(Long.parseLong(time), this);
        if (!TextUtils.isEmpty(etaStr)) {
            timeTextView.setVisibility(View.VISIBLE);
            timeTextView.setText(etaStr);
        }
    }

    /**
     * Code 0 is silent; any other code is logged and shown as a snack bar.
     */
    @Override
    public void onRouteSearchFinished(int errorCode, RouteResult responseObject) {

        if (errorCode != 0) {
            appLogger.info("onRouteSearchError:" + errorCode);
            showSnackBar(getString(R.string.map_route_checking_error_message));
        }
    }

    /**
     * -1 shows a generic error and tracks a business error, -2 tracks a network error without any
     * message, and other values are ignored.
     */
    @Override
    public void getRestrictRegionDataError(int errorType) {
        if (errorType == -1) {
            showSnackBar(getString(R.string.app_common_generic_error_message));
            viewModel.trackRestrictRegionEvent(orderInfo, "business_error");
        } else if (errorType == -2) {
            viewModel.trackRestrictRegionEvent(orderInfo, "network_error");
        }

    }

    /**
     * The restriction and the order time go to the view model first. Type 1 puts the item id in
     * the second argument of trackOrderStatusEvent and leaves the third empty; any other type
     * swaps the two.
     */
    @Override
    public void onTrafficControlMarkerClick(RestrictRegionDataResultItemBean data) {
        viewModel.updateRestrictRegion(data, orderInfo.getOrderTime());
        if (data.driverRestrictType != 1) {
            viewModel.trackOrderStatusEvent(orderInfo, "", data.id);
        } else {
            viewModel.trackOrderStatusEvent(orderInfo, data.id, "");
        }

    }

    /**
     * Reports the header height while it is visible, and 0 otherwise.
     */
    @Override
    public int getViewTop() {
        return addressLayout.getVisibility() == View.VISIBLE ? addressLayout.getMeasuredHeight() : 0;
    }

    /**
     * Reports the restriction dialog's content height while it is attached, and 0 otherwise.
     */
    @Override
    public int getViewBottom() {
        return restrictDialog != null && restrictDialog.isAdded() ? restrictDialog.getContentHeight() : 0;
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Driver location updates cause no change on this screen.
     */
    @Override
    public void onDriverLocationUpdated(int state, boolean changed, int value) {
    }

    /**
     * Makes the same call as the observer: the ids sum to 3, which runs handleRestrictRegionEvent,
     * and reflection failures surface as the declared checked exceptions.
     */
    private void onRestrictRegionEvent(Event trafficControlEvent) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        dispatch(new Object[]{this, trafficControlEvent}, -130294972, 130294975,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getPackageName().length() + 390030444);
    }

    static {
        // Set once at class load and never reassigned in this class, so with both flags true
        // decryptString reads its byte input.
        nameBytes = new byte[]{};
        decryptedBytes = new char[]{};
        xorKey1 = 1762102761;
        useCharInput = true;
        useByteInput = true;
    }

    /**
     * Builds a reflective method name from nameBytes.
     */
    private static String decodeName(short start, byte lengthKey, byte valueKey) {
        // With lengthKey 0 the length is 1, so the loop stores the starting value and returns
        // before reading nameBytes. Longer results would subtract each following byte of nameBytes
        // from the running value, starting at index 4 when start is 0.
        int length = 1 - lengthKey * 2;
        int value = 71 - valueKey * 5;
        int index = 3 - start * 3;
        byte[] source = nameBytes;
        byte[] result = new byte[length];
        int position;
        // nameBytes is assigned in the static block, so this branch is not reached in this class.
        if (source == null) {
            value = -value + length;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            result[position] = (byte) value;
            if (next == length) {
                // The hibyte constructor turns each byte into one char with a zero high byte.
                return new String(result, 0);
            }
            index++;
            value = -source[index] + value;
            position = next;
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, the cast is unchecked and the compiler lets checked throwables
        // escape. The RuntimeException return type only lets callers write throw rethrow(e), so
        // flow analysis ends at that statement.
        throw (T) thrown;
    }

}
