// Stand-in for RxJava's LambdaObserver: hands each item to the consumer; disposable.
package observers;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class ConsumerObserver extends DisposableObserver<Object> {
    public final Consumer<Object> consumer;

    public ConsumerObserver(Consumer<Object> consumer) {
        this.consumer = consumer;
    }

    @Override
    public void onNext(Object item) {
        try {
            consumer.accept(item);
        } catch (Throwable error) {
            dispose();
            onError(error);
        }
    }

    @Override
    public void onError(Throwable error) {
        RxJavaPlugins.onError(error);
    }

    @Override
    public void onComplete() {
    }
}
