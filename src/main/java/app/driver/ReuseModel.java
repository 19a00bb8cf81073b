/*
 * Container model that also reads reuseId and uniqueId strings from JSON, storing empty strings
 * when they are absent.
 */
package app.driver;

import org.json.JSONObject;

public class ReuseModel extends ContainerViewModel {
    private String reuseId;
    private String uniqueId;

    @Override
    public void fromJson(JSONObject json) {
        super.fromJson(json);
        reuseId = json.optString("reuseId");
        uniqueId = json.optString("uniqueId");
    }
}
