package app.driver;

/**
 * 开始句柄
 */
public interface Handle {
}
