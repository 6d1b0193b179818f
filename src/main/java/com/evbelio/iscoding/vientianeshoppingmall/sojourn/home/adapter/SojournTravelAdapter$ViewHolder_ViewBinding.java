/*
 * Looks up the eight child views of a travel-note row for SojournTravelAdapter.ViewHolder: six
 * TextViews and two ImageViews. The constructor runs inside ButterKnife.bind on the holder and
 * casts each found view to its declared type. unbind later drops the holder reference and nulls
 * all eight fields.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;

public class SojournTravelAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. The null check in unbind uses it to reject
   * a repeated call with IllegalStateException.
   */
  private SojournTravelAdapter.ViewHolder target;

  @UiThread
  public SojournTravelAdapter$ViewHolder_ViewBinding(SojournTravelAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.item_travel_name_tv, "field 'nameTv'", TextView.class);
    target.lNumTv = Utils.findRequiredViewAsType(source, R.id.travel_browse_num_tv, "field 'lNumTv'", TextView.class);
    target.gzNumTv = Utils.findRequiredViewAsType(source, R.id.travel_follow_num_tv, "field 'gzNumTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.item_travel_content_tv, "field 'contentTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.item_travel_title_tv, "field 'titleTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.item_travel_address_tv, "field 'addressTv'", TextView.class);
    // The ids item_travel_icon and item_travel_icons differ by one letter. The adapter loads the
    // travel image into the first and the head image into the second.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_travel_icon, "field 'imageView'", ImageView.class);
    target.headImage = Utils.findRequiredViewAsType(source, R.id.item_travel_icons, "field 'headImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SojournTravelAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.lNumTv = null;
    target.gzNumTv = null;
    target.contentTv = null;
    target.titleTv = null;
    target.addressTv = null;
    target.imageView = null;
    target.headImage = null;
  }
}
