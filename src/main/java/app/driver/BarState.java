package app.driver;

class BarState {
    private boolean darkStatusBar;
    private boolean fitsWindows;
    private boolean keyboardEnabled;
    private boolean darkNavigationBar;
    private boolean fullScreen;
    private int tintViewColor;
    private int navigationBarColor;
    private int statusBarColor;
    private int titleBarColor;
    private int keyboardColor;

    void setDarkStatusBar(boolean dark) {
        this.darkStatusBar = dark;
    }

    void setFitsWindows(boolean fitsWindows) {
        this.fitsWindows = fitsWindows;
    }

    void setKeyboardEnabled(boolean keyboardEnabled) {
        this.keyboardEnabled = keyboardEnabled;
    }

    void setDarkNavigationBar(boolean darkNavigationBar) {
        this.darkNavigationBar = darkNavigationBar;
    }

    void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    void setTintViewColor(int tintViewColor) {
        this.tintViewColor = tintViewColor;
    }

    void setNavigationBarColor(int navigationBarColor) {
        this.navigationBarColor = navigationBarColor;
    }

    void setStatusBarColor(int statusBarColor) {
        this.statusBarColor = statusBarColor;
    }

    void setTitleBarColor(int titleBarColor) {
        this.titleBarColor = titleBarColor;
    }

    void setKeyboardColor(int keyboardColor) {
        this.keyboardColor = keyboardColor;
    }
}
