/*
 * Binds the views of the travel details screen to fields of a TravelDetailsActivity and sends taps
 * on seven icons to its onViewClicked method. The constructor looks up each view by resource id
 * under the given source view, casts it to the field's type and stores it on the target. For each
 * clickable icon it also keeps the view in a field of its own and attaches a debouncing listener.
 * unbind reverses this: it nulls every target field, detaches the seven listeners, drops the kept
 * views and then lets the base binding clear its own part. Construct it on the UI thread after the
 * layout is inflated, and call unbind only once.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.FadingScrollView;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.ListViewForScrollView;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.StatusBarHeightView;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class TravelDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity that receives the views. unbind sets this to null, and that is how a second unbind is
   * detected.
   */
  private TravelDetailsActivity target;

  /**
   * Views that carry click listeners, kept so that unbind can remove those listeners. Each one is
   * set in the constructor and cleared in unbind.
   */
  private View view7f0905fa;

  private View view7f090602;

  private View view7f0905fe;

  private View view7f0905fb;

  private View view7f090603;

  private View view7f0905ff;

  private View view7f090600;

  @UiThread
  public TravelDetailsActivity_ViewBinding(TravelDetailsActivity target) {
    // Uses the window's decor view as the search root, so every id is searched across the whole
    // inflated window. Call this only after the content view is set, or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TravelDetailsActivity_ViewBinding(final TravelDetailsActivity target, View source) {
    // The base binding binds the fields it owns first, and the travel-specific fields are bound
    // after it.
    super(target, source);

    this.target = target;

    // Reused for each clickable icon: it holds the found view, which is cast into the target
    // field, remembered in the matching kept-view field and given a listener.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type. The
    // string names the field in that error message.
    target.banner = Utils.findRequiredViewAsType(source, R.id.travels_details_banner, "field 'banner'", Banner.class);
    // Lookup and cast are separate steps here so that the same untyped View can also receive the
    // click listener.
    view = Utils.findRequiredView(source, R.id.travels_details_back_icon, "field 'travelsDetailsBackIcon' and method 'onViewClicked'");
    target.travelsDetailsBackIcon = Utils.castView(view, R.id.travels_details_back_icon, "field 'travelsDetailsBackIcon'", ImageView.class);
    view7f0905fa = view;
    // The debouncing listener ignores extra clicks that arrive before its re-enable is posted back
    // on the main thread, so a rapid double tap reaches onViewClicked once. All seven icons share
    // that handler, and the passed view is the only thing that tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.travels_details_share_icon, "field 'travelsDetailsShareIcon' and method 'onViewClicked'");
    target.travelsDetailsShareIcon = Utils.castView(view, R.id.travels_details_share_icon, "field 'travelsDetailsShareIcon'", ImageView.class);
    view7f090602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.travels_details_collect_icon, "field 'travelsDetailsCollectIcon' and method 'onViewClicked'");
    target.travelsDetailsCollectIcon = Utils.castView(view, R.id.travels_details_collect_icon, "field 'travelsDetailsCollectIcon'", ImageView.class);
    view7f0905fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are bound without listeners, so unbind only has to null them.
    target.travelsDetailsTitleTv = Utils.findRequiredViewAsType(source, R.id.travels_details_title_tv, "field 'travelsDetailsTitleTv'", TextView.class);
    target.travelsDetailsTitlesTv = Utils.findRequiredViewAsType(source, R.id.travels_details_titles_tv, "field 'travelsDetailsTitlesTv'", TextView.class);
    target.travelsDetailsTimeTv = Utils.findRequiredViewAsType(source, R.id.travels_details_time_tv, "field 'travelsDetailsTimeTv'", TextView.class);
    target.travelsDetailsBrowseTv = Utils.findRequiredViewAsType(source, R.id.travels_details_browse_tv, "field 'travelsDetailsBrowseTv'", TextView.class);
    target.travelsDetailsAddressTv = Utils.findRequiredViewAsType(source, R.id.travels_details_address_tv, "field 'travelsDetailsAddressTv'", TextView.class);
    target.timeIcon = Utils.findRequiredViewAsType(source, R.id.time_icon, "field 'timeIcon'", ImageView.class);
    target.travelDetailsGotoTimeTv = Utils.findRequiredViewAsType(source, R.id.travel_details_goto_time_tv, "field 'travelDetailsGotoTimeTv'", TextView.class);
    target.peopleIcon = Utils.findRequiredViewAsType(source, R.id.people_icon, "field 'peopleIcon'", ImageView.class);
    target.travelDetailsPeopleTv = Utils.findRequiredViewAsType(source, R.id.travel_details_people_tv, "field 'travelDetailsPeopleTv'", TextView.class);
    target.perCapitaFeeIcon = Utils.findRequiredViewAsType(source, R.id.per_capita_fee_icon, "field 'perCapitaFeeIcon'", ImageView.class);
    target.travelDetailsPerCapitaFeeTv = Utils.findRequiredViewAsType(source, R.id.travel_details_per_capita_fee_tv, "field 'travelDetailsPerCapitaFeeTv'", TextView.class);
    target.travelTimeNumIcon = Utils.findRequiredViewAsType(source, R.id.travel_time_num_icon, "field 'travelTimeNumIcon'", ImageView.class);
    target.travelDetailsTimeNumTv = Utils.findRequiredViewAsType(source, R.id.travel_details_time_num_tv, "field 'travelDetailsTimeNumTv'", TextView.class);
    target.travelsDetailsListView = Utils.findRequiredViewAsType(source, R.id.travels_details_listView, "field 'travelsDetailsListView'", ListViewForScrollView.class);
    target.fadingScrollView = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'fadingScrollView'", FadingScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // A second set of back, share and collect icons (backs, shares, collects) gets the same wiring
    // as the first set.
    view = Utils.findRequiredView(source, R.id.travels_details_backs_icon, "field 'travelsDetailsBacksIcon' and method 'onViewClicked'");
    target.travelsDetailsBacksIcon = Utils.castView(view, R.id.travels_details_backs_icon, "field 'travelsDetailsBacksIcon'", ImageView.class);
    view7f0905fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.travels_details_shares_icon, "field 'travelsDetailsSharesIcon' and method 'onViewClicked'");
    target.travelsDetailsSharesIcon = Utils.castView(view, R.id.travels_details_shares_icon, "field 'travelsDetailsSharesIcon'", ImageView.class);
    view7f090603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.travels_details_collects_icon, "field 'travelsDetailsCollectsIcon' and method 'onViewClicked'");
    target.travelsDetailsCollectsIcon = Utils.castView(view, R.id.travels_details_collects_icon, "field 'travelsDetailsCollectsIcon'", ImageView.class);
    view7f0905ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name sbar_title differs from the id, and the error message uses the field name.
    target.sbar_title = Utils.findRequiredViewAsType(source, R.id.travels_details_title_bar, "field 'sbar_title'", StatusBarHeightView.class);
    view = Utils.findRequiredView(source, R.id.travels_details_light_icon, "field 'travelsDetailsLightIcon' and method 'onViewClicked'");
    target.travelsDetailsLightIcon = Utils.castView(view, R.id.travels_details_light_icon, "field 'travelsDetailsLightIcon'", ImageView.class);
    view7f090600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and cleared first, so a repeated call hits the null check and
    // throws instead of running twice.
    TravelDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity release its view references. After this, any access to
    // them from the activity finds null.
    target.banner = null;
    target.travelsDetailsBackIcon = null;
    target.travelsDetailsShareIcon = null;
    target.travelsDetailsCollectIcon = null;
    target.travelsDetailsTitleTv = null;
    target.travelsDetailsTitlesTv = null;
    target.travelsDetailsTimeTv = null;
    target.travelsDetailsBrowseTv = null;
    target.travelsDetailsAddressTv = null;
    target.timeIcon = null;
    target.travelDetailsGotoTimeTv = null;
    target.peopleIcon = null;
    target.travelDetailsPeopleTv = null;
    target.perCapitaFeeIcon = null;
    target.travelDetailsPerCapitaFeeTv = null;
    target.travelTimeNumIcon = null;
    target.travelDetailsTimeNumTv = null;
    target.travelsDetailsListView = null;
    target.fadingScrollView = null;
    target.refreshLayout = null;
    target.travelsDetailsBacksIcon = null;
    target.travelsDetailsSharesIcon = null;
    target.travelsDetailsCollectsIcon = null;
    target.sbar_title = null;
    target.travelsDetailsLightIcon = null;

    // Listeners are removed before the kept views are dropped. The anonymous listeners capture
    // target, so leaving them attached would keep the activity reachable from its views.
    view7f0905fa.setOnClickListener(null);
    view7f0905fa = null;
    view7f090602.setOnClickListener(null);
    view7f090602 = null;
    view7f0905fe.setOnClickListener(null);
    view7f0905fe = null;
    view7f0905fb.setOnClickListener(null);
    view7f0905fb = null;
    view7f090603.setOnClickListener(null);
    view7f090603 = null;
    view7f0905ff.setOnClickListener(null);
    view7f0905ff = null;
    view7f090600.setOnClickListener(null);
    view7f090600 = null;

    // The base class clears its bindings last, which is the reverse of the constructor order.
    super.unbind();
  }
}
