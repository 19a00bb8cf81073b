/*
 * Serializable holder for one public marketId string, null until assigned.
 */
package com.ellenia.post.gapp.bean;

import java.io.Serializable;

public class MarketIdBean implements Serializable {
   public String marketId;
}
