/*
 * Drives the TV remote screens under Robolectric and checks their effects through shadows. These
 * include started intents, log lines under the AdMob, FacebookAds and FirebaseMessaging tags,
 * alert dialogs, and the IR and vibrator services. Activities are built fresh in each test.
 * Constants.databaseHandler and SessionManager set the config and TV details that a screen reads
 * as it starts.
 */
package net.dorvatix.tvremote2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import Dialog.DialogIpTv;
import Session.SessionManager;
import net.dorvatix.appcontrol.Functions.Constants;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import stubs.ShadowConsumerIrManager;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs whatever is posted to the main looper, such as fragment transactions and dialog shows,
     * before the next check.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static long logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.equals(message)).count();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * setup runs create, start and resume, so the ad and rating calls made while starting have
     * happened by the time it returns.
     */
    private static MainActivity remote() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void notActivatedAppStartsTheErrorActivity() {
        // No activity is built here: the start is recorded when Robolectric creates the
        // application, before the test body runs.
        Intent gate = shadowOf(app).getNextStartedActivity();
        assertEquals("com.error.activity", gate.getAction());
        assertEquals(ErrorActivity.class.getName(),
                app.getPackageManager().resolveActivity(gate, 0).activityInfo.name);
    }

    @Test
    public void questionScreensLeadToTheRemote() {
        // next[i] is the screen reached from screen i, starting with Qst1, and answers[i] is the
        // string array that screen i lists.
        List<Class<? extends Activity>> next = Arrays.asList(Qst2.class, Qst3.class, Qst4.class, MainActivity.class);
        int[] answers = {R.array.model, R.array.air_model, R.array.configuration2, R.array.configuration};
        Activity screen = Robolectric.buildActivity(Qst1.class).setup().get();
        assertEquals("Choice your connection type", text(screen.findViewById(R.id.q1)));
        for (int i = 0; i < 4; i++) {
            assertEquals(app.getString(R.string.keyword1), text(screen.findViewById(R.id.keyword)));
            ViewGroup content = screen.findViewById(R.id.activity_questions);
            String[] items = app.getResources().getStringArray(answers[i]);
            // Two views come before one view per answer item, so the last child is the last
            // answer; clicking it must start the next screen, which is then built from that
            // intent.
            assertEquals(2 + items.length, content.getChildCount());
            assertEquals(items[items.length - 1], text(content.getChildAt(content.getChildCount() - 1)));
            content.getChildAt(content.getChildCount() - 1).performClick();
            Intent intent = shadowOf(app).getNextStartedActivity();
            assertEquals(next.get(i).getName(), intent.getComponent().getClassName());
            screen = Robolectric.buildActivity(next.get(i), intent).setup().get();
        }
        // Five screens are built in all, Qst1 and the four it leads to, and five subscription
        // lines are expected.
        assertEquals(5, logged("FirebaseMessaging", "subscribed to tvremote1"));
    }

    @Test
    public void interstitialFollowsTheAdConfig() {
        // The first build of Qst3 requests one AdMob interstitial for unit "inter".
        Robolectric.buildActivity(Qst3.class).setup();
        assertEquals(1, logged("AdMob", "interstitial requested: inter"));
        // Across the three builds (default, then admob 0, then admob and facebook both 1), AdMob
        // is requested only by the first build and the Facebook placement twice.
        Constants.databaseHandler.updateConfig("admob", 0);
        Robolectric.buildActivity(Qst3.class).setup();
        Constants.databaseHandler.updateConfig("admob", 1);
        Constants.databaseHandler.updateConfig("facebook", 1);
        Robolectric.buildActivity(Qst3.class).setup();
        assertEquals(1, logged("AdMob", "interstitial requested: inter"));
        assertEquals(2, logged("FacebookAds", "interstitial requested: YOUR_FACEBOOK_PLACEMENT_ID"));
    }

    @Test
    public void keySendsThePatternVibratesAndTellsWhatIsSaved() {
        MainActivity main = remote();
        SessionManager session = new SessionManager(main);
        String[] titles = new String[3];
        // Each volume-up press shows a dialog titled by what is saved. The model is saved after
        // the first press and the IP after the second, so the titles show nothing saved, then the
        // model, then model and IP.
        for (int i = 0; i < 3; i++) {
            main.findViewById(R.id.samsung_volumePlus).performClick();
            idle();
            titles[i] = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
            session.setSession(i == 0 ? "model" : "iptv", i == 0 ? "UE40" : "192.0.2.10");
        }
        assertEquals(app.getString(R.string.choice_model), titles[0]);
        assertEquals(app.getString(R.string.model_choice) + "UE40", titles[1]);
        assertEquals(app.getString(R.string.model_choice) + "UE40" + app.getString(R.string.model_choice_ip2) + "192.0.2.10", titles[2]);
        assertEquals(app.getString(R.string.app_work_instruction),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Shadow.extract gives the ShadowConsumerIrManager behind the IR service, whose fields
        // hold the frequency and pattern last sent.
        ShadowConsumerIrManager ir = Shadow.extract(main.getSystemService(Context.CONSUMER_IR_SERVICE));
        assertEquals(38000, ir.frequency);
        // The volume-up pattern has 68 entries starting at 1901, and the last vibration lasted 500
        // ms.
        assertEquals(68, ir.pattern.length);
        assertEquals(1901, ir.pattern[0]);
        assertEquals(500, shadowOf((Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void key123SwapsThePads() {
        MainActivity main = remote();
        View croix = main.findViewById(R.id.contentCroix);
        View chiffre = main.findViewById(R.id.contentChiffre);
        // Each samsung_123 click flips contentCroix and contentChiffre, so two clicks restore the
        // starting state.
        main.findViewById(R.id.samsung_123).performClick();
        assertEquals(View.GONE, croix.getVisibility());
        assertEquals(View.VISIBLE, chiffre.getVisibility());
        main.findViewById(R.id.samsung_123).performClick();
        assertEquals(View.VISIBLE, croix.getVisibility());
        assertEquals(View.GONE, chiffre.getVisibility());
    }

    @Test
    public void bannerAndRatingPrompt() {
        // Building MainActivity requests one banner and, with five_stars still "1", shows the
        // rating prompt, whose yes button opens this app's market page.
        remote();
        assertEquals(1, logged("AdMob", "banner requested"));
        AlertDialog rating = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.fivestar_text), shadowOf(rating).getMessage().toString());
        rating.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("market://details?id=net.dorvatix.tvremote2", shadowOf(app).getNextStartedActivity().getDataString());

        // reset forgets earlier dialogs, so the null check only sees what the second build shows;
        // five_stars 0 must skip the prompt.
        ShadowAlertDialog.reset();
        Constants.databaseHandler.updateConfig("five_stars", 0);
        remote();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    private MainActivity settings() {
        MainActivity main = remote();
        main.findViewById(R.id.btn_settings).performClick();
        idle();
        return main;
    }

    @Test
    public void settingsShowTheTvIpField() {
        // The IP is stored before the screen is built, so the settings fragment finds it as the
        // fragment is created.
        new SessionManager(app).setSession("iptv", "192.0.2.10");
        MainActivity main = settings();
        EditText code = main.findViewById(R.id.codeValeur);
        assertEquals(View.VISIBLE, code.getVisibility());
        assertEquals("192.0.2.10", code.getText().toString());
        // radioButtonWifi2 opens DialogIpTv under the tag "Dialog" with the field still shown;
        // radioButtonIr hides the field.
        main.findViewById(R.id.radioButtonWifi2).performClick();
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("Dialog") instanceof DialogIpTv);
        assertEquals(View.VISIBLE, code.getVisibility());
        main.findViewById(R.id.radioButtonIr).performClick();
        assertEquals(View.GONE, code.getVisibility());
    }

    @Test
    public void tvDetailsAreStored() {
        MainActivity main = settings();
        main.findViewById(R.id.radioButtonWifi2).performClick();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.tv_model)).setText("UE40");
        ((EditText) dialog.findViewById(R.id.tv_ip)).setText("192.0.2.10");
        // OK runs the listener that saves both fields; a new SessionManager reads them from the
        // same preferences file.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        SessionManager session = new SessionManager(main);
        assertEquals("UE40", session.myModel());
        assertEquals("192.0.2.10", session.IP_TV());
    }
}
