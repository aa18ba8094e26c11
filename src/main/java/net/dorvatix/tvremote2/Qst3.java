/*
 * Third question screen: builds its buttons from R.array.configuration2 under a
 * fingerprint-scanner question. It first does the same topic subscription, Constants setup and
 * interstitial selection as the other question screens. Clicking any button starts Qst4 with no
 * extras, so the answer has no effect on what comes next.
 */
package net.dorvatix.tvremote2;

import Functions.Encoding;
import Functions.PubAdmob;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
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

public class Qst3 extends AppCompatActivity  {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseMessaging.getInstance().subscribeToTopic("tvremote1");
        // Placed before the two getAllConfig calls that read Constants.databaseHandler.
        Constants.initilize(this);
        setContentView(R.layout.activity_questions);

        TextView q1 = (TextView) findViewById(R.id.q1);
        q1.setText("You have fingerprint scanner on your phone ?");
        TextView keyword = (TextView) findViewById(R.id.keyword);
        keyword.setText(getResources().getString(R.string.keyword1));



        String facebook = Constants.databaseHandler.getAllConfig().get("facebook");

        // Example: facebook "0" with admob "1" loads the AdMob interstitial, using the ID returned
        // by Encoding.Decoding for "inter"; facebook "0" with admob "0", or facebook "1" with any
        // admob value, loads the Facebook one.
        if (facebook.equals("0")) {
            if (Constants.databaseHandler.getAllConfig().get("admob").equals("1")) {

                PubAdmob.AdIntertitial(this, Encoding.Decoding("inter"));

            } else {
                FacebookInterstetial.loadfacebook(Qst3.this, "YOUR_FACEBOOK_PLACEMENT_ID");
            }
        } else {
            FacebookInterstetial.loadfacebook(Qst3.this, "YOUR_FACEBOOK_PLACEMENT_ID");

        }
        List<String> list = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.configuration2)));
        LinearLayout questionsLayout = (LinearLayout) findViewById( R.id.activity_questions);
        // Each iteration makes a new Button and its own listener, and the button label is the
        // array string unchanged.
        for (String choice : list) {

            Button myButton = new Button(this);
            myButton.setBackgroundResource(R.drawable.shape2);
            myButton.setText(choice);


            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );

            params.setMargins(40, 30, 40, 20);

            myButton.setTextSize(20);
            myButton.setLayoutParams(params);
            // Only the top padding is non-zero at 22 pixels; this call also sets the left, right
            // and bottom padding to 0, replacing the background's padding.
            myButton.setPadding(0,22,0,0);


            myButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v){
                    Intent intent=new Intent(getApplicationContext(),Qst4.class);
                    startActivity(intent);
                }
            });
            questionsLayout.addView(myButton);
        }
        // Requests a redraw after all the buttons are in place.
        questionsLayout.invalidate();
    }
}
