/*
 * An RxJava Observer that hands each emitted value to the subclass's onSuccess and the terminal
 * error to onFailed; onSubscribe and onComplete do nothing, so the Disposable isn't kept here.
 */
package app.network;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Routes each parsed answer to onSuccess and an error to onFailed.
 */
public abstract class BaseObserver implements Observer<Object> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object o) {
        onSuccess(o);
    }

    @Override
    public void onError(Throwable e) {
        onFailed(e);
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(Object obj);

    public abstract void onFailed(Throwable th);
}
