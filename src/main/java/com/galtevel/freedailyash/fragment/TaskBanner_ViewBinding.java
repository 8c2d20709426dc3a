/*
 * Binds a TaskBanner's layout to the banner. The constructor looks up each required view under the
 * given root and stores most of them in the target's fields. For every button it also attaches a
 * debouncing click listener that forwards to the matching handler method on the target. Each
 * clicked view is kept in this binder's own fields as well, so that unbind can later detach every
 * listener and clear the target's view fields; unbind must run once, after the views are no longer
 * needed.
 */
package com.galtevel.freedailyash.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtevel.freedailyash.R;

/**
 * The type parameter lets the same binder fill the fields and call the handlers of TaskBanner or
 * any subclass of it.
 */
public class TaskBanner_ViewBinding<T extends TaskBanner> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; a null here is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Each of these fields holds one clicked view so that unbind can remove its listener. This does
   * not depend on the target's fields, which matters for btnInviteEarn because the target has no
   * field for it.
   */
  private View view2131624190;

  private View view2131624196;

  private View view2131624191;

  private View view2131624199;

  private View view2131624193;

  private View view2131624197;

  private View view2131624201;

  private View view2131624202;

  private View view2131624194;

  private View view2131624205;

  private View view2131624198;

  @UiThread
  public TaskBanner_ViewBinding(final T target, View source) {
    this.target = target;

    // Only stored in a field; no click handler is attached.
    target.layoutAllButton = Utils.findRequiredViewAsType(source, R.id.layoutAllButton, "field 'layoutAllButton'", LinearLayout.class);
    View view;
    // One local variable is reused for each button in the same four steps: find the view, cast it
    // into the target field, remember it here, then attach the listener.
    view = Utils.findRequiredView(source, R.id.btnDailyCheckIn, "field 'btnDailyCheckIn' and method 'onclickbtnDailyCheckIn'");
    target.btnDailyCheckIn = Utils.castView(view, R.id.btnDailyCheckIn, "field 'btnDailyCheckIn'", LinearLayout.class);
    view2131624190 = view;
    // The debouncing listener drops a click that arrives while another debounced click is still
    // pending, so a quick double tap reaches the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is captured by the anonymous listener, which is why unbind must detach every
        // listener it set.
        target.onclickbtnDailyCheckIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnHotOffer, "field 'btnHotOffer' and method 'onclickbtnHotOffer'");
    target.btnHotOffer = Utils.castView(view, R.id.btnHotOffer, "field 'btnHotOffer'", LinearLayout.class);
    view2131624196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickbtnHotOffer();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnQuiz, "field 'btnQuiz' and method 'onclickbtnQuiz'");
    target.btnQuiz = Utils.castView(view, R.id.btnQuiz, "field 'btnQuiz'", LinearLayout.class);
    view2131624191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickbtnQuiz();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnVocabullery, "field 'btnVocabullery' and method 'onclickbtnVocabullery'");
    target.btnVocabullery = Utils.castView(view, R.id.btnVocabullery, "field 'btnVocabullery'", LinearLayout.class);
    view2131624199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickbtnVocabullery();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTodayOffer, "field 'btnTodayOffer' and method 'onclickbtnTodayOffer'");
    target.btnTodayOffer = Utils.castView(view, R.id.btnTodayOffer, "field 'btnTodayOffer'", LinearLayout.class);
    view2131624193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickbtnTodayOffer();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFbShare, "field 'btnFbShare' and method 'onclickFbShare'");
    target.btnFbShare = Utils.castView(view, R.id.btnFbShare, "field 'btnFbShare'", LinearLayout.class);
    view2131624197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickFbShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnWhatsUpShare, "field 'btnWhatsUpShare' and method 'onclickWhatsUpShare'");
    target.btnWhatsUpShare = Utils.castView(view, R.id.btnWhatsUpShare, "field 'btnWhatsUpShare'", LinearLayout.class);
    view2131624201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickWhatsUpShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnYouTube, "field 'btnYouTube' and method 'onclickYouTube'");
    target.btnYouTube = Utils.castView(view, R.id.btnYouTube, "field 'btnYouTube'", LinearLayout.class);
    view2131624202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickYouTube();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnInputFriendCode, "field 'btnInputFriendCode' and method 'onclickInputFriendCode'");
    target.btnInputFriendCode = Utils.castView(view, R.id.btnInputFriendCode, "field 'btnInputFriendCode'", LinearLayout.class);
    view2131624194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickInputFriendCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRateUs, "field 'btnRateUs' and method 'onclickbtnRateUs'");
    target.btnRateUs = Utils.castView(view, R.id.btnRateUs, "field 'btnRateUs'", LinearLayout.class);
    view2131624205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickbtnRateUs();
      }
    });
    // A plain TextView field with no listener, so unbind only has to null it.
    target.txtMesgaeBalance = Utils.findRequiredViewAsType(source, R.id.txtMesgaeBalance, "field 'txtMesgaeBalance'", TextView.class);
    // This button is bound only to a method: the target has no field for it, and view2131624198 is
    // the only reference kept.
    view = Utils.findRequiredView(source, R.id.btnInviteEarn, "method 'onclickEarn'");
    view2131624198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickEarn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the view fields lets the target let go of the views once the layout is gone.
    target.layoutAllButton = null;
    target.btnDailyCheckIn = null;
    target.btnHotOffer = null;
    target.btnQuiz = null;
    target.btnVocabullery = null;
    
    target.btnTodayOffer = null;
    target.btnFbShare = null;
    target.btnWhatsUpShare = null;
    target.btnYouTube = null;
    target.btnInputFriendCode = null;
    target.btnRateUs = null;
    target.txtMesgaeBalance = null;

    // Each listener captures target, so removing them stops the views from keeping the banner
    // reachable and from calling handlers after unbind.
    view2131624190.setOnClickListener(null);
    view2131624190 = null;
    view2131624196.setOnClickListener(null);
    view2131624196 = null;
    view2131624191.setOnClickListener(null);
    view2131624191 = null;
    view2131624199.setOnClickListener(null);
    view2131624199 = null;
    view2131624193.setOnClickListener(null);
    view2131624193 = null;
    view2131624197.setOnClickListener(null);
    view2131624197 = null;
    view2131624201.setOnClickListener(null);
    view2131624201 = null;
    view2131624202.setOnClickListener(null);
    view2131624202 = null;
    view2131624194.setOnClickListener(null);
    view2131624194 = null;
    view2131624205.setOnClickListener(null);
    view2131624205 = null;
    view2131624198.setOnClickListener(null);
    view2131624198 = null;

    // Marks the bindings as cleared for the check above.
    this.target = null;
  }
}
