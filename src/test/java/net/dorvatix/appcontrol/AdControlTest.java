/*
 * Runs the ad-control code under Robolectric against a local Backend. Each test starts Backend on
 * a free port, points Server at it through "appcontrol.url" and empties the static ad lists. It
 * then drives the config service or an exit dialog from a Qst1 screen. list writes the JSON that
 * Backend returns for app segment 34. await polls while draining the main looper, since HTTP
 * answers arrive on other threads and their callbacks run there.
 */
package net.dorvatix.appcontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import net.dorvatix.appcontrol.Database.HouseAds;
import net.dorvatix.appcontrol.Functions.Constants;
import net.dorvatix.appcontrol.Push.MyStartServiceConfig;
import net.dorvatix.tvremote2.Qst1;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import stubs.Backend;

@RunWith(RobolectricTestRunner.class)
public class AdControlTest {
    @Rule
    public TemporaryFolder data = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer backend;
    private String base;

    @Before
    public void startBackend() throws Exception {
        // Port 0 lets the system pick a free port; base is built from the port actually bound, so
        // expected URLs match what Backend serves.
        backend = Backend.start(0, data.getRoot());
        base = "http://127.0.0.1:" + backend.getAddress().getPort();
        System.setProperty("appcontrol.url", base);
        // Static lists can keep entries from an earlier test, which would change the exit dialog
        // that back opens.
        Constants.houseads.clear();
        Constants.interstitial.clear();
    }

    @After
    public void stopBackend() {
        backend.stop(0);
    }

    private void list(String name, String json) throws Exception {
        File file = new File(data.getRoot(), "34/" + name + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes());
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 25 ms, about 5 seconds; each round drains the main looper so
        // callbacks posted from HTTP threads run.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static String config(String libelle) {
        return Constants.databaseHandler.getAllConfig().get(libelle);
    }

    /** Qst1, an FCMActivity, after back: the exit dialog's view. */
    private static View exitDialog(Activity screen, String tag) {
        // The dialog comes up through a fragment transaction, so the looper is idled before the
        // tag lookup; a missing tag makes getView throw a NullPointerException.
        screen.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        return ((DialogFragment) screen.getFragmentManager().findFragmentByTag(tag)).getView();
    }

    @Test
    public void serviceFetchesTheAdConfigAndRefreshesItHourly() throws Exception {
        // Backend replaces {base} with its own address, so the image comes back as base +
        // "/a.png", as asserted below.
        String ad = "{\"link\": \"com.example.a\", \"title\": \"A\", \"emoticon\": \"{base}/a.png\"}";
        list("hadsstatus", "[" + ad + "]");
        list("interstitialstatus", "[" + ad + ", " + ad + "]");
        list("adsstat", "[{\"libelle\": \"admob\", \"status\": \"0\"}]");
        Constants.initilize(app);
        // Under Robolectric, startService only records the intent, so the service is built from
        // that intent and started by hand.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(MyStartServiceConfig.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(MyStartServiceConfig.class, service).create().startCommand(0, 1);
        await(() -> Constants.houseads.size() == 1 && Constants.interstitial.size() == 2 && "0".equals(config("admob")));
        assertEquals(base + "/a.png", Constants.houseads.get(0).image);
        assertEquals("com.example.a", Constants.interstitial.get(1).link);
        // five_stars is not in the served adsstat list, so this "1" is the default that initilize
        // wrote.
        assertEquals("1", config("five_stars"));

        // Changing the served list and then advancing the main looper an hour runs the service's
        // hourly refresh, which must store admob as "1".
        list("adsstat", "[{\"libelle\": \"admob\", \"status\": \"1\"}]");
        ShadowLooper.idleMainLooper(1, TimeUnit.HOURS);
        await(() -> "1".equals(config("admob")));
    }

    @Test
    public void houseAdShowsItsImageAndOpensItsMarketPage() throws Exception {
        // Copies a real PNG from a path relative to the test's working directory, so that Backend
        // can serve /ad.png for decoding.
        Files.copy(Paths.get("stubs/backend-data/img/ad.png"), data.getRoot().toPath().resolve("ad.png"));
        HouseAds ad = new HouseAds();
        ad.link = "com.example.a";
        ad.image = base + "/ad.png";
        // A non-empty interstitial list makes back open HouseAds instead of RecommendedApps.
        Constants.interstitial.add(ad);
        Activity screen = Robolectric.buildActivity(Qst1.class).setup().get();
        View view = exitDialog(screen, "HouseAds");
        ImageView image = view.findViewById(R.id.full_img);
        await(() -> image.getDrawable() != null);
        image.performClick();
        // The image click opens the market page for the ad's link; ha_cancel then finishes the
        // screen under the dialog.
        assertEquals("market://details?id=com.example.a", shadowOf(app).getNextStartedActivity().getDataString());
        view.findViewById(R.id.ha_cancel).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void recommendedAppsOfflineShowTheLocalSuggestion() {
        // With no active network, the dialog shows one local suggestion and hides the second row
        // and more_apps.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity screen = Robolectric.buildActivity(Qst1.class).setup().get();
        View view = exitDialog(screen, "RecommendedApps");
        ViewGroup first = view.findViewById(R.id.firstligne);
        assertEquals(1, first.getChildCount());
        assertEquals(View.GONE, view.findViewById(R.id.secondligne).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.more_apps).getVisibility());
        ((ViewGroup) first.getChildAt(0)).getChildAt(0).performClick();
        assertEquals("market://details?id=com.example.fingerprint.lockscreen",
                shadowOf(app).getNextStartedActivity().getDataString());
        // Exit finishes the screen. Cancel only dismisses the dialog, which after idling leaves no
        // fragment under the tag.
        view.findViewById(R.id.btn_exit_dialog).performClick();
        assertTrue(screen.isFinishing());
        view.findViewById(R.id.btn_cancel_dialog).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, screen.getFragmentManager().findFragmentByTag("RecommendedApps"));
    }

    @Test
    public void recommendedAppsOnlineFillThreeRowsPastNine() throws Exception {
        // Ten entries, app0 to app9, sharing one image; the network is left as it is, so the
        // dialog fetches this list.
        StringBuilder apps = new StringBuilder("[");
        for (int i = 0; i < 10; i++) {
            apps.append(i == 0 ? "" : ", ").append("{\"link\": \"com.example.app" + i + "\", \"emoticon\": \"{base}/app.png\"}");
        }
        list("bannerstatus", apps + "]");
        View view = exitDialog(Robolectric.buildActivity(Qst1.class).setup().get(), "RecommendedApps");
        ViewGroup third = view.findViewById(R.id.thirdligne);
        // Rows fill asynchronously, so the test waits for the third row; ten apps, more than nine,
        // give three rows of three and show more_apps.
        await(() -> third.getChildCount() == 3);
        assertEquals(3, ((ViewGroup) view.findViewById(R.id.firstligne)).getChildCount());
        assertEquals(3, ((ViewGroup) view.findViewById(R.id.secondligne)).getChildCount());
        assertEquals(View.VISIBLE, third.getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.more_apps).getVisibility());
    }
}
