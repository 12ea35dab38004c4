package com.obmevia.framework.clean;

import com.obmevia.framework.clean.base.DataRepository;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide registry of data repositories, keyed by the repository interface. Use cases look
 * their repository up here by the first type argument of their BaseUseCase superclass.
 */
public class RepositoryMgr {

    private static final RepositoryMgr INSTANCE = new RepositoryMgr();

    /**
     * Keyed by the exact interface class, so a lookup by an implementation class or a subinterface
     * finds nothing. ConcurrentHashMap lets registration and lookup happen on any thread.
     */
    private final Map<Class<?>, DataRepository> repositories = new ConcurrentHashMap<>();

    private RepositoryMgr() {
    }

    public static RepositoryMgr instance() {
        return INSTANCE;
    }

    /**
     * Registers (or replaces) the implementation of the given repository interface.
     */
    public <T extends DataRepository> RepositoryMgr addRepository(Class<T> type, DataRepository repository) {
        // A mismatch fails here at registration rather than as a ClassCastException at lookup. A
        // null repository also fails here.
        if (!type.isInstance(repository)) {
            throw new IllegalArgumentException(repository + " does not implement " + type.getName());
        }
        // Replacing an entry does not reach use cases that already fetched their repository,
        // because BaseUseCase keeps the first one.
        repositories.put(type, repository);
        return this;
    }

    /**
     * The implementation registered for the interface; throws if none was registered, because a
     * use case cannot run without it.
     */
    public <T extends DataRepository> T getRepository(Class<T> type) {
        DataRepository repository = repositories.get(type);
        if (repository == null) {
            throw new IllegalStateException("No repository registered for " + type.getName()
                    + "; call NetAppProvider.createRepository() first");
        }
        return type.cast(repository);
    }
}
