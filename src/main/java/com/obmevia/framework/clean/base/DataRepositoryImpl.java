package com.obmevia.framework.clean.base;

import com.obmevia.framework.net.RetrofitHelper;

/**
 * Base of the Retrofit-backed repositories: a subclass names its server with baseUrl() and builds
 * its service interfaces with createService.
 */
public abstract class DataRepositoryImpl implements DataRepository {

    /**
     * Base URL (ending with "/") the service paths are resolved against.
     */
    public abstract String baseUrl();

    /**
     * A Retrofit service for baseUrl(), built by RetrofitHelper (shared OkHttp client, Gson, RxJava2
     * call adapter).
     */
    protected <S> S createService(Class<S> service) {
        // baseUrl() is read on each call, so services created after the value changes use the new
        // server. Services already created keep the old one.
        return RetrofitHelper.instance().createService(baseUrl(), service);
    }
}
