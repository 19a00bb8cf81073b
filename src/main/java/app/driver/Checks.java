package app.driver;

import dagger.internal.Preconditions;

/** The name DaggerHomeOrderDetailComponent calls dagger's Preconditions by; each member hands on to it. */
public final class Checks {
  private Checks() {}

  public static <T> T checkNotNull(T reference) {
    return Preconditions.checkNotNull(reference);
  }

  public static <T> T checkNotNullFromComponent(T reference) {
    return Preconditions.checkNotNullFromComponent(reference);
  }

  public static <T> void checkBuilderRequirement(T requirement, Class<T> clazz) {
    Preconditions.checkBuilderRequirement(requirement, clazz);
  }
}
