/*
 * Collects the delegates that DeliveryMapInitializer.init hands to the SDK's managers. The base
 * delegate is fixed by the constructor. The other five are set through chained setters, each of
 * which stores one value and returns the same object, as in new
 * DeliveryMapInitOption(base).logDelegate(l).securityDelegate(s). A setter left uncalled leaves
 * its getter returning null, and init passes that null on to the matching manager unchanged.
 */
package com.ellenia.post.delivery_mapsdk.common;

import com.ellenia.post.map.common.IAnalyDelegate;
import com.ellenia.post.map.common.IControlDelegate;
import com.ellenia.post.map.common.ILogDelegate;
import com.ellenia.post.map.common.eventbus.IEventBusDelegate;
import com.ellenia.post.map.common.interfaces.IBaseDelegate;
import com.ellenia.post.map.common.security.ISecurityDelegate;

public class DeliveryMapInitOption {

  private IControlDelegate controlDelegate;
  private ILogDelegate logDelegate;
  private IEventBusDelegate eventBusDelegate;
  private IAnalyDelegate analyDelegate;
  private IBaseDelegate baseDelegate;
  private ISecurityDelegate securityDelegate;


  /**
   * 构造函数
   */
  public DeliveryMapInitOption(IBaseDelegate baseDelegate) {
    // init refuses to run when this is null, so the base delegate is the one entry that must be
    // set.
    this.baseDelegate = baseDelegate;
  }

  /**
   * The setters may be called in any order and more than once; the last call wins.
   */
  public DeliveryMapInitOption analyDelegate(IAnalyDelegate analyDelegate) {
    this.analyDelegate = analyDelegate;
    return this;
  }

  public DeliveryMapInitOption controlDelegate(IControlDelegate controlDelegate) {
    this.controlDelegate = controlDelegate;
    return this;
  }

  public DeliveryMapInitOption eventBusDelegate(IEventBusDelegate eventBusDelegate) {
    this.eventBusDelegate = eventBusDelegate;
    return this;
  }

  public IAnalyDelegate getAnalyDelegate() {
    return analyDelegate;
  }

  public IBaseDelegate getBaseDelegate() {
    return baseDelegate;
  }

  public IControlDelegate getControlDelegate() {
    return controlDelegate;
  }

  public IEventBusDelegate getEventBusDelegate() {
    return eventBusDelegate;
  }

  public ILogDelegate getLogDelegate() {
    return logDelegate;
  }

  public ISecurityDelegate getSecurityDelegate() {
    return securityDelegate;
  }

  public DeliveryMapInitOption logDelegate(ILogDelegate logDelegate) {
    this.logDelegate = logDelegate;
    return this;
  }


  public DeliveryMapInitOption securityDelegate(ISecurityDelegate securityDelegate) {
    this.securityDelegate = securityDelegate;
    return this;
  }
}
