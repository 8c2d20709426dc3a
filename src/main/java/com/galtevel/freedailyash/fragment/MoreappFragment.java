/*
 * Shows a list of apps fetched from a server and lets the user open each app's link. onCreateView
 * binds the views, sets up a vertical list and calls getAppList. getAppList either shows a
 * no-connection dialog or sends the request behind a progress dialog. A non-null response body
 * goes to parseJsonResponse, which keeps only entries whose appRate is "1" and passes them to
 * parseLisResponse, which installs a fresh RecyclerViewAdapter. The field pd is shared by
 * showProgressDialog and hideProgressDialog, and the back image finishes the host activity.
 */
package com.galtevel.freedailyash.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.squareup.picasso.Picasso;
import com.galtevel.freedailyash.R;
import com.galtevel.freedailyash.models.MoreApps;
import com.galtevel.freedailyash.retrofit.ApiService;
import com.galtevel.freedailyash.retrofit.RetroClient;
import com.galtevel.freedailyash.utils.NetworkConnection;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoreappFragment extends Fragment {

    /**
     * Set by showProgressDialog and reset to null by hideProgressDialog, so a second hide finds
     * nothing to dismiss.
     */
    ProgressDialog pd;

    RecyclerView.LayoutManager recyclerViewLayoutManager;
    RecyclerView.Adapter recyclerView_Adapter;
    @BindView(R.id.recycler_view1)
    RecyclerView recycler_view1;
    @BindView(R.id.txtAppbarList)
    TextView txtAppbarList;

    @BindView(R.id.imgBackList)
    ImageView imgBackList;

    /**
     * Rebuilt from scratch on every parse; the adapter keeps a reference to this same list.
     */
    ArrayList<MoreApps> arrayMoreApps;


    /**
     * Holds the binding made in onCreateView; its unbind clears the three bound views and the back
     * click listener.
     */
    Unbinder unbinder;

    private static final String TAG = "MoreAppFragment";

    public MoreappFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.moreappfragment, container, false);
        // Must run before the next lines, which read txtAppbarList and recycler_view1, the fields
        // this binding fills in.
        unbinder = ButterKnife.bind(this, view);
        txtAppbarList.setText(R.string.more_earning);
        recyclerViewLayoutManager = new LinearLayoutManager(getActivity());
        recycler_view1.setLayoutManager(recyclerViewLayoutManager);
        // Starts the request as soon as the view exists; the list shows nothing until a response
        // is parsed, because no adapter is set before then.
        getAppList();
        return view;
    }

    @OnClick(R.id.imgBackList)
    public void onclick() {
        // Reached through the debounced listener that the binding attaches to imgBackList; it
        // closes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    public void getAppList() {
        if (NetworkConnection.isNetworkAvailable(getActivity())) {
            showProgressDialog();
            ApiService api = RetroClient.getApiService();
            Call<String> call = api.getMoreApp();
            // enqueue sends the request asynchronously, so both callbacks run after this method
            // has returned and the progress dialog is already showing.
            call.enqueue(new Callback<String>() {

                @Override
                public void onResponse(final Call<String> call, final Response<String> response) {
                    // Hidden before parsing so the dialog goes away whatever the body holds; a
                    // null body leaves the list as it was.
                    hideProgressDialog();
                    if (response.body() != null) {
                        parseJsonResponse(response.body());
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // A network or conversion failure only removes the dialog; no message is shown
                    // and no adapter is set.
                    hideProgressDialog();
                }

            });
        } else {
            // Offline path: a full-screen translucent dialog with a single OK button; no request
            // is sent and the list stays empty.
            final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.layout_dialog);
            TextView taxtMessage = dialog.findViewById(R.id.taxtMessage);
            taxtMessage.setText(R.string.check_connection);
            dialog.show();
            final TextView txtOk = dialog.findViewById(R.id.txtOk);
            txtOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                }
            });

        }

    }

    public void showProgressDialog() {
        // A new dialog is created on each call; it is not cancelable, so back or a tap outside
        // cannot close it while the request runs.
        pd = new ProgressDialog(getActivity());
        pd.setMessage(getString(R.string.please_wait));
        pd.setIndeterminate(false);
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
    }

    public void hideProgressDialog() {

        // Dismissing can throw IllegalArgumentException when the dialog's window is no longer
        // attached; that and any other exception are swallowed, and finally clears pd either way.
        try {
            if (pd != null && pd.isShowing())
                pd.dismiss();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {


        } finally {
            pd = null;
        }
    }

    private void parseJsonResponse(String response) {
        // The list is made before the try, so entries added before a JSONException are still
        // shown: if the third of five entries is not an object, any of the first two with appRate
        // "1" are kept.
        arrayMoreApps = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(response);
            jsonObject.optBoolean("response");
            // getJSONArray throws when "data" is missing or not an array, which goes to the catch
            // and leaves an empty list.
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                MoreApps moreApps = new MoreApps();
                // The opt getters do not throw: a missing id becomes 0 and a missing string field
                // becomes an empty string.
                moreApps.setId(jsonObject1.optInt("id"));
                moreApps.setAppName(jsonObject1.optString("appName"));
                moreApps.setBannerAdd_1(jsonObject1.optString("bannerAdd_1"));
                moreApps.setBannerAdd_2(jsonObject1.optString("bannerAdd_2"));
                moreApps.setFullScreen_1(jsonObject1.optString("fullScreen_1"));
                moreApps.setFullScreen_2(jsonObject1.optString("fullScreen_2"));
                moreApps.setAppLink(jsonObject1.optString("appLink"));
                moreApps.setAppVersion(jsonObject1.optString("appVersion"));
                moreApps.setAppRate(jsonObject1.optString("appRate"));
                moreApps.setMoreApps(jsonObject1.optString("moreApps"));
                moreApps.setAppOther1(jsonObject1.optString("appOther1"));
                moreApps.setAppOther2(jsonObject1.optString("appOther2"));

                // Only entries whose appRate equals "1", ignoring case, are kept; with rates "1",
                // "0", "1" the list gets two items in server order.
                if (moreApps.getAppRate().equalsIgnoreCase("1")) {
                    arrayMoreApps.add(moreApps);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Runs after the catch, so an adapter is installed even for unparseable input, showing
        // zero rows.
        parseLisResponse(arrayMoreApps);

    }

    public void parseLisResponse(ArrayList<MoreApps> arrayMoreApps) {

        // Each response replaces the adapter instead of updating the old one.
        recyclerView_Adapter = new RecyclerViewAdapter(getActivity(), arrayMoreApps);
        recycler_view1.setAdapter(recyclerView_Adapter);

    }

    /**
     * An inner, non-static class, so its click handlers can call the fragment's startActivity.
     */
    class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

        Context context;
        /**
         * The same list instance passed in from parseLisResponse; its size is the row count.
         */
        ArrayList<MoreApps> arrayMoreApps;


        public RecyclerViewAdapter(Context context, ArrayList<MoreApps> values) {

            arrayMoreApps = values;
            this.context = context;
        }

        /**
         * Caches the row's child views so onBindViewHolder does not look them up again on each
         * bind.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {


            public TextView txtAppName, txtAppNameDescription, txtInstall, txtReferCode;
            public ImageView imgAppIcon;
            public CardView cardview1;

            public ViewHolder(View v) {
                super(v);
                imgAppIcon = v.findViewById(R.id.imgAppIcon);
                txtAppName = v.findViewById(R.id.txtAppName);
                txtAppNameDescription = v.findViewById(R.id.txtAppNameDescription);
                txtInstall = v.findViewById(R.id.txtInstall);
                txtReferCode = v.findViewById(R.id.txtReferCode);
                cardview1 = v.findViewById(R.id.cardview1);
            }
        }

        @Override
        public RecyclerViewAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.more_apps_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerViewAdapter.ViewHolder holder, final int position) {

            // Rows whose appRate is not "1" get nothing set here; every item that
            // parseJsonResponse adds passes this check.
            if (arrayMoreApps.get(position).getAppRate().equalsIgnoreCase("1")) {
                holder.txtAppName.setText(arrayMoreApps.get(position).getAppName());
                // appOther1 is the text shown in the txtReferCode view.
                holder.txtReferCode.setText(arrayMoreApps.get(position).getAppOther1());
                // An empty appOther2 selects the branch built only on the bt_loading drawable;
                // otherwise appOther2 is loaded as the icon's image address, with bt_loading shown
                // while loading and on error.
                if (arrayMoreApps.get(position).getAppOther2().length() == 0) {

                    Picasso.with(context)
                            .load(String.valueOf(context.getResources().getDrawable(R.drawable.bt_loading)))
                            .placeholder(context.getResources().getDrawable(R.drawable.bt_loading))
                            .error(context.getResources().getDrawable(R.drawable.bt_loading))
                            .into(holder.imgAppIcon);
                } else {

                    Picasso.with(context).load(arrayMoreApps.get(position).getAppOther2())
                            .placeholder(context.getResources().getDrawable(R.drawable.bt_loading))
                            .error(context.getResources().getDrawable(R.drawable.bt_loading))
                            .into(holder.imgAppIcon);
                }

                // position is captured when the row is bound, so the click opens the link of the
                // item at that index.
                holder.txtInstall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A link that no installed app can open, an empty one among them, only
                        // shows a toast.
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(arrayMoreApps.get(position).getAppLink()));
                        // NEW_TASK starts the viewer in its own task, and NO_ANIMATION suppresses
                        // the transition animation.
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        try {
                            startActivity(i);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(context, "No app can open this link", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                // A tap anywhere on the card does the same as the install button: it opens
                // appLink, or shows a toast when no app handles it.
                holder.cardview1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(arrayMoreApps.get(position).getAppLink()));
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        try {
                            startActivity(i);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(context, "No app can open this link", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // The only caller shown passes the list built in parseJsonResponse, so an empty or
            // failed response gives zero rows.
            return arrayMoreApps.size();
        }

    }
}
