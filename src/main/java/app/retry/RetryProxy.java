/*
 * Wraps an nj.a_2 in a dynamic proxy so every interface call passes through RetryHandler. The
 * handler first calls the target, then checks two things: whether the result is an mj.c_2 whose
 * c().d() is 401, and whether the target's own method declaration carries Retryable. Only when
 * both hold does it call the target's a(). Depending on that response, it either returns early or
 * re-runs the original call once with the same arguments.
 */
package app.retry;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class RetryProxy {
    /**
     * The proxy implements only nj.a_2 and uses the target's class loader, so casting it to the
     * target's concrete class fails.
     */
    public static nj.a_2 wrap(nj.a_2 eventSenderPair) {
        return (nj.a_2) Proxy.newProxyInstance(
                eventSenderPair.getClass().getClassLoader(),
                new Class[]{nj.a_2.class},
                new RetryHandler(eventSenderPair)
        );
    }

    /**
     * Repeats a call marked {@link Retryable} once when it answered 401 and the target's
     * {@code a()} call then succeeds.
     */
    public static class RetryHandler implements InvocationHandler {
        public final nj.a_2 target;

        /**
         * ConcurrentHashMap, so proxy calls from several threads can share the cache. Two threads
         * may both compute a missing entry, and they store the same value.
         */
        public final Map annotationCache;

        public RetryHandler(nj.a_2 target) {
            this.target = target;
            this.annotationCache = new ConcurrentHashMap(0);
        }

        /**
         * Any result that is not an mj.c_2, null included, counts as not 401, so the call is not
         * repeated.
         */
        public static boolean isUnauthorized(Object obj) {
            if (obj instanceof mj.c_2) {
                return ((mj.c_2) obj).c().d() == 401;
            } else {
                return false;
            }
        }

        /**
         * Looks up the interface method by name and parameter types on the target's class and then
         * on each superclass. Interfaces of the target are not searched. A declaration without
         * Retryable does not stop the walk, so if Impl overrides an annotated Base method without
         * the annotation, the Base declaration still makes this return true.
         */
        public final boolean hasRetryAnnotation(Method method) {
            Boolean cached = (Boolean) this.annotationCache.get(method);
            if (cached != null)
                return cached.booleanValue();
            String name = method.getName();
            Class[] parameterTypes = method.getParameterTypes();
            for (Class<?> type = this.target.getClass(); type != null; type = type.getSuperclass()) {
                try {
                    Method declaredMethod = type.getDeclaredMethod(name, parameterTypes);
                    if (((Retryable) declaredMethod
                            .getAnnotation(Retryable.class)) != null) {
                        this.annotationCache.put(method, Boolean.valueOf(true));
                        return true;
                    }
                } catch (NoSuchMethodException noSuchMethodException) {
                    // not declared on this class; go on with the superclass
                }
            }
            this.annotationCache.put(method, Boolean.valueOf(false));
            return false;
        }

        /**
         * Object methods such as toString, equals and hashCode also arrive here and go to the
         * target.
         */
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            Object result;
            try {
                // The reflection wrapper is unwrapped, so callers see the target's own exception.
                result = method.invoke(this.target, args);
            } catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getTargetException();
            }
            // The annotation is checked only after the first call returns, so every call runs the
            // target once whether or not it is retryable.
            if (hasRetryAnnotation(method) && isUnauthorized(result)) {
                mj.c_2 refreshResponse = this.target.a();
                if (!refreshResponse.g()) {
                    // When g() is false, there is no retry: the a() response is returned if its
                    // f() is true, and otherwise the original 401 result is returned.
                    return refreshResponse.f() ? refreshResponse : result;
                }
                try {
                    // The repeat happens once and its result is returned as is, even if it is 401
                    // again, so there is no retry loop.
                    return method.invoke(this.target, args);
                } catch (InvocationTargetException invocationTargetException) {
                    throw invocationTargetException.getTargetException();
                }
            }
            return result;
        }
    }
}
