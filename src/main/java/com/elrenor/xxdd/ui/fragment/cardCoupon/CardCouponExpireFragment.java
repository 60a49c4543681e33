/*
 * Shows a paged list of coupons of one status in a RecyclerView inside a SmoothRefreshLayout,
 * fetched through CouponRepository. onViewCreated binds the views, sets up the list and refresh
 * layout, builds a query for status 3 at the first page and starts a load. Refresh resets the
 * query to the first page, load-more advances it by one, and both go through loadData. loadData's
 * callback replaces or appends rows and switches between the list and an empty or no-network
 * placeholder. On failure it steps the query's page back. A single query object is shared and
 * mutated across all these calls.
 */
package com.elrenor.xxdd.ui.fragment.cardCoupon;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.model.coupon.CouponPage;
import com.elrenor.xxdd.adapter.BaseRecyclerAdapter;
import com.elrenor.xxdd.adapter.cardCoupon.CardCouponExpireAdapter;
import com.elrenor.xxdd.repository.CouponRepository;
import com.elrenor.xxdd.request.coupon.CouponQuery;
import com.elrenor.xxdd.ui.fragment.BaseFragment;
import com.elrenor.xxdd.util.callback.ResultCallback;
import com.elrenor.xxdd.util.extra.ToastUtil;

import java.util.List;

import me.dkzwm.smoothrefreshlayout.SmoothRefreshLayout;

public class CardCouponExpireFragment extends BaseFragment
        implements BaseRecyclerAdapter.OnItemClickListener, SmoothRefreshLayout.OnRefreshListener{

    /**
     * These views are filled by the generated binding during ButterKnife.bind in onViewCreated,
     * and are null before that.
     */
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmoothRefreshLayout refreshLayout;
    @BindView(R.id.layout_no_data)
    View layoutNoData;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.btn_refresh)
    Button btnRefresh;

    /**
     * Both are created in onViewCreated. query is reused by every load, so its page always
     * reflects the most recent request.
     */
    CouponRepository repository;
    CouponQuery query;
    /**
     * The number of the first page. It is compared with the response's page and the query's page
     * to tell a first-page load from a load-more, and is only read in this class.
     */
    int page = 1;

    public CardCouponExpireFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_card_coupon_unused, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before setupList, which uses rvList and refreshLayout.
        ButterKnife.bind(this, view);

        repository = CouponRepository.getInstance(getContext());
        setupList();

        query = new CouponQuery();
        query.setStatus(3);
        query.setPage(page);
        // The loading indicator appears only when the fragment is visible to the user, but the
        // data request is sent either way.
        if(getUserVisibleHint()) showLoading();
        loadData(query);
    }

    private void loadData(final CouponQuery query) {
        repository.getCoupons(query, new ResultCallback<CouponPage>() {
            @Override
            public void onSuccess(CouponPage t) {
                // The callback can arrive after the fragment is detached. Returning here avoids
                // touching its views and its context.
                if(!isAdded()) return;
                // The placeholder is shown only when the first page comes back empty. An empty
                // later page, for example page 3, leaves the existing list visible.
                if(t.getPage() == page && t.getList().size() == 0){
                    rvList.setVisibility(View.GONE);
                    layoutNoData.setVisibility(View.VISIBLE);
                    ivNoData.setBackgroundResource(R.mipmap.img_bg_no_content);
                    btnRefresh.setVisibility(View.GONE);
                }else{
                    rvList.setVisibility(View.VISIBLE);
                    layoutNoData.setVisibility(View.GONE);
                }
                // Replace or append is decided by the page the query asked for, not the page in
                // the response. A refresh at page 1 resets the rows, while page 2 onward adds to
                // them.
                if(query.getPage() == page){
                    showList(t.getList());
                }else{
                    appendList(t.getList());
                }
                // allow loading more only while further pages exist
                if(t.getTotalPage() > query.getPage()){
                    refreshLayout.setMode(4);
                }else{
                    refreshLayout.setMode(1);
                }
                refreshLayout.g();
                hideLoading();
            }

            @Override
            public void onFailure(String code, Throwable e) {
                // a failed load-more keeps the page it was asking for, so the next attempt repeats it
                if(query.getPage() > page) query.setPage(query.getPage() - 1);
                // The page rollback above runs before this check, so the shared query is corrected
                // even if the fragment has been detached. For example, a failed request for page 3
                // sets the query back to 2, and the next load-more asks for 3 again.
                if(!isAdded()) return;
                if("disconnect".equals(code)){
                    ToastUtil.show(getActivity(),R.string.err_txt_no_net);
                }else if(e!=null) {
                    ToastUtil.show(getActivity(),e.getMessage());
                }

                // The placeholder and the refresh button replace the list only when no rows are
                // shown. A failure with rows already shown keeps them and shows only the toast.
                // Both branches use the same no-network image.
                int itemCount = getListItemCount();
                if("disconnect".equals(code) && itemCount == 0){
                    rvList.setVisibility(View.GONE);
                    layoutNoData.setVisibility(View.VISIBLE);
                    ivNoData.setBackgroundResource(R.mipmap.img_bg_no_net);
                    btnRefresh.setVisibility(View.VISIBLE);
                }else  if(itemCount == 0){
                    rvList.setVisibility(View.GONE);
                    layoutNoData.setVisibility(View.VISIBLE);
                    ivNoData.setBackgroundResource(R.mipmap.img_bg_no_net);
                    btnRefresh.setVisibility(View.VISIBLE);

                }
                refreshLayout.g();
                hideLoading();
            }
        });
    }

    @Override
    public void onItemClick(View view, int adapterPosition) {
    }

    /**
     * The adapter is created once here. showList, appendList, getListItemCount and getItem cast
     * rvList's adapter back to CardCouponExpireAdapter, relying on this assignment.
     */
    private void setupList() {
        LinearLayoutManager lm = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        rvList.setLayoutManager(lm);
        CardCouponExpireAdapter adapter = new CardCouponExpireAdapter(getContext());
        adapter.setOnItemClickListener(this);
        rvList.setAdapter(adapter);

        refreshLayout.setMode(1);
        refreshLayout.setEnablePinContentView(true);
        refreshLayout.setEnableKeepRefreshView(true);
        refreshLayout.setEnablePinRefreshViewWhileLoading(true);
        refreshLayout.setOnRefreshListener(this);
    }

    @OnClick(R.id.btn_refresh)
    public void onClickRefersh(View view){
        refreshLayout.h();
    }

    private void showList(List<CouponPage.CouponItem> list) {
        CardCouponExpireAdapter adapter = (CardCouponExpireAdapter) rvList.getAdapter();
        adapter.setData(list);
        adapter.notifyDataSetChanged();
    }

    private void appendList(List<CouponPage.CouponItem> list) {
        CardCouponExpireAdapter adapter = (CardCouponExpireAdapter) rvList.getAdapter();
        adapter.addData(list);
        adapter.notifyDataSetChanged();
    }

    private int getListItemCount(){
        return  ((CardCouponExpireAdapter) rvList.getAdapter() ).getItemCount();
    }

    /**
     * index is a position in the adapter's data list. An index outside that list makes get throw.
     */
    private CouponPage.CouponItem getItem(int index){
        return ((CardCouponExpireAdapter) rvList.getAdapter() ).getData().get(index);
    }

    @Override
    public void onRefreshComplete() {

    }

    @Override
    public void onRefreshBegin(boolean isRefresh) {
        if(isRefresh){
            query.setPage(page);
            loadData(query);
        }else{
            // load more: request the next page
            query.setPage(query.getPage() + 1);
            loadData(query);
        }
    }
}
