/*
 * Presents a quiz from the local database one question at a time, resuming at the position kept in
 * Application.preferences. onCreate loads the list and shows the stored question. It wires the
 * answer button, which stays grey and disabled until a 15-second handler delay turns it on. A
 * valid pick hides the question and shows its right answer. Five seconds later a second runnable
 * requests an interstitial and restores the question view; while the stored ad counter is below
 * its limit, it also advances indexPos, saves it, reports through todayOfferImpl and reloads the
 * native ad. One shared handler carries both delays and is cleared in onDestroy.
 */
package com.galtevel.freedailyash.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.galtevel.freedailyash.Application;
import com.galtevel.freedailyash.MainActivity;
import com.galtevel.freedailyash.R;
import com.galtevel.freedailyash.activity.todayOffer.TodayOfferImpl;
import com.galtevel.freedailyash.activity.todayOffer.TodayOfferView;
import com.galtevel.freedailyash.utils.DatabasehelperNew;
import com.galtevel.freedailyash.utils.QuizQuestionlist;

import java.util.ArrayList;
import java.util.Random;

/**
 * Passes itself to TodayOfferImpl as the TodayOfferView, whose single callback showMessge is
 * implemented at the end of the class.
 */
public class QuizActivity extends Activity implements TodayOfferView {
    @BindView(R.id.textQuestion)
    TextView textQuestion;
    @BindView(R.id.myRadioGroup)
    RadioGroup myRadioGroup;
    @BindView(R.id.AnsA)
    RadioButton AnsA;
    @BindView(R.id.AnsB)
    RadioButton AnsB;
    @BindView(R.id.AnsC)
    RadioButton AnsC;
    @BindView(R.id.AnsD)
    RadioButton AnsD;
    @BindView(R.id.chooseBtn)
    TextView chooseBtn;
    @BindView(R.id.layoutMain)
    LinearLayout layoutMain;
    @BindView(R.id.txtAppbarList)
    TextView txtAppbarList;
    @BindView(R.id.imgBackList)
    ImageView imgBackList;

    @BindView(R.id.layoutSlide)
    LinearLayout layoutSlide;
    @BindView(R.id.layoutQuestion)
    LinearLayout layoutQuestion;
    @BindView(R.id.txtRightAns)
    TextView txtRightAns;
    @BindView(R.id.txtQue)
    TextView txtQue;

    TodayOfferImpl todayOfferImpl;
    private AdRequest mAdmobAdRequest;
    private NativeExpressAdView mAdmobAdView;
    /**
     * Static and not assigned anywhere in this class, so whoever opens this screen must set it
     * before showMessge runs, since that method dereferences it.
     */
    public static MainActivity mainActivity;
    private static final String TAG = "QuizActivity";
    ArrayList<QuizQuestionlist> arrayListQuestion;

    DatabasehelperNew db;
    /**
     * Zero-based position in arrayListQuestion of the question on screen, mirrored as a string in
     * preferences so a later visit resumes at the same question.
     */
    int indexPos;
    Animation animMove;
    /** Runs the delayed steps below; what is still pending goes with the screen in onDestroy. */
    Handler handler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView; Android throws if a window feature
        // is requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.quiz_activity);
        // Fills every @BindView field and wires onclickBack, so all view access below depends on
        // this having run first.
        ButterKnife.bind(this);

        todayOfferImpl = new TodayOfferImpl(this, this);

        txtAppbarList.setText("Quiz");

