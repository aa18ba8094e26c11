/*
 * Last question screen: under a colour question it lists R.array.configuration as buttons, with
 * the same topic subscription, Constants setup and interstitial choice as Qst1 to Qst3. Any button
 * leads to MainActivity, which ends the chain. Pressing back returns through the earlier question
 * screens, since none of them calls finish().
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

public class Qst4 extends AppCompatActivity  {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseMessaging.getInstance().subscribeToTopic("tvremote1");
        Constants.initilize(this);
        setContentView(R.layout.activity_questions);

        TextView q1 = (TextView) findViewById(R.id.q1);
        q1.setText("Choice your mobile color");
        TextView keyword = (TextView) findViewById(R.id.keyword);
        keyword.setText(getResources().getString(R.string.keyword1));



        // The facebook value picks the branch first, and admob is read only when facebook is "0".
        String facebook = Constants.databaseHandler.getAllConfig().get("facebook");

        if (facebook.equals("0")) {
            if (Constants.databaseHandler.getAllConfig().get("admob").equals("1")) {

                PubAdmob.AdIntertitial(this, Encoding.Decoding("inter"));

            } else {
                FacebookInterstetial.loadfacebook(Qst4.this, "YOUR_FACEBOOK_PLACEMENT_ID");
            }
        } else {
            FacebookInterstetial.loadfacebook(Qst4.this, "YOUR_FACEBOOK_PLACEMENT_ID");

        }
        // The strings become button labels in array order; nothing else reads them.
        List<String> list = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.configuration)));
        LinearLayout questionsLayout = (LinearLayout) findViewById( R.id.activity_questions);
        for (String choice : list) {

            Button myButton = new Button(this);
            myButton.setBackgroundResource(R.drawable.shape2);
            myButton.setText(choice);


            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );

            params.setMargins(40, 30, 40, 20);

            // Text size 20 uses the default scaled-pixel unit, while the margin and padding values
            // are raw pixels.
            myButton.setTextSize(20);
            myButton.setLayoutParams(params);
            myButton.setPadding(0,22,0,0);


            // The handler ignores which button was pressed: v is unused and every choice opens
            // MainActivity.
            myButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v){
                    Intent intent=new Intent(getApplicationContext(),MainActivity.class);
                    startActivity(intent);
                }
            });
            questionsLayout.addView(myButton);
        }
        // Asks for a redraw once every choice button has been added.
        questionsLayout.invalidate();
    }
}
