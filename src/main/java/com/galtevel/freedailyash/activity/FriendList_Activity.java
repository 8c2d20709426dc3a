/*
 * Shows a list of friends with a random banner ad and, on about half of the visits, a full-screen
 * ad. FriendListImpl is built with this activity as its FriendListView, and starts the load from
 * onCreate. The overrides at the bottom (showProgressDialog, hideProgressDialog and
 * showFriendList) are how progress and results reach the screen. showFriendList either installs a
 * new RecyclerViewAdapter or shows a message in place of the list.
 */
package com.galtevel.freedailyash.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.galtevel.freedailyash.Application;
import com.galtevel.freedailyash.R;
import com.galtevel.freedailyash.fragment.friend_list.FriendListImpl;
import com.galtevel.freedailyash.fragment.friend_list.FriendListView;
import com.galtevel.freedailyash.models.FriendList;

import java.util.ArrayList;
import java.util.Random;

public class FriendList_Activity extends AppCompatActivity implements FriendListView{
    private static final String TAG = "FriendListActivity";

    /**
     * ButterKnife fills these view fields when ButterKnife.bind runs in onCreate. They are null
     * before that and again after the binding is unbound.
     */
    @BindView(R.id.imgBackList)
    ImageView imgBackList;
    @BindView(R.id.recycler_view1)
    RecyclerView recycler_view1;
    @BindView(R.id.txtGiftCardMessage)
    TextView txtGiftCardMessage;

    RecyclerView.LayoutManager recyclerViewLayoutManager;
    /**
     * The adapter is only assigned in showFriendList, and only when the list is non-empty.
     */
    RecyclerView.Adapter recyclerView_Adapter;
    @BindView(R.id.txtAppbarList)
    TextView txtAppbarList;

    /**
     * Holds the dialog that is currently shown. hideProgressDialog sets it back to null, so each
     * showProgressDialog creates a fresh dialog.
     */
    ProgressDialog pd;
    FriendListImpl friendListImpl;

    /**
     * A new interstitial is created on each showFullScreenAd call. mAdIsLoading stops a second
     * load request while it is true.
     */
    PublisherInterstitialAd mInterstitialAd;
    boolean mAdIsLoading;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView; Android throws if the feature is
        // requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_friend_list_);
        // Binding has to follow setContentView so that the ids it looks up already exist in the
        // view tree.
        ButterKnife.bind(this);

        recyclerViewLayoutManager = new LinearLayoutManager(FriendList_Activity.this);
        recycler_view1.setLayoutManager(recyclerViewLayoutManager);

        // The list arrives later through showFriendList, so the RecyclerView has no adapter until
        // then.
        friendListImpl = new FriendListImpl(getApplicationContext(), this);
        friendListImpl.getFriendList();
        txtAppbarList.setText("Friend List");

        // Show the interstitial on roughly half of the visits
        Random random = new Random();
        int fullScreenChoice = random.nextInt(2);
        if(fullScreenChoice == 1) {
            // The ad is not shown here. The listener in showFullScreenAd shows it once loading
            // finishes.
            showFullScreenAd();
        }

        // Pick one of the configured banner ad units at random
        int randomNum = new Random().nextInt(5);

        // The banner is built in code so its ad unit id, chosen at runtime, can be set before
        // loadAd. It is then placed into the layoutViewAdd container.
        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        LinearLayout adContainer = findViewById(R.id.layoutViewAdd);

