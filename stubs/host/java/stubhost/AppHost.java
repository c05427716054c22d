// The host's part, as Android does it on a device: starts the stub web server that stands in for the
// outside sites, launches F_App and the launcher F_WelcomeActivity under Robolectric, builds the
// activity that the app starts next, and reads what the screen shows.
package stubhost;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kunminx.mymusicplayer.F_MainActivity;
import com.kunminx.mymusicplayer.F_WelcomeActivity;
import com.liulishuo.filedownloader.services.FileDownloadService;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;

public class AppHost {
    static IBinder downloadService;

    /** Launches the app as the system does and returns F_MainActivity once the welcome screen opens it. */
    public static F_MainActivity launch() {
        StubWebServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // Unlike the system, which would open each activity that was started, earlier starts are
        // only thrown away here, so the check below sees only what the welcome screen starts.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what earlier screens started is behind this launch
        }
        // As on a device: the media provider answers, the media play (each as one second of sound), storage has 1 GB free, and
        // FileDownloader's own service (the separate-process one, as no filedownloader.properties asks otherwise) binds.
        // Its process outlives the app's runs: one service serves them all (a second would take over the
        // message flow that the service and the app share in this one JVM).
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        ShadowStatFs.registerStats("/", 262144, 262144, 262144);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        if (downloadService == null) {
            downloadService = Robolectric.setupService(FileDownloadService.SeparateProcessService.class).onBind(new Intent());
        }
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FileDownloadService.SeparateProcessService.class), downloadService);
        Robolectric.buildActivity(F_WelcomeActivity.class).setup();
        Intent next = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10000)
                ? shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() : null;
        if (next == null || !F_MainActivity.class.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("F_MainActivity was not started: " + next);
        }
        // Only this one activity is built, and the welcome activity stays resumed beside it, where
        // a device would pause and stop it once the next screen opens; any other activity that the
        // welcome screen starts fails the launch instead of opening.
        return Robolectric.buildActivity(F_MainActivity.class, next).setup().get();
    }

    /** Runs the main looper, as the device's main thread would, its clock going on with the real one, until the condition holds or the time is up. */
    public static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /** The texts that the activity's window shows, one line each, indented by depth. */
    public static String screen(Activity activity) {
        StringBuilder out = new StringBuilder();
        describe(activity.getWindow().getDecorView(), 0, out);
        return out.toString();
    }

    static void describe(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ".repeat(depth)).append(view.getClass().getSimpleName()).append(": ")
                    .append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) describe(group.getChildAt(i), depth + 1, out);
        }
    }
}
