package app.driver;

/**
 * 用于进行标记callback接口
 */
public interface CallbackTag {
}
