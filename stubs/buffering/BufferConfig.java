// Stand-in for RxJava's Flowable.bufferSize().
package buffering;

import io.reactivex.rxjava3.core.Flowable;

public final class BufferConfig {
    public static final int bufferSize = Flowable.bufferSize();
}
