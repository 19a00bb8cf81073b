package app.driver;

/**
 * 标记,只是为了方便区分.并无其他用途.
 */
public interface ViewModelMarker {
}
