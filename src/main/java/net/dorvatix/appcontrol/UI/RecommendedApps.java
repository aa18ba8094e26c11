/*
 * Dialog that shows a grid of recommended apps, each an icon above a Download label that opens the
 * app's market details page. With a network, onCreateView requests the banner list for
 * ServerConfig.app_id, and createRemoteSuggestion builds entries with remote icons from the
 * response. Without one, createLocalSuggestion shows a single bundled suggestion. Both fill up to
 * three rows of three and show a more-apps button only when there are more than nine entries.
 * Cancel dismisses the dialog, while Exit finishes the host activity.
 */
package net.dorvatix.appcontrol.UI;

import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;

import net.dorvatix.appcontrol.Functions.Recommandation;
import net.dorvatix.appcontrol.Database.DatabaseHandler;
import net.dorvatix.appcontrol.R;
import net.dorvatix.appcontrol.Server.Server;
import net.dorvatix.appcontrol.Server.ServerConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecommendedApps extends DialogFragment {
    public boolean more_apps = false;
    private int more_apps_size = 10;
    /**
     * Filled only on the offline path and never cleared, so each offline onCreateView appends one
     * more entry to it.
     */
    private List<Recommandation> localSuggestion = new ArrayList<Recommandation>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // final so the asynchronous response handler can fill this view after onCreateView has
        // returned.
        final View rootView = inflater.inflate(R.layout.recomended_app , container, false);
        Button button_cancel =(Button) rootView.findViewById(R.id.btn_cancel_dialog);
        Button button_exit =(Button) rootView.findViewById(R.id.btn_exit_dialog);
        button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        button_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        if (DatabaseHandler.isNetworkAvailable(getActivity())) {
            RequestParams params = new RequestParams();
            // The response arrives later and the rows stay empty until then; a JSONException from
            // createRemoteSuggestion is caught here, so cells built before it remain.
            Server.get("/bannerstatus/" + ServerConfig.app_id, params, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, JSONArray array) {
                    super.onSuccess(statusCode, array);
                    try {
                        createRemoteSuggestion(rootView,array);
                    } catch (JSONException e) {
                    }
                }
            });
        } else {
            // Offline fallback: one bundled icon resource and one package id.
            Recommandation reco_app = new Recommandation(R.drawable.icon512_1, "com.example.fingerprint.lockscreen");
            localSuggestion.add(reco_app);
            createLocalSuggestion(rootView,localSuggestion);
        }
        return rootView;
    }
    /**
     * Places entries by 1-based position i: 1 to 3 go in the first row, 4 to 6 in the second, 7 to
     * 9 in the third, and later ones are not shown. Rows two and three start hidden and appear
     * only once an entry lands in them. For example, 5 entries put 3 in row one and 2 in row two,
     * leave row three hidden and hide the more-apps button.
     */
    public void createLocalSuggestion(View rootview, List<Recommandation> localSuggestion)
    {
        Button bmore_apps = (Button) rootview.findViewById(R.id.more_apps);
        LinearLayout firstligne = (LinearLayout) rootview.findViewById(R.id.firstligne);
        LinearLayout secondligne = (LinearLayout) rootview.findViewById(R.id.secondligne);
        LinearLayout thirdligne = (LinearLayout) rootview.findViewById(R.id.thirdligne);
        secondligne.setVisibility(View.GONE);
        thirdligne.setVisibility(View.GONE);

        // i runs from 1 to size so the row tests read as positions; get(i - 1) converts back to
        // the 0-based index.
        for (int i = 1; i < localSuggestion.size() + 1; ++i) {
            if (i <= 3) {
                firstligne.addView(createLinear(i, localSuggestion.get(i - 1).icon, localSuggestion.get(i - 1).link));
                Log.e("i reco", i + " first ligne");
            }
            if (i > 3 && i <= 6) {
                secondligne.setVisibility(View.VISIBLE);
                secondligne.addView(createLinear(i, localSuggestion.get(i - 1).icon, localSuggestion.get(i - 1).link));
                Log.e("i reco", i + " second ligne");
            }
            if (i > 6 && i <= 9) {
                thirdligne.setVisibility(View.VISIBLE);
                thirdligne.addView(createLinear(i, localSuggestion.get(i - 1).icon, localSuggestion.get(i - 1).link));
                Log.e("i reco", i + " Third ligne");
            }


        }
        // The button appears only when entries exceed the nine grid slots; 12 entries, for
        // example, show 9 and reveal it.
        if (localSuggestion.size() > 9)
            bmore_apps.setVisibility(View.VISIBLE);
        else
            bmore_apps.setVisibility(View.GONE);

    }
    /**
     * Builds one vertical cell with a resource icon above a Download label; tapping either opens
     * the market details page for the package id in app.
     */
    public LinearLayout createLinear(int i, int icon,final String app) {
        LinearLayout ll = new LinearLayout(getActivity());
        ll.setGravity(Gravity.CENTER);
        ll.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The same LayoutParams object is set on both the label and the icon, so both get
        // wrap-content size and these margins.
        lp1.setMargins(30, 15, 10, 5);
        ImageView img = new ImageView(getActivity());
        img.setImageResource(icon);
        // The animation has no explicit start time, so it plays from the first frame the icon is
        // drawn.
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.zoomin);
        img.setAnimation(anim);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + app)));
            }
        });
        TextView dwlTxt = new TextView(getActivity());
        dwlTxt.setText("Download");
        dwlTxt.setTextColor(Color.WHITE);
        dwlTxt.setEllipsize(TextUtils.TruncateAt.END);
        dwlTxt.setGravity(Gravity.CENTER);
        dwlTxt.setLayoutParams(lp1);
        dwlTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + app)));
            }
        });
        ll.addView(img);
        // Setting layout params after addView still takes effect, because setLayoutParams requests
        // a new layout.
        img.setLayoutParams(lp1);
        ll.addView(dwlTxt);
        return ll;
    }
    /**
     * Remote version of createLinear: the icon is a URL that Universal Image Loader loads into a
     * fixed 200 by 200 cell, with memory and disk caching turned on.
     */
    public LinearLayout createRemoteLinear(int i, String icon,final String app) {
        LinearLayout ll = new LinearLayout(getActivity());
        ll.setGravity(Gravity.CENTER);
        ll.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(200, 200);
        lp1.setMargins(30, 15, 10, 5);
        ImageView img = new ImageView(getActivity());
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .build();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getActivity())
                .defaultDisplayImageOptions(defaultOptions)
                .build();
        // The shared ImageLoader singleton is configured before displayImage, which then loads the
        // icon asynchronously into img.
        ImageLoader.getInstance().init(config);
        ImageLoader.getInstance().displayImage(icon,img);
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.zoomin);
        img.setAnimation(anim);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + app)));
            }
        });
        TextView dwlTxt = new TextView(getActivity());
        dwlTxt.setText("Download");
        dwlTxt.setTextColor(Color.WHITE);
        dwlTxt.setEllipsize(TextUtils.TruncateAt.END);
        dwlTxt.setGravity(Gravity.CENTER);
        // lp1 is shared with the icon, so the label also gets the 200 by 200 size and these
        // margins.
        dwlTxt.setLayoutParams(lp1);
        dwlTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + app)));
            }
        });
        ll.addView(img);
        img.setLayoutParams(lp1);
        ll.addView(dwlTxt);
        return ll;
    }
    /**
     * Uses the same three-row layout as createLocalSuggestion, but reads each JSON object's
     * emoticon as the icon URL and link as the package id. A missing key throws JSONException out
     * of the loop, leaving cells already added in place, and onCreateView's handler catches it.
     */
    public void createRemoteSuggestion(View rootview, JSONArray array) throws JSONException
    {
        Button bmore_apps = (Button) rootview.findViewById(R.id.more_apps);
        LinearLayout firstligne = (LinearLayout) rootview.findViewById(R.id.firstligne);
        LinearLayout secondligne = (LinearLayout) rootview.findViewById(R.id.secondligne);
        LinearLayout thirdligne = (LinearLayout) rootview.findViewById(R.id.thirdligne);
        secondligne.setVisibility(View.GONE);
        thirdligne.setVisibility(View.GONE);

        for (int i = 1; i < array.length() + 1; ++i) {
            // The JSON array is 0-based, hence i - 1.
            JSONObject apps = array.getJSONObject(i-1);
            if (i <= 3) {
                firstligne.addView(createRemoteLinear(i,apps.getString("emoticon"),apps.getString("link")));
                Log.e("i reco", i + " first ligne");
            }
            if (i > 3 && i <= 6) {
                secondligne.setVisibility(View.VISIBLE);
                secondligne.addView(createRemoteLinear(i,apps.getString("emoticon"),apps.getString("link")));
                Log.e("i reco", i + " second ligne");
            }
            if (i > 6 && i <= 9) {
                thirdligne.setVisibility(View.VISIBLE);
                thirdligne.addView(createRemoteLinear(i,apps.getString("emoticon"),apps.getString("link")));
                Log.e("i reco", i + " Third ligne");
            }


        }
        // Compares the full response length, not just the nine entries shown.
        if (array.length() > 9)
            bmore_apps.setVisibility(View.VISIBLE);
        else
            bmore_apps.setVisibility(View.GONE);

    }
}
