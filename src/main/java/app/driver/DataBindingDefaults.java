package app.driver;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/**
 * The binding bases' name for data binding's default component, which DataBindingUtil holds.
 */
public final class DataBindingDefaults {
    private DataBindingDefaults() {
    }

    public static DataBindingComponent getDefaultComponent() {
        return DataBindingUtil.getDefaultComponent();
    }
}
