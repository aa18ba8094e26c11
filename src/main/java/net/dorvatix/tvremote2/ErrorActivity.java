/*
 * Builds its screen in code: a single TextView with the not_activated string becomes the whole
 * content view, with no layout file and no other handling.
 */
package net.dorvatix.tvremote2;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * Answers the action "com.error.activity" that MyApplication starts while the app is not
 * activated, and says so.
 */
public class ErrorActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setText(R.string.not_activated);
        setContentView(message);
    }
}
