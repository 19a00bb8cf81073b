/*
 * Wraps a HeatMapDelegate so a heat map layer can be removed or given new options. Both calls do
 * nothing when the delegate is null.
 */
package com.ellenia.post.map.model;

import app.driver.HeatMapDelegate;

public class HeatMap {
    private HeatMapDelegate mIHeatMap;

    public HeatMap(HeatMapDelegate heatMap) {
        mIHeatMap = heatMap;
    }

    public void remove(){
        if (mIHeatMap == null){
            return;
        }

        mIHeatMap.remove();
    }

    public void update(HeatMapOptions options){
        if (mIHeatMap == null){
            return;
        }

        mIHeatMap.setOptions(options);
    }
}
