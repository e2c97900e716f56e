// Stand-in for WMRouter (com.sankuai.waimai.router), a library no registry serves: written from the
// project's callers. The service registry: the generated ServiceInit_* classes put each
// implementation under its interface and key; get() makes (or, for singletons, reuses) an instance.
package com.sankuai.waimai.router.service;

import android.content.Context;

import com.sankuai.waimai.router.core.Debugger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ServiceLoader<I> {
    /** The class the build generates to call every ServiceInit_*.registerServices(). */
    private static final String INIT_CLASS = "com.sankuai.waimai.router.generated.ServiceLoaderInit";

    private static final Map<Class<?>, ServiceLoader<?>> SERVICES = new HashMap<>();
    private static final Map<Class<?>, Object> SINGLETONS = new HashMap<>();
    private static boolean sInitDone;
    private static Context sContext;

    private static final class Impl {
        final String key;
        final Class<?> implementation;
        final boolean singleton;

        Impl(String key, Class<?> implementation, boolean singleton) {
            this.key = key;
            this.implementation = implementation;
            this.singleton = singleton;
        }
    }

    private final Class<I> mInterface;
    private final Map<String, Impl> mImpls = new LinkedHashMap<>();

    private ServiceLoader(Class<I> interfaceClass) {
        mInterface = interfaceClass;
    }

    /** Context handed to implementations whose constructor takes one. */
    public static void setContext(Context context) {
        sContext = context;
    }

    /** Runs the generated registrations once. */
    public static void lazyInit() {
        synchronized (SERVICES) {
            if (sInitDone) {
                return;
            }
            sInitDone = true;
        }
        try {
            Class.forName(INIT_CLASS).getMethod("init").invoke(null);
        } catch (Exception e) {
            Debugger.fatal(e);
        }
    }

    @SuppressWarnings("unchecked")
    public static void put(Class interfaceClass, String key, Class implementClass, boolean singleton) {
        synchronized (SERVICES) {
            ServiceLoader loader = SERVICES.get(interfaceClass);
            if (loader == null) {
                loader = new ServiceLoader(interfaceClass);
                SERVICES.put(interfaceClass, loader);
            }
            loader.mImpls.put(key, new Impl(key, implementClass, singleton));
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> ServiceLoader<T> load(Class<T> interfaceClass) {
        lazyInit();
        synchronized (SERVICES) {
            ServiceLoader<T> loader = (ServiceLoader<T>) SERVICES.get(interfaceClass);
            if (loader == null) {
                loader = new ServiceLoader<>(interfaceClass);
                SERVICES.put(interfaceClass, loader);
            }
            return loader;
        }
    }

    /** The implementation registered under key, or null. */
    public <T extends I> T get(String key) {
        Impl impl;
        synchronized (SERVICES) {
            impl = mImpls.get(key);
        }
        return impl == null ? null : this.<T>create(impl);
    }

    public <T extends I> List<T> getAll() {
        List<Impl> impls;
        synchronized (SERVICES) {
            impls = new ArrayList<>(mImpls.values());
        }
        if (impls.isEmpty()) {
            return Collections.emptyList();
        }
        List<T> services = new ArrayList<>();
        for (Impl impl : impls) {
            T service = create(impl);
            if (service != null) {
                services.add(service);
            }
        }
        return services;
    }

    @SuppressWarnings("unchecked")
    private <T extends I> T create(Impl impl) {
        synchronized (SINGLETONS) {
            if (impl.singleton && SINGLETONS.containsKey(impl.implementation)) {
                return (T) SINGLETONS.get(impl.implementation);
            }
            Object instance = newInstance(impl.implementation);
            if (instance != null && !mInterface.isInstance(instance)) {
                Debugger.fatal("%s does not implement %s", impl.implementation, mInterface);
                return null;
            }
            if (instance != null && impl.singleton) {
                SINGLETONS.put(impl.implementation, instance);
            }
            return (T) instance;
        }
    }

    private static Object newInstance(Class<?> clazz) {
        try {
            return clazz.getConstructor().newInstance();
        } catch (NoSuchMethodException e) {
            try {
                return clazz.getConstructor(Context.class).newInstance(sContext);
            } catch (Exception e2) {
                Debugger.fatal(e2);
            }
        } catch (Exception e) {
            Debugger.fatal(e);
        }
        return null;
    }
}
