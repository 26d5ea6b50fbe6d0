/*
 * Shows the user's available points and a paged list of point records, with pull-to-refresh and
 * load-more. currentPage is shared between the refresh listener, the load-more listener and
 * onSuccess: load-more increments it before requesting, a refresh sets it back to 1 after a delay,
 * and a failed page request steps it back. MemberBenefitsManager loads the account and reports the
 * available points through onMemberBenefitsSuccess.
 */
package com.jalverex.ai.activity.profile;

import app.adapter.PointDetailAdapter;

import app.ui.binding.ActivityPointDetailBinding;

import app.network.ApiRouter;
import app.network.DataModel;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.BaseActivity;

import app.util.DialogManager;

import com.donkingliang.refresh.FooterView;
import com.donkingliang.refresh.HeaderView;
import com.donkingliang.refresh.RefreshLayout;
import com.jalverex.ai.R;
import com.jalverex.ai.entity.BillPointConsumePageListEntity;
import com.jalverex.ai.entity.UserAccountMsgEntity;

import app.membership.MemberBenefitsListener;
import app.membership.MemberBenefitsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PointDetailActivity extends BaseActivity<ActivityPointDetailBinding, DataModel> implements MemberBenefitsListener {

    public PointDetailAdapter pointsAdapter;
    /**
     * Pages count from 1, and the server's current field of 1 is what clears the list.
     */
    public int currentPage = 1;
    public int pageSize = 10;
    /**
     * Shared with pointsAdapter by reference, and the pages are appended to it in place.
     */
    public List<BillPointConsumePageListEntity.Data.Records> records = new ArrayList<>();

    private void onBackClick(View view) {
        finish();
    }

    private void onRulesClick(View view) {
        DialogManager.getInstance().dialogPointsDetailRules(this);
    }

    private void initRefreshLayout() {
        binding.refreshLayout.setFooterView(new FooterView(this));
        HeaderView headerView = new HeaderView(this);
        binding.refreshLayout.setHeaderView(headerView);
        binding.refreshLayout.setOnRefreshListener(this::onRefreshTriggered);

        binding.refreshLayout.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request, and onSuccess steps it back if the
                // request fails.
                currentPage++;
                requestPointRecords();
            }
        });
    }

    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, PointDetailActivity.class));
    }

    @Override
    public ActivityPointDetailBinding createBinding() {
        return ActivityPointDetailBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initView() {
        super.initView();
        binding.include.imgBack.setOnClickListener(this::onBackClick);
        binding.include.tvTitle.setText(R.string.points_detail);

        pointsAdapter = new PointDetailAdapter(this, records);
        binding.recyclerPoint.setAdapter(pointsAdapter);
        binding.recyclerPoint.setLayoutManager(new LinearLayoutManager(this));

        binding.layoutRules.setOnClickListener(this::onRulesClick);

        initRefreshLayout();
    }

    @Override
    public DataModel setModel() {
        return new ApiRouter();
    }

    @Override
    public void initData() {
        super.initData();
        MemberBenefitsManager.getInstance().loadUserAccount(this);
        MemberBenefitsManager.getInstance().setMemberBenefitsListener(this);
        requestPointRecords();
    }

    public final void requestPointRecords() {
        Map<String, Object> pointMap = new HashMap<>();
        pointMap.put("current", currentPage);
        pointMap.put("pageSize", pageSize);
        // Asks for the whole history, from time 0 up to now.
        pointMap.put("startTime", 0);
        pointMap.put("endTime", System.currentTimeMillis());
        presenter.bind(this, new ApiRouter());
        presenter.getData("/bill/point/consume/pageList", pointMap);
    }

    @Override
    public void onMemberBenefitsSuccess(UserAccountMsgEntity.Data data) {
        binding.tvPoints.setText(data.getAvailablePoint() + "");
    }

    @Override
    public void onSuccess(String path, Object obj) {
        super.onSuccess(path, obj);
        switch (path) {
            case "/bill/point/consume/pageList":
                // The refresh indicator is stopped on every reply, including failures.
                binding.refreshLayout.finishRefresh(true);
                if (((BillPointConsumePageListEntity)obj).getCode() == 0) {
                    if (((BillPointConsumePageListEntity)obj).getData() != null) {
                        BillPointConsumePageListEntity.Data data = ((BillPointConsumePageListEntity)obj).getData();
                        List<BillPointConsumePageListEntity.Data.Records> lists = data.getRecords();
                        // A first-page reply replaces the list, so a refresh does not duplicate
                        // records.
                        if (data.getCurrent() == 1) {
                            records.clear();
                        }
                        // Load-more is closed once currentPage reaches the server's total page
                        // count; otherwise it stays open for more pages.
                        if (currentPage >= data.getPages()) {
                            binding.refreshLayout.finishLoadMore(true, false);
                        } else {
                            binding.refreshLayout.finishLoadMore(true, true);
                        }
                        records.addAll(lists);
                        pointsAdapter.notifyDataSetChanged();

                        // The empty state is shown only when the list holds no records at all
                        // after the merge.
                        binding.layoutNoRecordYet.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                } else if (currentPage > 1) {
                    // Stepping back lets the next load-more request the same page again. A failure
                    // on page 1 leaves the page number unchanged.
                    currentPage--;
                    binding.refreshLayout.finishLoadMore(false, true);
                }
                break;
        }
    }

    @Override
    public String getPageName() {
        return "PointDetailActivity";
    }

    public final void onRefreshTriggered() {
        // The reload starts after a 1000 ms delay.
        binding.refreshLayout.postDelayed(this::resetAndReload, 1000);
    }

    public final void resetAndReload() {
        currentPage = 1;
        requestPointRecords();
    }
}
