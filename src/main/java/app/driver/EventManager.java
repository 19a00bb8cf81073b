package app.driver;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Set;

/**
 * Binds a node's touch actions to its view. A node whose model lists "onClick" reports each tap,
 * and one that lists "onLongPress" each long press, to the script as a dispatchActionByNative call
 * with the node's reuse id and the action's name, as the other node events are. Other actions are
 * bound by the nodes themselves (scroll, text, refresh ...).
 */
public final class EventManager {

    static final String ACTION_CLICK = "onClick";
    static final String ACTION_LONG_PRESS = "onLongPress";

    private static final EventManager INSTANCE = new EventManager();

    private EventManager() {
    }

    public static EventManager getInstance() {
        return INSTANCE;
    }

    public void register(ViewNode<?> node, Set<String> actions) {
        View view = node.getView();
        if (view == null || actions == null) {
            return;
        }
        if (actions.contains(ACTION_CLICK)) {
            view.setOnClickListener(v -> dispatch(node, ACTION_CLICK));
        }
        if (actions.contains(ACTION_LONG_PRESS)) {
            view.setOnLongClickListener(v -> {
                dispatch(node, ACTION_LONG_PRESS);
                return true;
            });
        }
    }

    private static void dispatch(ViewNode<?> node, String action) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", node.getReuseId());
            jsonObject.put("action", action);
        } catch (JSONException e) {
            ErrorReporter.INSTANCE.reportThrowable(e);
        }
        node.getContext().invokeJs("dispatchActionByNative", jsonObject);
    }
}
