package com.google.tango.measure.gdx;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.google.tango.measure.ar.ArAnchor;
import com.google.tango.measure.ar.ArPlane;
import com.google.tango.measure.state.ApplicationControl;
import com.google.tango.measure.state.AreaState;
import java.lang.reflect.Proxy;
import org.junit.After;
import org.junit.Test;

/** Which touches go to the measurement, by the application's state. */
public class MeasurementGesturesTest {
  @After
  public void noApplication() {
    Gdx.app = null;
  }

  @Test
  public void touchesAreListenedToWhileAMeasurementIsUnderWay() {
    // Gesture detectors time long presses with the application's timer.
    Gdx.app = stub(Application.class);
    ApplicationControl appControl = new ApplicationControl();
    InputMultiplexer inputs = new InputMultiplexer();
    new MeasurementGestures(appControl, inputs, new PerspectiveCamera())
        .getMeasurementGestures()
        .subscribe();
    assertEquals(0, inputs.size());

    // An area takes three anchors, so after the first one it is being measured.
    appControl.setAppState(
        AreaState.create().updatePlane(stub(ArPlane.class)).addAnchor(stub(ArAnchor.class)));
    assertEquals(1, inputs.size());

    appControl.setAppState(AreaState.create());
    assertEquals(0, inputs.size());
  }

  private static <T> T stub(Class<T> type) {
    return type.cast(
        Proxy.newProxyInstance(
            type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> null));
  }
}
