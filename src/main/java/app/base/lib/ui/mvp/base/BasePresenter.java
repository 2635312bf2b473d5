package app.base.lib.ui.mvp.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the view and the running requests; detachView cancels them and drops the view.
 */
public class BasePresenter<V> {
    public V mView;
    public CompositeDisposable disposables = new CompositeDisposable();

    public BasePresenter(V view) {
        mView = view;
    }

    public void addSubscribe(Disposable disposable) {
        disposables.add(disposable);
    }

    public void detachView() {
        disposables.clear();
        mView = null;
    }
}
