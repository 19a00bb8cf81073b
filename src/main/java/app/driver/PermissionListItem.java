/*
 * An immutable value that holds three int fields for a permission row. Equality, hashing and
 * toString are all built from the same three fields in the same order.
 */
package app.driver;

public final class PermissionListItem {
  private final int permissionIcon;
  private final int permissionTitle;
  private final int permissionSubTitle;

  public PermissionListItem(int permissionIcon, int permissionTitle, int permissionSubTitle) {
    this.permissionIcon = permissionIcon;
    this.permissionTitle = permissionTitle;
    this.permissionSubTitle = permissionSubTitle;
  }

  public final int getPermissionIcon() {
    return this.permissionIcon;
  }

  public final int getPermissionTitle() {
    return this.permissionTitle;
  }

  public final int getPermissionSubTitle() {
    return this.permissionSubTitle;
  }

  @Override
  public String toString() {
    return "PermissionListItem(permissionIcon=" + this.permissionIcon + ", permissionTitle=" + this.permissionTitle + ", permissionSubTitle=" + this.permissionSubTitle + ")";
  }

  @Override
  public int hashCode() {
    // Uses the usual 31-multiplier combination. With icon 1, title 2 and subtitle 3: (1*31+2)*31+3
    // = 33*31+3 = 1026. Overflow wraps silently, and the hash stays consistent with equals.
    return (((this.permissionIcon * 31) + this.permissionTitle) * 31) + this.permissionSubTitle;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // instanceof rejects null and other types. The class is final, so no subclass can make
    // equality asymmetric.
    if (!(obj instanceof PermissionListItem)) {
      return false;
    }
    PermissionListItem permissionListItem = (PermissionListItem) obj;
    if (this.permissionIcon != permissionListItem.permissionIcon) {
      return false;
    }
    if (this.permissionTitle != permissionListItem.permissionTitle) {
      return false;
    }
    // Fields are compared in the same order the hash combines them; the first mismatch returns
    // false.
    return this.permissionSubTitle == permissionListItem.permissionSubTitle;
  }
}
