package cn.talrator.merchant.library;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a launcher would, with the server stand-in running: the manifest's Application,
 * then its MAIN/LAUNCHER activity; runs the main looper for -Dapp.seconds (default 2) of virtual
 * time and saves target/screenshots/welcome.png (at once) and launch.png (at the end). Not a test
 * (Surefire's patterns skip the name):
 *   mvn -q test -Dtest=LaunchApp [-Dapp.seconds=10]
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp extends StandInTestBase {
    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("[LaunchApp] application " + app.getClass().getName() + ", server " + server.url() + ", starting " + cls.getName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        Screenshots.save(activity, "welcome");
        idle(Duration.ofSeconds(Long.getLong("app.seconds", 2)));
        File png = Screenshots.save(activity, "launch");
        System.out.println("[LaunchApp] running: " + activity.getClass().getName() + "; requests " + server.requests() + "; screenshot " + png);
    }
}
