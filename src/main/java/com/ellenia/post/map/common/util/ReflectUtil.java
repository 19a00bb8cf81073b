/*
 * Wraps an arbitrary object and forwards equality, hash code and string form to it, so two
 * wrappers compare like the objects they hold. The nested unchecked exception carries reflection
 * failures without requiring throws clauses.
 */
package com.ellenia.post.map.common.util;

/**
 * 对Java反射的简单封装。
 */
public final class ReflectUtil {
    /**
     * 包装的对象
     */
    private Object wrappedObject;

    public ReflectUtil(Object wrappedObject) {
        this.wrappedObject = wrappedObject;
    }

    /**
     * 如果你想获取被包装过的对象，就使用这个。
     */
    @SuppressWarnings("unchecked")
    public <T> T getWrappedObject() {
        // The cast is unchecked here. A wrong target type fails with ClassCastException where the
        // caller assigns the result.
        return (T) wrappedObject;
    }

    @Override
    public boolean equals(Object obj) {
        // Only another ReflectUtil can be equal, and only when the wrapped objects are equal.
        return obj instanceof ReflectUtil && this.wrappedObject.equals(((ReflectUtil) obj).getWrappedObject());
    }

    @Override
    public int hashCode() {
        return this.wrappedObject.hashCode();
    }

    @Override
    public String toString() {
        return this.wrappedObject.toString();
    }

    public static class ReflectException extends RuntimeException {
        private static final long serialVersionUID = 858774075258496016L;

        public ReflectException(String message) {
            super(message);
        }

        public ReflectException(String message, Throwable cause) {
            super(message, cause);
        }

        public ReflectException(Throwable cause) {
            super(cause);
        }
    }

}
