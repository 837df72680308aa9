package com.google.tango.measure.util;

import com.google.common.base.Optional;

import io.reactivex.Observable;
import io.reactivex.ObservableOperator;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.plugins.RxJavaPlugins;

/** Rx operators shared by the app's streams. */
public final class Observables {

  private Observables() {
    throw new AssertionError("Non-instantiable class.");
  }

  /**
   * Maps each item and drops the items that the mapper maps to null, which a plain map would reject.
   * Use with {@link Observable#lift}.
   */
  public static <T, R> ObservableOperator<R, T> mapSkipNull(
      Function<? super T, ? extends R> mapper) {
    return downstream -> new MapSkipNullObserver<>(downstream, mapper);
  }

  /**
   * Mirrors {@code source} while the latest flag is true and emits nothing while it is false. Each
   * true subscribes to the source afresh, so a timer in it restarts.
   */
  public static <T> ObservableTransformer<Boolean, T> switchMapEnabled(ObservableSource<T> source) {
    return enabledFlags ->
        enabledFlags.switchMap(enabled -> enabled ? source : Observable.<T>empty());
  }

  /** Emits the values of the present optionals and drops the absent ones. */
  public static <T> ObservableTransformer<Optional<T>, T> presentValues() {
    return optionals -> optionals.filter(Optional::isPresent).map(Optional::get);
  }

  /**
   * Replaces each item by the latest value of {@code latest}; items that come before its first
   * value are dropped.
   */
  public static <T, R> ObservableTransformer<T, R> mapToLatest(ObservableSource<R> latest) {
    return items -> items.withLatestFrom(latest, (item, value) -> value);
  }

  private static final class MapSkipNullObserver<T, R> implements Observer<T>, Disposable {
    private final Observer<? super R> downstream;
    private final Function<? super T, ? extends R> mapper;
    private Disposable upstream;
    private boolean done;

    MapSkipNullObserver(Observer<? super R> downstream, Function<? super T, ? extends R> mapper) {
      this.downstream = downstream;
      this.mapper = mapper;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
      upstream = disposable;
      downstream.onSubscribe(this);
    }

    @Override
    public void onNext(T item) {
      if (done) {
        return;
      }
      R mapped;
      try {
        mapped = mapper.apply(item);
      } catch (Throwable error) {
        Exceptions.throwIfFatal(error);
        upstream.dispose();
        onError(error);
        return;
      }
      if (mapped != null) {
        downstream.onNext(mapped);
      }
    }

    @Override
    public void onError(Throwable error) {
      if (done) {
        RxJavaPlugins.onError(error);
        return;
      }
      done = true;
      downstream.onError(error);
    }

    @Override
    public void onComplete() {
      if (!done) {
        done = true;
        downstream.onComplete();
      }
    }

    @Override
    public void dispose() {
      upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
      return upstream.isDisposed();
    }
  }
}
