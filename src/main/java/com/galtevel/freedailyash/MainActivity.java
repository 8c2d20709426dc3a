/*
 * Runs the app's main screen. It is a full-screen activity with four tabs (Task, Gift Voucher,
 * Setting, More Apps), and each tab swaps a fragment into the content container and retitles the
 * app bar. Every fragment switch goes through replaceFragment, which tags each fragment with its
 * simple class name and reuses a back stack entry with that tag rather than adding a second one.
 * On back, the activity pops one entry and reads the new top fragment's tag in updateAppbar to
 * restore the title and the tab highlight. The profile name, email and photo come from
 * Application.preferences, and updatePoint lets other code push a new point total into the header
 * and into storage.
 */
package com.galtevel.freedailyash;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.squareup.picasso.Picasso;
import com.galtevel.freedailyash.activity.CreaditHistoyActivity;
import com.galtevel.freedailyash.activity.FriendList_Activity;
import com.galtevel.freedailyash.activity.GmailLoginActivity;
import com.galtevel.freedailyash.activity.SupportUsActivity;
import com.galtevel.freedailyash.fragment.GiftCardHistoryFragmnet;
import com.galtevel.freedailyash.fragment.GiftCrdFragment;
import com.galtevel.freedailyash.fragment.GiftvoucherFragment;
import com.galtevel.freedailyash.fragment.MoreappFragment;
import com.galtevel.freedailyash.fragment.SettingFragment;
import com.galtevel.freedailyash.fragment.TaskBanner;
import com.galtevel.freedailyash.utils.PointUpdate;

import java.util.Random;

public class MainActivity extends AppCompatActivity implements PointUpdate {
    private static final String TAG = "MainActivity";
    GridView gridView;
    CircularImageView circularImageView;
    @BindView(R.id.task_txt)
    TextView task_txt;

    @BindView(R.id.imgCart)
    TextView imgCart;

    @BindView(R.id.giftvoucher_txt)
    TextView giftvoucher_txt;
    @BindView(R.id.setting_txt)
    TextView setting_txt;
    @BindView(R.id.moreapp_txt)
    TextView moreapp_txt;


