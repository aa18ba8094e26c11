package net.dorvatix.appcontrol.UI;

import android.app.DialogFragment;

/**
 * The ad-control part's notice dialog; MyStartServiceConfig keeps one.
 */
public class DailogeNotice extends DialogFragment {
}
