/*
 * Shows browsing footprints in an expandable list: each group is a day taken from parentMapList,
 * and its children are the entries at the same index in childMapList_list, so the two lists must
 * stay the same length and in step. In edit mode, check boxes flip checked flags stored on the
 * bean objects themselves. After each change the adapter recomputes the group flag, reports the
 * all-checked state to a listener and restyles the delete button through delStu. removeGoods posts
 * the checked foot ids to the server and, on a success code, removes the same items from both
 * lists.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.dialog.LoadingDialog;
import com.evbelio.iscoding.vientianeshoppingmall.lib.gson.GsonSingle;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.HttpUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.OnNetResultListener;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.UrlConstant;
import com.evbelio.iscoding.vientianeshoppingmall.lib.image.GlideManager;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.SharedPrefsUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.activity.RelatedProductsDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.mine.bean.MineFootprintBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.activity.GoodsDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.JsonBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineFootPrintAdapter extends BaseExpandableListAdapter {

    private static final String TAG = "MineFootPrintAdapter";
    /**
     * The lists are held by reference, not copied here, so removals in removeGoods change the
     * caller's lists as well.
     */
    private List<MineFootprintBean.DataBeanX> parentMapList;
    private List<List<MineFootprintBean.DataBeanX.DataBean>> childMapList_list;
    Context context;
    OnCheckHasGoodsListener onCheckHasGoodsListener;
    /**
     * Must be set before any check box is clicked, because both click handlers call it directly.
     */
    OnAllCheckedBoxNeedChangeListener onAllCheckedBoxNeedChangeListener;
    /**
     * Static, so it is shared by every instance; it is true when the last delStu or
     * setupAllChecked call found or set a checked item.
     */
    public static boolean del;
    private Button footAllDelBtn;
    /**
     * Reused across calls; removeGoods clears it before collecting ids.
     */
    private List<String> foot_ids = new ArrayList<>();
    private LoadingDialog loadingDialog;

    public MineFootPrintAdapter(Context context,
                                List<MineFootprintBean.DataBeanX> parentMapList,
                                List<List<MineFootprintBean.DataBeanX.DataBean>> childMapList_list,
                                Button footAllDelBtn
    ) {
        this.parentMapList = parentMapList;
        this.childMapList_list = childMapList_list;
        this.context = context;
        this.footAllDelBtn = footAllDelBtn;

        loadingDialog = new LoadingDialog(context);
    }

    public void setOnCheckHasGoodsListener(OnCheckHasGoodsListener onCheckGoodsListener) {
        this.onCheckHasGoodsListener = onCheckGoodsListener;
    }

    public interface OnCheckHasGoodsListener {
        public void onCheckHasGoods(boolean isHasGoods);
    }

    public void setOnAllCheckedBoxNeedChangeListener(OnAllCheckedBoxNeedChangeListener onAllCheckedBoxNeedChangeListener) {
        this.onAllCheckedBoxNeedChangeListener = onAllCheckedBoxNeedChangeListener;
    }

    public interface OnAllCheckedBoxNeedChangeListener {
        public void onCheckedBoxNeedChange(boolean isAllChecked);
    }

    //一级目录的总数
    @Override
    public int getGroupCount() {

        return parentMapList.size();
    }

    //一级目录下子目录的总数
    @Override
    public int getChildrenCount(int groupPosition) {

        // Needs a child list at every group index, or get throws for the missing position.
        return childMapList_list.get(groupPosition).size();
    }

    //获取一级目录的某位置的对象
    @Override
    public Object getGroup(int groupPosition) {
        return parentMapList.get(groupPosition);
    }

    //获取一级目录下某位置的子目录对象
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childMapList_list.get(groupPosition).get(childPosition);
    }

    //获取一级目录的id
    @Override
    public long getGroupId(int groupPosition) {
        // The id is the hash of the day text, so two groups with the same day get the same id,
        // which undermines the stable ids declared below.
        return ("" + parentMapList.get(groupPosition).getDay()).hashCode();
    }

    //获取一级目录下的二级目录的id
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is the hash of foot_id as text; for example, foot_id 42 gives "42".hashCode() =
        // 52*31+50 = 1662.
        return ("" + childMapList_list.get(groupPosition).get(childPosition).getFoot_id()).hashCode();
    }

    @Override
    public boolean hasStableIds() {
        // The ids above are stable only while day and foot_id stay unchanged for an item.
        return true;
    }

    //获取一级目录的视图
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_foot_print, null);
            holder = new GroupViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        // INVISIBLE keeps the box's space, so the date text does not shift when edit mode toggles.
        if (parentMapList.get(groupPosition).isEditing()) {
            holder.timeCheckBox.setVisibility(View.VISIBLE);
        } else {
            holder.timeCheckBox.setVisibility(View.INVISIBLE);
        }

        holder.timeTv.setText(parentMapList.get(groupPosition).getDay());

        // Checked state is rewritten on every bind because recycled rows may still show another
        // group's state.
        holder.timeCheckBox.setChecked(parentMapList.get(groupPosition).isChecked());

        // Captured at bind time; every checking path calls notifyDataSetChanged, so the row is
        // rebound and this value refreshed before the next click.
        final boolean nowBeanChecked = parentMapList.get(groupPosition).isChecked();

        // A click listener is used rather than a checked-change listener, so the setChecked call
        // above does not trigger it during binding.
        holder.timeCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //把当前一级目录及其所有子目录设为相反的选中状态
                setupOneParentAllChildChecked(!nowBeanChecked, groupPosition);

                // For example, groups checked [true, true] report true, and any unchecked group
                // reports false.
                onAllCheckedBoxNeedChangeListener.onCheckedBoxNeedChange(dealAllParentIsChecked());
            }
        });

        return convertView;
    }

    //首先是获取二级目录的视图
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        final ChildViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_foot_print_child, null);
            holder = new ChildViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        // Kept final so the click handler below toggles this exact bean even after the row is
        // rebound.
        final MineFootprintBean.DataBeanX.DataBean goodsBean = childMapList_list.get(groupPosition).get(childPosition);

        // Type 1 shows the price with the "起" suffix and the sojourn icon, e.g. price 99 gives
        // "¥99起"; type 2 shows the plain price and the shop icon. For any other type, price and
        // icons stay as they were on the reused view.
        if (childMapList_list.get(groupPosition).get(childPosition).getType() == 1) {
            holder.priceTv.setText("¥" + childMapList_list.get(groupPosition).get(childPosition).getPrice() + "起");
            holder.shopIcon.setVisibility(View.GONE);
            holder.sojournIcon.setVisibility(View.VISIBLE);
            GlideManager.getsInstance().
                    loadImageView(context, childMapList_list.get(groupPosition).get(childPosition).getImg(),
                            holder.sojournIcon);
        } else if (childMapList_list.get(groupPosition).get(childPosition).getType() == 2) {
            holder.priceTv.setText("¥" + childMapList_list.get(groupPosition).get(childPosition).getPrice());
            holder.shopIcon.setVisibility(View.VISIBLE);
            holder.sojournIcon.setVisibility(View.GONE);
            GlideManager.getsInstance()
                    .loadImageView(context, childMapList_list.get(groupPosition).get(childPosition).getImg(),
                            holder.shopIcon);
        }


        holder.nameTv.setText(childMapList_list.get(groupPosition).get(childPosition).getName());

        holder.childCheckBox.setChecked(childMapList_list.get(groupPosition).get(childPosition).isChecked());

        // INVISIBLE rather than GONE keeps the row layout fixed when edit mode toggles.
        if (goodsBean.isEditing()) {
            holder.childCheckBox.setVisibility(View.VISIBLE);
        } else {
            holder.childCheckBox.setVisibility(View.INVISIBLE);
        }

        holder.childCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, in a group of three children with two already checked, checking the
                // third makes the group checked; unchecking any child makes it unchecked again.
                boolean nowChildChecked = goodsBean.isChecked();

                goodsBean.setChecked(!nowChildChecked);

                //点选某一个二级目录中的checkbox时 调用这个方法
                boolean isOneParentAllChildIsChecked = dealOneParentAllChildIsChecked(groupPosition);

                Log.d(TAG, "getChildView:onClick:  ==============");
                Log.d(TAG, "getChildView:onClick:" + "isOneParentAllChildIsChecked:" + isOneParentAllChildIsChecked);

                //把当前一级目录的选中状态设置成isOneParentAllChildIsChecked（是否二级目录全为true）
                parentMapList.get(groupPosition).setChecked(isOneParentAllChildIsChecked);

                // Needed so the group row is rebound and its check box shows the new group flag.
                notifyDataSetChanged();

                onAllCheckedBoxNeedChangeListener.onCheckedBoxNeedChange(dealAllParentIsChecked());

                //根据是否有选中项更新删除按钮的样式
                delStu();
            }
        });

        // The whole row opens a detail screen chosen by type, passing the id as a string: type 1
        // sends it as meal_id, type 2 as id; other types do nothing.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (childMapList_list.get(groupPosition).get(childPosition).getType() == 1) {
                    Intent intent = new Intent(context, RelatedProductsDetailsActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("meal_id", "" + childMapList_list.get(groupPosition).get(childPosition).getId());
                    context.startActivity(intent);
                } else if (childMapList_list.get(groupPosition).get(childPosition).getType() == 2) {
                    Intent intent = new Intent(context, GoodsDetailsActivity.class);
                    intent.putExtra("id", "" + childMapList_list.get(groupPosition).get(childPosition).getId());
                    intent.putExtra("type", "2");
                    context.startActivity(intent);
                }
            }
        });

        return convertView;
    }


    //返回true的话，子列表可以点击（和listview的item一样）
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false does not stop the row's own click listener set in getChildView, which is
        // how child taps are handled.
        return false;
    }

    /**
     * Sets one group and all its children to the same flag, redraws and restyles the delete
     * button; the caller reports the all-checked state afterwards.
     */
    private void setupOneParentAllChildChecked(boolean isChecked, int groupPosition) {
        Log.d(TAG, "setupOneParentAllChildChecked: ============");
        Log.d(TAG, "setupOneParentAllChildChecked: groupPosition:" + groupPosition);
        Log.d(TAG, "setupOneParentAllChildChecked: isChecked：" + isChecked);

        parentMapList.get(groupPosition).setChecked(isChecked);

        List<MineFootprintBean.DataBeanX.DataBean> childList = childMapList_list.get(groupPosition);

        for (int i = 0; i < childList.size(); i++) {
            MineFootprintBean.DataBeanX.DataBean childBean = childList.get(i);
            childBean.setChecked(isChecked);
        }

        notifyDataSetChanged();

        //根据是否有选中项更新删除按钮的样式
        delStu();
    }

    /**
     * 有任一子项被选中时，把删除按钮设为可删除的样式，否则设为灰色
     */
    public void delStu() {
        // Only child flags are scanned, so a checked group with no children, or an empty list,
        // leaves del false and the button grey.
        del = false;
        for (int a = 0; a < parentMapList.size(); a++) {
            List<MineFootprintBean.DataBeanX.DataBean> childList = childMapList_list.get(a);
            for (int b = 0; b < childList.size(); b++) {
                MineFootprintBean.DataBeanX.DataBean childMap = childList.get(b);
                if (childMap.isChecked()) {
                    del = true;
                }
            }
        }

        LogUtil.i("delstu" + del);
        if (del) {
            footAllDelBtn.setBackgroundResource(R.drawable.shape_green_five);
        } else {
            footAllDelBtn.setBackgroundResource(R.drawable.shape_grey_del);
        }
    }

    public boolean dealAllParentIsChecked() {
        Log.d(TAG, "dealAllParentIsChecked: ============");
        // Starts true, so an empty group list reports all checked; the loop stops at the first
        // unchecked group.
        boolean isAllChecked = true;
        for (int i = 0; i < parentMapList.size(); i++) {
            MineFootprintBean.DataBeanX groupMap = parentMapList.get(i);
            boolean isChecked = groupMap.isChecked();

            if (!isChecked) {
                isAllChecked = false;
                break;
            }
        }
        return isAllChecked;
    }


    //计算当前一级目录下的所有子目录是否全部为true，如果是true，返回true；否则返回false
    public boolean dealOneParentAllChildIsChecked(int groupPosition) {

        //拿到当前一级目录下的所有子目录，这是一个list
        List<MineFootprintBean.DataBeanX.DataBean> childList = childMapList_list.get(groupPosition);

        // A group with no children counts as fully checked, because the loop never runs.
        boolean isOneParentAllChildIsChecked = true;
        //拿到当前一级目录下的所有子目录
        for (int a = 0; a < childList.size(); a++) {
            MineFootprintBean.DataBeanX.DataBean childMap = childList.get(a);

            boolean isChecked = childMap.isChecked();

            //如果当前一级目录下的某一个二级目录不是true，结果即为false
            if (!isChecked) {
                isOneParentAllChildIsChecked = false;
                break;
            }
        }

        return isOneParentAllChildIsChecked;
    }

    /**
     * The parameter hides the static field of the same name; the field is set straight from the
     * argument rather than by scanning like delStu.
     */
    public void setupAllChecked(boolean del) {
        for (int a = 0; a < parentMapList.size(); a++) {
            //拿到一级目录对象groupMap
            MineFootprintBean.DataBeanX groupMap = parentMapList.get(a);

            //设置一级目录的checkbox改变状态
            groupMap.setChecked(del);

            List<MineFootprintBean.DataBeanX.DataBean> childList = childMapList_list.get(a);
            for (int b = 0; b < childList.size(); b++) {
                MineFootprintBean.DataBeanX.DataBean childMap = childList.get(b);
                childMap.setChecked(del);
            }
        }

        MineFootPrintAdapter.del = del;
        //根据是否全选更新删除按钮的样式
        if (MineFootPrintAdapter.del) {
            footAllDelBtn.setBackgroundResource(R.drawable.shape_green_five);
        } else {
            footAllDelBtn.setBackgroundResource(R.drawable.shape_grey_del);
        }
        notifyDataSetChanged();
    }

    /**
     * Only edit flags change here; getGroupView and getChildView read them to show or hide the
     * check boxes.
     */
    public void setupEditingAll(boolean isEditing) {
        for (int a = 0; a < parentMapList.size(); a++) {
            MineFootprintBean.DataBeanX groupMap = parentMapList.get(a);
            groupMap.setEditing(isEditing);

            List<MineFootprintBean.DataBeanX.DataBean> childList = childMapList_list.get(a);
            for (int b = 0; b < childList.size(); b++) {
                MineFootprintBean.DataBeanX.DataBean childMap = childList.get(b);
                childMap.setEditing(isEditing);
            }
        }

        notifyDataSetChanged();
    }


    /**
     * Stored as the row view's tag, so recycled views skip the lookups.
     */
    static class GroupViewHolder {
        @BindView(R.id.item_foot_time_checkBox)
        CheckBox timeCheckBox;
        @BindView(R.id.item_foot_time_tv)
        TextView timeTv;

        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ChildViewHolder {

        @BindView(R.id.item_child_foot_time_checkBox)
        CheckBox childCheckBox;
        @BindView(R.id.item_child_foot_name_tv)
        TextView nameTv;
        @BindView(R.id.item_child_foot_price_tv)
        TextView priceTv;
        @BindView(R.id.item_child_foot_goods_icon)
        ImageView shopIcon;

        @BindView(R.id.item_child_foot_lvju_icon)
        ImageView sojournIcon;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Ids are collected walking both levels backwards, so they come out reversed. For example,
     * group A checked with children 1 and 2, and group B unchecked with only child 3 checked,
     * gives "3,2,1". A checked group contributes all its children whatever their own flags.
     */
    public void removeGoods() {

        foot_ids.clear();


        for (int a = parentMapList.size() - 1; a >= 0; a--) {
            MineFootprintBean.DataBeanX groupMap = parentMapList.get(a);

            if (groupMap.isChecked()) {
                List<MineFootprintBean.DataBeanX.DataBean> childList = childMapList_list.get(a);

                for (int b = childList.size() - 1; b >= 0; b--) {
                    MineFootprintBean.DataBeanX.DataBean childMap = childList.get(b);
                    foot_ids.add("" + childMap.getFoot_id());
                }
            } else {
                List<MineFootprintBean.DataBeanX.DataBean> childList = childMapList_list.get(a);

                for (int b = childList.size() - 1; b >= 0; b--) {
                    MineFootprintBean.DataBeanX.DataBean childMap = childList.get(b);
                    if (childMap.isChecked()) {
                        foot_ids.add("" + childMap.getFoot_id());
                    }
                }
            }
        }

        StringBuilder foot_ids_str = new StringBuilder();
        // Joined with commas and no trailing comma; with nothing selected, an empty string is
        // still posted.
        if (foot_ids != null && foot_ids.size() > 0) {
            for (int i = 0; i < foot_ids.size(); i++) {
                if (i < foot_ids.size() - 1) {
                    foot_ids_str.append(foot_ids.get(i) + ",");
                } else {
                    foot_ids_str.append(foot_ids.get(i));
                }
            }
        }

        LogUtil.i("足迹id" + foot_ids_str.toString());

        // Dismissing first avoids stacking a second show on a dialog already visible.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();

        Map<String, String> params = new HashMap<>();
        // The user id comes from shared preferences under "id", defaulting to 0.
        params.put("user_id", "" + SharedPrefsUtil.getValue(context, "id", 0));
        params.put("foot_ids", foot_ids_str.toString());

        HttpUtils.post(context, UrlConstant.FOOTPRINT_DEL_URL, params, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int code) {
                loadingDialog.dismiss();
                Gson gson = GsonSingle.getGson();
                // Only code 200 is handled; for any other code the dialog is already dismissed and
                // the lists stay untouched.
                switch (code) {
                    case 200:
                        JsonBean jsonBean = gson.fromJson(result, JsonBean.class);
                        if (jsonBean == null) {
                            return;
                        }
                        // The removal below uses the same checked-group and checked-child rules as
                        // the collection above, so it matches the posted ids only if the flags did
                        // not change while the request was pending.
                        if (jsonBean.getMsgCode().equals("1000")) {
                            ToastUtils.showShort(context, jsonBean.getMsgText());

                            // Iterating backwards keeps the indices of items not yet visited valid
                            // while items are removed.
                            for (int a = parentMapList.size() - 1; a >= 0; a--) {
                                MineFootprintBean.DataBeanX groupMap = parentMapList.get(a);

                                if (groupMap.isChecked()) {

                                    parentMapList.remove(a);

                                    // Removing at the same index in both lists keeps groups paired
                                    // with their child lists.
                                    childMapList_list.remove(a);
                                } else {
                                    // An unchecked group keeps its place even if all of its
                                    // children are removed, leaving an empty day group.
                                    List<MineFootprintBean.DataBeanX.DataBean> childList = childMapList_list.get(a);

                                    for (int b = childList.size() - 1; b >= 0; b--) {
                                        MineFootprintBean.DataBeanX.DataBean childMap = childList.get(b);
                                        if (childMap.isChecked()) {
                                            childList.remove(b);
                                        }
                                    }
                                }

                            }

                            //删除选中项后，更新删除按钮的样式
                            delStu();
                            notifyDataSetChanged();
                        } else {
                            ToastUtils.showShort(context, jsonBean.getMsgText());
                        }
                        break;
                    default:

                        break;
                }
            }

            @Override
            public void onFailureListener(String result) {
                // On failure the lists and checked flags stay as they were, so the same selection
                // can be deleted again.
                LogUtil.e(result);
                loadingDialog.dismiss();
            }
        });
    }
}
