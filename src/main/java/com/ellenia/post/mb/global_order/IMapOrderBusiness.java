package com.ellenia.post.mb.global_order;

import android.os.Bundle;
import android.view.ViewGroup;

import com.ellenia.post.map.common.model.MapType;
import com.ellenia.post.mb.global_order.model.PoiItem;
import com.ellenia.post.mb.global_order.option.MapOrderBusinessOption;

/**
 * 地图订单业务: an order shown on a map inside a host screen, which forwards its lifecycle here.
 * Made by MapBusinessFactory.
 */
public interface IMapOrderBusiness {

    /**
     * Must run before onCreate.
     */
    void init(MapOrderBusinessOption option, IOrderBusinessListener listener, IDriverProcessViewDelegate delegate);

    /**
     * Puts the map into container. A null mapType takes the option's.
     */
    void onCreate(ViewGroup container, MapType mapType, Bundle savedInstanceState);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onSaveInstanceState(Bundle outState);

    MapOrderBusinessOption getBusinessOption();

    void updateBusinessOption(MapOrderBusinessOption option);

    /**
     * 订单状态变化, with the stop the driver heads for now.
     */
    void setOrderStatus(int status, PoiItem poiItem);

    /**
     * 重新请求限行数据
     */
    void refreshRestrictRegionData();

    /**
     * 限行详情弹窗关闭: the map goes back to the whole route.
     */
    void onTrafficControlDialogDismiss();
}
