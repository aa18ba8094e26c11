/*
 * Full-screen dialog that shows one randomly chosen interstitial ad from Constants.interstitial,
 * which the config service fills. The ad's image is downloaded into the view. Tapping the image
 * opens the market details page for the ad's link, and the cancel button finishes the host
 * activity.
 */
package net.dorvatix.appcontrol.UI;

import android.app.DialogFragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import java.util.Random;

import net.dorvatix.appcontrol.Database.ImageDownloaderTask;
import net.dorvatix.appcontrol.Functions.Constants;
import net.dorvatix.appcontrol.R;

public class HouseAds extends DialogFragment {
    private net.dorvatix.appcontrol.Database.HouseAds houseads = null;
    public String link = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The black no-title fullscreen theme makes the dialog cover the whole screen.
        setStyle(DialogFragment.STYLE_NORMAL,android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.house_ads , container, false);
        Random randomGenerator = new Random();
        // Constants.interstitial must be non-empty here, because Random.nextInt throws
        // IllegalArgumentException for a bound of 0; with 4 ads, index runs from 0 to 3.
        int index = randomGenerator.nextInt(Constants.interstitial.size());
        houseads = Constants.interstitial.get(index);

        Button btn_exit =(Button) rootView.findViewById(R.id.ha_cancel);
        ImageView full_image =(ImageView) rootView.findViewById(R.id.full_img);
        new ImageDownloaderTask(full_image).execute(houseads.image);
        btn_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the whole host activity, not just the dialog.
                getActivity().finish();
            }
        });
        full_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // link is used as the package id in the market details URI.
                getActivity().startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id="+houseads.link)));
            }
        });
        return rootView;

    }

}
