package app.driver;

import org.json.JSONObject;

/**
 * The model of a script's text input cell (cell type 14), painted by InputNode. Each value is read
 * from the cell's JSON under the same name; editable defaults to true, multiline and
 * secureTextEntry to false, and a missing hint colour is left empty (InputNode then greys it).
 */
public class TextInput extends PldBaseModel {

    private String hint;
    private String hintColor;
    private int inputType;
    private int returnAction;
    private int inputAlignment;
    private boolean inputFocus;
    private boolean autoAdjust;
    private float autoAdjustSpace;
    private String displayText;
    private String textColor;
    private float textSize;
    private boolean multiline;
    private boolean secureTextEntry;
    private boolean editable;
    private int maxLength;
    private int cursorIndex;

    public String getHint() {
        return hint;
    }

    public String getHintColor() {
        return hintColor;
    }

    public int getInputType() {
        return inputType;
    }

    public int getReturnAction() {
        return returnAction;
    }

    public int getInputAlignment() {
        return inputAlignment;
    }

    public boolean isInputFocus() {
        return inputFocus;
    }

    public boolean isAutoAdjust() {
        return autoAdjust;
    }

    public float getAutoAdjustSpace() {
        return autoAdjustSpace;
    }

    public String getDisplayText() {
        return displayText;
    }

    public String getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public boolean isMultiline() {
        return multiline;
    }

    public boolean isSecureTextEntry() {
        return secureTextEntry;
    }

    public boolean isEditable() {
        return editable;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public int getCursorIndex() {
        return cursorIndex;
    }

    @Override
    public void fromJson(JSONObject json) {
        super.fromJson(json);
        hint = json.optString("hint");
        hintColor = json.optString("hintColor");
        inputType = json.optInt("inputType");
        returnAction = json.optInt("returnAction");
        inputAlignment = json.optInt("inputAlignment");
        inputFocus = json.optBoolean("inputFocus", false);
        autoAdjust = json.optBoolean("autoAdjust", false);
        autoAdjustSpace = (float) json.optDouble("autoAdjustSpace", 0);
        displayText = json.optString("displayText");
        textColor = json.optString("textColor", "#000000");
        textSize = (float) json.optDouble("textSize", 14);
        multiline = json.optBoolean("multiline", false);
        secureTextEntry = json.optBoolean("secureTextEntry", false);
        editable = json.optBoolean("editable", true);
        maxLength = json.optInt("maxLength");
        cursorIndex = json.optInt("cursorIndex");
    }
}
