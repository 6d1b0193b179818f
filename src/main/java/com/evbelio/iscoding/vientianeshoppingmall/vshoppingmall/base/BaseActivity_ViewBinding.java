/*
 * Connects a BaseActivity's optional title-bar fields to the views in its layout, and wires the
 * back view to onHeadBackClicked. unbind later clears those fields and the listener. Lookups run
 * against the decor view or the given source view, so binding must follow setContentView. unbind
 * may run only once.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;

/**
 * Binds the title bar views. All are optional, so layouts without the title bar bind too.
 */
public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  /**
   * Kept so that unbind can take the click listener off the same back view it was set on.
   */
  private View view2131296577;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    // With no source view given, lookups run in the window's decor view, which holds the content
    // set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(final BaseActivity target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.head_back);
    target.backIv = Utils.castView(view, R.id.head_back, "field 'backIv'", ImageView.class);
    // The back view is optional. When the layout lacks it, no listener is set and unbind skips the
    // listener step.
    if (view != null) {
      view2131296577 = view;
      // The debouncing listener ignores a repeat tap that lands before it resets, so a fast double
      // tap does not call onHeadBackClicked twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onHeadBackClicked();
        }
      });
    }
    target.titleTv = Utils.findOptionalViewAsType(source, R.id.head_title, "field 'titleTv'", TextView.class);
    target.searchIcon = Utils.findOptionalViewAsType(source, R.id.search, "field 'searchIcon'", ImageView.class);
    target.saveTv = Utils.findOptionalViewAsType(source, R.id.save, "field 'saveTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first one has already
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.searchIcon = null;
    target.saveTv = null;

    // Removing the listener drops its hold on the activity, which the anonymous class captured as
    // target.
    if (view2131296577 != null) {
      view2131296577.setOnClickListener(null);
      view2131296577 = null;
    }
  }
}
