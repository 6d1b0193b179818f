/*
 * Binds InviteFriendActivity's QR code image view with Butter Knife. The constructor looks it up
 * under the root and assigns it, and unbind sets it back to null.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;

public class InviteFriendActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InviteFriendActivity target;

  @UiThread
  public InviteFriendActivity_ViewBinding(InviteFriendActivity target) {
    // The one-argument form uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendActivity_ViewBinding(InviteFriendActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws when invite_qr_code_iv is absent or not an ImageView; the message names the field
    // qrCodeIv.
    target.qrCodeIv = Utils.findRequiredViewAsType(source, R.id.invite_qr_code_iv, "field 'qrCodeIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    InviteFriendActivity target = this.target;
    // Unbinding twice throws here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrCodeIv = null;

    super.unbind();
  }
}
