// Stand-in for android.arch.lifecycle:common-java8 (not served by the registry): the observer
// interface with no-op defaults that the app's UiComponents implement. It extends the lifecycle
// library's package-private FullLifecycleObserver, so Lifecycling dispatches every event to it.
package android.arch.lifecycle;

public interface DefaultLifecycleObserver extends FullLifecycleObserver {
  @Override
  default void onCreate(LifecycleOwner owner) {}

  @Override
  default void onStart(LifecycleOwner owner) {}

  @Override
  default void onResume(LifecycleOwner owner) {}

  @Override
  default void onPause(LifecycleOwner owner) {}

  @Override
  default void onStop(LifecycleOwner owner) {}

  @Override
  default void onDestroy(LifecycleOwner owner) {}
}
