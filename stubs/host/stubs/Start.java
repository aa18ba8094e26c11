package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;

import net.dorvatix.appcontrol.Functions.Constants;
import net.dorvatix.appcontrol.Push.MyStartServiceConfig;
import net.dorvatix.tvremote2.Qst1;
import net.dorvatix.tvremote2.R;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's host for the README's start, a stand-in for an Android device: Robolectric creates
 * MyApplication and the launcher Qst1, and runs the service that Qst1 starts. The backend
 * stand-in runs on this machine with the data folder given as the first argument, and
 * appcontrol.url points at it. Prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) throws Exception {
        HttpServer backend = Backend.start(0, new File(args[0]));
        System.setProperty("appcontrol.url", "http://127.0.0.1:" + backend.getAddress().getPort());
        Result result = new JUnitCore().run(Start.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        backend.stop(0);
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        Intent gate = shadowOf(application).getNextStartedActivity();
        System.out.println(application.getClass().getSimpleName() + " asked for: "
                + (gate == null ? "nothing" : gate.getAction() + " (the app is not activated)"));

        Qst1 screen = Robolectric.buildActivity(Qst1.class).setup().get();
        Intent service = shadowOf(application).getNextStartedService();
        Robolectric.buildService(MyStartServiceConfig.class, service).create().startCommand(0, 1);
        for (int i = 0; i < 100 && Constants.interstitial.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Backend: " + Constants.houseads.size() + " house ads, "
                + Constants.interstitial.size() + " interstitials, config " + Constants.databaseHandler.getAllConfig());

        System.out.println("Qst1 shows:");
        ViewGroup content = screen.findViewById(R.id.activity_questions);
        for (int i = 0; i < content.getChildCount(); i++) {
            View view = content.getChildAt(i);
            String text = ((TextView) view).getText().toString();
            System.out.println(view instanceof Button ? "  [ " + text + " ]" : "  " + text);
        }
    }
}
