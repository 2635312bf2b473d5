/*
 * Subscriber that forwards each emitted value to an overridable onSuccess.
 */
package app.core.data.net.callback;

public abstract class ApiCallback<T> extends ResponseSubscriber<T> {

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    public void onSuccess(T t) {
    }
}
