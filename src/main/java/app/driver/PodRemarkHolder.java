/*
 * Holds one mutable remark string for a fragment-scoped lifetime; it stays null until setRemark is
 * called.
 */
package app.driver;

import com.garterio.lib_common.di.scope.FragmentScope;
import javax.inject.Inject;

@FragmentScope
public final class PodRemarkHolder {
  private String remark;

  @Inject
  public PodRemarkHolder() {
  }

  public final String getRemark() {
    return remark;
  }

  public final void setRemark(final String s) {
    remark = s;
  }
}
