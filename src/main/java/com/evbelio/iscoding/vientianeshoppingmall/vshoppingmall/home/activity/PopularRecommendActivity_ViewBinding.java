/*
 * Connects PopularRecommendActivity to its view tree. The base recycler binding runs first, and
 * then this class assigns the search text, the title text and the banner image to the activity's
 * fields. It attaches debounced listeners to the back view and the search-line view, and both call
 * onViewClicked. unbind clears all three fields and both listeners, throws if run twice, and then
 * releases the base binding.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseRecyclerNoLayoutActivity_ViewBinding;

public class PopularRecommendActivity_ViewBinding extends BaseRecyclerNoLayoutActivity_ViewBinding {
  private PopularRecommendActivity target;

  private View view2131297023;

  private View view2131297022;

  @UiThread
  public PopularRecommendActivity_ViewBinding(PopularRecommendActivity target) {
    // Lookups start at the decor view, so they search the whole window's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PopularRecommendActivity_ViewBinding(final PopularRecommendActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.popularTjSearchTv = Utils.findRequiredViewAsType(source, R.id.popular_tj_search_tv, "field 'popularTjSearchTv'", TextView.class);
    target.tvSearchTitle = Utils.findRequiredViewAsType(source, R.id.tv_search_title, "field 'tvSearchTitle'", TextView.class);
    target.popularTjIcons = Utils.findRequiredViewAsType(source, R.id.popular_tj_icons, "field 'popularTjIcons'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.popular_tj_head_back, "method 'onViewClicked'");
    // The view is kept so that unbind can detach its listener.
    view2131297023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.popular_tj_search_line, "method 'onViewClicked'");
    // The search line is stored for the same reason, to remove its listener on unbind.
    view2131297022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PopularRecommendActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popularTjSearchTv = null;
    target.tvSearchTitle = null;
    target.popularTjIcons = null;

    view2131297023.setOnClickListener(null);
    view2131297023 = null;
    view2131297022.setOnClickListener(null);
    view2131297022 = null;

    super.unbind();
  }
}
