/*
 * Renders a text-input model on an AppCompatEditText and reports user input back to JS. paint
 * applies hint, input type, keyboard action, alignment, text, colors, length limit and cursor from
 * the model, then bindListeners attaches a text watcher, a focus listener and a key listener. Each
 * listener sends a JSON message with the node's reuse id and an action name through the host's
 * invokeJs under dispatchActionByNative. The watcher is kept in a field so a later paint can
 * remove it before adding a new one; the two other listeners are replaced by their setters.
 */
package app.driver;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import org.json.JSONException;
import org.json.JSONObject;

public class InputNode extends ViewNode {
    private TextWatcher textWatcher;

    @Override
    protected View createView(PldBaseModel pldBaseModel) throws IllegalArgumentException {
        return createEditText(pldBaseModel);
    }

    public InputNode(PaladinHost context, PldBaseModel model) {
        super(context, model);
    }

    @Override
    public void paint(PldBaseModel model) {
        super.paint(model);
        // A model of another type gets only base painting and binds no listeners.
        if (!(model instanceof TextInput)) {
            PldLog.error("InputNode", "model is not instance of InputViewModel");
            return;
        }

        AppCompatEditText editText = (AppCompatEditText) getView();
        editText.setPadding(0, 0, 0, 0);

        TextInput inputModel = (TextInput) model;

        String hint = inputModel.getHint();// hint内容
        String hintColor = inputModel.getHintColor();// hint文本颜色

        int inputType = inputModel.getInputType();// 输入框类型
        int returnAction = inputModel.getReturnAction();// 输入法键盘风格 // 输入法键盘右下角文字
        int inputAlignment = inputModel.getInputAlignment();// 输入文本对齐方式 对齐方式
        boolean inputFocus = inputModel.isInputFocus();// 输入框获取焦点

        inputModel.isAutoAdjust();
        inputModel.getAutoAdjustSpace();

        String displayText = inputModel.getDisplayText();// 展示的内容
        String textColor = inputModel.getTextColor();// 文本颜色
        float textSize = inputModel.getTextSize();// 文本大小
        boolean multiline = inputModel.isMultiline();// 是否多行,default=NO
        boolean secureTextEntry = inputModel.isSecureTextEntry();// 是否保护输入文本,default=NO
        boolean enableInteraction = inputModel.isEditable();// 编辑是否有效,default=YES
        int maxLength = inputModel.getMaxLength();// 最大可输入长度
        int cursorIndex = inputModel.getCursorIndex();

        editText.setHint(hint);
        // An empty hint color falls back to #AAAAAA.
        editText.setHintTextColor(ColorUtils.parseColor(hintColor.isEmpty() ? "#AAAAAA" : hintColor));
        // This input type can be overwritten below by the password type when secure entry is on.
        editText.setInputType(mapInputType(inputType));

        editText.setImeOptions(mapImeOptions(returnAction));
        editText.setTextAlignment(mapAlignment(inputAlignment));
        // Focus is requested on every paint where inputFocus is true, not only on the first.
        if (inputFocus) {
            focusAndShowKeyboard(editText);
        }

        // Setting the text fires the text watcher, so the watcher added by an earlier paint reports
        // it to JS.
        editText.setText(displayText);
        editText.setTextColor(ColorUtils.parseColor(textColor));
        editText.setTextSize(textSize);
        editText.setSingleLine(!multiline);

        // Secure entry wins over the model's input type: code 5 goes through mapInputType and
        // yields a text password type.
        if (secureTextEntry) {
            editText.setInputType(mapInputType(5)); // 5=password类型
        }
        editText.setEnabled(enableInteraction);

        // A length of zero or less adds no filter, and a positive one replaces any existing
        // filters. The filter is set after setText, so it limits later input but does not shorten
        // the text just shown; for example, 10 stops typing at ten characters.
        if (maxLength > 0) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        // Index 0 leaves the cursor where setText put it; a positive index must not exceed the
        // text length, or setSelection throws.
        if (cursorIndex > 0) {
            editText.setSelection(cursorIndex);
        }

        // 绑定事件
        bindListeners(editText);
    }

    @Override
    protected boolean shouldBindEvents() {
        return true;
    }

