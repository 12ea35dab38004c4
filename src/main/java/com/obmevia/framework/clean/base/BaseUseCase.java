package com.obmevia.framework.clean.base;

import com.obmevia.framework.clean.RepositoryMgr;
import com.obmevia.framework.clean.rx.ResControlOwner;
import com.obmevia.framework.clean.rx.SimpleSubscriber;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * One request of the clean layer: a subclass builds the Observable from its repository
 * (buildObservable) and the subscriber that turns the result into callback calls
 * (buildSubscriber); execute runs the request on the io scheduler and delivers on the main thread.
 * The use case belongs to a ResControlOwner (a presenter) and is cancelled when that owner ends.
 *
 * @param <R> repository interface, looked up in RepositoryMgr
 * @param <P> request parameter
 * @param <C> callback interface
 * @param <T> response type
 */
public abstract class BaseUseCase<R extends DataRepository, P extends BaseReqParameter, C extends BaseCallback, T> {

    private final ResControlOwner<Object> controlOwner;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private R dataRepository;
    private boolean registered;

    private P cachedParam;
    private T cachedResult;
    private boolean hasCachedResult;

    public BaseUseCase(ResControlOwner<Object> controlOwner) {
        this.controlOwner = controlOwner;
    }

    protected abstract Observable<T> buildObservable(P param, C callback);

    protected abstract SimpleSubscriber<T> buildSubscriber(P param, C callback);

    /**
     * The repository named by this use case's first type argument, as registered in
     * RepositoryMgr.
     */
    @SuppressWarnings("unchecked")
    protected R getDataRepository() {
        // Looked up once and kept, so a later replacement in RepositoryMgr is not seen by this
        // instance.
        if (dataRepository == null) {
            dataRepository = (R) RepositoryMgr.instance().getRepository(repositoryType());
        }
        return dataRepository;
    }

    public void execute(P param, C callback) {
        execute(param, callback, false);
    }

    /**
     * Runs the request. With isCache true, a result already received for an equal param is
     * delivered again instead of asking the server; a failure while building the request (for
     * example a null param the subclass does not accept) reaches the subscriber as an error.
     */
    public void execute(P param, C callback, boolean isCache) {
        // Without an owner the request is tied to no lifetime and runs until it completes or
        // cancel is called.
        if (controlOwner != null) {
            if (controlOwner.isReleased()) {
                // An ended owner gets no request and no callback at all, not even an error.
                return;
            }
            // The use case is handed to its owner only once, so UseCaseControl can cancel it when
            // the owner ends.
            if (!registered) {
                registered = true;
                controlOwner.addRes(this);
            }
        }
        SimpleSubscriber<T> subscriber = buildSubscriber(param, callback);
        Observable<T> observable;
        synchronized (this) {
            // A cache hit skips subscribeOn but still passes through observeOn below, so the
            // callback is still delivered on the main thread.
            if (isCache && hasCachedResult && Objects.equals(cachedParam, param)) {
                observable = Observable.just(cachedResult);
            } else {
                try {
                    observable = buildObservable(param, callback);
                } catch (Throwable e) {
                    observable = Observable.error(e);
                }
                if (observable == null) {
                    observable = Observable.error(new NullPointerException("buildObservable returned null"));
                }
                if (isCache) {
                    // The cache is written on the io thread, hence the lock on this use case. Only
                    // calls with isCache true fill it, and a later one with another param replaces
                    // it.
                    observable = observable.doOnNext(result -> {
                        synchronized (BaseUseCase.this) {
                            cachedParam = param;
                            cachedResult = result;
                            hasCachedResult = result != null;
                        }
                    });
                }
                observable = observable.subscribeOn(Schedulers.io());
            }
        }
        // The subscription goes both to cancel's set and to the owner, so either cancel or the
        // owner's end disposes it.
        SimpleSubscriber<T> running = observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(subscriber);
        disposables.add(running);
        if (controlOwner != null) {
            controlOwner.addRes(running);
        }
    }

    /**
     * Disposes every running request of this use case; their callbacks are not called afterwards.
     */
    public void cancel() {
        // Uses clear, not dispose, so the use case can run again after cancel.
        disposables.clear();
    }

    private Class<R> repositoryType() {
        Class<?> type = getClass();
        // Only the class that extends BaseUseCase directly carries the type arguments, so walk up
        // to it. For BaseUseCase<FooRepository, FooParam, FooCallback, Foo> this returns
        // FooRepository.class.
        while (type != null && type.getSuperclass() != BaseUseCase.class) {
            type = type.getSuperclass();
        }
        if (type != null) {
            Type superType = type.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type repository = ((ParameterizedType) superType).getActualTypeArguments()[0];
                // A type variable or parameterized type cannot be looked up, so it falls through
                // to the exception.
                if (repository instanceof Class) {
                    @SuppressWarnings("unchecked")
                    Class<R> repositoryClass = (Class<R>) repository;
                    return repositoryClass;
                }
            }
        }
        throw new IllegalStateException(getClass().getName()
                + " must extend BaseUseCase with a concrete repository type");
    }
}
