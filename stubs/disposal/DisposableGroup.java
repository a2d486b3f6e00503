// Stand-in for RxJava's CompositeDisposable under the compiled code's name; hands on to one.
package disposal;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public final class DisposableGroup implements Disposable {
    public final CompositeDisposable group = new CompositeDisposable();

    public final boolean add(Disposable disposable) {
        return group.add(disposable);
    }

    public final boolean remove(Disposable disposable) {
        return group.remove(disposable);
    }

    @Override
    public final void dispose() {
        group.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return group.isDisposed();
    }
}
