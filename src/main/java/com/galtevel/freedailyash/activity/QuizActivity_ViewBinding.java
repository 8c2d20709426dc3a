/*
 * Binds QuizActivity's views when ButterKnife.bind runs. The constructor looks up each id in
 * source and stores the view in the matching field of target. Utils throws if a required view is
 * missing or has the wrong type. Only imgBackList gets a click listener, which forwards to
 * onclickBack. unbind reverses all of this by nulling each field, detaching that listener and
 * dropping target; a second call then throws.
 */
package com.galtevel.freedailyash.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtevel.freedailyash.R;

public class QuizActivity_ViewBinding<T extends QuizActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the view that received the click listener so unbind can remove the listener from the
   * same view.
   */
  private View view2131624149;

  @UiThread
  public QuizActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.textQuestion = Utils.findRequiredViewAsType(source, R.id.textQuestion, "field 'textQuestion'", TextView.class);
    target.myRadioGroup = Utils.findRequiredViewAsType(source, R.id.myRadioGroup, "field 'myRadioGroup'", RadioGroup.class);
    target.AnsA = Utils.findRequiredViewAsType(source, R.id.AnsA, "field 'AnsA'", RadioButton.class);
    target.AnsB = Utils.findRequiredViewAsType(source, R.id.AnsB, "field 'AnsB'", RadioButton.class);
    target.AnsC = Utils.findRequiredViewAsType(source, R.id.AnsC, "field 'AnsC'", RadioButton.class);
    target.AnsD = Utils.findRequiredViewAsType(source, R.id.AnsD, "field 'AnsD'", RadioButton.class);
    target.chooseBtn = Utils.findRequiredViewAsType(source, R.id.chooseBtn, "field 'chooseBtn'", TextView.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layoutMain, "field 'layoutMain'", LinearLayout.class);
    target.txtAppbarList = Utils.findRequiredViewAsType(source, R.id.txtAppbarList, "field 'txtAppbarList'", TextView.class);
    // Fetched as a plain View first because it serves both the imgBackList field and the click
    // handler; castView then checks its type.
    view = Utils.findRequiredView(source, R.id.imgBackList, "field 'imgBackList' and method 'onclickBack'");
    target.imgBackList = Utils.castView(view, R.id.imgBackList, "field 'imgBackList'", ImageView.class);
    view2131624149 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls onclickBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickBack();
      }
    });
    target.layoutSlide = Utils.findRequiredViewAsType(source, R.id.layoutSlide, "field 'layoutSlide'", LinearLayout.class);
    target.layoutQuestion = Utils.findRequiredViewAsType(source, R.id.layoutQuestion, "field 'layoutQuestion'", LinearLayout.class);
    target.txtRightAns = Utils.findRequiredViewAsType(source, R.id.txtRightAns, "field 'txtRightAns'", TextView.class);
    target.txtQue = Utils.findRequiredViewAsType(source, R.id.txtQue, "field 'txtQue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run; the exception stops a second pass over fields
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textQuestion = null;
    target.myRadioGroup = null;
    target.AnsA = null;
    target.AnsB = null;
    target.AnsC = null;
    target.AnsD = null;
    target.chooseBtn = null;
    target.layoutMain = null;
    target.txtAppbarList = null;
    target.imgBackList = null;
    target.layoutSlide = null;
    target.layoutQuestion = null;
    target.txtRightAns = null;
    target.txtQue = null;

    // The listener is detached before the reference is dropped so the view no longer calls into
    // the unbound activity.
    view2131624149.setOnClickListener(null);
    view2131624149 = null;

    this.target = null;
  }
}
