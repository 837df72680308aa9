package com.google.android.libraries.stitch.binder;

import java.util.Set;

/**
 * A RootModule allows for a dependency graph to be captured at compile time.
 */
public interface RootModule extends Module {

  /** Each source module (and its dependencies) within this RootModule's sub-graph of dependencies.
   */
  Set<String> getSourceModuleNames();

  /**
   * Install any constants from any of the modules in the sub-graph of this module.
   *
   * @param binder The binder to install the constants in.
   */
  void bindConstants(Binder binder);
}