    TextView textEmail, txtName, txtAppbar,txtPoint;
    NavigationView navigationView;
    static String point;
    private PublisherInterstitialAd mInterstitialAd;
    int randomNum;
    private boolean mAdIsLoading;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, because requesting a window feature after the
        // content is set throws an exception.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        // Binding runs after setContentView so that the @BindView fields and @OnClick targets can
        // be found in the inflated layout.
        ButterKnife.bind(this);
        txtAppbar = findViewById(R.id.txtAppbar);
        // nextInt(3) gives 0, 1 or 2, so the interstitial uses one of three stored ad unit ids;
        // for example, 1 selects getAdMobFulScreen2.
        randomNum = new Random().nextInt(3);
        mInterstitialAd = new PublisherInterstitialAd(this);
        if (randomNum ==0 ) {

            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen1());

        }else if (randomNum ==1 ){
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen2());
        }
        else {
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen3());
        }


        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }

            @Override
            public void onAdClosed() {


            }
        });


        textEmail = findViewById(R.id.textEmail);
        txtName = findViewById(R.id.txtName);
        txtPoint = findViewById(R.id.txtPoint);

        circularImageView = findViewById(R.id.imageViewProfile);
        // Both branches give the bbay drawable as placeholder and error image, so the circle shows
        // it until a picture loads, or instead of one.
        if (Application.preferences.getPhotoUrl().length() == 0) {
            Picasso.with(this).load(String.valueOf(getResources().getDrawable(R.drawable.bbay))).placeholder(getResources().getDrawable(R.drawable.bbay))
                    .error(getResources().getDrawable(R.drawable.bbay))
                    .into(circularImageView);
        } else {
            Picasso.with(this).load(Application.preferences.getPhotoUrl()).placeholder(getResources().getDrawable(R.drawable.bbay))
                    .error(getResources().getDrawable(R.drawable.bbay))
                    .into(circularImageView);
        }


        Log.d("Imageurl", "" + Application.preferences.getPhotoUrl());
        textEmail.setText(Application.preferences.getEmail());
        txtName.setText(Application.preferences.getF_UserName());
        // The Task label starts highlighted to match the TaskBanner fragment that showTask puts up
        // just below.
        task_txt.setTextColor(Color.parseColor("#e594ae"));

        showTask();

    }


    /**
     * This sets the Task label to the highlight colour #e594ae and the other three labels to
     * #fcfbfb, then shows TaskBanner. The other three tab handlers follow the same pattern for
     * their own tab and fragment.
     */
    @OnClick(R.id.task_layout)
    public void onclicktask_layout() {
        task_txt.setTextColor(Color.parseColor("#e594ae"));
        giftvoucher_txt.setTextColor(Color.parseColor("#fcfbfb"));
        setting_txt.setTextColor(Color.parseColor("#fcfbfb"));
        moreapp_txt.setTextColor(Color.parseColor("#fcfbfb"));
        txtAppbar.setText("Task");
        showTask();


    }


    @OnClick(R.id.giftvoucher_layout)
    public void onclickgiftvoucher_layout() {

        giftvoucher_txt.setTextColor(Color.parseColor("#e594ae"));
        task_txt.setTextColor(Color.parseColor("#fcfbfb"));
        setting_txt.setTextColor(Color.parseColor("#fcfbfb"));
        moreapp_txt.setTextColor(Color.parseColor("#fcfbfb"));
        txtAppbar.setText("Gift Voucher");

        showGiftVoucher();


    }

    private void showGiftVoucher() {
        GiftvoucherFragment giftfrag = new GiftvoucherFragment();
        replaceFragment(giftfrag, GiftvoucherFragment.class.getSimpleName());
    }


    @OnClick(R.id.setting_layout)
    public void onclicksetting_layout() {

        setting_txt.setTextColor(Color.parseColor("#e594ae"));
        giftvoucher_txt.setTextColor(Color.parseColor("#fcfbfb"));
        task_txt.setTextColor(Color.parseColor("#fcfbfb"));
        moreapp_txt.setTextColor(Color.parseColor("#fcfbfb"));
        txtAppbar.setText("Setting");
        showsetting();

    }

    @OnClick(R.id.moreapp_layout)
    public void onclickmoreapp_layout() {


        moreapp_txt.setTextColor(Color.parseColor("#e594ae"));
        setting_txt.setTextColor(Color.parseColor("#fcfbfb"));
        giftvoucher_txt.setTextColor(Color.parseColor("#fcfbfb"));
        task_txt.setTextColor(Color.parseColor("#fcfbfb"));
        txtAppbar.setText("More Apps");
        showMoreApps();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is handed to TaskBanner whatever the request code, so the Task fragment has
        // to be in the fragment manager when a result arrives.
        super.onActivityResult(requestCode, resultCode, data);
        // The Task tab's fragment, found under the tag that showTask gives it.
        TaskBanner taskBanner =
                (TaskBanner) getSupportFragmentManager().findFragmentByTag(TaskBanner.class.getSimpleName());
        taskBanner.onActivityResult(requestCode, resultCode, data);
    }










    /**
     * Shows a full-screen yes/no dialog. Only Yes logs the user out; No just closes the dialog.
     */
    private void showLogout() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_dialog);
        TextView taxtMessage = dialog.findViewById(R.id.taxtMessage);
        TextView txtNo = dialog.findViewById(R.id.txtNo);
        txtNo.setVisibility(View.VISIBLE);

        taxtMessage.setText(R.string.r_u_sure_logout);
        dialog.show();
        TextView txtOk = dialog.findViewById(R.id.txtOk);
        txtOk.setText("Yes");

        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login flag, user name and origin marker are written to preferences before
                // GmailLoginActivity starts, and finish() then removes this screen so back from
                // the login screen does not return here.
                Application.preferences.setIsLogin("logout");
                Application.preferences.setF_UserName("");
                Application.preferences.setIsFromWhwre("1");
                Intent i = new Intent(MainActivity.this, GmailLoginActivity.class);
                startActivity(i);
                finish();
                dialog.dismiss();

            }
        });
        txtNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });


    }

    /**
     * This opens a separate activity rather than a fragment, so it never adds an entry to this
     * activity's back stack; only the title changes here.
     */
    private void showFriendList() {
        txtAppbar.setText("Friend List");
        Intent i = new Intent(MainActivity.this, FriendList_Activity.class);
        startActivity(i);
    }

    private void showSupport() {
        Intent i = new Intent(MainActivity.this, SupportUsActivity.class);
        startActivity(i);
    }

    /**
     * Like showFriendList, this starts an activity and only retitles the app bar in this screen.
     */
    private void showCreditHistory() {
        txtAppbar.setText("Credit History");
        Intent i = new Intent(MainActivity.this, CreaditHistoyActivity.class);
        startActivity(i);
    }

    /**
     * The Gift Card screens are not tabs, so these helpers set the title but leave the tab
     * highlights as they are.
     */
    private void showGiftCardHistory() {
        txtAppbar.setText("Gift Card History");
        GiftCardHistoryFragmnet giftCardHistoryFragmnet = new GiftCardHistoryFragmnet();
        replaceFragment(giftCardHistoryFragmnet, GiftCardHistoryFragmnet.class.getSimpleName());

    }


    private void showGiftCard() {
        txtAppbar.setText("Gift Vouchar");

        GiftCrdFragment giftCrdFragment = new GiftCrdFragment();
        replaceFragment(giftCrdFragment, GiftCrdFragment.class.getSimpleName());
    }

    private void showTask() {
        txtAppbar.setText("Task");
        TaskBanner taskBanner = new TaskBanner();
        replaceFragment(taskBanner, TaskBanner.class.getSimpleName());
    }


    public void showMoreApps() {


        MoreappFragment moreappFragment = new MoreappFragment();
        replaceFragment(moreappFragment, MoreappFragment.class.getSimpleName());
    }

    public void showsetting() {


        SettingFragment settingFragment = new SettingFragment();
        replaceFragment(settingFragment, SettingFragment.class.getSimpleName());
    }


    /**
     * This only changes the title; it shows no fragment and starts no activity.
     */
    private void changePasswird() {
        txtAppbar.setText("Working");

    }


    /**
     * Tags are expected to be unique per fragment class so that each class has at most one back
     * stack entry. For example, with the stack [TaskBanner, SettingFragment], asking for
     * TaskBanner pops SettingFragment, and the existing TaskBanner is shown again with no new
     * transaction.
     */
    public void replaceFragment(Fragment fragment, String tag) {
        FragmentManager fm = getSupportFragmentManager();
        // Flag 0 pops every entry above the newest one named tag, leaving that entry on top, and
        // returns true only if something was popped.
        boolean isPopped = fm.popBackStackImmediate(tag, 0);

        // When nothing was popped, the tag may already be on top. findFragmentByTag then finds it
        // and no duplicate is added; otherwise a new entry named tag is pushed.
        if (!isPopped && fm.findFragmentByTag(tag) == null) {
            // fragment not in back stack, create it.
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.content, fragment, tag);
            ft.addToBackStack(tag);
            ft.commit();
        }


    }


    @Override
    public void onBackPressed() {
        // With one entry left, the activity closes instead of popping, so the content area is
        // never left empty. For example, with [TaskBanner, GiftvoucherFragment] the count is 2, so
        // the pop leaves TaskBanner and updateAppbar highlights the Task tab.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else {
            super.onBackPressed();

            // This reads the fragment in R.id.content after the pop, so the title follows what is
            // now visible.
            final Fragment f = getSupportFragmentManager().findFragmentById(R.id.content);
            updateAppbar(f);

        }


    }

    /**
     * Sets the title, and for a tab the tab highlight, from the tag of the fragment now showing.
     * Tags are simple class names set by replaceFragment.
     */
    private void updateAppbar(Fragment f) {


        if (f != null) {
            String fragClassName = f.getTag();

            if (fragClassName.equals(TaskBanner.class.getSimpleName())) {
                // The fragment for this tag is already on top, so replaceFragment makes no
                // transaction and only the title and the tab highlight change.
                onclicktask_layout();
            } else if (fragClassName.equals(GiftvoucherFragment.class.getSimpleName())) {
                onclickgiftvoucher_layout();
            } else if (fragClassName.equals(SettingFragment.class.getSimpleName())) {
                onclicksetting_layout();
            } else if (fragClassName.equals(MoreappFragment.class.getSimpleName())) {
                onclickmoreapp_layout();
            } else if (fragClassName.equals(GiftCrdFragment.class.getSimpleName())) {
                showGiftCard();
            } else if (fragClassName.equals(GiftCardHistoryFragmnet.class.getSimpleName())) {
                showGiftCardHistory();
            } else if (fragClassName.equals(CreaditHistoyActivity.class.getSimpleName())) {
                showCreditHistory();
            } else if (fragClassName.equals(FriendList_Activity.class.getSimpleName())) {
                // Tags that match none of these branches leave the title as it was.
                showFriendList();
            }
        }

    }

    /**
     * The PointUpdate callback. It writes the same string to the header point text, to the imgCart
     * label and to preferences, so the value survives a restart.
     */
    @Override
    public void updatePoint(String pointvalue) {
        txtPoint.setText(pointvalue);
        imgCart.setText(pointvalue);
        Application.preferences.setPoint(pointvalue);
    }
}
