// Stand-in for MVPArt 2.5 (me.jessyan:art), which no registry here serves:
// only the members this app calls.
package me.jessyan.art.integration;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import me.jessyan.art.mvp.IRepositoryManager;
import retrofit2.Retrofit;

/** Makes the Retrofit services (one per interface) and the models. */
public final class RepositoryManager implements IRepositoryManager {
    private final Callable<Retrofit> retrofit;
    private final Map<Class<?>, Object> services = new HashMap<>();

    public RepositoryManager(Callable<Retrofit> retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public synchronized <T> T createRetrofitService(Class<T> service) {
        Object s = services.get(service);
        if (s == null) {
            try {
                s = retrofit.call().create(service);
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            services.put(service, s);
        }
        return service.cast(s);
    }

    /**
     * Builds a new model on each call, falling back to a no-arg constructor, whereas MVPArt caches
     * one instance per class built by its public constructor that takes IRepositoryManager.
     */
    @Override
    public <T> T createRepository(Class<T> repository) {
        try {
            for (Constructor<?> c : repository.getDeclaredConstructors()) {
                Class<?>[] p = c.getParameterTypes();
                if (p.length == 1 && p[0].isInstance(this)) {
                    c.setAccessible(true);
                    return repository.cast(c.newInstance(this));
                }
            }
            Constructor<T> c = repository.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + repository.getName(), e);
        }
    }
}
