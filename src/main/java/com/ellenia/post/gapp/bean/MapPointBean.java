/*
 * Serializable holder for one public list of LatLng points, null until assigned.
 */
package com.ellenia.post.gapp.bean;

import com.ellenia.post.map.common.model.LatLng;

import java.io.Serializable;
import java.util.List;

public class MapPointBean implements Serializable {
   public List<LatLng> points;
}