        // Loaded once and replayed on layoutSlide each time a new question is put on screen.
        animMove = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move);
        // Starts grey and disabled; only runnable r below turns the button white on the other
        // colour and enables it.
        chooseBtn.setTextColor(getResources().getColor(R.color.colorBlack));
        chooseBtn.setBackgroundColor(getResources().getColor(R.color.colorDarkGrey));
        chooseBtn.setEnabled(false);
        db = new DatabasehelperNew(this);
        // Failures of createDataBase are only printed, so the question query on the next lines
        // runs either way.
        try {
            db.createDataBase();
        } catch (Exception e) {
            e.printStackTrace();
        }

        initialiseNativeAd();
        arrayListQuestion = db.getQuizQuestionlists();

        // The stored index is a string. When it is empty, "0" is written and indexPos keeps its
        // default of 0. Otherwise it is parsed, so "12" resumes at the thirteenth entry. A
        // non-numeric value would throw NumberFormatException here.
        if (!Application.preferences.getIsQustionNo().equalsIgnoreCase("") &&
                Application.preferences.getIsQustionNo() != null) {

            if (arrayListQuestion.size() == indexPos) {
                Application.preferences.setIsQustionNo("0");
            } else {
                indexPos = Integer.parseInt(Application.preferences.getIsQustionNo());
            }

        } else {
            Application.preferences.setIsQustionNo("0");

        }

        // Question and all four options come from the same entry; get throws if the stored index
        // is not below the list size.
        textQuestion.setText(arrayListQuestion.get(indexPos).getStrQuestion());
        AnsA.setText(arrayListQuestion.get(indexPos).getStrAns_A());
        AnsB.setText(arrayListQuestion.get(indexPos).getStrAns_B());
        AnsC.setText(arrayListQuestion.get(indexPos).getStrAns_C());
        AnsD.setText(arrayListQuestion.get(indexPos).getStrAns_D());

        myRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

            }

        });


        // The answer button becomes usable only after a delay
        handler = new Handler();
        final Runnable r = new Runnable() {
            public void run() {
                chooseBtn.setTextColor(getResources().getColor(R.color.colorWhite));
                chooseBtn.setBackgroundColor(getResources().getColor(R.color.colorPerrot));
                chooseBtn.setEnabled(true);

            }
        };
        // 15000 ms is a 15-second wait; r only enables the button, so every post of r gives
        // exactly one wait.
        handler.postDelayed(r, 15000);

        chooseBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                int selectedId = myRadioGroup.getCheckedRadioButtonId();
                if (selectedId == AnsA.getId()) {

                } else if (selectedId == AnsB.getId()) {

                } else if (selectedId == AnsC.getId()) {

                } else if (selectedId == AnsD.getId()) {

                }

                // Writes "0" and reads it back, so once indexPos is 400 it becomes 0 and the
                // stored position matches.
                if (indexPos == 400) {
                    Application.preferences.setIsQustionNo("0");
                    indexPos = Integer.parseInt(Application.preferences.getIsQustionNo());
                }

                // The button is disabled and r reposted before the selection is checked, so even a
                // click with nothing chosen costs the full 15-second wait before the next try.
                chooseBtn.setTextColor(getResources().getColor(R.color.colorBlack));
                chooseBtn.setBackgroundColor(getResources().getColor(R.color.colorDarkGrey));
                chooseBtn.setEnabled(false);
                handler.postDelayed(r, 15000);
                // Null means no option is checked; only then is the toast shown and nothing else
                // changes.
                String answer = getSelection();
                if (answer == null) {
                    Toast.makeText(QuizActivity.this, "Select your Ans", Toast.LENGTH_SHORT).show();
                } else {

                    // Clearing every option makes the next question start unselected, so
                    // getSelection returns null until a new pick is made.
                    AnsA.setChecked(false);
                    AnsB.setChecked(false);
                    AnsC.setChecked(false);
                    AnsD.setChecked(false);
                    myRadioGroup.clearCheck();

                    // Swaps the question block for the answer view; r1 swaps them back.
                    layoutQuestion.setVisibility(View.GONE);
                    txtRightAns.setVisibility(View.VISIBLE);
                    txtQue.setVisibility(View.VISIBLE);

                    txtQue.setText(arrayListQuestion.get(indexPos).getStrQuestion());
                    // The right answer is prefixed with "is : " so it reads on from the question
                    // text shown in txtQue.
                    txtRightAns.setText("is : " + arrayListQuestion.get(indexPos).getRightAns());

                    // Show the right answer for a while, then move on to the next question
                    final Runnable r1 = new Runnable() {
                        public void run() {
                            // Both limits are stored as strings. finish() does not return, so the
                            // rest of this runnable still runs, including the interstitial request.
                            if (Integer.parseInt(Application.preferences.getViewAd1Limit()) == Integer.parseInt(Application.preferences.getViewAd1())) {
                                finish();
                            }
                            showFullScreenAd();
                            layoutQuestion.setVisibility(View.VISIBLE);
                            txtRightAns.setVisibility(View.GONE);
                            txtQue.setVisibility(View.GONE);

                            // Advances only while the limit exceeds the counter. With limit "10"
                            // and counter "7" the next question appears. With both "10" the screen
                            // stays put, and the equality check above has already called finish.
                            if (Integer.parseInt(Application.preferences.getViewAd1Limit())>Integer.parseInt(Application.preferences.getViewAd1())){
                                // With indexPos 3, the entry at 4 is shown and "4" is stored, so
                                // reopening the screen resumes there.
                                indexPos = indexPos + 1;
                                textQuestion.setText(arrayListQuestion.get(indexPos).getStrQuestion());
                                AnsA.setText(arrayListQuestion.get(indexPos).getStrAns_A());
                                AnsB.setText(arrayListQuestion.get(indexPos).getStrAns_B());
                                AnsC.setText(arrayListQuestion.get(indexPos).getStrAns_C());
                                AnsD.setText(arrayListQuestion.get(indexPos).getStrAns_D());
                                layoutSlide.startAnimation(animMove);
                                Application.preferences.setIsQustionNo(String.valueOf(indexPos));

                                todayOfferImpl.linkOpend("6");

                                // Each new question gets a fresh native ad view and request.
                                initialiseNativeAd();
                                // The label changes only when the counter is one short of the
                                // limit; limit "10" with counter "9" shows "FInish".
                                if ((Integer.parseInt(Application.preferences.getViewAd1Limit())-1) == Integer.parseInt(Application.preferences.getViewAd1())) {
                                    chooseBtn.setText("FInish");

                                }
                            }



                        }
                    };
                    // The right answer stays visible for 5000 ms, five seconds, before r1 runs.
                    handler.postDelayed(r1, 5000);


                }

            }
        });


    }

    /**
     * Checks the options in A, B, C, D order and returns the text of the first one checked, or
     * null when none is.
     */
    private String getSelection() {
        if (AnsA.isChecked()) {
            return AnsA.getText().toString();
        }
        if (AnsB.isChecked()) {
            return AnsB.getText().toString();
        }
        if (AnsC.isChecked()) {
            return AnsC.getText().toString();
        }
        if (AnsD.isChecked()) {
            return AnsD.getText().toString();
        }
        return null;

    }

    /**
     * Replaces whatever is in layoutMain with a new native ad as wide as the screen in dp and 250
     * dp high. A 1080-pixel screen at density 3.0 gives 360 dp. At density 2.625 it gives 411.43,
     * which the int cast truncates to 411.
     */
    private void initialiseNativeAd() {

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float widthPixel = metrics.widthPixels;
        float density = metrics.density;

        float widthDp = widthPixel / density;
        int dvWidth = (int) widthDp;
        if (mAdmobAdView != null)
            mAdmobAdView.clearAnimation();
        // Runs on every question, so clearing first keeps only the newest ad in layoutMain.
        layoutMain.removeAllViews();
        mAdmobAdView = new NativeExpressAdView(this);
        mAdmobAdView.setAdSize(new AdSize(dvWidth, 250));
        layoutMain.addView(mAdmobAdView);

        Random rand = new Random();

        // nextInt(5) returns 0 to 4, picking one of the five native unit ids at random.
        int randomNum = rand.nextInt(5);

        if (randomNum == 0) {
            mAdmobAdView.setAdUnitId(Application.preferences.getAdmobNative1());
        } else if (randomNum == 1) {
            mAdmobAdView.setAdUnitId(Application.preferences.getAdmobNative2());
        } else if (randomNum == 2) {
            mAdmobAdView.setAdUnitId(Application.preferences.getAdmobNative3());
        } else if (randomNum == 3) {
            mAdmobAdView.setAdUnitId(Application.preferences.getAdmobNative4());
        } else {
            mAdmobAdView.setAdUnitId(Application.preferences.getAdmobNative5());
        }
        mAdmobAdRequest = new AdRequest.Builder().build();
        mAdmobAdView.loadAd(mAdmobAdRequest);
        // The listener is attached after loadAd has been called; its callbacks do nothing beyond
        // the superclass.
        mAdmobAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {


            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();

            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();

            }
        });


    }

    @OnClick(R.id.imgBackList)
    public void onclickBack() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The null token matches every pending message, so both r and r1 are dropped and cannot
        // touch views after the screen is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Creates a new interstitial on each call with one of five unit ids picked at random; the ad
     * shows itself from onAdLoaded, so it may appear some time after this method returns.
     */
    public void showFullScreenAd() {


        Random rand = new Random();

        // Local and always false here, so only isLoaded() on the new object decides whether the
        // request is sent.
        boolean mAdIsLoading = false;
        int randomNum = rand.nextInt(5);

        final PublisherInterstitialAd mInterstitialAd = new PublisherInterstitialAd(this);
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


        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdClosed() {
            }
        });

        if (!mAdIsLoading && !mInterstitialAd.isLoaded()) {
            PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        }

    }

    @Override
    public void showMessge(String message, boolean response) {

        // The balance read from preferences is pushed to mainActivity before the message is
        // toasted.
        mainActivity.updatePoint(Application.preferences.getNetBalance());

        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();


    }
}
