package app.core.data.net.callback;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Hands a failed call to onError(String) with its message.
 */
public abstract class ResponseSubscriber<T> extends DisposableSubscriber<T> {

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable t) {
        onError(t.getMessage());
    }

    public abstract void onError(String msg);

    @Override
    public void onComplete() {
    }
}
