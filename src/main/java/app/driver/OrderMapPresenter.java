/*
 * Drives order display on a DeliveryMap through one OrderProcessView strategy, which is chosen by
 * app source 8 or 9 and by the order's biz line. The strategy is rebuilt whenever a status change
 * calls for a different type. The host reports each status and POI through onOrderStatusChanged,
 * and lifecycle calls are forwarded to the current strategy, with pause and route stop forwarded
 * only for app source 9. POIs are drawn only after the map has loaded, and the mapLoaded and
 * firstRender flags coordinate the first start-POI draw between onOrderStatusChanged and
 * onMapLoaded. One shared reportParams map is filled for map reporting and returned on request.
 */
package app.driver;

import android.app.Activity;
import android.text.TextUtils;

import com.ellenia.post.gapp.R;
import com.ellenia.post.map.DeliveryMap;
import com.ellenia.post.map.DeliveryMapView;
import com.ellenia.post.map.model.CustomMapStyleOptions;
import com.ellenia.post.mb.global_order.IDriverProcessViewDelegate;
import com.ellenia.post.mb.global_order.IOrderBusinessListener;
import com.ellenia.post.mb.global_order.IUserProcessViewDelegate;
import com.ellenia.post.mb.global_order.model.OrderInfo;
import com.ellenia.post.mb.global_order.model.PoiItem;
import com.ellenia.post.mb.global_order.option.MapOrderBusinessOption;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * 地图订单业务控制器，作为外部控制入口
 */
public class OrderMapPresenter implements DeliveryMap.OnMapLoadedListener, DeliveryMap.OnMapReportDelegate, BaseOrderMapPresenter.ViewCallback {

  private final DeliveryMapView mapView;
  private final Activity activity;
  // 地图初始化完成标记
  private boolean mapLoaded = false;
  // 是否是地图初始化完成后第一次画图
  private boolean firstRender = true;

  // 延迟2秒显示当前位置
  private final int reloadDelayMs = 2000;

  /**
   * Current strategy. It stays null until the first onOrderStatusChanged with a non-null option,
   * and after that it is only replaced, never set back to null.
   */
  private OrderProcessView strategy;
  private MapOrderBusinessOption option;
  private IOrderBusinessListener orderListener;
  private PoiItem poiItem;
  private ComplianceMapHelper mapLayerController;
  private IUserProcessViewDelegate userDelegate;
  private IDriverProcessViewDelegate driverDelegate;

  /**
   * Shared report map returned as-is by configMapReportMap. Entries persist between calls, so a
   * key put once (such as order_status) stays until it is removed.
   */
  private final HashMap<String, Object> reportParams = new HashMap<>(8);

  public OrderMapPresenter(Activity activity, DeliveryMapView mapView, MapOrderBusinessOption option) {
    this.activity = activity;
    this.mapView = mapView;
    this.option = option;
    DeliveryMap map = mapView.getMap();
    // Listeners are registered only when the map exists, but the layer helper below is still built
    // with whatever map was returned.
    if (map != null) {
      map.setOnMapLoadedListener(this);
      map.setOnMapReportDelegate(this);
    }
    mapLayerController = new ComplianceMapHelper(activity, map, "common_order");
  }

  /**
   * Supplies the has_dashline report value from the helper's map status, or 0 when there is no
   * helper.
   */
  private int getDashlineCount() {
    if (mapLayerController != null) {
      return mapLayerController.getMapStatus();
    }
    return 0;
  }

  public void destroy() {
    if (mapLayerController != null) {
      mapLayerController.clear();
      mapLayerController.release();
    }
    if (strategy != null) {
      strategy.showRoute();
    }
  }

  public void refreshRoute() {
    // Unlike the first render, this re-draws the start POI on every call, but only once the map
    // has loaded.
    if (strategy != null && mapLoaded) {
      strategy.showStartPoi(poiItem);
    }
  }

