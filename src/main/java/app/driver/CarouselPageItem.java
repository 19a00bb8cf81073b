/*
 * Parses one carousel page: the parent reads the shared container keys, then the reuse and unique
 * identifiers are read, each becoming an empty string when absent.
 */
package app.driver;

import org.json.JSONObject;

public class CarouselPageItem extends ContainerViewModel {
    private String reuseId;
    private String uniqueId;

    @Override
    public void fromJson(JSONObject json) {
        super.fromJson(json);
        reuseId = json.optString("reuseId");
        uniqueId = json.optString("uniqueId");
    }

    public String getReuseId() {
        return reuseId;
    }

    public String getUniqueId() {
        return uniqueId;
    }
}
