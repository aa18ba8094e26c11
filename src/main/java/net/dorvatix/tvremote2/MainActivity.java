/*
 * Back comes from FCMActivity and opens its exit dialog. Each button click replaces the fragment
 * in R.id.container with a new instance, so a fragment's state is not kept across switches.
 */
package net.dorvatix.tvremote2;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import net.dorvatix.appcontrol.Push.FCMActivity;

/**
 * Holds the remote keypad (HomeFragement) and the settings (SettingFragement), one at a time; the
 * two buttons on top switch between them.
 */
public class MainActivity extends FCMActivity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btn_remote).setOnClickListener(this);
        findViewById(R.id.btn_settings).setOnClickListener(this);
        // Only on a fresh start: after recreation the fragment manager restores the shown fragment
        // itself.
        if (savedInstanceState == null) {
            show(new HomeFragement());
        }
    }

    @Override
    public void onClick(View v) {
        show(v.getId() == R.id.btn_settings ? new SettingFragement() : new HomeFragement());
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
