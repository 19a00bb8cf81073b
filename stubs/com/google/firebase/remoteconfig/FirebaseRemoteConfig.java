// Stand-in for Firebase Remote Config, which the registry does not serve. There is no config server
// here: fetching fails, nothing is ever activated, and every value is its type's default (false, "",
// 0).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.forException(new FirebaseRemoteConfigException("no Remote Config server in this build"));
    }

    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    /** No update ever arrives, so the listener is not kept. */
    public void addOnConfigUpdateListener(ConfigUpdateListener listener) {
    }

    public boolean getBoolean(String key) {
        return false;
    }

    public String getString(String key) {
        return "";
    }

    public long getLong(String key) {
        return 0L;
    }
}
