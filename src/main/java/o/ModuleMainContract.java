package o;

import com.garterio.lib_common.mvp.IModel;

/**
 * The model role of the main module's screen; ModuleMainModel fills it and no member is called.
 */
public interface ModuleMainContract extends IModel {
}
