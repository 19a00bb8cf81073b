package app.driver;

interface GestureCallback {
    /**
     * callback on scale
     */
    void onScale(float scaleFactor, float centerX, float centerY);

    /**
     * callback on fling
     */
    void onFling(float centerX, float centerY, float velocityX, float velocityY);

    /**
     * on drag
     */
    void onDrag(float dx, float dy);
}