  /**
   * 停止绘制路线（司机订单）
   */
  public void stopRoute() {
    if (option == null) {
      return;
    }
    // Only app source 9 clears the route; every other source does nothing here.
    if (option.getAppSource() == 9) {
      if (strategy != null) {
        strategy.clearRoute();
      }
    }
  }

  public void onOrderStatusChanged(int status, PoiItem item) {
    if (option == null) {
      return;
    }

    // Only the first status is recorded. Later changes leave order_status as it was until
    // configMapReportMap removes it for source 9 orders whose driverSource is not 1.
    if (reportParams.get("order_status") == null) {
      reportParams.put("order_status", String.valueOf(status));
    }
    // A true result means a new strategy is needed, and switchStrategy always assigns one when
    // option is non-null, so resetState cannot hit null. Example: source 8, status 0, current
    // ShipmentTrackingBusiness gives false, so the status is only passed to setStatus.
    if (canKeepStrategy(status)) {
      switchStrategy(status);
      strategy.resetState();
    } else {
      strategy.setStatus(status);
    }
    // Stored after the strategy is settled, so later map-load and delayed renders use the latest
    // POI.
    poiItem = item;

    if (option.getAppSource() == 9) {
      updatePoi(poiItem);

    } else if (option.getAppSource() == 8) {
      // 只有第一次触发且地图已经初始化完毕时显示起点，否则等地图初始化完毕后再设置
      if (strategy != null && mapLoaded) {
        // firstRender is shared with onMapLoaded. The start POI is drawn once, by whichever of the
        // two first finds both a strategy and a loaded map.
        if (firstRender) {
          strategy.showStartPoi(poiItem);
          firstRender = false;
        }
      }
    }

  }

  public void resetTimers() {
    // The checks are independent: the strategy receives 0 through the method matching its type,
    // and other strategy types are left untouched.
    if (strategy instanceof ShipmentTrackingController) {
      ShipmentTrackingController controller = (ShipmentTrackingController) this.strategy;
      controller.onLifecycleStatusTimeChanged(0L);
    }
    if (strategy instanceof ShipmentTrackingDelegate) {
      ShipmentTrackingDelegate delegate = (ShipmentTrackingDelegate) this.strategy;
      delegate.onLifecycleTimeChanged(0L);
    }
    if (strategy instanceof DriverRideMapPresenter) {
      DriverRideMapPresenter business = (DriverRideMapPresenter) this.strategy;
      business.setBackgroundTime(0L);
    }
  }

  public void suspend() {
    if (option == null) {
      return;
    }
    if (option.getAppSource() == 9) {
      if (strategy != null) {
        strategy.onPause();
      }
    }
  }

  public void resumeView() {
    if (strategy != null) {
      strategy.showRouteOverview();
    }
  }

  public void markStartTime() {
    // Uses the same type dispatch as resetTimers, but passes the current wall-clock time in
    // milliseconds.
    if (strategy instanceof ShipmentTrackingController) {
      ShipmentTrackingController controller = (ShipmentTrackingController) this.strategy;
      controller.onLifecycleStatusTimeChanged(System.currentTimeMillis());
    }
    if (strategy instanceof ShipmentTrackingDelegate) {
      ShipmentTrackingDelegate delegate = (ShipmentTrackingDelegate) this.strategy;
      delegate.onLifecycleTimeChanged(System.currentTimeMillis());
    }
    if (strategy instanceof DriverRideMapPresenter) {
      DriverRideMapPresenter business = (DriverRideMapPresenter) this.strategy;
      business.setBackgroundTime(System.currentTimeMillis());
    }
  }

