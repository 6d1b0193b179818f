/*
 * Search screen that runs in one of two modes, chosen by the "type" intent extra: "base" or
 * "mall". On every resume it loads the user's search history into the history grid, and in "base"
 * mode it also requests hot searches for a second grid. A query sent by the Enter key or by the
 * search text button opens the result activity for that mode, with the query passed as "gname".
 * The delete icon asks the server to clear the history and then empties the shown list. Replies
 * arrive through OnNetResultListener callbacks, which parse JSON with the shared Gson and close
 * the single LoadingDialog.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.dialog.LoadingDialog;
import com.evbelio.iscoding.vientianeshoppingmall.lib.gson.GsonSingle;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.HttpUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.OnNetResultListener;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.UrlConstant;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.SharedPrefsUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.NoScrollGridView;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.bean.SojournHistoryBean;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.bean.SojournHotBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.JsonBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search.adapter.SearchAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search.adapter.SearchHotAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search.adapter.VagueSearchAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search.bean.VagueSearchBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchActivity extends BaseActivity
{

   @BindView(R.id.gridView_search)
   NoScrollGridView gridViewSearch;
   /*热门搜索*/
   @BindView(R.id.gridView_hot_search)
   NoScrollGridView gridViewHotSearch;
   @BindView(R.id.search_edit)
   EditText et_search;
   @BindView(R.id.layout_search)
   LinearLayout layout_search;
   @BindView(R.id.listView_search)
   ListView mListView;
   /**
    * Search mode from the intent, compared against "base" and "mall"; any other value makes
    * searching and history deletion do nothing.
    */
   private String type;
   /**
    * Backs the history grid; it is built with the mode and refilled on each resume.
    */
   private SearchAdapter searchAdapter;
   private SearchHotAdapter searchHotAdapter;
   VagueSearchAdapter vagueSearchAdapter;
   private List<VagueSearchBean> list;

   /**
    * One dialog is shared by the hot-search and delete requests, and each of their reply paths
    * dismisses it.
    */
   private LoadingDialog loadingDialog;

   @Override
   protected void initView()
   {
      super.initView();
      // The hot-search adapter is only attached here; its data is set later by addSojournHotData,
      // which runs in base mode only.
      searchHotAdapter = new SearchHotAdapter(mContext);
      gridViewHotSearch.setAdapter(searchHotAdapter);
   }


   @Override
   protected int getLayoutId()
   {
      return R.layout.activity_search;
   }


   @Override
   public void initData()
   {
      loadingDialog = new LoadingDialog(mContext);
      type = getIntent().getStringExtra("type");
      searchAdapter = new SearchAdapter(mContext,type);
      gridViewSearch.setAdapter(searchAdapter);
      // Only base mode gets the example hint and a hot-search request; mall mode shows history
      // alone.
      if (getIntent().getStringExtra("type").equals("base"))
      {
         et_search.setHint("请输入基地关键字(例广西)");
         addSojournHotData();
      }
      et_search.setOnKeyListener(new View.OnKeyListener()
      {
         @Override
         public boolean onKey(View view, int i, KeyEvent keyEvent)
         {
            // Checking for ACTION_DOWN makes one Enter press start a single search, instead of
            // firing again on the key-up event.
            if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN)
            {//修改回车键功能
               //先隐藏键盘
               ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).
                       hideSoftInputFromWindow(SearchActivity.this.getCurrentFocus().
                               getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
               // Empty input is ignored silently here, unlike the button path, which shows a
               // toast.
               if (et_search.getText().length() > 0 && !TextUtils.isEmpty(et_search.getText()))
               {
                  if (type.equals("base"))
                  {
                     Intent intent = new Intent(mContext,SojournBaseSearchResultActivity.class);
                     intent.putExtra("gname",et_search.getText().toString());
                     intent.putExtra("stu","base");
                     startActivity(intent);
                     // Clearing the field after launch means this screen shows an empty box when
                     // the user returns; the button path keeps the text.
                     et_search.setText("");
                     searchAdapter.notifyDataSetChanged();
                  }else if (type.equals("mall"))
                  {
                     Intent intent = new Intent(mContext, SearchDetailsActivity.class);
                     intent.putExtra("gname", et_search.getText().toString());
                     startActivity(intent);
                     et_search.setText("");
                     searchAdapter.notifyDataSetChanged();
                  }

               }
            }
            // Returning false leaves the key event unconsumed, so the EditText still receives it
            // after the search starts.
            return false;
         }
      });
   }

   @Override
   protected void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      ButterKnife.bind(this);
   }

   /**
    * Both lists start empty, so the adapters and delHistory never meet a null list before the
    * first reply; each successful reply replaces the reference.
    */
   private List<SojournHotBean.DataBean> sojournHotList = new ArrayList<>();
   private List<SojournHistoryBean.DataBean> sojournLogList = new ArrayList<>();

   /*旅居搜索热门数据*/
   private void addSojournHotData()
   {
      // A dialog that is still visible is dismissed and then shown again, so the single shared
      // instance is restarted for this request.
      if (loadingDialog.isShowing())
      {
         loadingDialog.dismiss();
      }
      loadingDialog.show();
      HttpUtils.get(mContext, UrlConstant.SOJOURN_SEARCH_HOT_URL, new OnNetResultListener()
      {
         @Override
         public void onSuccessListener(String returnJson, int stateCode)
         {
            SojournHotBean sojournHotBean = GsonSingle.getGson().fromJson(returnJson,SojournHotBean.class);
            // The dialog is dismissed before the null check, so a reply that parses to nothing
            // still closes it.
            loadingDialog.dismiss();
            if (sojournHotBean == null)
            {
               return;
            }

            // Only msgCode "1000" fills the hot grid; any other code shows the server's msgText as
            // a toast.
            if (sojournHotBean.getMsgCode().equals("1000"))
            {
               sojournHotList = sojournHotBean.getData();
               searchHotAdapter.setData(sojournHotList);
            } else
            {
               ToastUtils.showShort(mContext,sojournHotBean.getMsgText());
            }
         }

         @Override
         public void onFailureListener(String ex)
         {
            // On failure the error is only logged, and the hot grid keeps whatever it showed
            // before.
            LogUtil.e(ex);
            loadingDialog.dismiss();
         }
      });
   }



   @OnClick({R.id.goto_search_text, R.id.iv_search_del,R.id.search_head_back})
   public void onViewClicked(View view)
   {
      switch (view.getId())
      {

         case R.id.search_head_back:
            // 返回
            finish();
            break;
         case R.id.goto_search_text:
            //搜索
            if (et_search.getText().length() > 0 && !TextUtils.isEmpty(et_search.getText()))
            {
               // Routes the same way as the Enter key: base results also get an extra "stu" set to
               // "base", while mall results get only the query.
               if (type.equals("base"))
               {
                  Intent intent = new Intent(mContext,SojournBaseSearchResultActivity.class);
                  intent.putExtra("gname",et_search.getText().toString());
                  intent.putExtra("stu","base");
                  startActivity(intent);
               }
               else if (type.equals("mall"))
               {
                  Intent intent = new Intent(mContext, SearchDetailsActivity.class);
                  intent.putExtra("gname", et_search.getText().toString());
                  startActivity(intent);
               }


            } else
            {
               ToastUtils.showShort(mContext,"搜索内容不能为空!");
            }

            break;
         case R.id.iv_search_del:
            //删除历史记录
            if (type.equals("base"))
            {
               delHistory("1");
            }else if (type.equals("mall"))
            {
               delHistory("3");
            }

            break;

      }
   }


   /*首页搜索记录*/
   @Override
   protected void onResume()
   {
      super.onResume();
      // Reloading in onResume refreshes the history every time the screen comes back to the
      // foreground, including the return from a result page.
      searchHistory();
   }

   private void searchHistory()
   {
      Map<String, String> stringMap = new HashMap<>();
      // The user id is read from the preference key "id" with a default of 0 and turned into text,
      // so a missing id is sent as "0".
      stringMap.put("user_id", SharedPrefsUtil.getValue(mContext, "id", 0) + "");
      // Both modes use the same log endpoint, and only the user id is sent, not the mode.
      HttpUtils.getP(mContext, UrlConstant.SOJOURN_SEARCH_LOG_URL, stringMap, new OnNetResultListener()
      {
         @Override
         public void onSuccessListener(String returnJson, int stateCode)
         {
            LogUtil.d("旅居首页搜索历史" + returnJson);
            SojournHistoryBean sojournHistoryBean = GsonSingle.getGson().fromJson(returnJson,SojournHistoryBean.class);

            // A null bean or missing data leaves the previous history on screen with no message.
            if (sojournHistoryBean != null && sojournHistoryBean.getData() != null)
            {
               if (sojournHistoryBean.getMsgCode().equals("1000"))
               {
                  sojournLogList = sojournHistoryBean.getData();
                  searchAdapter.setData(sojournLogList);
               } else
               {
                  ToastUtils.showShort(mContext,sojournHistoryBean.getMsgText());
               }
            }
         }

         @Override
         public void onFailureListener(String ex)
         {
            // Unlike the hot-search and delete requests, a failure here is shown to the user as a
            // toast.
            ToastUtils.showShort(mContext, ex);
         }
      });

   }


   /*删除历史记录*/
   private void delHistory(String type)
   {
      if (loadingDialog.isShowing())
      {
         loadingDialog.dismiss();
      }
      loadingDialog.show();
      Map<String, String> stringMap = new HashMap<>();
      stringMap.put("user_id", SharedPrefsUtil.getValue(mContext, "id", 0) + "");
      stringMap.put("type", type);
      HttpUtils.getP(mContext, UrlConstant.SEARCH_DEL_URL, stringMap, new OnNetResultListener()
      {
         @Override
         public void onSuccessListener(String returnJson, int stateCode)
         {
            LogUtil.i("删除历史记录" + returnJson);
            // A non-200 status closes the dialog and skips parsing entirely.
            if (stateCode != 200)
            {
               loadingDialog.dismiss();
               return;
            }

            JsonBean jsonBean = GsonSingle.getGson().fromJson(returnJson,JsonBean.class);

            loadingDialog.dismiss();
            if (jsonBean == null)
            {
               return;
            }
            if (jsonBean.getMsgCode().equals("1000"))
            {
               ToastUtils.showShort(mContext, jsonBean.getMsgText());
               // Clears the list last handed to the adapter and redraws the grid, instead of
               // reloading the history from the server.
               sojournLogList.clear();
               searchAdapter.notifyDataSetChanged();
            } else
            {
               ToastUtils.showShort(mContext,jsonBean.getMsgText());
            }
         }

         @Override
         public void onFailureListener(String ex)
         {
            LogUtil.e(ex);
            loadingDialog.dismiss();
         }
      });
   }


}
