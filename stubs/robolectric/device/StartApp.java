// Starts the app as a phone does, from its launcher icon, on the phone stand-in, then lets the
// user's taps happen: run with  mvn -B test -Dtest=StartApp [-Dsteps=a,b,...]  where each step
// is a view id to tap (e.g. button_next_step), "back", or "launcher" (start the app again).
// After each step it prints the activity in front and its texts; at the end it saves a picture of
// the screen as target/screen.png.
package device;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
  private static final long FRAMES_MILLIS = 3000;

  @Test
  public void start() throws Exception {
    Phone phone = new Phone();
    phone.launch();
    phone.runFor(FRAMES_MILLIS);
    System.out.println("Showing: " + phone.describe());
    for (String step : System.getProperty("steps", "").split(",")) {
      if (step.trim().isEmpty()) {
        continue;
      } else if (step.trim().equals("back")) {
        phone.back();
      } else if (step.trim().equals("launcher")) {
        phone.launch();
      } else {
        phone.tap(step.trim());
      }
      phone.runFor(FRAMES_MILLIS);
      System.out.println("After " + step.trim() + ": " + phone.describe());
    }
    phone.screenshot(new File("target/screen.png"));
    System.out.println("Saved target/screen.png");
    phone.close();
  }
}
