/*
 * The Task tab lists ways to earn credits. onCreateView binds the views with Butter Knife, creates
 * a TodayOfferImpl with this fragment as its view and shows the stored balance. Each earning row
 * calls linkOpend with its own tag id, and the reply comes back through showMessge, which re-reads
 * the balance the presenter stored. Other rows open the quiz, open the stored YouTube or store
 * link, share an invite text that carries the refer code, or prompt for a friend's code. The host
 * activity must implement PointUpdate, because the balance is also pushed to it.
 */
package com.galtevel.freedailyash.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galtevel.freedailyash.Application;
import com.galtevel.freedailyash.MainActivity;
import com.galtevel.freedailyash.R;
import com.galtevel.freedailyash.activity.QuizActivity;
import com.galtevel.freedailyash.activity.todayOffer.TodayOfferImpl;
import com.galtevel.freedailyash.activity.todayOffer.TodayOfferView;
import com.galtevel.freedailyash.utils.PointUpdate;

/**
 * The Task tab: each row earns credits through TodayOfferImpl, opens the quiz, or shares the app
 * with the user's refer code. The balance shows here and, through PointUpdate, in the header.
 */
public class TaskBanner extends Fragment implements TodayOfferView {
    @BindView(R.id.layoutAllButton)
    LinearLayout layoutAllButton;
    @BindView(R.id.btnDailyCheckIn)
    LinearLayout btnDailyCheckIn;
    @BindView(R.id.btnHotOffer)
    LinearLayout btnHotOffer;
    @BindView(R.id.btnQuiz)
    LinearLayout btnQuiz;
    @BindView(R.id.btnVocabullery)
    LinearLayout btnVocabullery;
    @BindView(R.id.btnTodayOffer)
    LinearLayout btnTodayOffer;
    @BindView(R.id.btnFbShare)
    LinearLayout btnFbShare;
    @BindView(R.id.btnWhatsUpShare)
    LinearLayout btnWhatsUpShare;
    @BindView(R.id.btnYouTube)
    LinearLayout btnYouTube;
    @BindView(R.id.btnInputFriendCode)
    LinearLayout btnInputFriendCode;
    @BindView(R.id.btnRateUs)
    LinearLayout btnRateUs;
    @BindView(R.id.txtMesgaeBalance)
    TextView txtMesgaeBalance;

    /**
     * Returned by ButterKnife.bind and holds the bindings for this fragment's view.
     */
    Unbinder unbinder;
    /**
     * Created together with the views, so button clicks can only reach it after onCreateView.
     */
    TodayOfferImpl todayOfferImpl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.task_banner, container, false);
        unbinder = ButterKnife.bind(this, view);
        todayOfferImpl = new TodayOfferImpl(getActivity(), this);
        // Runs after bind, because it writes to txtMesgaeBalance.
        showBalance();
        return view;
    }

    private void showBalance() {
        // The stored balance string is shown as it is and is also pushed to the host through
        // PointUpdate; the cast throws unless the host implements that interface.
        String balance = Application.preferences.getNetBalance();
        txtMesgaeBalance.setText("Your Balance : " + balance + " credits");
        ((PointUpdate) getActivity()).updatePoint(balance);
    }

    @Override
    public void showMessge(String message, boolean response) {
        // The presenter has already stored any new balance, so re-reading it here shows the
        // credited amount; on a refusal the old value is simply redrawn.
        showBalance();
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.btnDailyCheckIn)
    public void onclickbtnDailyCheckIn() {
        // Tag ids "1" to "5" tell the backend which task to credit, and each row always sends its
        // own fixed id.
        todayOfferImpl.linkOpend("1");
    }

    @OnClick(R.id.btnHotOffer)
    public void onclickbtnHotOffer() {
        todayOfferImpl.linkOpend("2");
    }

    @OnClick(R.id.btnTodayOffer)
    public void onclickbtnTodayOffer() {
        todayOfferImpl.linkOpend("3");
    }

    @OnClick(R.id.btnVocabullery)
    public void onclickbtnVocabullery() {
        todayOfferImpl.linkOpend("4");
    }

    @OnClick(R.id.btnQuiz)
    public void onclickbtnQuiz() {
        // Set before QuizActivity starts, so its static field already holds the host when the quiz
        // opens; the cast throws unless the host is MainActivity.
        QuizActivity.mainActivity = (MainActivity) getActivity();
        startActivity(new Intent(getActivity(), QuizActivity.class));
    }

    @OnClick(R.id.btnYouTube)
    public void onclickYouTube() {
        // The link opens and the credit request goes out in the same tap, without waiting for the
        // user to return.
        openLink(Application.preferences.getYouTubeLink());
        todayOfferImpl.linkOpend("5");
    }

    @OnClick(R.id.btnRateUs)
    public void onclickbtnRateUs() {
        openLink(Application.preferences.getAppUpdateLink());
    }

    private void openLink(String link) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // NEW_TASK opens the browser or store in its own task instead of on top of this one.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
    }

    @OnClick(R.id.btnFbShare)
    public void onclickFbShare() {
        shareWith("com.facebook.katana", "Facebook");
    }

    @OnClick(R.id.btnWhatsUpShare)
    public void onclickWhatsUpShare() {
        shareWith("com.whatsapp", "WhatsApp");
    }

    @OnClick(R.id.btnInviteEarn)
    public void onclickEarn() {
        // The chooser lets the user pick any app that accepts plain text.
        startActivity(Intent.createChooser(shareIntent(), "Invite & Earn"));
    }

    private Intent shareIntent() {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        // The store link and the user's refer code are read from Preferences each time the text is
        // built.
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Earn free gift vouchers every day: "
                + Application.preferences.getAppUpdateLink()
                + "\nUse my refer code " + Application.preferences.getReferCode() + " and we both earn credits.");
        sendIntent.setType("text/plain");
        return sendIntent;
    }

    private void shareWith(String appPackage, String appName) {
        Intent sendIntent = shareIntent().setPackage(appPackage);
        // resolveActivity returns null when no installed activity in that package accepts the
        // intent. A missing app then gets a toast instead of an ActivityNotFoundException.
        if (sendIntent.resolveActivity(getActivity().getPackageManager()) == null) {
            Toast.makeText(getActivity(), appName + " is not installed", Toast.LENGTH_SHORT).show();
        } else {
            startActivity(sendIntent);
        }
    }

    @OnClick(R.id.btnInputFriendCode)
    public void onclickInputFriendCode() {
        // Declared final so the dialog's Apply listener can read the field when it is tapped.
        final EditText edtCode = new EditText(getActivity());
        edtCode.setHint("Friend's refer code");
        new AlertDialog.Builder(getActivity())
                .setTitle("Input Friend Code")
                .setView(edtCode)
                .setPositiveButton("Apply", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String code = edtCode.getText().toString().trim();
                        // A blank code is rejected here without a request; any other code goes to
                        // TodayOfferImpl, whose reply comes back through showMessge.
                        if (code.isEmpty()) {
                            Toast.makeText(getActivity(), "Please enter a refer code", Toast.LENGTH_SHORT).show();
                        } else {
                            todayOfferImpl.applyReferCode(code);
                        }
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }
}
