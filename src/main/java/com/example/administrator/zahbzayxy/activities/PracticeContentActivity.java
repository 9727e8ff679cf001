/*
 * Shows a practice question bank as horizontally paged questions, one per page, and keeps the
 * reader's place between visits. On start, onCreate loads the bank's questions from the local
 * database. If none are cached, it downloads them and writes a copy back to the database on a
 * worker thread. If reading the cache throws, the table is dropped and rebuilt, and the questions
 * are downloaded again. The page counter records each shown index in mCurrentPosition. onDestroy
 * saves that index in preferences, and the next load of the cache scrolls back to it.
 */
package com.example.administrator.zahbzayxy.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.base.BaseActivityExtV2;
import com.example.administrator.zahbzayxy.R;
import com.example.administrator.zahbzayxy.adapters.PracticeContentAdapterV2;
import com.example.administrator.zahbzayxy.beans.DaoMaster;
import com.example.administrator.zahbzayxy.beans.NewTestContentBean;
import com.example.administrator.zahbzayxy.beans.QuesListBean;
import com.example.administrator.zahbzayxy.beans.QuesListBeanDao;
import com.example.administrator.zahbzayxy.databases.SaveListDBManager;
import com.example.administrator.zahbzayxy.databinding.ActivityExamAndPracticeBinding;
import com.example.administrator.zahbzayxy.interfaceserver.TestGroupInterface;
import com.example.administrator.zahbzayxy.popup.ExamGuideHelper;
import com.example.administrator.zahbzayxy.popup.PracticeSeekToPopupWindow;
import com.example.administrator.zahbzayxy.utils.JsonUtils;
import com.example.administrator.zahbzayxy.utils.PreferencesUtil;
import com.example.administrator.zahbzayxy.utils.RetrofitUtils;
import com.example.administrator.zahbzayxy.utils.SystemBarUtil;
import com.example.administrator.zahbzayxy.utils.ToastUtils;
import com.example.administrator.zahbzayxy.widget.LoadingDialog;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.database.Database;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PracticeContentActivity extends BaseActivityExtV2<ActivityExamAndPracticeBinding> {
    private static final String TAG = PracticeContentActivity.class.getSimpleName();

    private PracticeSeekToPopupWindow mSeekToPopupWindow;
    private SaveListDBManager mSaveDb;
    /**
     * Rows read from the cache for mQuesLibId. Beyond restoring the list, saveServerDataToDb
     * checks it to decide whether downloaded questions still need inserting.
     */
    private List<QuesListBean> mSaveListDbBeen = new ArrayList<>();
    private PracticeContentAdapterV2 mContentAdapter;
    private LoadingDialog mLoadingDialog;
    private int mQuesLibId;
    /**
     * Zero-based index of the question last reported to updateTvSeekTo. onDestroy persists it as
     * the resume point.
     */
    private int mCurrentPosition;
    private ExamGuideHelper mGuideHelper;

    TextView mTvTitle;
    TextView mTvSeekTo;
    RecyclerView mRvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightMode(Color.WHITE);

        // initDbData uses mContentAdapter and mRvContent, which initViews creates, so initViews
        // must have run by now.
        try {
            initDbData();
        } catch (Exception e) {
            e.printStackTrace();
            try {
                //读取数据库失败时，直接删掉重新建表
                DaoMaster.DevOpenHelper helper =
                        new DaoMaster.DevOpenHelper(this.getApplicationContext(), "saveList");
                Database saveListDB = helper.getWritableDb();
                QuesListBeanDao.dropTable(saveListDB, true);
                QuesListBeanDao.createTable(saveListDB, true);

                // The rebuilt table is empty, so the in-memory rows are cleared as well. Otherwise
                // saveServerDataToDb would see stale rows and skip caching the download.
                mSaveListDbBeen.clear();
                mSaveDb = SaveListDBManager.getInstance(this.getApplicationContext());
                initDownLoadData();
            } catch (Exception ex) {
                ex.printStackTrace();
                ToastUtils.showLongInfo("数据初始化失败，请稍后重试");
                this.finish();
            }
        }

        showGuidePopupWindow();
    }

    /**
     * Asks the server whether to show the type-2 guide. If so, and none is on screen yet, it lays
     * the guide over the content FrameLayout and darkens the status bar. Closing the guide records
     * it as seen, removes the overlay, restores the white bar, and clears mGuideHelper.
     */
    private void showGuidePopupWindow() {
        String token = PreferencesUtil.getToken(getContext());
        if (TextUtils.isEmpty(token)) return;

        ExamGuideHelper.examHintQuery(token, 2, show -> {
            // The answer arrives asynchronously and may come after the activity has closed, so
            // nothing is attached then.
            if (isDestroyed() || isFinishing()) return;
            if (show && mGuideHelper == null) {
                FrameLayout frameLayout = findViewById(android.R.id.content);
                mGuideHelper = new ExamGuideHelper(getContext(), () -> {
                    ExamGuideHelper.examHintSave(token, 0, 2);
                    frameLayout.removeView(mGuideHelper.getContentView());
                    SystemBarUtil.setStatusBarColor(getActivity(), Color.WHITE);
                    mGuideHelper = null;
                });
                frameLayout.addView(mGuideHelper.getContentView());
                SystemBarUtil.setStatusBarColor(getActivity(), Color.parseColor("#DD333333"));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed while the guide overlay is showing; the guide has to be closed through
        // its own callback.
        if (mGuideHelper != null) {
            return;
        }
        super.onBackPressed();
    }

    public void backOnClick(View view) {
        onBackPressed();
    }

    /**
     * The extra keys written here are the ones initViews and initArguments read back.
     */
    public static void actionStart(Context context, String paperName, int quesLibId) {
        Intent intent = new Intent(context, PracticeContentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("paperName", paperName);
        bundle.putInt("quesLibId", quesLibId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        initArguments();
        mTvTitle = getBinding().tvTitle;
        mTvSeekTo = getBinding().tvSeekTo;
        mTvSeekTo.setOnClickListener(v -> onViewClicked());
        mRvContent = getBinding().rvContent;
        LinearLayout ll_bottom_bar = findViewById(R.id.bottom_bar);
        // Children at indexes 2 and 3 of the shared bottom bar are hidden on this practice screen.
        ll_bottom_bar.getChildAt(2).setVisibility(View.GONE);
        ll_bottom_bar.getChildAt(3).setVisibility(View.GONE);

        String stringExtra = getIntent().getStringExtra("paperName");
        mTvTitle.setText(TextUtils.isEmpty(stringExtra) ? "顺序练习" : stringExtra);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRvContent.setLayoutManager(linearLayoutManager);
        mContentAdapter = new PracticeContentAdapterV2(new ArrayList<>());
        mContentAdapter.setQuesLibId(mQuesLibId);
        mRvContent.setAdapter(mContentAdapter);
        // The horizontal layout plus PagerSnapHelper makes each question snap into place as a full
        // page.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(mRvContent);
        mRvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (mContentAdapter == null) return;
                    // This can be RecyclerView.NO_POSITION (-1) when no item is fully visible. In
                    // that case the counter shows "0/total".
                    int firstCompletelyVisibleIndex = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                    int itemCount = mContentAdapter.getItemCount();
                    updateTvSeekTo(firstCompletelyVisibleIndex, itemCount);
                }
            }
        });
    }

    private void initArguments() {
        // -1 marks a missing id, and initDownLoadData then skips the request.
        mQuesLibId = getIntent().getIntExtra("quesLibId", -1);
    }

    private void initDbData() {
        mSaveDb = SaveListDBManager.getInstance(this.getApplicationContext());
        if (mSaveDb != null) {
            //先查询本地数据库中通过mQuesLibId查询到的数据
            mSaveListDbBeen = mSaveDb.queryAll(mQuesLibId);

            if (mSaveListDbBeen == null || mSaveListDbBeen.isEmpty()) {
                initDownLoadData();
            } else {
                List<NewTestContentBean.DataBean.QuesDataBean> dataBeens = new ArrayList<>();
                for (int i = 0; i < mSaveListDbBeen.size(); i++) {
                    QuesListBean bean = mSaveListDbBeen.get(i);
                    //还原你的数据(注意：这里只是单纯的无脑还原)

                    //二级数据还原为List
                    String son = bean.getChildren();
                    List<NewTestContentBean.DataBean.QuesDataBean> sonList = null;
                    // The nested children and options were stored as JSON text by
                    // saveServerDataToDb. An empty string leaves the list null instead of parsing
                    // it.
                    if (!TextUtils.isEmpty(son)) {
                        Type type = new TypeToken<List<NewTestContentBean.DataBean.QuesDataBean>>() {
                        }.getType();
                        sonList = JsonUtils.getGson().fromJson(son, type);
                    }

                    //options选项数据还原为List
                    String options = bean.getOpts();
                    List<NewTestContentBean.DataBean.QuesDataBean.OptsBean> optionsList = null;
                    if (!TextUtils.isEmpty(bean.getOpts())) {
                        Type type2 = new TypeToken<List<NewTestContentBean.DataBean.QuesDataBean.OptsBean>>() {
                        }.getType();
                        optionsList = JsonUtils.getGson().fromJson(options, type2);
                    }

                    //将数据库数据实体转换成适配器使用的实体
                    NewTestContentBean.DataBean.QuesDataBean quesDataBean = new NewTestContentBean.DataBean.QuesDataBean(
                            bean.getMId(), bean.getBiaoJi(), bean.getDiffType(), bean.getId(),
                            bean.getParsing(), bean.getContent(), bean.getQuesType(), sonList, optionsList);
                    dataBeens.add(quesDataBean);
                }
                mContentAdapter.setList(dataBeens);

                //显示练习进度到第前几题了
                String position = "mPosition_" + mQuesLibId;
                String savePosition = PreferencesUtil.getString(getContext(), "mPractice", position);
                if (!TextUtils.isEmpty(savePosition)) {
                    LinearLayoutManager manager = (LinearLayoutManager) mRvContent.getLayoutManager();
                    if (manager != null) {
                        // A saved value that is not numeric throws here, which sends onCreate into
                        // its table-rebuild path.
                        manager.scrollToPosition(Integer.parseInt(savePosition));
                    }
                    updateTvSeekTo(Integer.parseInt(savePosition), dataBeens.size());
                } else {
                    updateTvSeekTo(0, dataBeens.size());
                }
            }
        }
    }

    private void showLoading() {
        // The dialog is created once and reused. It is made non-cancelable so the user cannot
        // dismiss it while the request is running.
        if (mLoadingDialog == null) mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.getDialog().setCancelable(false);
        mLoadingDialog.show();
    }

    private void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShow()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * 缓存在数据库中没有,那么服务器下载并且缓存
     */
    private void initDownLoadData() {
        // Without a token or a valid bank id, this returns without showing the loading dialog or
        // any message.
        String token = PreferencesUtil.getToken(this);
        if (TextUtils.isEmpty(token)) return;

        if (mQuesLibId == -1) return;

        showLoading();
        RetrofitUtils.getInstance()
                .createClass(TestGroupInterface.class)
                .getTestPracticeData(mQuesLibId, token)
                .enqueue(new Callback<NewTestContentBean>() {
                    @Override
                    public void onResponse(Call<NewTestContentBean> call, Response<NewTestContentBean> response) {
                        // The callback can arrive after the activity has closed, so the UI is left
                        // alone in that case.
                        if (isDestroyed() || isFinishing()) return;
                        hideLoading();
                        if (response.isSuccessful() && response.body() != null) {
                            NewTestContentBean bean = response.body();
                            // Only code "00000" counts as success. Any other code shows the
                            // server's error message.
                            if (TextUtils.equals(bean.getCode(), "00000")) {
                                NewTestContentBean.DataBean dataBean = bean.getData();
                                if (dataBean.getQuesData() != null) {
                                    //子线程缓存到数据库
                                    saveServerDataToDb(dataBean.getQuesData());
                                    //一级适配器数组封装
                                    mContentAdapter.setList(dataBean.getQuesData());
                                    updateTvSeekTo(0, dataBean.getQuesData().size());
                                }
                            } else {
                                ToastUtils.showShortInfo(bean.getErrMsg().toString());
                            }
                        } else {
                            ToastUtils.showShortInfo("请求失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<NewTestContentBean> call, Throwable t) {
                        // Logged before the lifecycle check, so failures are recorded even after
                        // the activity has closed.
                        Log.e(TAG, "initDownLoadData onFailure===" + t.getLocalizedMessage());
                        if (isDestroyed() || isFinishing()) return;
                        hideLoading();
                        ToastUtils.showShortInfo("请求失败");
                    }
                });
    }

    private void saveServerDataToDb(List<NewTestContentBean.DataBean.QuesDataBean> dataBeans) {
        // Inserts run on a new thread to keep database writes off the main thread. Any exception
        // is only printed, which leaves the cache partly or wholly empty.
        new Thread(() -> {
            try {
                mSaveDb = SaveListDBManager.getInstance(PracticeContentActivity.this.getApplicationContext());
                // This only writes when no cached rows of this library are held, so a restored
                // list is never inserted twice.
                if (mSaveDb != null && (mSaveListDbBeen == null || mSaveListDbBeen.isEmpty())) {
                    //接口中无限套娃数据直接存为String
                    long count = mSaveDb.queryAll().size();
                    for (int i = 0; i < dataBeans.size(); i++) {
                        NewTestContentBean.DataBean.QuesDataBean dataBean = dataBeans.get(i);
                        QuesListBean dataBeen =
                                new QuesListBean(++count, dataBean.getBiaoJi(), mQuesLibId, dataBean.getDiffType(),
                                        dataBean.getId(), dataBean.getParsing(), dataBean.getContent(),
                                        dataBean.getQuesType(), JsonUtils.getGson().toJson(dataBean.getOpts()),
                                        JsonUtils.getGson().toJson(dataBean.getChildren()));
                        mSaveDb.insert(dataBeen);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Converts the zero-based index to a one-based counter and colors only the current number. For
     * example, (4, 20) shows "5/20" with "5" in blue. It also stores the index as the position
     * onDestroy will persist.
     */
    public void updateTvSeekTo(int currentIndex, int total) {
        // Can be called before initViews has bound the views; in that case nothing is shown or
        // stored.
        if (mTvSeekTo == null) return;
        String currentText = String.valueOf(currentIndex + 1);
        SpannableString text = new SpannableString(currentText + "/" + total);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#5488FE"));
        text.setSpan(span, 0, currentText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvSeekTo.setText(text);

        mCurrentPosition = currentIndex;
    }

    public void onViewClicked() {
        if (mContentAdapter != null) {
            // The popup is built on the first click, using the adapter's data list and the
            // RecyclerView, and reused afterwards. updateCountViews runs after every show.
            if (mSeekToPopupWindow == null) {
                mSeekToPopupWindow = new PracticeSeekToPopupWindow(getContext(), mContentAdapter.getData(), mRvContent);
            }
            mSeekToPopupWindow.showAtLocation((View) findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
            mSeekToPopupWindow.updateCountViews();
        }
    }

    @Override
    protected void onDestroy() {
        String position = "mPosition_" + mQuesLibId;
        // Persisted before super.onDestroy. The next initDbData for the same bank reads it back
        // and scrolls there.
        PreferencesUtil.putString(getContext(), "mPractice", position, String.valueOf(mCurrentPosition));

        super.onDestroy();
    }
}
