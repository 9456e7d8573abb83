package callback;

import app.cache.Logger;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Wraps an app's callback so that what it throws is logged and goes no further: the SDK's task
 * that reports through it is not failed by the app's own code.
 */
public final class CallbackWrapper implements InvocationHandler {
    private final Object callback;

    private CallbackWrapper(Object callback) {
        this.callback = callback;
    }

    @SuppressWarnings("unchecked")
    public static <T> T wrap(Class<T> type, T callback) {
        if (callback == null) return null;
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, new CallbackWrapper(callback));
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(callback, args);
        }
        try {
            return method.invoke(callback, args);
        } catch (InvocationTargetException e) {
            Logger.error("CallbackWrapper", "callback " + method.getName() + " failed", e.getCause());
            return null;
        }
    }
}
