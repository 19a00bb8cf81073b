/*
 * Reads a JsModule-annotated class by reflection: it keeps the constructor that takes a
 * PaladinHost and maps each exported name to a public method carrying JsMethod. ModuleRegistry
 * holds one per module, ModuleInvoker looks methods up here by name, and PaladinHost calls
 * newBridge to build one module instance per page.
 */
package app.driver;

import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * JS交互文件相关信息 且为每个module新建一个对应的bridge
 */
public class ModuleInfo<T extends HostComponent> {

    private Constructor<? extends T> constructor;
    private String moduleName;
    private final Map<String, Method> methodsByName = new ConcurrentHashMap<>();//模块中方法名与方法的映射
    /**
     * Keeps export names in discovery order, duplicates included, while the map keeps only the
     * last method found for a repeated name.
     */
    private final List<String> methodNames = new ArrayList<>();

    public ModuleInfo(Class<? extends T> cls) {
        init(cls);
    }

    private void init(Class<? extends T> cls) {
        try {
            // Looked up before the annotations are read, so a class without a PaladinHost
            // constructor ends in the catch with nothing registered.
            constructor = cls.getDeclaredConstructor(new Class[]{PaladinHost.class});//获取模块实现类的构造函数
            JsModule bridgeAnnotation = cls.getAnnotation(JsModule.class);
            if (bridgeAnnotation != null) {
                // The class name, not the annotation's moduleName; PaladinHost caches bridge
                // instances under this value.
                moduleName = cls.getName();
                // getMethods returns public methods only, inherited ones included.
                Method[] methods = cls.getMethods();//遍历实现类的所有方法
                for (Method method : methods) {
                    JsMethod methodAnnotation = method.getAnnotation(JsMethod.class);
                    if (methodAnnotation != null) {
                        // An empty methodName in the annotation falls back to the Java method
                        // name.
                        if (TextUtils.isEmpty(methodAnnotation.methodName())) {
                            methodsByName.put(method.getName(), method);
                            methodNames.add(method.getName());
                        } else {
                            methodsByName.put(methodAnnotation.methodName(), method);//建立本方法与实现类之间的方法字段映射
                            methodNames.add(methodAnnotation.methodName());
                        }
                    }
                }
            } else {
                throw new RuntimeException("Cannot find Paladin module bridge annotation");
            }

        } catch (Exception e) {
            // Failures are logged and reported, not thrown, so the object can be left with a null
            // constructor or no methods.
            PldLog.error("PLDModuleInfo", "Error to create paladin for " + e.getLocalizedMessage());
            ErrorReporter.INSTANCE.reportThrowable(e);
        }
    }

    public T newBridge(PaladinHost pldJSBundle) {
        // If init never set the constructor, this call fails, the error is reported and null is
        // returned.
        try {
            //通过反射创建模块实例
            return constructor.newInstance(pldJSBundle);
        } catch (Exception e) {
            PldLog.error("PLDModuleInfo", "create module bridge error");
            ErrorReporter.INSTANCE.reportThrowable(e);
        }

        return null;
    }

    public String[] getMethodNames() {
        // Copies the names into a fresh array in the list's order.
        int length = methodNames.size();
        String[] methodArr = new String[length];
        for (int i = 0; i < length; i++) {
            methodArr[i] = methodNames.get(i);
        }
        return methodArr;
    }

    public String getModuleName() {
        return moduleName;
    }

    public Method getMethod(String methodName) {
        return methodsByName.get(methodName);
    }
}