    /**
     * Removing the previous watcher first keeps one text change from being reported once for each
     * earlier paint.
     */
    private void bindListeners(AppCompatEditText editText) {
        // 文本变化监听
        if (textWatcher != null) {
            editText.removeTextChangedListener(textWatcher);
        }
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Puts id and action at the top level, and a param object holding newStr plus a
                // nested params object with the selection end and character count; typing ab sends
                // newStr ab with charactorsNum 2.
                JSONObject invokeJson = new JSONObject();
                JSONObject paramJson = new JSONObject();
                JSONObject innerParamJson = new JSONObject();
                try {
                    invokeJson.put("id", getReuseId());
                    invokeJson.put("action", "onTextChange");
                    // 参数组装
                    innerParamJson.put("cursorIndex", editText.getSelectionEnd());
                    innerParamJson.put("charactorsNum", s.length());
                    paramJson.put("newStr", s.toString());
                    paramJson.put("params", innerParamJson);
                    invokeJson.put("param", paramJson);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                getContext().invokeJs("dispatchActionByNative", invokeJson);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        editText.addTextChangedListener(textWatcher);

        // 焦点变化监听
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            JSONObject invokeJson = new JSONObject();
            JSONObject paramJson = new JSONObject();
            try {
                invokeJson.put("id", getReuseId());
                invokeJson.put("action", "onFocus");
                // 参数组装
                paramJson.put("isFocus", hasFocus);
                invokeJson.put("param", paramJson);
            } catch (JSONException e) {
                ErrorReporter.INSTANCE.reportThrowable(e);
            }
            getContext().invokeJs("dispatchActionByNative", invokeJson);
        });

        // 键盘事件监听
        editText.setOnKeyListener((v, keyCode, event) -> {
            // Only the key-down half of Enter is reported, so one press sends one onReturnDone
            // with an empty param object.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                JSONObject invokeJson = new JSONObject();
                try {
                    invokeJson.put("id", getReuseId());
                    invokeJson.put("action", "onReturnDone");
                    invokeJson.put("param", new JSONObject());
                } catch (JSONException e) {
                    ErrorReporter.INSTANCE.reportThrowable(e);
                }
                getContext().invokeJs("dispatchActionByNative", invokeJson);
            }
            // Returning false leaves the key to the EditText's own handling.
            return false;
        });
    }

    /**
     * 聚焦并弹出键盘
     *
     * @param editText 输入控件
     */
    private void focusAndShowKeyboard(AppCompatEditText editText) {
        // 1. 获取焦点
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        // Focus is requested before the keyboard is asked for, since showSoftInput targets the
        // focused view.
        editText.requestFocus();

        // 2. 弹出键盘 (posted: paint runs before the view is attached, and an unattached view gets no keyboard)
        editText.post(() -> ((InputMethodManager) getContext().getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT));
    }

    /**
     * paint casts the view to AppCompatEditText, so an override must return one.
     */
    protected AppCompatEditText createEditText(PldBaseModel model) {
        return new AppCompatEditText(getContext().getContext());
    }

    /**
     * 映射输入类型
     *
     * @param type 输入类型
     * @return 输入类型
     */
    private int mapInputType(int type) {
        // Codes 1, 3, 4 and 5 have their own types; any other code, 2 included, gives plain text.
        switch (type) {
            case 1: // 带符号数字
                return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED;
            case 3: // 电话类型
                return InputType.TYPE_CLASS_PHONE;
            case 4: // 小数
                return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
            case 5: // 密码类型
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
            default: // 字符串类型
                return InputType.TYPE_CLASS_TEXT;
        }
    }

    /**
     * 映射输入框键盘风格
     *
     * @param returnAction 输入框键盘风格
     * @return EditorInfo.IME_*
     */
    private int mapImeOptions(int returnAction) {
        // An unknown code gives IME_ACTION_NONE, so the keyboard shows no specific action.
        switch (returnAction) {
            case 0: // 完成
                return EditorInfo.IME_ACTION_DONE;
            case 1: // 搜索
                return EditorInfo.IME_ACTION_SEARCH;
            case 2: // 下一项
                return EditorInfo.IME_ACTION_NEXT;
            case 3: // 前往
                return EditorInfo.IME_ACTION_GO;
            case 4: // 发送
                return EditorInfo.IME_ACTION_SEND;
            default:
                return EditorInfo.IME_ACTION_NONE;
        }
    }

    /**
     * 映射文本对齐方式
     *
     * @param inputAlignment 输入文本对齐方式
     * @return View.TEXT_ALIGNMENT_*
     */
    private int mapAlignment(int inputAlignment) {
        // Code 2 maps to TEXT_END rather than a fixed right edge, so in a right-to-left layout it
        // aligns left.
        switch (inputAlignment) {
            case 1: // 居中对齐
                return View.TEXT_ALIGNMENT_CENTER;
            case 2: // 右对齐
                return View.TEXT_ALIGNMENT_TEXT_END;
            case 0: // 左对齐
            default:
                return View.TEXT_ALIGNMENT_TEXT_START;
        }
    }
}
