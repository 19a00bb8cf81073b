/*
 * Shows one stop of an order on a map SDK view, along with the stop's title, a contact panel and a
 * button that hands the destination to a chosen navigation app. setupActivityComponent injects
 * dependencies and builds the view model. initData then reads the intent into orderInfo,
 * addressPosition, placeInfo and roadRestrictionInfo, registers fragment-result listeners and
 * view-model observers, and creates the map business object from options built out of the order.
 * That object receives the activity's lifecycle calls and calls back through the listener and
 * delegate interfaces for route errors, restricted-region markers and the screen space the panels
 * cover. A restricted-region tap goes through the view model, which emits the event that opens
 * RoadRestrictionDialog; a result from that dialog clears the selection again.
 */
package com.garterio.driver.module_record.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellenia.post.map.common.model.LatLng;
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
import com.garterio.app_common.utils.NavigateSelectUtils;
import com.garterio.common_android.di.ActivityModule;
import com.garterio.common_android.view.snackbar.CommonSnackBarDialogFragment;
import com.garterio.driver.module_record.R;
import com.garterio.driver.module_record.R2;
import com.garterio.driver.module_record.mvp.persenter.RecordDrivingNavigationPresenter;
import com.garterio.driver.module_record.mvvm.navigation.RecordNavigationViewModel;
import com.garterio.global.driver.common.entity.AddressInfo;
import com.garterio.global.driver.common.entity.OrderInfo;
import com.garterio.lib_common.base.BaseActivity;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.dialog.GeneralDialogFragment;
import com.garterio.lib_common.mvp.IView;
import com.garterio.lib_common.utils.DataHelper;
import com.garterio.lib_common.utils.ResUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import app.driver.DriverLogger;
import app.driver.SavedStateProviderFactory;
import app.driver.CipherState;
import app.driver.ReflectionCache;
import app.driver.CommonConfigStore;
import app.driver.DisplayUtils;
import javax.inject.Inject;
import app.driver.ObserveKt;
import app.driver.OrderAppealNavigator;
import app.driver.NavigationData;
import app.driver.RecordActivityComponents;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentResultListener;
import app.driver.RoadRestrictionDialog;
import app.driver.ViewClickTracker;

import org.simple.eventbus.Subscriber;

/**
 * Driving navigation using map SDK
 */
