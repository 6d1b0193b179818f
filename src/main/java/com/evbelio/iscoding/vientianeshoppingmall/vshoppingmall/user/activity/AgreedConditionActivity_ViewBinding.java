/*
 * Binds the terms activity's WebView. The constructor finds the required view in the given root
 * and stores it in the activity's field. unbind clears that field once and then hands on to the
 * base binding.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.user.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;

public class AgreedConditionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AgreedConditionActivity target;

  @UiThread
  public AgreedConditionActivity_ViewBinding(AgreedConditionActivity target) {
    // The single-argument form uses the window's decor view as the root, so the content view must
    // already be set or the required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreedConditionActivity_ViewBinding(AgreedConditionActivity target, View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    AgreedConditionActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    super.unbind();
  }
}
