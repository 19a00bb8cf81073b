/*
 * Callback interface that delivers a finished request's two codes, its JsonResult and a typed
 * payload in one call.
 */
package app.driver;

import com.ellenia.post.map.common.model.JsonResult;

public interface ResultCallback<T> {
    void onResult(int requestCode, int resultCode, JsonResult result, T data);
}
