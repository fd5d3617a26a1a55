package backend;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.junit.runners.model.InitializationError;

import java.io.FileOutputStream;
import java.net.URI;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start, as Android would do it, with Robolectric as the host: starts the backend stand-in
 * where the base_url setting points, opens the manifest's launcher, follows the screens it opens
 * until one stays, prints that screen's visible texts and writes its picture to target/start.png.
 * Run: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(StartApp.Host.class)
public class StartApp {
    /**
     * The picture needs Robolectric's native graphics, whose library exists for Linux on x86_64,
     * macOS and Windows, not for Linux on Arm.
     */
    static final boolean PICTURE = !(System.getProperty("os.name").startsWith("Linux")
            && !System.getProperty("os.arch").matches("amd64|x86_64"));

    /** Robolectric, in native graphics mode where this machine has its library. */
    public static class Host extends RobolectricTestRunner {
        static {
            if (PICTURE) {
                System.setProperty("robolectric.graphicsMode", "NATIVE");
            }
        }

        public Host(Class<?> testClass) throws InitializationError {
            super(testClass);
        }
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend backend = new Backend();
        backend.start(URI.create(app.getString(app.getResources().getIdentifier("base_url", "string", app.getPackageName()))).getPort());
        try {
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity screen = null;
            while (intent != null) {
                screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
                intent = null;
                for (long end = System.currentTimeMillis() + 5000; intent == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
                    shadowOf(Looper.getMainLooper()).idle();
                    intent = shadowOf(app).getNextStartedActivity();
                }
            }
            View root = screen.getWindow().getDecorView();
            System.out.println("Screen reached: " + screen.getClass().getSimpleName());
            printTexts(root);
            if (!PICTURE) {
                System.out.println("No picture: Robolectric's native graphics has no library for this machine.");
                return;
            }
            Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(picture));
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: target/start.png");
        } finally {
            backend.stop();
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text.length() > 0 || hint != null) {
                System.out.println("  " + (text.length() > 0 ? text : "[" + hint + "]"));
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
