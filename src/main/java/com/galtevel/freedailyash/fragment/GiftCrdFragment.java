/*
 * Shows the list of gift cards the user can redeem, with a randomly chosen banner ad and, half the
 * time, a full-screen ad. GiftCardImpl receives this fragment as its GiftCardView and is asked for
 * the card list. showProgressDialog, hideProgressDialog and showList are that view's callbacks;
 * showList hands the cards to the inner RecyclerViewAdapter. Tapping a card compares the saved net
 * balance with the card's points, then either opens GiftWoucherActivty or shows a "not enough
 * balance" dialog.
 */
package com.galtevel.freedailyash.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.squareup.picasso.Picasso;
import com.galtevel.freedailyash.Application;
import com.galtevel.freedailyash.MainActivity;
import com.galtevel.freedailyash.R;
import com.galtevel.freedailyash.activity.GiftWoucherActivty;
import com.galtevel.freedailyash.fragment.gift_card.GiftCardImpl;
import com.galtevel.freedailyash.fragment.gift_card.GiftCardView;
import com.galtevel.freedailyash.models.GiftCard;

import java.util.ArrayList;
import java.util.Random;

/**
 * Acts as the GiftCardView for GiftCardImpl, so the list, progress dialog and ads all live on this
 * fragment's views.
 */
public class GiftCrdFragment extends Fragment implements GiftCardView {
    @BindView(R.id.recycler_view1)
    RecyclerView recycler_view1;
    /**
     * Holds the ButterKnife binding made in onCreateView for recycler_view1.
     */
    Unbinder unbinder;
    private static final String TAG = "GiftCrdFragment";
    GiftCardImpl giftCardimp;
    /**
     * Created fresh by each showProgressDialog call and set back to null by hideProgressDialog, so
     * a null value means no dialog is being tracked.
     */
    ProgressDialog pd;

    RecyclerView.LayoutManager recyclerViewLayoutManager;
    RecyclerView.Adapter recyclerView_Adapter;
    private PublisherInterstitialAd mInterstitialAd;
    /**
     * Set to true once an interstitial request is sent; showFullScreenAd checks it before sending
     * another request.
     */
    private boolean mAdIsLoading;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.gift_card_fragmnet, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The presenter gets this fragment as its view; its results come back through showList,
        // which sets the adapter on recycler_view1.
        giftCardimp = new GiftCardImpl(getActivity(), this);
        giftCardimp.getGiftCardsList();


        // showList only sets an adapter, so the layout manager set here is the one the list uses
        // whenever the cards arrive.
        recyclerViewLayoutManager = new LinearLayoutManager(getActivity());
        recycler_view1.setLayoutManager(recyclerViewLayoutManager);

        Random random = new Random();
        // nextInt(2) returns 0 or 1, so the full-screen ad is requested on about half of the times
        // this view is created.
        int showAdChance = random.nextInt(2);
        if (showAdChance == 1) {
            showFullScreenAd();
        }

        //BANNER


        Random randomBanner = new Random();
        // This yields 0 to 4, so one of the five banner unit ids is picked for each view.
        int randomNum = randomBanner.nextInt(5);

        // A new banner is built in code for each view and added to the layoutViewAdd container,
        // which is cast to LinearLayout.
        AdView mAdView = new AdView(getActivity());
        mAdView.setAdSize(AdSize.BANNER);

        final View adContainer =  view.findViewById(R.id.layoutViewAdd);

