package app.driver;

/**
 * 创建句柄的工厂
 */
public interface HandleFactory {
    /**
     * create handler
     */
    Handle createHandle(String scene, String name);

    /**
     * create handler
     */
    Handle createHandle(String scene, String name, String type);
}