        // randomNum 0..4 maps to banners 1..5; for example, 3 selects banner 4, and 4 falls to the
        // else branch for banner 5. Each id is read from Application.preferences at this moment.
        if(randomNum == 0){
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner1());
        }else if(randomNum == 1){
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner2());
        }else if(randomNum == 2){
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner3());
        }else if(randomNum == 3){
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner4());
        }else{
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner5());
        }

        adContainer.addView(mAdView);

        // addTestDevice marks requests from the listed device as test requests, so that device
        // receives test ads.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("923C1F7C6097AB8C96724D049C2A431E")
                .build();

        mAdView.loadAd(adRequest);
    }

    @OnClick(R.id.imgBackList)
    public void onclick(){
        // Closing the activity returns to whatever screen started it.
        finish();
    }

    /**
     * The adapter keeps the caller's list reference as given, so later changes to that list show
     * up here only after a notify call.
     */
    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {
        ArrayList<FriendList> arrayFriendList;
        Context context;

        public RecyclerViewAdapter(Context context, ArrayList<FriendList> values) {
            arrayFriendList = values;
            this.context = context;
        }

        /**
         * The holder looks up the three text views once per inflated row, so binding does not
         * repeat findViewById.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView txtName,txtEmail,txtProfileFriend;

            public ViewHolder(View v) {
                super(v);

                txtName = v.findViewById(R.id.txtName);
                txtEmail = v.findViewById(R.id.txtEmail);
                txtProfileFriend = v.findViewById(R.id.txtProfileFriend);
            }
        }

        @Override
        public RecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passing parent with attachToRoot false gives the row the parent's layout params,
            // while RecyclerView itself attaches the view.
            View itemView = LayoutInflater.from(context)
                    .inflate(R.layout.friend_list_item, parent, false);

            return new RecyclerViewAdapter.ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerViewAdapter.ViewHolder holder, final int position) {

            // The avatar shows the first letter of the friend's name
            String firstLetter = String.valueOf(arrayFriendList.get(position).getStrName().charAt(0));
            // For the name "Maya" the avatar shows "M". Each name must be non-empty because
            // charAt(0) is read.
            holder.txtProfileFriend.setText(firstLetter);
            holder.txtName.setText(arrayFriendList.get(position).getStrName());
            holder.txtEmail.setText(arrayFriendList.get(position).getStrEmailId());
        }

        @Override
        public int getItemCount() {
            // This is never zero in practice, since showFriendList only installs an adapter for a
            // list with at least one entry.
            return arrayFriendList.size();
        }


    }

    /**
     * Picks one of five interstitial units, attaches a listener that shows the ad as soon as it
     * loads, and requests a load unless one is already in flight.
     */
    private void showFullScreenAd(){

        // randomNum is 0..4, so each of the five units has a 1 in 5 chance.
        int randomNum = new Random().nextInt(5);
        mInterstitialAd = new PublisherInterstitialAd(this);
        if(randomNum == 0){
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen1());
        }else if(randomNum == 1){
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen2());
        }else if(randomNum == 2){
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen3());
        }else if(randomNum == 3){
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen4());
        }else{
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen5());
        }

        // onAdClosed and onAdFailedToLoad do nothing, so a failed load simply leaves no
        // full-screen ad.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdLoaded() {
                // The ad is shown only when it reports isLoaded, which guards against a stale or
                // missing instance.
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });

        // The request is sent only if none is pending and this instance has not already loaded.
        if (!mAdIsLoading && !mInterstitialAd.isLoaded()) {
            mAdIsLoading = true;
            PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        }
    }

    @Override
    public void showProgressDialog() {
        // The dialog is not cancelable, so neither back nor an outside touch dismisses it; only
        // hideProgressDialog does.
        pd = new ProgressDialog(FriendList_Activity.this);
        pd.setMessage(getString(R.string.please_wait));
        pd.setIndeterminate(false);
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
    }

    @Override
    public void hideProgressDialog() {
        // dismiss can throw IllegalArgumentException if the dialog's window is no longer attached.
        // That exception is printed, others are ignored, and pd is cleared in every case.
        try {
            if (pd != null && pd.isShowing()) {
                pd.dismiss();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {

        } finally {
            pd = null;
        }
    }

    @Override
    public void showFriendList(ArrayList<FriendList> arrayListFriendList) {
        // A non-empty list replaces any earlier adapter. An empty list shows the refere_code text
        // and leaves whatever adapter was already set.
        if(arrayListFriendList.size() > 0){
            txtGiftCardMessage.setVisibility(View.GONE);
            recyclerView_Adapter = new RecyclerViewAdapter(this, arrayListFriendList);
            recycler_view1.setAdapter(recyclerView_Adapter);
        }else{
            txtGiftCardMessage.setVisibility(View.VISIBLE);
            txtGiftCardMessage.setText(R.string.refere_code);
        }

    }
}
