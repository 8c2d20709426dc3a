/*
 * Shows the signed-in user's profile and a menu of actions: support, rate, share, friend list,
 * credit history and logout. onCreateView binds the six menu rows, which the binding wires to the
 * click methods of the same names, and fills in the name, email, points and photo from
 * Application.preferences. Each menu method starts an activity or an intent; logout first asks in
 * a dialog, then clears the login state and opens GmailLoginActivity. onDestroyView unbinds, which
 * removes the row listeners.
 */
package com.galtevel.freedailyash.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.squareup.picasso.Picasso;
import com.galtevel.freedailyash.Application;
import com.galtevel.freedailyash.R;
import com.galtevel.freedailyash.activity.CreaditHistoyActivity;
import com.galtevel.freedailyash.activity.FriendList_Activity;
import com.galtevel.freedailyash.activity.GmailLoginActivity;
import com.galtevel.freedailyash.activity.SupportUsActivity;

public class SettingFragment extends Fragment {
    Unbinder unbinder;
    /**
     * These are found with findViewById, not through the binding, so unbind does not clear them.
     */
    CircularImageView circularImageView;
    TextView txtName, txtPoint, textEmail;

    @BindView(R.id.layout_support)
    LinearLayout layout_support;

    @BindView(R.id.layout_rate)
    LinearLayout layout_rate;

    @BindView(R.id.layout_share)
    LinearLayout layout_share;

    @BindView(R.id.layout_friendlist)
    LinearLayout layout_friendlist;

    @BindView(R.id.layout_credithistory)
    LinearLayout layout_credithistory;

    @BindView(R.id.layout_logout)
    LinearLayout layout_logout;

    public SettingFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.settingfrag, container, false);
        // Binds the six LinearLayout rows and their click handlers; onDestroyView releases this
        // binding.
        unbinder = ButterKnife.bind(this, view);

        textEmail = view.findViewById(R.id.textEmail);
        txtName = view.findViewById(R.id.txtName);
        txtPoint = view.findViewById(R.id.txtPoint);

        circularImageView = view.findViewById(R.id.imageViewProfile);

        // An empty stored photo URL selects the branch built only on the bbay drawable; otherwise
        // the URL is loaded, with bbay shown while loading and if loading fails.
        if (Application.preferences.getPhotoUrl().length() == 0) {

            Picasso.with(getActivity())
                    .load(String.valueOf(getResources().getDrawable(R.drawable.bbay)))
                    .placeholder(getResources().getDrawable(R.drawable.bbay))
                    .error(getResources().getDrawable(R.drawable.bbay))
                    .into(circularImageView);
        } else {

            Picasso.with(getActivity()).load(Application.preferences.getPhotoUrl())
                    .placeholder(getResources().getDrawable(R.drawable.bbay))
                    .error(getResources().getDrawable(R.drawable.bbay))
                    .into(circularImageView);
        }
        Log.d("Imageurl", "" + Application.preferences.getPhotoUrl());
        // These values are read from preferences each time the view is created, so a recreated
        // view shows the current stored values.
        textEmail.setText(Application.preferences.getEmail());
        txtName.setText(Application.preferences.getF_UserName());
        txtPoint.setText(Application.preferences.getPoint());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the six bound row fields and detaches their listeners; a second unbind on the same
        // binding would throw.
        unbinder.unbind();
    }

    @OnClick(R.id.layout_support)
    public void layout_support() {
        showSupport();
    }

    @OnClick(R.id.layout_share)
    public void layout_share() {
        // Shares the stored app update link as plain text; the user picks the receiving app.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, Application.preferences.getAppUpdateLink());
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }

    @OnClick(R.id.layout_rate)
    public void layout_rate() {
        Intent i = new Intent(Intent.ACTION_VIEW);
        // Opens the same update link that layout_share sends, in whichever app handles it.
        i.setData(Uri.parse(Application.preferences.getAppUpdateLink()));
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
    }

    @OnClick(R.id.layout_friendlist)
    public void layout_friendlist() {
        showFriendList();
    }

    @OnClick(R.id.layout_credithistory)
    public void layout_credithistory() {
        showCreditHistory();
    }

    private void showCreditHistory() {
        Intent i = new Intent(getActivity(), CreaditHistoyActivity.class);
        startActivity(i);
    }

    @OnClick(R.id.layout_logout)
    public void layout_logout() {
        // Reuses layout_dialog as a yes/no prompt by making its txtNo button visible and
        // relabelling txtOk as Yes.
        final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_dialog);
        TextView taxtMessage = dialog.findViewById(R.id.taxtMessage);
        TextView txtNo = dialog.findViewById(R.id.txtNo);
        txtNo.setVisibility(View.VISIBLE);
        taxtMessage.setText(R.string.r_u_sure_logout);
        dialog.show();
        final TextView txtOk = dialog.findViewById(R.id.txtOk);
        txtOk.setText("Yes");
        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logout stores "logout" as the login state, empties the stored user name and
                // calls setIsFromWhwre with "1" before opening the login screen; finishing the
                // host activity keeps back from returning to it.
                Application.preferences.setIsLogin("logout");
                Application.preferences.setF_UserName("");
                Application.preferences.setIsFromWhwre("1");
                Intent i = new Intent(getActivity(), GmailLoginActivity.class);
                startActivity(i);
                getActivity().finish();
                dialog.dismiss();

            }
        });

        txtNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No only closes the dialog; nothing in preferences changes.
                dialog.dismiss();
            }
        });
    }

    private void showFriendList() {
        Intent i = new Intent(getActivity(), FriendList_Activity.class);
        startActivity(i);
    }

    private void showSupport() {
        Intent i = new Intent(getActivity(), SupportUsActivity.class);
        startActivity(i);
    }
}
