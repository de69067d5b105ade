/*
 * Connects RecommendActivity's layout to the activity. The constructor looks up the label and
 * twelve clickable views inside source, stores the label on the target and keeps each button in a
 * field of its own. It then attaches click listeners that forward to the target's handlers. Not
 * now and Never each call their own no-argument method. The ten number buttons all share
 * onNumberClicked and pass the pressed view so the target can tell them apart. unbind reverses all
 * of this once; a second call throws.
 */
package com.obvono.learningtools.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.obvono.learningtools.advancedgeometry.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RecommendActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the target's label field, and set to null first in unbind so that a
   * repeated call is detected.
   */
  public RecommendActivity target;

  /**
   * The button fields are never read by the target; they exist so unbind can detach each listener
   * afterwards.
   */
  public View buttonNotNow;

  public View buttonNever;

  public View button1;

  public View button2;

  public View button3;

  public View button4;

  public View button5;

  public View button6;

  public View button7;

  public View button8;

  public View button9;

  public View button10;

  /**
   * Utils.findRequiredView and findRequiredViewAsType throw when the id is absent from source,
   * with the quoted text naming the field or method in the message. A layout missing any of these
   * thirteen ids therefore fails here, while the activity is being bound, rather than on a later
   * click.
   */
  public RecommendActivity_ViewBinding(final RecommendActivity target, View source) {
    this.target = target;

    View view;
    target.recommendLabelTextView = Utils.findRequiredViewAsType(source, R.id.label_recommend, "field 'recommendLabelTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_not_now, "method 'onNotNowClicked'");
    buttonNotNow = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one's reset has
    // run on the main thread, so a double tap calls the handler once; that guard is shared by all
    // such listeners, so a quick tap on a second button is also dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNotNowClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_never, "method 'onNeverClicked'");
    buttonNever = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNeverClicked();
      }
    });
    // button_1 through button_10 are wired the same way and differ only in the view passed on; for
    // example, tapping button_3 hands the button_3 view to onNumberClicked.
    view = Utils.findRequiredView(source, R.id.button_1, "method 'onNumberClicked'");
    button1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNumberClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_2, "method 'onNumberClicked'");
    button2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNumberClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_3, "method 'onNumberClicked'");
    button3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNumberClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_4, "method 'onNumberClicked'");
    button4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNumberClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_5, "method 'onNumberClicked'");
    button5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNumberClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_6, "method 'onNumberClicked'");
    button6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNumberClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_7, "method 'onNumberClicked'");
    button7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNumberClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_8, "method 'onNumberClicked'");
    button8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNumberClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_9, "method 'onNumberClicked'");
    button9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNumberClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_10, "method 'onNumberClicked'");
    button10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNumberClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local and then nulling the field means a second unbind hits the null
    // check and throws before touching any field that is already cleared.
    RecommendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommendLabelTextView = null;

    // Removing each listener releases the anonymous classes that capture target, so the views stop
    // holding the activity; each field is then nulled.
    buttonNotNow.setOnClickListener(null);
    buttonNotNow = null;
    buttonNever.setOnClickListener(null);
    buttonNever = null;
    button1.setOnClickListener(null);
    button1 = null;
    button2.setOnClickListener(null);
    button2 = null;
    button3.setOnClickListener(null);
    button3 = null;
    button4.setOnClickListener(null);
    button4 = null;
    button5.setOnClickListener(null);
    button5 = null;
    button6.setOnClickListener(null);
    button6 = null;
    button7.setOnClickListener(null);
    button7 = null;
    button8.setOnClickListener(null);
    button8 = null;
    button9.setOnClickListener(null);
    button9 = null;
    button10.setOnClickListener(null);
    button10 = null;
  }
}
