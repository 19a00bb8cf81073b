/*
 * Turns a JSON "subviews" array into child models, using the factory for each element. A child
 * model can itself be a container, so a nested view tree is built recursively from a single root
 * object.
 */
package app.driver;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

//SubView view 的容器类型
public class ContainerViewModel extends PldBaseModel {

    private boolean clipToBounds;
    /**
     * fromJson appends to this list and never clears it, so a second call adds the new children
     * after the old ones.
     */
    private final List<PldBaseModel> subviews = new ArrayList<>();

    public List<PldBaseModel> getSubviews() {
        return subviews;
    }

    @Override
    public void fromJson(JSONObject json) {
        super.fromJson(json);
        clipToBounds = json.optBoolean("clipToBounds");
        JSONArray subviewsArray = json.optJSONArray("subviews");
        if (subviewsArray != null && subviewsArray.length() > 0) {
            for (int i = 0; i < subviewsArray.length(); i++) {
                JSONObject obj = subviewsArray.optJSONObject(i);
                // Elements that are not objects or have no "type" key are skipped, and a null from
                // the factory is dropped too, so the list can be shorter than the array.
                if (obj != null && obj.has("type")) {
                    PldBaseModel pldBaseModel = PldModelFactory.createFromJson(obj);
                    if (pldBaseModel != null) {
                        subviews.add(pldBaseModel);
                    }
                }
            }
        }

    }

}