  @Override
  public HashMap<String, Object> configMapReportMap() {
    if (option != null) {
      // Example: source 9 with driverSource 2 and inNode 1 sets page to order_bm_dropoff and drops
      // order_status. Source 9 with driverSource 1 sets order_transit and keeps order_status.
      switch (option.getAppSource()) {
        case 8:
          // 用户订单
          reportParams.put("page", "order_transit");
          break;
        case 9:
          // 司机订单
          if (option.getDriverSource() == 1) {
            reportParams.put("page", "order_transit");
          } else {
            OrderInfo orderInfo = option.getOrderInfo();
            if (orderInfo != null && orderInfo.getInNode() > 0) {
              reportParams.put("page", "order_bm_dropoff");
            } else {
              reportParams.put("page", "order_bm_pickup");
            }
            reportParams.remove("order_status");
          }
          break;
        default:
          break;
      }
    }
    // Recomputed on every call, so has_dashline reflects the helper's status at report time.
    int dashlineCount = getDashlineCount();
    reportParams.put("has_dashline", dashlineCount);

    // Any biz line other than DELIVERY, including a missing option or order, is reported as rh.
    String bizLine = "rh";
    if (option != null && option.getOrderInfo() != null && "DELIVERY".equals(option.getOrderInfo().getBizLine())) {
      bizLine = "delivery";
    }
    reportParams.put("biz_type", bizLine);
    return reportParams;
  }

  @Override
  public void onMapLoaded() {
    if (option == null) {
      return;
    }

    // Guards a one-time setup. If option is null the method returns before mapLoaded is set, so a
    // later call can still run the setup.
    if (!mapLoaded) {
      mapLoaded = true;
      if (mapLayerController != null) {
        mapLayerController.registerCameraListener();
      }

      // The dashline layer is shown only after the map has loaded; switchStrategy hides it again
      // whenever an old strategy is replaced.
      setDashlineVisible(true);

      // 设置自定义地图样式
      if (mapView != null) {
        DeliveryMap map = mapView.getMap();
        if (map != null) {
          map.setCustomMapStyleEnable(true);
          CustomMapStyleOptions options = new CustomMapStyleOptions();
          // The style id is the raw resource id converted to a decimal string.
          options.setCustomStyleId(R.raw.shipmenttrackingstyle + "");
          map.setCustomMapStyle(options);
        }
      }

      // A strategy created before load was left invisible by switchStrategy, so it is shown and
      // resumed here.
      if (strategy != null) {
        strategy.setVisible(true);
        strategy.onResume();

        if (firstRender) {
          strategy.showStartPoi(poiItem);
          firstRender = false;
        }
      }

      // Source 8 draws the start POI again 2000 ms later on the main thread, while source 9 draws
      // the end POI right away.
      if (option.getAppSource() == 8) {
        // 延迟显示当前位置
        Observable.just(1)
                .delay(reloadDelayMs, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> onDelayedRender(integer));
      } else if (option.getAppSource() == 9) {
        updatePoi(poiItem);
      }
    }
  }

  /**
   * Returns true when switchStrategy must build a new strategy: no strategy yet, source 8 status 0
   * held by a non-ShipmentTrackingBusiness, or a type not matching the biz line. Example: source
   * 8, status 3, RIDE, current ShipmentTrackingBusiness gives true. Callers must ensure option is
   * non-null.
   */
  private boolean canKeepStrategy(int status) {
    if (strategy == null) {
      return true;
    }

    if (option.getAppSource() == 8) {
      if (status == 0 && strategy instanceof ShipmentTrackingBusiness) {
        return false;
      }

      if (status != 0) {
        // if not equal, need to init new Strategy
        if (option.getOrderInfo() != null && TextUtils.equals(option.getOrderInfo().getBizLine(), "RIDE")
            && strategy instanceof ShipmentTrackingDelegate) {
          return false;
        }

        if (option.getOrderInfo() != null && TextUtils.equals(option.getOrderInfo().getBizLine(), "DELIVERY")
            && strategy instanceof ShipmentTrackingController) {
          return false;
        }
      }
    }

    if (option.getAppSource() == 9) {

      if (option.getOrderInfo() != null && TextUtils.equals(option.getOrderInfo().getBizLine(), "RIDE")
              && strategy instanceof DriverRideMapPresenter) {
        return false;
      }

      if (option.getOrderInfo() != null && TextUtils.equals(option.getOrderInfo().getBizLine(), "DELIVERY")
              && strategy instanceof DriverRouteMapPresenter) {
        return false;
      }
    }

    return true;
  }

