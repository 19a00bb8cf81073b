/*
 * Response envelope that Gson fills through the package-private constructor. It holds a numeric
 * code, a message read from the "msg" field and a generic data payload. Callers treat code 200 as
 * success, and a missing field leaves code at 0 and message and data as null.
 */
package app.driver;

import com.google.gson.annotations.SerializedName;

public class UpgradeResult<T> {
    UpgradeResult() {

    }

    @SerializedName("code")
    private int code;

    @SerializedName("msg")
    private String message;

    @SerializedName("data")
    private T data;

    /**
     * 获取返回码
     *
     * @return 程序返回码
     */
    public int getCode() {
        return code;
    }

    /**
     * 解析数据
     *
     * @return 解析的数据
     */
    public T getData() {
        return data;
    }

    /**
     * 获取提示信息
     *
     * @return 提示信息
     */
    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "UpgradeResult{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
