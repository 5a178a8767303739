package ke.co.android.smartshamba.application;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, its host here, and prints the texts on its first screen. Not
 * a test: the README runs it by name, against the stub server, through the http proxy settings.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        for (String text : MainActivityTest.texts(activity.getWindow().getDecorView())) {
            if (!text.isEmpty()) {
                System.out.println(text);
            }
        }
    }
}
