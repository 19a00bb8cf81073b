// Stand-in for ShadowHook (a native inline-hook library, here under the package that the callers
// import; the registry does not serve it). Native hooking is not rebuilt: init reports a failure code,
// so the callers skip the hooks that need it. The builder's two switches keep the callers' names:
// which setting each one is can't be told from the callers.
package com.garterio.shadowhook;

public final class ShadowHook {
    /** The code that init returns: the hook engine is not in this build. */
    private static final int ERRNO_NOT_AVAILABLE = 1;

    public enum Mode {
        UNIQUE
    }

    private ShadowHook() {
    }

    public static ConfigBuilder configBuilder() {
        return new ConfigBuilder();
    }

    /** Starts the hook engine; 0 on success, else an error code. */
    public static int init(Config config) {
        return ERRNO_NOT_AVAILABLE;
    }

    public static final class Config {
        private Config() {
        }
    }

    public static final class ConfigBuilder {
        public ConfigBuilder setMode(Mode mode) {
            return this;
        }

        public ConfigBuilder OOoo(boolean value) {
            return this;
        }

        public ConfigBuilder OOoO(boolean value) {
            return this;
        }

        public Config build() {
            return new Config();
        }
    }
}