public class RecordDrivingNavigationSDKActivity extends BaseActivity<RecordDrivingNavigationPresenter>
        implements IView, IOrderBusinessListener, IDriverProcessViewDelegate {
    /**
     * Byte table that handleCreationRetry walks from a computed start index, adding each entry to
     * a running byte value to build the method names used by decryptString.
     */
    public static final byte[] encodedBytes = {};
    public static final int encodedSeed;
    /**
     * Static counters that most methods advance by a constant and reduce modulo 128, so each stays
     * within 0..127; several branches then test the parity of the unreduced sum.
     */
    private static int layoutHash;
    private static int transformMask;
    private static int sessionSignature;
    private static int headerLineBuffer;
    /**
     * Seed for decryptString: it is XORed with a fixed constant to form the key for
     * CipherState.expand, and it is also passed unchanged as the third argument of the
     * per-character transform.
     */
    private static long resourceFlags;
    @BindView(R2.id.address_title)
    TextView tvTitle;
    @BindView(R2.id.address_remark)
    TextView tvAddressRemark;
    @BindView(R2.id.im)
    ImageView ivCall;
    @BindView(R2.id.contact_name)
    TextView tvName;
    @BindView(R2.id.contact_type)
    TextView tvContactType;
    @BindView(R2.id.ly_top_left)
    TextView tvLeft;
    @BindView(R2.id.ly_top)
    LinearLayout flTop;
    /**
     * Visibility is set by updateStartButton from the order status; its measured height is what
     * getViewBottom reports when no restriction dialog is showing.
     */
    @BindView(R2.id.bt_start_navi)
    Button btnStartNavi;
    /**
     * Its height is reported by getViewTop, but only while it is VISIBLE; otherwise the top value
     * is 0.
     */
    @BindView(R2.id.fl_driver_progress)
    FrameLayout addressLayout;
    @BindView(R2.id.empty_view)
    View viewLine;
    /**
     * Container the map SDK draws into; initData forces it visible before initMapBusiness passes
     * it to mapBusiness.onCreate.
     */
    @BindView(R2.id.ly_map)
    FrameLayout flMapOfELM;
    @BindView(R2.id.back_btn)
    ImageButton backBtn;
    /**
     * Logs the non-zero result code when a route search fails.
     */
    @Inject
    public DriverLogger appLogger;
    /**
     * Injected in setupActivityComponent and wrapped in SavedStateProviderFactory to create
     * viewModel, so it must be set before that call.
     */
    @Inject
    public RecordNavigationViewModel.Factory viewModelFactory;
    /**
     * Source of the ride EDA/ETA display flags that buildMapOption copies only for ride-hailing
     * orders.
     */
    @Inject
    public CommonConfigStore commonConfigProvider;
    RecordNavigationViewModel viewModel;
    /**
     * Read from the "order_info" extra in parseIntent and replaced by onReceiveUpdateOrderInfo;
     * almost every handler returns early or skips work while it is null.
     */
    private OrderInfo orderInfo;
    /**
     * Index into orderInfo's address list of the stop this screen shows. It defaults to 0, and 0
     * is treated as the dispatch point by updateTitle and updateContactInfo.
     */
    private int addressPosition;
    /**
     * Null until initMapBusiness runs and also null if the factory returns none; every lifecycle
     * forwarder checks for null before calling it.
     */
    private IMapOrderBusiness mapBusiness;
    /**
     * Place id and coordinates of the selected stop, passed to the navigation-app chooser;
     * parseIntent leaves it unset when addressPosition is out of range.
     */
    private NavigationData placeInfo;
    /**
     * Optional restriction data from the intent, copied field by field into the hint bean in
     * buildMapOption.
     */
    private RoadRestrictionInfoEntity roadRestrictionInfo;
    /**
     * Most recently shown restriction dialog. observeViewModel replaces it on each region event,
     * and getViewBottom reads its content height while it is added.
     */
    private RoadRestrictionDialog roadRestrictionDialog;
    /**
     * Used both as the fragment tag of the call-service dialog and as the request key of the
     * listener in registerDialListener, which ties the two together.
     */
    private final String dialServiceTag = "DIAL_SERVICE_TAG";
    /**
     * Cleared in onDestroy after the map object and the superclass have been torn down.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Decodes an obfuscated string, resolving the decoding steps through reflection.
     */
    private static void decryptString(int offset, char[] cs, Object[] out) {
        // The key is resourceFlags XOR a constant, and CipherState.expand turns it, cs and offset
        // into a working char array. The first four chars act as a rolling mask: each later char
        // is XORed with the mask char at index % 4. It is then passed, together with its offset
        // from position 4 and the seed, to a reflectively resolved static method that returns the
        // replacement char. The text after the first four chars becomes out[0].
        try {
            CipherState state = new CipherState();
            long key = resourceFlags ^ 0x5651d07a9e7c8932L;
            char[] chars = CipherState.expand(key, cs, offset);
            state.index = 4;
            int i1 = transformMask + 17;
            layoutHash = i1 % 128;
            // The loop ends once state.index reaches the array length. The second reflective call,
            // which receives the state object, is the only step in the loop that can move
            // state.index forward.
            while (true) {
                if (state.index >= chars.length) {
                    String s = new String(chars, 4, chars.length - 4);
                    int i5 = transformMask + 119;
                    layoutHash = i5 % 128;
                    if (i5 % 2 != 0) {
                        int i6 = 60 / 0;
                    }
                    out[0] = s;
                    return;
                }
                int i5 = transformMask + 95;
                layoutHash = i5 % 128;
                // state.offset is the position counted from the first payload char, so index 4
                // gives offset 0.
                state.offset = state.index - 4;
                int position = state.index;
                long mixed = chars[state.index] ^ chars[state.index % 4];
                long offsetValue = state.offset;
                long seed = resourceFlags;
                char charValue;
                try {
                    Object[] args = {mixed, offsetValue, seed};
                    // The resolved Method is cached under a fixed int key, so the class lookup and
                    // the name construction happen only on the first char ever processed.
                    Object method = ReflectionCache.methodCache.get(-1957609654);
                    if (method == null) {
                        Class c = (Class) ReflectionCache.resolveClass((char) (AndroidCharacter.getMirror('0') - 48),
                                60 - (android.os.Process.myPid() >> 22),
                                5 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                        byte b = (byte) 1;
                        byte b1 = (byte) (b - 1);
                        Object[] nameOut = new Object[1];
                        // handleCreationRetry writes the method name into nameOut[0], which
                        // getMethod then uses together with the three long parameter types.
                        handleCreationRetry(b, b1, b1, nameOut);
                        method = c.getMethod((String) nameOut[0], long.class, long.class, long.class);
                        ReflectionCache.methodCache.put(-1957609654, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    // Reflection wraps exceptions raised inside the invoked method, so the cause
                    // is rethrown when present and the caller sees the original exception.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // The transformed char overwrites the same slot, so the array is decoded in place
                // before it is cut into the result string.
                chars[position] = charValue;
                try {
                    Object[] args = {state, state};
                    // A second cached method, looked up with two Object parameters, that receives
                    // the state object in both argument positions.
                    Object method = ReflectionCache.methodCache.get(-1895504724);
                    if (method == null) {
                        float length = PointF.length(0.0F, 0.0F);
                        Class c = (Class) ReflectionCache.resolveClass((char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                202 - (KeyEvent.getMaxKeyCode() >> 16), TextUtils.lastIndexOf("", '0') + 6);
                        byte b = (byte) 0;
                        byte b1 = b;
                        Object[] nameOut = new Object[1];
                        handleCreationRetry(b, b1, b1, nameOut);
                        method = c.getMethod((String) nameOut[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1895504724, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
        } catch (Throwable th2) {
            // Any failure, including a checked exception from reflection, leaves through rethrow
            // without being wrapped in another exception type.
            throw rethrow(th2);
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injection must come first because the next statement reads the injected viewModelFactory
        // field.
        RecordActivityComponents.builder().appComponent(appComponent).activityModule(new ActivityModule(this)).build()
                .inject(this);
        // The intent extras are handed to the saved-state factory as its defaults when the view
        // model is created.
        viewModel = new SavedStateProviderFactory<>(viewModelFactory, this, getIntent().getExtras())
                .create(RecordNavigationViewModel.class);
        int i9 = sessionSignature + 97;
        headerLineBuffer = i9 % 128;
        if (i9 % 2 == 0) {
            ((Object) null).hashCode();
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        int i9 = sessionSignature + 97;
        headerLineBuffer = i9 % 128;
        // BaseActivity inflates the returned layout id, so the bound views exist by the time
        // initData runs.
        int layout = R.layout.record_activity_driving_navigation;
        if (i9 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        int i9 = sessionSignature + 17;
        headerLineBuffer = i9 % 128;
        // Dismisses any loading dialog left showing before the screen is set up.
        hideLoadingDialog();
        FrameLayout frameLayout = flMapOfELM;
        if (frameLayout != null && frameLayout.getVisibility() != View.VISIBLE) {
            int i10 = sessionSignature + 125;
            headerLineBuffer = i10 % 128;
            flMapOfELM.setVisibility(View.VISIBLE);
        }
        // parseIntent must run before updateStartButton and initMapBusiness because both read
        // orderInfo and addressPosition, which it sets.
        parseIntent(getIntent());
        // The fragment-result listeners are registered before any dialog can be shown, so results
        // from restored dialogs also reach them.
        registerDialogListeners();
        observeViewModel();
        registerDialListener();
        this.backBtn.setOnClickListener(view -> {
            int i4 = headerLineBuffer + 15;
            sessionSignature = i4 % 128;
            onBackButtonClick(view);
            if (i4 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            int i7 = headerLineBuffer + 11;
            sessionSignature = i7 % 128;
        });
        updateStartButton();
        // savedInstanceState is passed on so the map can restore the sub-bundle stored under
        // "MapViewBundleKey" by onSaveInstanceState.
        initMapBusiness(savedInstanceState);
        // Asks the view model to load the web link; a region event later carries a link to the
        // restriction dialog.
        this.viewModel.fetchWebLink();
    }

    private void handleBackClick(View view) {
        int i9 = headerLineBuffer + 111;
        sessionSignature = i9 % 128;
        onBackPressed();
        int i10 = headerLineBuffer + 17;
        sessionSignature = i10 % 128;
        if (i10 % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    /**
     * Each request key equals the tag used when the matching dialog is shown:
     * "road_restriction_dialog" in observeViewModel and "road_restriction_load_failed_dialog" in
     * showRestrictionLoadFailedDialog.
     */
    private void registerDialogListeners() {
        getSupportFragmentManager().setFragmentResultListener("road_restriction_dialog", this, (requestKey, result) -> {
            int i2 = headerLineBuffer + 81;
            sessionSignature = i2 % 128;
            // A result from the restriction dialog clears the selected region in the view model
            // and tells the map the dialog is gone, so the marker state and the view model stay in
            // step.
            viewModel.clearSelectedRegion();
            mapBusiness.onTrafficControlDialogDismiss();
            if (i2 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            int i3 = sessionSignature + 95;
            headerLineBuffer = i3 % 128;
        });
        getSupportFragmentManager().setFragmentResultListener("road_restriction_load_failed_dialog", this, (requestKey, result) -> {
            int i2 = headerLineBuffer + 31;
            sessionSignature = i2 % 128;
            // Only the positive action retries the restriction data load, and only when the map
            // object exists; any other action simply lets the dialog close.
            if (result.getParcelable("action").equals(GeneralDialogFragment.Action.POSITIVE)) {
                IMapOrderBusiness iMapOrderBusiness = mapBusiness;
                if (iMapOrderBusiness != null) {
                    int i6 = sessionSignature + 15;
                    headerLineBuffer = i6 % 128;
                    iMapOrderBusiness.refreshRestrictRegionData();
                }
            }
            int i5 = headerLineBuffer + 113;
            sessionSignature = i5 % 128;
            if (i5 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        });
        int i9 = sessionSignature + 97;
        headerLineBuffer = i9 % 128;
    }

    private void observeViewModel() {
        // Each region event carries a triple of web link, restriction and order time that is used
        // to build a fresh restriction dialog.
        this.viewModel.getRegionEvents().observe(this, event -> {
            event.handleIfUnconsumed(triple -> {
                int i3 = headerLineBuffer + 53;
                sessionSignature = i3 % 128;
                // Dismissing a dialog that is still added before showing the new one keeps at most
                // one restriction dialog from this activity on screen.
                RoadRestrictionDialog dialog = roadRestrictionDialog;
                if (dialog != null) {
                    int i6 = headerLineBuffer + 65;
                    sessionSignature = i6 % 128;
                    if (dialog.isAdded()) {
                        int i8 = sessionSignature + 21;
                        headerLineBuffer = i8 % 128;
                        roadRestrictionDialog.dismiss();
                        int i10 = sessionSignature + 9;
                        headerLineBuffer = i10 % 128;
                    }
                }
                RoadRestrictionDialog.Builder builder = new RoadRestrictionDialog.Builder();
                // The third element is a boxed Long that is unboxed for setOrderTime.
                roadRestrictionDialog = builder.setWebLink(triple.getFirst()).setRestriction(triple.getSecond())
                        .setOrderTime(triple.getThird().longValue()).build();
                roadRestrictionDialog.show(getSupportFragmentManager(), "road_restriction_dialog");
                return Unit.INSTANCE;
            });
            int i1 = headerLineBuffer + 125;
            sessionSignature = i1 % 128;
            if (i1 % 2 != 0) {
                int length = 37 / 0;
            }
        });
        // Collects the loading flow while the activity is at least CREATED; a true value means the
        // restriction data failed to load and opens the retry dialog.
        ObserveKt.observeOnState(viewModel.getLoadingFlow(), this, Lifecycle.State.CREATED, failed -> {
            int i1 = sessionSignature + 45;
            headerLineBuffer = i1 % 128;
            if (failed.booleanValue()) {
                showRestrictionLoadFailedDialog();
            }
            Unit unit = Unit.INSTANCE;
            int i3 = sessionSignature + 43;
            headerLineBuffer = i3 % 128;
            return unit;
        });
        int i9 = sessionSignature + 57;
        headerLineBuffer = i9 % 128;
        if (i9 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    private void initMapBusiness(Bundle savedInstanceState) {
        Bundle bundle;
        // Only the map's own sub-bundle is handed to the SDK, and it is null on a fresh start.
        if (savedInstanceState != null) {
            int i1 = sessionSignature + 29;
            headerLineBuffer = i1 % 128;
            bundle = savedInstanceState.getBundle("MapViewBundleKey");
        } else {
            int i1 = sessionSignature + 9;
            headerLineBuffer = i1 % 128;
            bundle = null;
        }
        // The factory is called with app source 9, the same value buildMapOption passes as
        // appSource. A null result skips all map setup, and later lifecycle forwarding becomes a
        // no-op.
        this.mapBusiness = MapBusinessFactory.createApi(this, 9, IMapOrderBusiness.class);
        if (this.mapBusiness != null) {
            OrderInfo orderInfo = this.orderInfo;
            // Without an order or with an empty address list, mapBusiness stays assigned, but
            // init, onCreate and setOrderStatus are not called on it.
            if (orderInfo == null) {
                return;
            }
            int i2 = sessionSignature + 85;
            headerLineBuffer = i2 % 128;
            boolean isEmpty = orderInfo.getAddrInfo().isEmpty();
            if (i2 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            if (isEmpty) {
                return;
            }
            // The order of calls is init with options and both callback roles, then onCreate with
            // the container and the restored bundle, then the order status.
            this.mapBusiness.init(buildMapOption(), this, this);
            this.mapBusiness.onCreate(this.flMapOfELM, null, bundle);
            // The status value is paired with the coordinates of the selected stop, for example
            // the second address when addressPosition is 1.
            this.mapBusiness.setOrderStatus(this.orderInfo.getStatus().getValue(),
                    new PoiItem().latLng(new LatLng(
                            this.orderInfo.getAddrInfo().get(this.addressPosition).getLatLng().getLatitude(),
                            this.orderInfo.getAddrInfo().get(this.addressPosition).getLatLng().getLongitude())));
        }
    }

    /**
     * Maps the app's order onto the SDK option model. Address 0 becomes the start point and every
     * later non-null address becomes a waypoint. With three addresses, index 0 is the start,
     * indices 1 and 2 are waypoints, and two destination pins are added.
     */
    private MapOrderBusinessOption buildMapOption() {
        PoiItem poiItem = new PoiItem();
        List<PoiItem> arrayList = new ArrayList<>();
        List<BitmapDescriptor> arrayList2 = new ArrayList<>();
        OrderInfo orderInfo = this.orderInfo;
        if (orderInfo != null && !orderInfo.getAddrInfo().isEmpty()) {
            AddressInfo addressInfo2 = this.orderInfo.getAddrInfo().get(0);
            if (addressInfo2 != null) {
                poiItem.title(addressInfo2.getName());
                poiItem.address(addressInfo2.getAddress());
                poiItem.latLng(new LatLng(addressInfo2.getLatLng().getLatitude(),
                        addressInfo2.getLatLng().getLongitude()));
            }
            // Waypoints and their pin icons are added in the same branch, so the two lists stay
            // aligned index by index even when null entries are skipped.
            if (this.orderInfo.getAddrInfo().size() > 1) {
                int i13 = 1;
                while (true) {
                    if (i13 >= this.orderInfo.getAddrInfo().size()) {
                        break;
                    }
                    AddressInfo addressInfo = this.orderInfo.getAddrInfo().get(i13);
                    if (addressInfo != null) {
                        double latitude = addressInfo.getLatLng().getLatitude();
                        double longitude = addressInfo.getLatLng().getLongitude();
                        arrayList.add(new PoiItem().title(addressInfo.getName()).address(addressInfo.getAddress())
                                .latLng(new LatLng(latitude, longitude)));
                        arrayList2.add(BitmapDescriptorFactory.fromResource(R.drawable.maps_locationpin_destination));
                    }
                    i13++;
                }
            }
            MapOptions mapOptions = new MapOptions();
            // The start pin and the vehicle icon are passed together with the per-waypoint pins;
            // the route line uses the primary color resolved against the current theme.
            BitmapDescriptor fromResource = BitmapDescriptorFactory.fromResource(R.drawable.maps_locationpin_color);
            BitmapDescriptor fromResource2 = BitmapDescriptorFactory.fromResource(R.drawable.maps_vans);
            OrderOverlayOptions addOverlays = new OrderOverlayOptions(fromResource, arrayList2).carImage(fromResource2)
                    .lineColor(ResourcesCompat.getColor(getResources(), R.color.global_primary_500, getTheme()))
                    .lineWidth(DisplayUtils.dp2px(this, 4.0f));
            String cityId;
            // The city id comes from the first address; an empty string is used when that entry is
            // null.
            if (this.orderInfo.getAddrInfo().get(0) != null) {
                int i1 = headerLineBuffer + 7;
                sessionSignature = i1 % 128;
                cityId = String.valueOf(this.orderInfo.getAddrInfo().get(0).getCityId());
            } else {
                cityId = "";
            }
            // inNode receives addressPosition, so the SDK knows which stop this screen is about,
            // while displayId, uuid, order time, business line, plan type and vehicle id are
            // copied from the order.
            com.ellenia.post.mb.global_order.model.OrderInfo placeCount = new com.ellenia.post.mb.global_order.model.OrderInfo(
                    this.orderInfo.getDisplayId(), poiItem, arrayList).orderUuid(this.orderInfo.getUuid())
                    .orderTime(this.orderInfo.getOrderTime()).inNode(this.addressPosition)
                    .setBizLine(this.orderInfo.getBizLine()).frameCityId(cityId)
                    .setPlanType(String.valueOf(this.orderInfo.getPlanType()))
                    .setOrderVehicleId(String.valueOf(this.orderInfo.getVehicleId()));
            // The EDA and ETA display flags are set only for ride-hailing orders; other flow types
            // leave the SDK defaults.
            if (this.orderInfo.getOrderFlowType().equals(OrderInfo.OrderFlowType.RIDE_HAILING)) {
                placeCount.setRideEdaShow(this.commonConfigProvider.getRideEdaShow())
                        .setRideEtaShow(this.commonConfigProvider.getRideEtaShow());
            }
            // The hint bean is always passed; without restriction info from the intent it is left
            // with its default field values.
            RestrictRegionHintResultBean restrictRegionHintResultBean = new RestrictRegionHintResultBean();
            RoadRestrictionInfoEntity roadRestrictionInfoEntity = this.roadRestrictionInfo;
            if (roadRestrictionInfoEntity != null) {
                restrictRegionHintResultBean.hit = roadRestrictionInfoEntity.getHit();
                restrictRegionHintResultBean.lines = this.roadRestrictionInfo.getLines();
                restrictRegionHintResultBean.fences = this.roadRestrictionInfo.getFences();
                restrictRegionHintResultBean.order_id = this.roadRestrictionInfo.getOrderDisplayId();
                restrictRegionHintResultBean.driver_id = this.roadRestrictionInfo.getDriverId();
                restrictRegionHintResultBean.vehicle_type = this.roadRestrictionInfo.getVehicleName();
            }
            // Uses the Google map type and driver source 0 together with the options, order model,
            // overlays and restriction hint built above.
            return new MapOrderBusinessOption.Builder().appSource(9).mapType(MapType.MAP_TYPE_GG).driverSource(0)
                    .mapOptions(mapOptions).orderInfo(placeCount).orderOverlayOptions(addOverlays)
                    .restrictRegionHintResultBean(restrictRegionHintResultBean).build();
        }
        // Returns null when there is no order or no address. initMapBusiness checks the same
        // conditions before calling this, so that path does not reach here from it.
        int i9 = sessionSignature + 87;
        headerLineBuffer = i9 % 128;
        if (i9 % 2 == 0) {
            ((Object) null).hashCode();
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int i10 = headerLineBuffer + 49;
        sessionSignature = i10 % 128;
        // The window feature is requested before super.onCreate because window features must be
        // requested before any content is added to the window.
        requestWindowFeature(1);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // An existing "MapViewBundleKey" sub-bundle is reused, otherwise one is created, so the
        // map SDK writes its state apart from the activity's own entries.
        Bundle bundle2 = outState.getBundle("MapViewBundleKey");
        if (bundle2 == null) {
            bundle2 = new Bundle();
            outState.putBundle("MapViewBundleKey", bundle2);
            int i9 = sessionSignature + 61;
            headerLineBuffer = i9 % 128;
        }
        IMapOrderBusiness iMapOrderBusiness = this.mapBusiness;
        if (iMapOrderBusiness != null) {
            iMapOrderBusiness.onSaveInstanceState(bundle2);
        }
        int i10 = headerLineBuffer + 61;
        sessionSignature = i10 % 128;
    }

    /**
     * The button stays visible when there is no order or the status is ON_GOING, ORDER_LOADED,
     * ORDER_ON_UNLOADING or ORDER_ON_LOADING; any other status, such as DRIVER_COMPLETED, hides
     * it.
     */
    private void updateStartButton() {
        OrderInfo orderInfo = this.orderInfo;
        if (orderInfo != null) {
            int i9 = headerLineBuffer + 119;
            sessionSignature = i9 % 128;
            boolean onGoing = orderInfo.getStatus() == OrderInfo.Status.ON_GOING;
            if (i9 % 2 != 0) {
                int length = 25 / 0;
            }
            if (!onGoing && this.orderInfo.getStatus() != OrderInfo.Status.ORDER_LOADED
                    && this.orderInfo.getStatus() != OrderInfo.Status.ORDER_ON_UNLOADING) {
                int i10 = headerLineBuffer + 9;
                sessionSignature = i10 % 128;
                if (this.orderInfo.getStatus() != OrderInfo.Status.ORDER_ON_LOADING) {
                    this.btnStartNavi.setVisibility(View.GONE);
                    return;
                }
            }
        }
        this.btnStartNavi.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        int i9 = headerLineBuffer + 61;
        sessionSignature = i9 % 128;
        super.onBackPressed();
        if (i9 % 2 != 0) {
            int length = 77 / 0;
        }
        int i10 = headerLineBuffer + 123;
        sessionSignature = i10 % 128;
    }

    private void parseIntent(Intent intent) {
        // The click position defaults to 0, the dispatch stop, when the extra is absent.
        addressPosition = intent.getIntExtra("record_address_click_position", 0);
        roadRestrictionInfo = (RoadRestrictionInfoEntity) intent.getSerializableExtra("road_restrction_info");
        orderInfo = (OrderInfo) intent.getSerializableExtra("order_info");
        if (orderInfo != null && !orderInfo.getAddrInfo().isEmpty()) {
            int i9 = headerLineBuffer + 81;
            sessionSignature = i9 % 128;
            // An out-of-range position, for example 2 with two addresses, returns before
            // placeInfo, the title and the top panel are set.
            boolean outOfRange = addressPosition >= orderInfo.getAddrInfo().size();
            if (i9 % 2 != 0) {
                ((Object) null).hashCode();
            }
            if (outOfRange) {
                int i10 = headerLineBuffer + 35;
                sessionSignature = i10 % 128;
                return;
            }
            AddressInfo addressInfo = orderInfo.getAddrInfo().get(addressPosition);
            placeInfo = new NavigationData(addressInfo.getPlaceId(), addressInfo.getLatLng().getLatitude(),
                    addressInfo.getLatLng().getLongitude());
            updateTitle(orderInfo.getAddrInfo(), addressPosition);
            updateTopPanel(orderInfo);
        }
        int i11 = headerLineBuffer + 35;
        sessionSignature = i11 % 128;
    }

    @Override
    public void onNewIntent(Intent intent) {
        int i9 = headerLineBuffer + 69;
        sessionSignature = i9 % 128;
        super.onNewIntent(intent);
        // Only the fields and text views set by parseIntent are refreshed; the map options were
        // built once in initData and the start button is not re-evaluated here.
        parseIntent(intent);
        int i10 = headerLineBuffer + 39;
        sessionSignature = i10 % 128;
    }

    /**
     * Position 0 gives the dispatch label. A non-zero position gives a numbered drop-off label
     * when there are more than two addresses, for example position 2 of four shows "2", and the
     * plain receipt label otherwise, as for position 1 of two.
     */
    private void updateTitle(List<AddressInfo> list, int i9) {
        int i1 = sessionSignature + 17;
        headerLineBuffer = i1 % 128;
        String string;
        if (i9 != 0) {
            if (list.size() > 2) {
                int i3 = headerLineBuffer + 11;
                sessionSignature = i3 % 128;
                string = getString(R.string.drop_off_point_text, String.valueOf(i9));
            } else {
                string = getString(R.string.app_common_place_receipt);
                int i3 = headerLineBuffer + 77;
                sessionSignature = i3 % 128;
            }
        } else {
            string = ResUtil.getString(R.string.app_common_place_dispatch);
        }
        this.tvTitle.setText(string);
    }

    /**
     * Opens the navigation-app chooser for placeInfo and the order; nothing happens while
     * orderInfo is null.
     */
    @OnClick({R2.id.bt_start_navi})
    public void onClickView(View view) {
        int i9 = headerLineBuffer + 117;
        sessionSignature = i9 % 128;
        OrderInfo info = orderInfo;
        if (i9 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        if (info == null) {
            return;
        }
        NavigateSelectUtils.Companion.selectNavigationApp(this, placeInfo, orderInfo);
        int i10 = sessionSignature + 63;
        headerLineBuffer = i10 % 128;
    }

    /**
     * The panel is hidden first and shown only when the stop has a contact name, phone or house
     * number and the status is ON_GOING, ORDER_LOADED, DRIVER_COMPLETED, ORDER_ON_UNLOADING or
     * ORDER_ON_LOADING.
     */
    private void updateTopPanel(OrderInfo info) {
        flTop.setVisibility(View.GONE);
        if (info == null) {
            return;
        }
        // Reads the orderInfo field rather than the parameter; parseIntent passes that same field
        // in, so both refer to one object.
        AddressInfo addressInfo = orderInfo.getAddrInfo().get(addressPosition);
        String contactName = addressInfo.getContactName();
        String contactPhoneNo = addressInfo.getContactPhoneNo();
        String houseNumber = addressInfo.getHouseNumber();
        if (TextUtils.isEmpty(contactName) && TextUtils.isEmpty(contactPhoneNo) && TextUtils.isEmpty(houseNumber)) {
            flTop.setVisibility(View.GONE);
            int i9 = headerLineBuffer + 99;
            sessionSignature = i9 % 128;
            return;
        }
        if (orderInfo.getStatus() != OrderInfo.Status.ON_GOING) {
            int i10 = sessionSignature + 63;
            headerLineBuffer = i10 % 128;
            boolean loaded = orderInfo.getStatus() == OrderInfo.Status.ORDER_LOADED;
            if (i10 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            if (!loaded && orderInfo.getStatus() != OrderInfo.Status.DRIVER_COMPLETED
                    && orderInfo.getStatus() != OrderInfo.Status.ORDER_ON_UNLOADING
                    && orderInfo.getStatus() != OrderInfo.Status.ORDER_ON_LOADING) {
                flTop.setVisibility(View.GONE);
                return;
            }
        }
        flTop.setVisibility(View.VISIBLE);
        // Contact details are filled in only when the panel ends up visible.
        updateContactInfo();
    }

    private void updateContactInfo() {
        int i9 = sessionSignature + 91;
        headerLineBuffer = i9 % 128;
        AddressInfo addressInfo = this.orderInfo.getAddrInfo().get(this.addressPosition);
        String contactName = addressInfo.getContactName();
        String contactPhoneNo = addressInfo.getContactPhoneNo();
        String houseNumber = addressInfo.getHouseNumber();
        if (i9 % 2 == 0) {
            int length = 81 / 0;
        }
        // Stop 0 is labelled as the sender contact and every other stop as the receiver contact.
        if (this.addressPosition != 0) {
            this.tvContactType.setText(getResources().getString(R.string.record_text_goods_contact_shou));
        } else {
            this.tvContactType.setText(getResources().getString(R.string.record_text_goods_contact_fa));
        }
        this.tvName.setText(contactName);
        // No phone number means no call button; otherwise the button's visibility depends on the
        // stored flag and on whether the number is the service number.
        if (TextUtils.isEmpty(contactPhoneNo)) {
            this.ivCall.setVisibility(View.GONE);
        } else {
            int offset = super.getResources().getString(R.string.deletion_blockers_3).substring(3, 4).length() - 1;
            Object[] decoded = new Object[1];
            decryptString(offset, new char[]{}, decoded);
            // Without the stored flag, the call button is hidden for the customer service number
            if (!DataHelper.getBooleanSF(this, ((String) decoded[0]).intern())) {
                int i10 = headerLineBuffer + 71;
                sessionSignature = i10 % 128;
                boolean isServiceNumber = contactPhoneNo.equals(getResources().getString(R.string.record_call_phone_to_service));
                if (i10 % 2 != 0) {
                    ((Object) null).hashCode();
                }
                if (isServiceNumber) {
                    this.ivCall.setVisibility(View.GONE);
                }
            }
            // The listener captures this stop's phone and address, so a later change to
            // addressPosition does not change what the button dials.
            this.ivCall.setOnClickListener(view -> {
                int i6 = headerLineBuffer + 121;
                sessionSignature = i6 % 128;
                onCallButtonClick(contactPhoneNo, addressInfo, view);
                int i7 = headerLineBuffer + 3;
                sessionSignature = i7 % 128;
            });
        }
        String address = addressInfo.getAddress();
        String name = addressInfo.getName();
        // Shows the address followed by two spaces and the house number, or the place name in
        // place of the address when the address is empty; for example "12 Main St  Unit 3".
        String remark = !TextUtils.isEmpty(address) ? address + "  " + houseNumber : name + "  " + houseNumber;
        this.tvAddressRemark.setText(remark);
    }

    /**
     * The service number opens a confirmation dialog first; any other number is dialled straight
     * away.
     */
    private void onCallClick(String contactPhoneNo, AddressInfo addressInfo, View view) {
        if (!contactPhoneNo.equals(getResources().getString(R.string.record_call_phone_to_service))) {
            dialPhone(addressInfo);
        } else {
            int i9 = headerLineBuffer + 77;
            sessionSignature = i9 % 128;
            showCallServiceDialog();
            int i10 = sessionSignature + 95;
            headerLineBuffer = i10 % 128;
        }
    }

    private void dialPhone(AddressInfo addressInfo) {
        int i9 = sessionSignature + 67;
        headerLineBuffer = i9 % 128;
        // Dials the stop's stored contact phone, not the string passed to onCallClick, although
        // the two come from the same address.
        OrderAppealNavigator.dial(this, addressInfo.getContactPhoneNo());
        if (i9 % 2 == 0) {
            int length = 85 / 0;
        }
        int i10 = headerLineBuffer + 95;
        sessionSignature = i10 % 128;
        if (i10 % 2 != 0) {
            int length = 63 / 0;
        }
    }

    private void registerDialListener() {
        // A positive answer dials the number from DataHelper.getServiceNumber(), not the number
        // shown on the panel.
        getSupportFragmentManager().setFragmentResultListener(dialServiceTag, this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(String requestKey, Bundle result) {
                if (((GeneralDialogFragment.Action) result.getParcelable("action")) == GeneralDialogFragment.Action.POSITIVE) {
                    OrderAppealNavigator.dial(RecordDrivingNavigationSDKActivity.this, DataHelper.getServiceNumber());
                }
            }
        });
        int i9 = sessionSignature + 5;
        headerLineBuffer = i9 % 128;
        if (i9 % 2 == 0) {
            int length = 14 / 0;
        }
    }

    private void showCallServiceDialog() {
        GeneralDialogFragment.Builder builder = new GeneralDialogFragment.Builder();
        // The dialog has no close button, so it ends through the call or cancel button; only the
        // call button leads to a dial.
        builder.setMessage(getString(R.string.record_dialog_call_phone_msg))
                .setPositiveButton(getString(R.string.record_call_service))
                .setNegativeButton(getString(R.string.record_cancel)).setIsShowCloseButton(false).build()
                .show(getSupportFragmentManager(), dialServiceTag);
        int i9 = sessionSignature + 27;
        headerLineBuffer = i9 % 128;
    }

    @Override
    public void showLoading() {
        int i9 = sessionSignature + 97;
        headerLineBuffer = i9 % 128;
        // Delegates to the dialog helper that BaseActivity provides.
        showLoadingDialog();
        int i10 = headerLineBuffer + 107;
        sessionSignature = i10 % 128;
    }

    @Override
    public void hideLoading() {
        int i9 = sessionSignature + 1;
        headerLineBuffer = i9 % 128;
        hideLoadingDialog();
        int i10 = sessionSignature + 3;
        headerLineBuffer = i10 % 128;
    }

    /**
     * The message is ignored; this screen shows nothing for it.
     */
    @Override
    public void showMessage(String secondMessage) {
        int i9 = sessionSignature + 27;
        headerLineBuffer = i9 % 128;
    }

    private void showRestrictionLoadFailedDialog() {
        // Offers only a refresh button; its result reaches the listener registered under the same
        // tag in registerDialogListeners.
        new GeneralDialogFragment.Builder().setTitle(getString(R.string.record_vehicle_road_restrictions_error_dialog_title))
                .setMessage(getString(R.string.record_vehicle_road_restrictions_error_dialog_content))
                .setPositiveButton(getString(R.string.record_vehicle_road_restrictions_refresh)).build()
                .show(getSupportFragmentManager(), "road_restriction_load_failed_dialog");
        int i9 = headerLineBuffer + 31;
        sessionSignature = i9 % 128;
    }

    /**
     * Replaces only the stored order; the title, panels, start button and map are not refreshed
     * here.
     */
    @Subscriber(tag = "event_update_orderinfo")
    public void onReceiveUpdateOrderInfo(OrderInfo info) {
        int i9 = sessionSignature + 63;
        headerLineBuffer = i9 % 128;
        orderInfo = info;
        if (i9 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public void onResume() {
        int i9 = sessionSignature + 71;
        headerLineBuffer = i9 % 128;
        // Each lifecycle step is forwarded to the map object, if one exists, so the SDK view
        // follows the activity's state.
        super.onResume();
        IMapOrderBusiness iMapOrderBusiness = mapBusiness;
        if (iMapOrderBusiness == null) {
            return;
        }
        int i10 = sessionSignature + 119;
        headerLineBuffer = i10 % 128;
        iMapOrderBusiness.onResume();
        int i11 = headerLineBuffer + 3;
        sessionSignature = i11 % 128;
    }

    @Override
    public void onPause() {
        int i9 = sessionSignature + 5;
        headerLineBuffer = i9 % 128;
        IMapOrderBusiness iMapOrderBusiness = mapBusiness;
        if (i9 % 2 == 0) {
            int length = 83 / 0;
        }
        if (iMapOrderBusiness != null) {
            // The map object is paused before super.onPause runs.
            iMapOrderBusiness.onPause();
            int i10 = headerLineBuffer + 71;
            sessionSignature = i10 % 128;
        }
        super.onPause();
        int i11 = sessionSignature + 101;
        headerLineBuffer = i11 % 128;
    }

    @Override
    public void onStart() {
        super.onStart();
        IMapOrderBusiness iMapOrderBusiness = this.mapBusiness;
        if (iMapOrderBusiness != null) {
            int i9 = sessionSignature + 83;
            headerLineBuffer = i9 % 128;
            iMapOrderBusiness.onStart();
            if (i9 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        }
        int i10 = sessionSignature + 93;
        headerLineBuffer = i10 % 128;
    }

    @Override
    public void onStop() {
        int i9 = headerLineBuffer + 111;
        sessionSignature = i9 % 128;
        super.onStop();
        IMapOrderBusiness iMapOrderBusiness = this.mapBusiness;
        if (i9 % 2 != 0) {
            ((Object) null).hashCode();
        }
        if (iMapOrderBusiness == null) {
            return;
        }
        iMapOrderBusiness.onStop();
        int i10 = headerLineBuffer + 69;
        sessionSignature = i10 % 128;
    }

    @Override
    public void onDestroy() {
        int i9 = sessionSignature + 33;
        headerLineBuffer = i9 % 128;
        IMapOrderBusiness iMapOrderBusiness = mapBusiness;
        if (iMapOrderBusiness != null) {
            int i10 = sessionSignature + 73;
            headerLineBuffer = i10 % 128;
            // The map object is destroyed before the superclass, and the disposables are cleared
            // last.
            iMapOrderBusiness.onDestroy();
            if (i10 % 2 == 0) {
                int length = 85 / 0;
            }
        }
        super.onDestroy();
        this.disposables.clear();
    }

    @Override
    public void onLowMemory() {
        int i9 = headerLineBuffer + 77;
        sessionSignature = i9 % 128;
        super.onLowMemory();
        int i10 = headerLineBuffer + 43;
        sessionSignature = i10 % 128;
    }

    @Override
    public void onRouteSearchFinished(int resultCode, RouteResult routeResult) {
        int i9 = headerLineBuffer + 75;
        sessionSignature = i9 % 128;
        if (i9 % 2 != 0) {
            int length = 58 / 0;
        }
        // A result code of 0 means success and needs no action; any other code is logged and shown
        // as an error snackbar.
        if (resultCode != 0) {
            this.appLogger.error("onRouteSearchError:" + resultCode);
            new CommonSnackBarDialogFragment.Builder().setError()
                    .setDescription(getString(R.string.map_route_checking_error_message))
                    .build().show(getSupportFragmentManager());
        }
        int i10 = sessionSignature + 33;
        headerLineBuffer = i10 % 128;
        if (i10 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public void getRestrictRegionDataError(int errorCode) {
        int i9 = headerLineBuffer + 31;
        sessionSignature = i9 % 128;
        OrderInfo orderInfo = this.orderInfo;
        if (orderInfo != null) {
            int i10 = sessionSignature + 105;
            headerLineBuffer = i10 % 128;
            // The error code and the order go to the view model, which owns the reaction; nothing
            // happens without an order.
            this.viewModel.onRestrictRegionError(orderInfo, errorCode);
            if (i10 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        }
        int i11 = headerLineBuffer + 105;
        sessionSignature = i11 % 128;
        if (i11 % 2 != 0) {
            int length = 44 / 0;
        }
    }

    @Override
    public void onTrafficControlMarkerClick(RestrictRegionDataResultItemBean bean) {
        int i9 = headerLineBuffer + 85;
        sessionSignature = i9 % 128;
        OrderInfo info = this.orderInfo;
        if (i9 % 2 != 0) {
            ((Object) null).hashCode();
        }
        if (info == null) {
            int i10 = sessionSignature + 65;
            headerLineBuffer = i10 % 128;
            return;
        }
        // The selection carries the order time, which region events pass on to the restriction
        // dialog.
        this.viewModel.selectRegion(bean, info.getOrderTime());
        // A restrict type of 1 puts the region id in the first tracking slot and leaves the second
        // empty; any other type does the opposite.
        if (bean.driverRestrictType == 1) {
            this.viewModel.trackRegionEvent(this.orderInfo, bean.id, "");
        } else {
            this.viewModel.trackRegionEvent(this.orderInfo, "", bean.id);
        }
        int i11 = sessionSignature + 65;
        headerLineBuffer = i11 % 128;
    }

    @Override
    public int getViewTop() {
        int i9 = headerLineBuffer + 21;
        sessionSignature = i9 % 128;
        int visibility = this.addressLayout.getVisibility();
        if (i9 % 2 != 0) {
            ((Object) null).hashCode();
        }
        if (visibility == View.VISIBLE) {
            int i10 = headerLineBuffer + 81;
            sessionSignature = i10 % 128;
            return this.addressLayout.getHeight();
        }
        int i11 = sessionSignature + 7;
        headerLineBuffer = i11 % 128;
        if (i11 % 2 == 0) {
            int length = 38 / 0;
        }
        return 0;
    }

    @Override
    public int getViewBottom() {
        RoadRestrictionDialog dialog = this.roadRestrictionDialog;
        if (dialog != null) {
            int i9 = sessionSignature + 93;
            headerLineBuffer = i9 % 128;
            if (dialog.isAdded()) {
                int i10 = headerLineBuffer + 105;
                sessionSignature = i10 % 128;
                int height = this.roadRestrictionDialog.getContentHeight();
                if (i10 % 2 != 0) {
                    int length = 73 / 0;
                }
                return height;
            }
        }
        return this.btnStartNavi.getMeasuredHeight();
    }

    /**
     * The click is recorded for tracking before the back navigation runs.
     */
    private void onBackButtonClick(View view) {
        int i9 = sessionSignature + 107;
        headerLineBuffer = i9 % 128;
        ViewClickTracker.trackClick(view);
        handleBackClick(view);
        int i10 = sessionSignature + 17;
        headerLineBuffer = i10 % 128;
    }

    /**
     * The click is recorded for tracking before the call logic decides between dialing and the
     * service dialog.
     */
    private void onCallButtonClick(String contactPhoneNo, AddressInfo addressInfo, View view) {
        int i9 = headerLineBuffer + 81;
        sessionSignature = i9 % 128;
        ViewClickTracker.trackClick(view);
        onCallClick(contactPhoneNo, addressInfo, view);
        int i10 = sessionSignature + 99;
        headerLineBuffer = i10 % 128;
    }

    @Override
    public void attachBaseContext(Context context) {
        int i9 = headerLineBuffer + 25;
        sessionSignature = i9 % 128;
        super.attachBaseContext(context);
        if (i9 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public Context getApplicationContext() {
        int i9 = sessionSignature + 33;
        headerLineBuffer = i9 % 128;
        Context applicationContext = super.getApplicationContext();
        int i10 = headerLineBuffer + 91;
        sessionSignature = i10 % 128;
        if (i10 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return applicationContext;
    }

    @Override
    public Context getBaseContext() {
        int i9 = headerLineBuffer + 27;
        sessionSignature = i9 % 128;
        Context baseContext = super.getBaseContext();
        if (i9 % 2 != 0) {
            int length = 58 / 0;
        }
        return baseContext;
    }

    @Override
    public Resources getResources() {
        int i9 = headerLineBuffer + 45;
        sessionSignature = i9 % 128;
        Resources resources = super.getResources();
        int i10 = sessionSignature + 103;
        headerLineBuffer = i10 % 128;
        return resources;
    }

    @Override
    public void onDriverLocationUpdated(int i, boolean z, int i1) {
        int i9 = headerLineBuffer + 113;
        sessionSignature = i9 % 128;
        if (i9 % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    @Override
    public void onTimeAndDistanceUpdated(String s, String s1) {
        int i9 = headerLineBuffer + 45;
        sessionSignature = i9 % 128;
        if (i9 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    static {
        // Initial values: the counters start at 0 and 1, and resourceFlags feeds the key in
        // decryptString.
        encodedSeed = 116;
        layoutHash = 0;
        transformMask = 1;
        sessionSignature = 0;
        headerLineBuffer = 1;
        resourceFlags = -7512650794586749664L;
    }

    /**
     * Builds a method name from the encoded byte table for the reflective lookups.
     */
    private static void handleCreationRetry(byte b, short s, int i, Object[] os) {
        // The output has i*3+1 bytes. The first is 120-2*b, and each following byte adds the next
        // table entry, starting at index s*2+4, to the running value. The bytes become a string
        // through the String(byte[], int) constructor, whose second argument supplies the high
        // byte of every char.
        int tableIndex = s * 2 + 4;
        int value = 120 - b * 2;
        int length = i * 3 + 1;
        byte[] table = encodedBytes;
        byte[] buffer = new byte[length];
        int last = length - 1;
        int startIdx;
        if (table == null) {
            int previous = tableIndex;
            tableIndex++;
            value = previous + last;
            startIdx = 0;
        } else {
            startIdx = 0;
        }
        while (true) {
            buffer[startIdx] = (byte) value;
            int next = startIdx + 1;
            // The current byte is stored before the end check, so the last byte is written and no
            // table entry past it is read.
            if (startIdx == last) {
                os[0] = new String(buffer, 0);
                return;
            }
            byte step = table[tableIndex];
            tableIndex++;
            value += step;
            startIdx = next;
        }
    }

    /**
     * The unchecked generic cast lets any Throwable, checked or not, leave unchanged. The
     * RuntimeException return type lets callers write "throw rethrow(th)", which ends that code
     * path.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
