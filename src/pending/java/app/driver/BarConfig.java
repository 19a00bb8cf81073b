package app.driver;

import android.graphics.Color;
import android.view.View;

import com.gyf.immersionbar.BarHide;

import java.util.HashMap;
import java.util.Map;

public class BarConfig implements Cloneable {
    public int statusBarTintColor = Color.BLACK;
    public int navigationBarColor = Color.BLACK;
    public float statusBarAlpha = 0.0f;
    public float navigationBarAlpha = 0.0f;
    public float statusBarColorAlpha = 0.0f;
    public float navigationBarColorAlpha = 0.0f;
    public boolean fullScreen = false;

    public boolean fitsWindows = false;
    public BarHide hideBarMode = BarHide.FLAG_SHOW_BAR;

    public boolean keyboardEnabled = false;
    public boolean darkFont = false;
    public boolean navigationBarDarkIcon = false;
    public boolean statusBarDarkIcon = false;
    public float keyboardAlpha = 0.0f;
    public float titleBarAlpha = 0.0f;
    public boolean autoNavigationColor = true;
    public int titleBarColor = Color.BLACK;
    public int keyboardColor = Color.BLACK;
    StatusBarSettings statusBarSettings;
    NavigationBarSettings navigationBarSettings;
    BarParams barParams;
    Map<View, Map<Integer, Integer>> viewMap = new HashMap<>();
    public float floatingAlpha = 0.0f;
    public int viewOffset = 0;
    public int statusBarFlag = 0;
    public int systemUiFlags;
    public int fullScreenFlags;
    public View statusBarView;
    public View navigationBarView;
    public int tintViewColor = Color.BLACK;
    public float tintViewAlpha = 0.0f;
    public boolean barEnabled = false;
    public boolean autoStatusBarDarkFont = true;
    public boolean navigationBarHidden = false;
    public boolean darkNavigationBar = false;
    public int keyboardModeValue = 18;
    public boolean keyboardViewEnabled = true;
    public boolean navigationEnabled = true;
    public boolean statusBarEnabled = true;
    public boolean titleBarEnabled = true;

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return cloneConfig();
    }

    protected BarConfig cloneConfig() {
        BarConfig newBarConfig = null;
        try {
            newBarConfig = (BarConfig) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return newBarConfig;
    }
}
