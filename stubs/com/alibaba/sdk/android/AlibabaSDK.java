/* Stand-in for the sign-in, cart and trade SDK, which no registry serves: only the members the app calls. */
package com.alibaba.sdk.android;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out one instance of each service for the life of the process.
 */
public class AlibabaSDK {

    private static final Map<Class<?>, Object> services = new HashMap<>();

    public static synchronized <T> T getService(Class<T> type) {
        Object service = services.get(type);
        if (service == null) {
            try {
                service = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("no such service: " + type.getName(), e);
            }
            services.put(type, service);
        }
        return type.cast(service);
    }
}
