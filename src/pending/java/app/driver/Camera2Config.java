/*
 * Wraps a CameraX Config and answers each ConfigReader query by passing itself and the arguments
 * to the matching ConfigReaderDefaults method. The nested Builder gathers capture request options
 * in one mutable options object. Options come either copied from an existing Config with their
 * priorities, or set one CaptureRequest key at a time. build then wraps the result in a new
 * Camera2Config.
 */
package app.driver;

import android.hardware.camera2.CaptureRequest;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.Config;

import java.util.Set;

/**
 * Holds Camera2 capture request options as a CameraX Config.
 */
public class Camera2Config implements ConfigReader {

  private final Config config;

  public Camera2Config(Config config) {
    this.config = config;
  }

  // Returns the underlying Config object.
  @NonNull
  @Override
  public Config getConfig() {
    return config;
  }

  @Override
  public Object retrieveOptionWithPriority(Config.Option option, Config.OptionPriority priority) {
    // Every reader method here forwards unchanged to ConfigReaderDefaults with this object and
    // returns its result.
    return ConfigReaderDefaults.retrieveOptionWithPriority(this, option, priority);
  }

  @Override
  public Object retrieveOption(Config.Option option, Object valueIfMissing) {
    return ConfigReaderDefaults.retrieveOptionOrDefault(this, option, valueIfMissing);
  }

  @Override
  public Object retrieveOption(Config.Option option) {
    return ConfigReaderDefaults.retrieveOption(this, option);
  }

  @Override
  public Set listOptions() {
    return ConfigReaderDefaults.listOptions(this);
  }

  @Override
  public Set getPriorities(Config.Option option) {
    return ConfigReaderDefaults.getPriorities(this, option);
  }

  @Override
  public Config.OptionPriority getOptionPriority(Config.Option option) {
    return ConfigReaderDefaults.getOptionPriority(this, option);
  }

  @Override
  public void findOptions(String idSearchString, Config.OptionMatcher matcher) {
    ConfigReaderDefaults.findOptions(this, idSearchString, matcher);
  }

  @Override
  public boolean containsOption(Config.Option option) {
    return ConfigReaderDefaults.containsOption(this, option);
  }

  public static final class Builder implements Resolver<Camera2Config> {

    /**
     * One mutable object per builder. resolve returns it, the setters fill it, and build reads it
     * at the time of the call.
     */
    private final OptionsFactory mutableConfig = OptionsFactory.create();

    // Copies the capture request options of an existing Config into a new Builder.
    @NonNull
    public static Builder from(@NonNull Config config) {
      Builder builder = new Builder();

      // Only options whose id starts with the capture request prefix are copied. Other options in
      // the source config are skipped.
      config.findOptions(
          "camera2.captureRequest.option.",
          option -> {
            // Each copy keeps the priority the source config reports for that option.
            builder.resolve().insertOptionWithPriority(option,
                config.getOptionPriority(option),
                config.retrieveOption(option));
            // Returning true lets the search go on to the next matching option, so all of them are
            // copied.
            return true;
          });

      return builder;
    }

    @NonNull
    @Override
    public MutableOptions resolve() {
      // Returns the builder's own instance, so inserts made through it appear in a later build.
      return mutableConfig;
    }

    // Sets the value for the given CaptureRequest option.
    @NonNull
    public <ValueT> Builder setCaptureRequestOption(
        @NonNull CaptureRequest.Key<ValueT> key,
        @NonNull ValueT value) {
      // Create a CameraX option from the existing CaptureRequest key.
      Config.Option option = CaptureRequestHelper.createOption(key);

      // No priority is passed here, unlike the copies made in from.
      mutableConfig.insertOption(option, value);

      return this;
    }

    @NonNull
    public Camera2Config build() {
      // Builds from the current mutable contents. Nothing is reset, so the builder can take more
      // options and build again.
      return new Camera2Config(OptionsConfig.from(mutableConfig));
    }
  }
}
