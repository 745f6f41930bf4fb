package androidx.datastore.rxjava3;

import androidx.datastore.core.DataStore;

import java.util.concurrent.Executors;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.rx3.RxConvertKt;

/**
 * Stand-in for androidx.datastore:datastore-rxjava3 (not served): an RxJava 3 face over the served
 * DataStore, which does the storing. Updates start at once, one after another in call order.
 */
public final class RxDataStore<T> {
    private final DataStore<T> delegate;
    /**
     * Updates run on this store-owned thread; the library runs them in the scope given to create.
     */
    private final Scheduler updates = Schedulers.from(Executors.newSingleThreadExecutor());

    private RxDataStore(DataStore<T> delegate) {
        this.delegate = delegate;
    }

    public static <T> RxDataStore<T> create(DataStore<T> delegate) {
        return new RxDataStore<>(delegate);
    }

    public Flowable<T> data() {
        return RxConvertKt.asFlowable(delegate.getData(), EmptyCoroutineContext.INSTANCE);
    }

    public Single<T> updateDataAsync(Function<T, Single<T>> transform) {
        Function2<T, Continuation<? super T>, Object> update = (current, continuation) -> {
            try {
                // Blocks on the transform's Single, where the library awaits it without blocking.
                return transform.apply(current).blockingGet();
            } catch (Throwable e) {
                throw Exceptions.propagate(e);
            }
        };
        Single<T> result = Single.fromCallable(() -> BuildersKt.<T>runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> delegate.updateData(update, (Continuation<? super T>) continuation)))
                .subscribeOn(updates)
                .cache();
        result.subscribe(value -> { }, error -> { });
        return result;
    }
}
