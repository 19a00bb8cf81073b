package app.driver;

import java.util.Objects;

import java.util.Date;
import java.util.List;

/** An HTTP header name and value pair. */
@SuppressWarnings("WeakerAccess")
public final class Header {

  public static Header create(final String name, final String value) {
    return new Header(name, value);
  }

  /**
   * Skips both checks, so null, empty or control characters are kept as given.
   */
  public static Header createUnchecked(final String name, final String value) {
    return new Header(name, value, false, false);
  }

  /** The header name. */
  private final String name;

  /** The header's value. */
  private final String value;

  private Header(final String name, final String value) {
    this(name, value, true, true);
  }

  private Header(final String name, final String value, boolean nameCheck, boolean valueCheck) {
    if (nameCheck) {
      checkName(name);
    }
    if (valueCheck) {
      checkValue(value, name);
    }
    this.name = name;
    this.value = value;
  }

  public String getName() {
    return name;
  }

  public String getValue() {
    return value;
  }

  /**
   * Returns the value of the first header in {@code headers} whose name equals {@code name},
   * ignoring case, or null if no such header is found.
   */
  public static String findValue(final List<Header> headers, final String name) {
    final int size = headers.size();
    for (int i = 0; i < size; ++i) {
      final Header cookie = headers.get(i);
      // The name argument must be non-null. Matching ignores case, unlike equals().
      if (name.equalsIgnoreCase(cookie.name))
        return cookie.value;
    }
    return null;
  }

  /**
   * Returns the value of the first header named {@code name}, ignoring case, parsed as a date,
   * or null if no such header is found.
   */
  public static Date findDate(final List<Header> headers, final String name) {
    final String value = findValue(headers, name);
    return value != null ? HttpDates.parse(value) : null;
  }

  static void checkName(final String name) {
    final int length = Objects.requireNonNull(name, "name == null").length();
    if (length == 0) {
      throw new IllegalArgumentException("name is empty");
    }
    for (int i = 0; i < length; ++i) {
      final char c = name.charAt(i);
      // Names may not be empty and may not hold spaces, control characters, DEL or any non-ASCII
      // character.
      if (c <= '\u0020' || c >= '\u007f') {
        throw new IllegalArgumentException(FormatUtil.format(
            "Unexpected char %#04x at %d in header name: %s", (int) c, i, name));
      }
    }
  }

  static void checkValue(final String value, final String name) {
    final int length = Objects.requireNonNull(value, "value for name " + name + " == null").length();
    for (int i = 0; i < length; ++i) {
      final char c = value.charAt(i);
      // Values may be empty and may hold tab and space, but no other control character, DEL or
      // non-ASCII character.
      if ((c <= '\u001f' && c != '\t') || c >= '\u007f') {
        throw new IllegalArgumentException(FormatUtil.format(
            "Unexpected char %#04x at %d in %s value: %s", (int) c, i, name, value));
      }
    }
  }

  @Override public boolean equals(final Object other) {
    if (this == other) {
      return true;
    }
    if (other == null || getClass() != other.getClass()) {
      return false;
    }
    final Header header = (Header) other;
    // Compares case-sensitively, so "Host" and "host" headers are not equal.
    return name.equals(header.name) && value.equals(header.value);
  }

  @Override public int hashCode() {
    return Objects.hash(name, value);
  }

  @Override public String toString() {
    return name + ": " + value;
  }

  /** The name, in the call form the GNet OkHttp engine uses. */
  public String name() {
    return name;
  }

  /** The value, in the call form the GNet OkHttp engine uses. */
  public String value() {
    return value;
  }
}
