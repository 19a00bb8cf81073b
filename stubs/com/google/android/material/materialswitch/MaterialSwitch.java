// Stand-in for material's MaterialSwitch (material 1.7+), which the build can't take: Debian's aapt
// reads material's resources only up to 1.4.0. It is material 1.4.0's switch under this name.
package com.google.android.material.materialswitch;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.switchmaterial.SwitchMaterial;

public class MaterialSwitch extends SwitchMaterial {
    public MaterialSwitch(Context context) {
        super(context);
    }

    public MaterialSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
