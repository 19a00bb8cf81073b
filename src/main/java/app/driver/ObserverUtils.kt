/*
 * Wraps a (T) -> Unit function as an Observer that passes each changed value to that function.
 */
package app.driver

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer相关工具类
 */
class ObserverUtils {
    
    /**
     * 观察者适配器，将函数包装为观察者
     */
    class ObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
        
        override fun onChanged(value: T) {
            function(value)
        }
        
        override fun getFunctionDelegate(): Function<*> {
            return function
        }
        
        override fun hashCode(): Int {
            return getFunctionDelegate().hashCode()
        }
        
        /**
         * Equality follows the wrapped function, matching hashCode, so two adapters around the
         * same function instance are equal. The other object only needs to be both an Observer and
         * a FunctionAdapter.
         */
        override fun equals(o: Any?): Boolean {
            return if (o is Observer<*> && o is FunctionAdapter) {
                getFunctionDelegate() == o.getFunctionDelegate()
            } else {
                false
            }
        }
    }
}
