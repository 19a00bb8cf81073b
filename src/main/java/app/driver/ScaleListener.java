package app.driver;

public interface ScaleListener {
    /**
     * Callback to notify of the scale amount
     *
     * @param scaleFactor float the scale factor
     * @param focusX      float the focalX of the scale
     * @param focusY      float the focalY of the scale
     */
    void onScale(float scaleFactor, float focusX, float focusY);
}
