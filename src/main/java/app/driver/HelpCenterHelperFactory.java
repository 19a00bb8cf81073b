package app.driver;

import dagger.internal.Factory;

/**
 * Dagger factory of UrlNormalizer (the help centre's URL helper that HelpCenterWebViewModel builds its page URL
 * with): it has no dependencies, so each get builds a new one.
 */
public final class HelpCenterHelperFactory implements Factory<UrlNormalizer> {
  private static final HelpCenterHelperFactory INSTANCE = new HelpCenterHelperFactory();

  @Override
  public UrlNormalizer get() {
    return newInstance();
  }

  public static HelpCenterHelperFactory create() {
    return INSTANCE;
  }

  public static UrlNormalizer newInstance() {
    return new UrlNormalizer();
  }
}