  /**
   * Only stored; the listener reaches a strategy when switchStrategy next creates one.
   */
  public void setOrderBusinessListener(IOrderBusinessListener listener) {
    this.orderListener = listener;
  }

  /**
   * 更新头尾点（司机订单）
   */
  private void updatePoi(PoiItem poiItem) {
    // Before map load the POI is skipped, and onMapLoaded re-sends the stored poiItem for source
    // 9.
    if (strategy != null && mapLoaded) {
      strategy.showEndPoi(poiItem);
    }
  }

  public void updateOption(MapOrderBusinessOption option) {
    if (option == null) {
      return;
    }
    this.option = option;
    // A null option is ignored and the previous one stays. The new option reaches the current
    // strategy immediately and later strategies through switchStrategy.
    if (strategy != null) {
      strategy.setBusinessOption(option);
    }
  }

  /**
   * 延迟显示poi
   */
  private void onDelayedRender(Integer aLong) throws Exception {
    // Runs 2000 ms after map load and ignores its argument. The strategy and POI are read at that
    // moment, so a strategy switched in the meantime receives the newest POI.
    if (strategy != null) {
      strategy.showStartPoi(poiItem);
    }
  }

  /**
   * Clears the helper's layer, then refreshes compliance with the given flag; without a helper it
   * does nothing.
   */
  public void setDashlineVisible(boolean isShow) {
    if (mapLayerController != null) {
      mapLayerController.clear();
      mapLayerController.refreshCompliance(isShow);
    }
  }

  private void switchStrategy(int status) {
    if (option == null) {
      return;
    }
    // The outgoing strategy is asked to show its route, and the dashline is hidden, before the
    // strategy is replaced.
    if (strategy != null) {
      strategy.showRoute();
      setDashlineVisible(false);
    }

    if (option.getAppSource() == 8) {
      // Under source 8, status 0 gets a strategy with no listener and no user delegate. Every
      // source other than 8, not just 9, falls to the driver branch.
      if (status == 0) {
        this.strategy = new ShipmentTrackingBusiness(activity, mapView, option, status, null);
      } else {
        if (option.getOrderInfo() != null && TextUtils.equals(option.getOrderInfo().getBizLine(), "RIDE")) {
          this.strategy = new ShipmentTrackingDelegate(activity, mapView, option, status, orderListener);
        } else {
          this.strategy = new ShipmentTrackingController(activity, mapView, option, status, orderListener);
        }
        this.strategy.setUserDelegate(userDelegate);
      }
    } else {
      if (option.getOrderInfo() != null && TextUtils.equals(option.getOrderInfo().getBizLine(), "RIDE")) {
        this.strategy = new DriverRideMapPresenter(activity, mapView, option, status, orderListener);
      } else {
        this.strategy = new DriverRouteMapPresenter(activity, mapView, option, status, orderListener);
      }
      this.strategy.setCallback(this);
      this.strategy.setDriverDelegate(driverDelegate);
    }
    // The strategy is visible only if the map has already loaded; otherwise onMapLoaded makes it
    // visible.
    this.strategy.setVisible(mapLoaded);
    this.strategy.onResume();
  }

  /**
   * Only stored; the delegate reaches a strategy when switchStrategy next creates one.
   */
  public void setUserDelegate(IUserProcessViewDelegate userDelegate) {
    this.userDelegate = userDelegate;
  }

  /**
   * Only stored; it is applied to driver-branch strategies when switchStrategy next creates one.
   */
  public void setDriverDelegate(IDriverProcessViewDelegate driverDelegate) {
    this.driverDelegate = driverDelegate;
  }

  @Override
  public void onRefresh() {
    DeliveryMap map = mapView.getMap();
    // Counts one location refresh on the map's report model, when both the map and the model
    // exist.
    if (map != null && map.getDeliveryMapReportModel() != null) {
      map.getDeliveryMapReportModel().addLocationCnt();
    }
  }

  @Override
  public HashMap getMapReportMap() {
    // Delegates to MapReportHelper, passing this presenter.
    return MapReportHelper.getMapReportMap(this);
  }

}
