/*
 * Checks that disposing a texture load before its asset arrives makes blockingGet return null
 * instead of blocking. The ten-second timeout fails the test if it waits.
 */
package com.google.tango.measure.asset;

import static org.junit.Assert.assertNull;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.google.tango.measure.state.RenderEvents;
import java.lang.reflect.Proxy;
import org.junit.After;
import org.junit.Test;

/** Loads that end before their asset arrives. */
public class MeasureAssetManagerImplTest {
  @After
  public void noApplication() {
    // Clears the proxy application so no later test sees it in Gdx.app.
    Gdx.app = null;
  }

  @Test(timeout = 10_000)
  public void disposedLoadGivesNoAssetWithoutWaiting() {
    // The manager logs each load through the application.
    Gdx.app =
        (Application)
            Proxy.newProxyInstance(
                Application.class.getClassLoader(),
                new Class<?>[] {Application.class},
                (proxy, method, args) -> null);
    // The resolver returns null for every file name, so the load has no file to read and only
    // dispose can end it.
    MeasureAssetManagerImpl manager =
        new MeasureAssetManagerImpl(new AssetManager(fileName -> null), new RenderEvents());
    AssetLoad<Texture> load = manager.loadTexture(TextureAsset.SURFACE_DOTS_PARAM);

    load.dispose();

    assertNull(load.blockingGet());
  }
}
