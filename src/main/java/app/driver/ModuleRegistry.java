/*
 * Builds the table of JS-callable modules: the built-in modules first, then each non-null class
 * from AppContext's module set, each read into a ModuleInfo and filed under its JsModule
 * moduleName, or its class name when that is empty. getBridgeInfo serves ModuleInvoker's lookups
 * and getMethodNames exposes each module's exported names.
 */
package app.driver;

import android.text.TextUtils;

import com.lantatra.sdk.module.PLDKeyboardModule;
import com.lantatra.sdk.module.PLDLocalizationModule;
import com.lantatra.sdk.module.PLDModalModule;
import com.lantatra.sdk.module.PLDVCModule;
import com.lantatra.sdk.module.nav.PLDNavigatorModule;
import com.lantatra.sdk.module.net.PLDNetworkModule;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * 初始化时注册内置及扩展模块，并通过反射读取模块注解
 */
public class ModuleRegistry {

    private final Map<String, ModuleInfo<HostComponent>> bridgeInfos = new HashMap<>();
    /**
     * Same keys as bridgeInfos; the values are the name arrays taken from each ModuleInfo.
     */
    private final Map<String, String[]> methodNames = new HashMap<>();//各模块注解的方法名
    @SuppressWarnings("unchecked")
    public ModuleRegistry() {
        // 内置模块
        register(PLDVCModule.class);//视图赋值交互
        register(PLDModalModule.class);//弹框交互
        register(PLDNavigatorModule.class);//路由交互
        register(PLDKeyboardModule.class);//键盘交互
        register(PLDNetworkModule.class);//网络请求交互
        register(PLDLocalizationModule.class);//多语言

        registerAll();
    }


    private void register(Class<? extends HostComponent> cls) {
        //获取模块名和交互方法
        PldLog.info("PaladinRegistry", cls.getSimpleName());
        // Built before the annotation check, so a class without JsModule is still read and
        // reported by ModuleInfo, then left out here.
        ModuleInfo<HostComponent> info = new ModuleInfo<>(cls);
        JsModule bridgeAnnotation = cls.getAnnotation(JsModule.class);
        if (bridgeAnnotation != null) {
            if (TextUtils.isEmpty(bridgeAnnotation.moduleName())) {
                // A later class with the same key replaces the earlier entry in both maps.
                bridgeInfos.put(cls.getName(), info);
                methodNames.put(cls.getName(), info.getMethodNames());
            } else {
                bridgeInfos.put(bridgeAnnotation.moduleName(), info);//建立模块名与模块信息的映射
                methodNames.put(bridgeAnnotation.moduleName(), info.getMethodNames());//建立模块名与方法名列表的映射
            }

        }

    }


    /**
     * Runs after the built-ins, so an extra module registered under a built-in's name replaces it.
     */
    private void registerAll() {
        HashSet<Class<? extends HostComponent>> set = AppContext.getInstance().getModuleClasses();
        if (set.size() > 0) {
            for (Class<? extends HostComponent> item : set) {
                if (item != null) {
                    register(item);
                }
            }
        }
    }

    /**
     * 根据模块名返回对应的模块信息
     */
    public ModuleInfo<HostComponent> getBridgeInfo(String name) {
        return bridgeInfos.get(name);
    }

    public Map<String, String[]> getMethodNames() {
        // Returns the live map, not a copy.
        return methodNames;
    }
}
