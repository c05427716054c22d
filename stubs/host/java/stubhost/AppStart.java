// The start command's entry (README): launches the app in Robolectric as AppHost does and prints
// the main screen once the home chart has loaded.
package stubhost;

import com.free.music.downloader.erersd.R;
import com.kunminx.mymusicplayer.F_MainActivity;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        F_MainActivity activity = AppHost.launch();
        ViewGroup labels = activity.findViewById(R.id.flow_layout);
        AppHost.waitFor(() -> labels.getChildCount() > 0, 10000);
        System.out.println("=== " + activity.getClass().getSimpleName() + " ===\n" + AppHost.screen(activity));
    }
}
