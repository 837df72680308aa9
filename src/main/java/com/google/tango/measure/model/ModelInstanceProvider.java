package com.google.tango.measure.model;

import static com.google.common.base.Preconditions.checkState;

import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.ModelInstance;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Provider;

/** A utility for creating disposable {@link ModelInstance ModelInstances}. */
public interface ModelInstanceProvider extends Provider<ModelInstance>, Disposable {
  /**
   * Returns a {@link ModelInstanceProvider} serving {@link ModelInstance instances} of {@code
   * model}. Disposing the provider disposes {@code model}.
   */
  static ModelInstanceProvider from(Model model) {
    return new ModelInstanceProvider() {
      private final AtomicBoolean disposed = new AtomicBoolean(false);

      @Override
      public ModelInstance get() {
        // Fails with IllegalStateException once disposed, because new instances would draw on the
        // freed model.
        checkState(!disposed.get(), "Provider is disposed.");
        return new ModelInstance(model);
      }

      @Override
      public boolean isDisposed() {
        return disposed.get();
      }

      @Override
      public void dispose() {
        // compareAndSet lets only the first caller dispose the model, so repeated or concurrent
        // dispose calls never free it twice.
        if (disposed.compareAndSet(false /*expected*/, true /*newValue*/)) {
          model.dispose();
        }
      }
    };
  }
}
