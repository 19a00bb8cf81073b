/*
 * Serializable holder for one int count, hit, which stays 0 until setHit is called.
 */
package com.ellenia.post.gapp.bean;

import java.io.Serializable;

public class ComplianceMapBean implements Serializable {
   private int hit;

   public int getHit() {
      return hit;
   }

   public void setHit(int hit) {
      this.hit = hit;
   }
}