        if (randomNum == 0){
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner1());
            Log.e("banner1", "=" + Application.preferences.getAdMobBanner1());
        }else if (randomNum == 1){
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner2());
            Log.e("banner2", "=" + Application.preferences.getAdMobBanner2());
        }else if (randomNum == 2){
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner3());
            Log.e("banner3", "=" + Application.preferences.getAdMobBanner3());
        }else if (randomNum == 3){
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner4());
            Log.e("banner4", "=" + Application.preferences.getAdMobBanner4());
        }else{
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner5());
            Log.e("banner5", "=" + Application.preferences.getAdMobBanner5());
        }
        ((LinearLayout) adContainer).addView(mAdView);

        // The request marks one device as a test device for the banner.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("923C1F7C6097AB8C96724D049C2A431E")
                .build();
        mAdView.loadAd(adRequest);
        return view;

    }

    //ADD FULL SCREEN

    private void showFullScreenAd() {

        Random random = new Random();
        int randomNum = random.nextInt(5);
        // Like the banner, the interstitial uses one of five unit ids from preferences, picked by
        // a random value from 0 to 4.
        mInterstitialAd = new PublisherInterstitialAd(getActivity());

        if (randomNum == 0) {
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen1());
        } else if (randomNum == 1) {
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen2());
        } else if (randomNum == 2) {
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen3());
        } else if (randomNum == 3) {
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen4());
        } else {
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen5());
        }

        // The ad is shown as soon as it finishes loading, not at a later point in the flow; a
        // failed load or a closed ad leads to no further action.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(int error) {
            }
        });
        // Skips the request when one is already in flight or an ad is already loaded.
        if (mAdIsLoading || mInterstitialAd.isLoaded()) {
            return;
        }

        mAdIsLoading = true;
        PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

    }


    @Override
    public void showProgressDialog() {
        // The dialog cannot be cancelled by back press or an outside touch, so it stays until
        // hideProgressDialog dismisses it.
        pd = new ProgressDialog(getActivity());
        pd.setMessage(getString(R.string.please_wait));
        pd.setIndeterminate(false);
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
    }

    @Override
    public void hideProgressDialog() {
        // Hide loading window
        try {
            // Dismisses only a dialog that is still showing; any exception from dismiss is caught
            // so the caller carries on.
            if (pd != null && pd.isShowing())
                pd.dismiss();
        } catch (IllegalArgumentException ignore) {
            ignore.printStackTrace();
        } catch (Exception ignore) {
        } finally {
            // Clearing the reference in finally means the next show builds a new dialog even if
            // dismiss threw.
            pd = null;
        }
    }

    @Override
    public void showList(ArrayList<GiftCard> arrayGiftCard) {
        // A new adapter replaces any earlier one, so each call shows exactly the list passed in.
        recyclerView_Adapter = new RecyclerViewAdapter(getActivity(), arrayGiftCard);
        recycler_view1.setAdapter(recyclerView_Adapter);
    }

    /**
     * Binds each GiftCard to a gift_card_item row and handles taps on that row.
     */
    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {
        ArrayList<GiftCard> arrayGiftCard;
        Context context;

        public RecyclerViewAdapter(Context context, ArrayList<GiftCard> values) {
            super();
            arrayGiftCard = values;
            this.context = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View itemView = LayoutInflater.from(context).inflate(R.layout.gift_card_item, parent, false);

            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {

            // Drops ".0" from the point text: a point value of 500.0 becomes "500.0" and is shown
            // as "500".
            holder.txtPoint.setText(String.valueOf(arrayGiftCard.get(position).getPoint()).replace(".0", ""));
            // When the card has no image URL, bt_loading is still set as both placeholder and
            // error image for the row's image view.
            if (arrayGiftCard.get(position).getImgUrl().length() == 0) {
                Picasso.with(getActivity()).load(String.valueOf(getResources().getDrawable(R.drawable.bt_loading))).
                        placeholder(getResources().getDrawable(R.drawable.bt_loading)).
                        error(getResources().getDrawable(R.drawable.bt_loading)).
                        into(holder.imgCardTypepaytm);
            } else {
                Picasso.with(getActivity()).load(arrayGiftCard.get(position).getImgUrl()).
                        placeholder(getResources().getDrawable(R.drawable.bt_loading)).
                        error(getResources().getDrawable(R.drawable.bt_loading)).
                        into(holder.imgCardTypepaytm);
            }

            if (arrayGiftCard.get(position).getCardType().equalsIgnoreCase("1")) {

                holder.imgCardTypepaytm.setVisibility(View.VISIBLE);
                holder.txtRupees.setText("$ " + arrayGiftCard.get(position).getPrice());
            } else {
                holder.imgCardTypepaytm.setVisibility(View.VISIBLE);
                holder.txtRupees.setText("\u20b9 " + arrayGiftCard.get(position).getPrice());
            }

            holder.cardview1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The saved net balance is a string parsed as a double; for example, a balance
                    // of "750" allows a 500-point card, and a balance of "300" gets the dialog
                    // instead.
                    if (Double.parseDouble(Application.preferences.getNetBalance()) >= arrayGiftCard.get(position).getPoint()) {

                        Intent i = new Intent(getActivity(), GiftWoucherActivty.class);
                        // The static field is set before startActivity so the started screen has
                        // the MainActivity reference; this cast needs the host activity to be a
                        // MainActivity.
                        GiftWoucherActivty.mainActivity = (MainActivity) getActivity();
                        i.putExtra("giftcardId", "" + arrayGiftCard.get(position).getId());
                        i.putExtra("cardType", arrayGiftCard.get(position).getCardType());
                        // The point extra gets the same ".0" trimming as the list text, so 500.0
                        // is sent as "500".
                        i.putExtra("point", String.valueOf(arrayGiftCard.get(position).getPoint()).replace(".0", ""));
                        i.putExtra("imgurl", arrayGiftCard.get(position).getImgUrl());
                        startActivity(i);
                    } else {

                        // A full-screen translucent dialog with no title shows the message, and
                        // its OK text only dismisses it.
                        final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.layout_dialog);
                        final TextView taxtMessage = dialog.findViewById(R.id.taxtMessage);
                        taxtMessage.setText("You have not enough balance");
                        dialog.show();
                        TextView txtOk = dialog.findViewById(R.id.txtOk);
                        txtOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                    }
                }
            });

        }

        @Override
        public int getItemCount() {

            // The count comes straight from the list given to the constructor.
            return arrayGiftCard.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView txtPoint, txtRupees;
            ImageView imgCardTypepaytm;
            public LinearLayout cardview1;

            public ViewHolder(View v) {

                super(v);

                txtPoint = v.findViewById(R.id.txtPoint);
                txtRupees = v.findViewById(R.id.txtRupees);
                imgCardTypepaytm = v.findViewById(R.id.imgCardTypepaytm);
                cardview1 = v.findViewById(R.id.cardview1);

            }
        }
    }
}
