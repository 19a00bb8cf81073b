package app.driver;

/**
 * 用于进行标记回调对象的接口
 */
public interface CallbackMarker2 {
}
