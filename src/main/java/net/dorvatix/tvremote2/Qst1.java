/*
 * First of four question screens: onCreate fills the shared activity_questions layout with a
 * heading, a keyword and one button per entry of R.array.model, and loads an interstitial ad
 * chosen from two config flags. Each button only opens Qst2; the chosen text is not stored or
 * passed on. Whatever is picked, the screens run Qst1, Qst2, Qst3, Qst4 and then MainActivity.
 */
package net.dorvatix.tvremote2;

import Functions.Encoding;
import Functions.PubAdmob;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.dorvatix.appcontrol.Functions.Constants;
import net.dorvatix.appcontrol.Functions.FacebookInterstetial;
import net.dorvatix.appcontrol.Push.FCMActivity;

public class Qst1 extends FCMActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseMessaging.getInstance().subscribeToTopic("tvremote1");
        // Called before Constants.databaseHandler is read below.
        Constants.initilize(this);
        setContentView(R.layout.activity_questions);

        TextView q1 = (TextView) findViewById(R.id.q1);
        q1.setText("Choice your connection type");
        TextView keyword = (TextView) findViewById(R.id.keyword);
        keyword.setText(getResources().getString(R.string.keyword1));

        // AdMob is used only when facebook is "0" and admob is "1"; every other pair, such as "0"
        // and "0" or "1" and "1", loads the Facebook interstitial.
        String facebook = Constants.databaseHandler.getAllConfig().get("facebook");

        if (facebook.equals("0")) {
            if (Constants.databaseHandler.getAllConfig().get("admob").equals("1")) {

                PubAdmob.AdIntertitial(this, Encoding.Decoding("inter"));

            } else {
                FacebookInterstetial.loadfacebook(Qst1.this, "YOUR_FACEBOOK_PLACEMENT_ID");
            }
        } else {
            FacebookInterstetial.loadfacebook(Qst1.this, "YOUR_FACEBOOK_PLACEMENT_ID");

        }

        List<String> list = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.model)));
        LinearLayout questionsLayout = (LinearLayout) findViewById(R.id.activity_questions);
        // One button per array entry, added in array order; an empty array leaves only the heading
        // and keyword on screen.
        for (String choice : list) {

            Button myButton = new Button(this);
            myButton.setBackgroundResource(R.drawable.shape2);
            myButton.setText(choice);


            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );

            // setMargins and setPadding take pixels, while setTextSize(20) is in scaled pixels, so
            // the margins do not scale with screen density.
            params.setMargins(40, 30, 40, 20);

            myButton.setTextSize(20);
            myButton.setLayoutParams(params);
            myButton.setPadding(0, 22, 0, 0);


            myButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), Qst2.class);
                    startActivity(intent);
                }
            });
            questionsLayout.addView(myButton);
        }
        questionsLayout.invalidate();
    }
}
