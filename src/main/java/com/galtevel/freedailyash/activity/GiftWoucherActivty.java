/*
 * Redeems a gift voucher. onCreate reads the voucher id, type, image URL and credit cost from the
 * launching intent, shows either a mobile-number or an e-mail field, and loads a random banner ad.
 * The redeem click validates the visible fields and passes them to GiftcardVoucharImpl, which is
 * built with this activity as its view. Results come back through showMessge: on success it sets
 * the redeem flag, updates the balance on the static MainActivity and closes the screen.
 */
package com.galtevel.freedailyash.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;
import com.galtevel.freedailyash.Application;
import com.galtevel.freedailyash.MainActivity;
import com.galtevel.freedailyash.R;
import com.galtevel.freedailyash.activity.giftcard_voucher.GiftCardVoucharView;
import com.galtevel.freedailyash.activity.giftcard_voucher.GiftcardVoucharImpl;
import com.galtevel.freedailyash.utils.Preferences;

import java.util.Random;

public class GiftWoucherActivty extends Activity implements GiftCardVoucharView{

    private static final String TAG = "GiftWoucherActivty";
    @BindView(R.id.txtAppbarList)
    TextView txtAppbarList;
    @BindView(R.id.txtFirstNname)
    EditText txtFirstNname;
    @BindView(R.id.txtLastNname)
    EditText txtLastNname;
    @BindView(R.id.txtMobileNo)
    EditText txtMobileNo;
    @BindView(R.id.txtEmail)
    EditText txtEmail;
    @BindView(R.id.txtReddem)
    TextView txtReddem;
    @BindView(R.id.txtDescription)
    TextView txtDescription;
    @BindView(R.id.imgPaytmPaypal)
    ImageView imgPaytmPaypal;
    @BindView(R.id.mobileNo)
    TextView mobileNo;

    @BindView(R.id.imgBackList)
    ImageView imgBackList;

    /**
     * onCreate overwrites these defaults with intent extras. The launching intent must supply all
     * four extras, since cardType and imgurl are dereferenced right away.
     */
    String cardType = "";
    String giftcardId = "";
    String point = "";
    String imgurl = "";
    ProgressDialog pd;

    GiftcardVoucharImpl giftcardimpl;

    /**
     * showMessge calls this reference on a successful redeem, so it must hold a live MainActivity
     * by then.
     */
    public static MainActivity mainActivity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // As in any activity, the title feature must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.gift_woucher_activity);
        ButterKnife.bind(this);
        // this is passed for both constructor arguments.
        giftcardimpl = new GiftcardVoucharImpl(this,this);

        txtAppbarList.setText(R.string.gift_voucher);

        // Pick one of the configured banner ad units at random
        int randomNum = new Random().nextInt(5);
        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        LinearLayout adContainer = findViewById(R.id.layoutViewAdd);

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

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("923C1F7C6097AB8C96724D049C2A431E")
                .build();

        mAdView.loadAd(adRequest);

        giftcardId = getIntent().getStringExtra("giftcardId");
        cardType = getIntent().getStringExtra("cardType");
        imgurl = getIntent().getStringExtra("imgurl");
        point = getIntent().getStringExtra("point");
        // With point "500" the text reads "It will cost 500 credits to redeem this Gift Voucher";
        // the string is inserted as received.
        txtDescription.setText("It will cost " + point + " credits to redeem this Gift Voucher");
        // An empty URL takes the first branch. Both branches use bt_loading as the placeholder and
        // as the error image.
        if(imgurl.length() == 0){
            Picasso.with(this).load(String.valueOf(getResources().getDrawable(R.drawable.bt_loading)))
                    .placeholder(getResources().getDrawable(R.drawable.bt_loading))
                    .error(getResources().getDrawable(R.drawable.bt_loading)).into(imgPaytmPaypal);
        }else{
            Picasso.with(this).load(imgurl).placeholder(getResources().getDrawable(R.drawable.bt_loading))
                    .error(getResources().getDrawable(R.drawable.bt_loading)).into(imgPaytmPaypal);
        }

        // Card type "0" is redeemed with a mobile number, any other type with an e-mail address
        if(cardType.equalsIgnoreCase("0")){
            // Only one contact field is visible, and the mobileNo label is switched to match it.
            // onclickRedeem repeats the same cardType test so that it validates the visible field.
            txtEmail.setVisibility(View.GONE);
            txtMobileNo.setVisibility(View.VISIBLE);
            mobileNo.setText("Mobile Number");
        }else{
            txtEmail.setVisibility(View.VISIBLE);
            txtMobileNo.setVisibility(View.GONE);
            mobileNo.setText("EmailId");
        }


    }

    @OnClick(R.id.txtReddem)
    public void onclickRedeem(){

        String emailPattern = Patterns.EMAIL_ADDRESS.pattern();
        if(cardType.equalsIgnoreCase("0")){
            if(!txtFirstNname.getText().toString().isEmpty() && !txtLastNname.getText().toString().isEmpty() && !txtMobileNo.getText().toString().isEmpty()){
                // Only the character count is checked; "9876543210" goes through, while "98765"
                // shows the toast.
                if(txtMobileNo.getText().toString().length() != 10){
                    Toast.makeText(getApplicationContext(),"Please Enter Valid Mobile Number",Toast.LENGTH_SHORT).show();
                }else{
                    // The mobile number goes in the last argument. The e-mail branch passes the
                    // address in that same position.
                    giftcardimpl.redeemGiftCardVoucher(giftcardId,cardType,txtFirstNname.getText().toString(),txtLastNname.getText().toString(),txtMobileNo.getText().toString());
                }
            }else{
                Toast.makeText(getApplicationContext(),"Please Fill All Field" , Toast.LENGTH_SHORT).show();
            }
        }else{
            // Empty fields are checked first, so a blank e-mail gets "Please Fill All Field"
            // rather than the invalid-address message.
            if(!txtFirstNname.getText().toString().isEmpty() && !txtLastNname.getText().toString().isEmpty() && !txtEmail.getText().toString().isEmpty()){
                if(txtEmail.getText().toString().matches(emailPattern)) {
                    giftcardimpl.redeemGiftCardVoucher(giftcardId,cardType,txtFirstNname.getText().toString(),txtLastNname.getText().toString(),txtEmail.getText().toString());
                }else{
                    Toast.makeText(getApplicationContext(),"Please Enter Valid EmailId",Toast.LENGTH_SHORT).show();
                }
            }else{
                Toast.makeText(getApplicationContext(),"Please Fill All Field" , Toast.LENGTH_SHORT).show();
            }
        }
    }

    @OnClick(R.id.imgBackList)
    public void onclickBack(){
        finish();
    }

    @Override
    public void showProgressDialog() {
        // Not cancelable, so only hideProgressDialog closes it.
        pd = new ProgressDialog(GiftWoucherActivty.this);
        pd.setMessage(getString(R.string.please_wait));
        pd.setIndeterminate(false);
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
    }

    @Override
    public void hideProgressDialog() {
        // A dismiss on a detached window is caught, and pd is cleared whether or not dismiss
        // succeeds.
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
    public void showMessge(boolean response, String message) {
        // On success the balance comes from Application.preferences as it stands at this moment,
        // and the screen closes. On failure only the message is shown, so the user can correct the
        // input and retry.
        if(response){
            Preferences.IsRedeem = true;
            mainActivity.updatePoint(Application.preferences.getNetBalance());
            Toast.makeText(getApplicationContext(),message,Toast.LENGTH_SHORT).show();
            finish();
        }else{
            Toast.makeText(getApplicationContext(),message,Toast.LENGTH_SHORT).show();
        }

    }
}
