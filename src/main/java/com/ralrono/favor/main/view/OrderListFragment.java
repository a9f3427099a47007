/*
 * Shows a paged, pull-to-refresh list of the member's orders for one order state, which comes from
 * the fragment arguments. State "8" switches every load to the refund endpoint and every row tap
 * to the refund detail screen; other states go to the order search and order info screens.
 * Requests go through the presenter, which answers through setOrderData, setErrorData and
 * setLoadingFinish. The shared page field ties these together: it is reset to 1 on resume or
 * refresh and raised on load-more. A result for page 1 replaces the list, a later page is
 * appended, and a failed later page is rolled back so it is retried.
 */
package com.ralrono.favor.main.view;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.example.commonlibrary.base.RecyclerItemCallback;
import com.example.commonlibrary.mvp.XLazyFragment;
import com.example.commonlibrary.util.CommonUtil;
import com.example.commonlibrary.widget.NotationDialog;
import com.ralrono.favor.R;
import com.ralrono.favor.adapter.OrderListAdapter;
import com.ralrono.favor.bean.OrderInfoRecord;
import com.ralrono.favor.global.TagUtils;
import com.ralrono.favor.main.present.PresentOrderList;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import es.dmoral.toasty.Toasty;

import java.util.List;

public class OrderListFragment extends XLazyFragment<PresentOrderList> {


    @BindView(R.id.recycle_view)
    SwipeRecyclerView recycleView;
    @BindView(R.id.refresh_view)
    SwipeRefreshLayout mRefreshLayout;
    OrderListAdapter orderListAdapter;
    /**
     * Page of the request in flight; callers set it before asking the presenter, so setOrderData
     * can compare it with 1.
     */
    int page = 1;
    /**
     * Order state filter passed straight to searchByMemberId; defaults to an empty string when the
     * argument is absent.
     */
    String state="";//"8" 为退款订单列表

    @Override
    public void initData(Bundle savedInstanceState) {

        initRefresh();
        // Needs the arguments bundle that newInstance sets, and must run before initRecycle, which
        // picks the adapter view type from state.
        state = getArguments().getString("order_state","");
        initRecycle();
    }

    @Override
    protected void onResumeLazy() {
        // Re-fetches from the first page each time the fragment becomes visible again, so the list
        // is replaced rather than appended.
        page = 1;
        if ("8".equals(state)){
            getP().refundOrderByMemberId(context,1);
        }else {
            getP().searchByMemberId(context,state,"",1);
        }

    }

    private void initRecycle() {
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter, its listeners and view type are set up once; the recycler view is re-wired
        // with the same adapter on every call.
        if(null==orderListAdapter)  {
            orderListAdapter =new OrderListAdapter(context);
            orderListAdapter.setRecItemClick(new RecyclerItemCallback<OrderInfoRecord, OrderListAdapter.ViewHolder>() {
                @Override
                public void onItemClick(int position, OrderInfoRecord model, int tag, OrderListAdapter.ViewHolder holder) {
                    if (TagUtils.ITEM_TAG_ITEM_BUTTON_CLICK==tag){
                        int orderState = model.getOrderState();
                        String orderNo = model.getOrderNo();
                        // The adapter must have put an Integer action code in the button tag;
                        // unboxing a missing tag would throw.
                        int actionCode =(int) holder.tvButton.getTag();
                        if (TagUtils.VIEW_TAG_FOR_ORDER_PAY==actionCode){//付款-
                            FavorPayActivity.launch(context,model.getPayFee(),orderNo,model.getEndSec());
                        }else if (TagUtils.VIEW_TAG_FOR_ORDER_CANCEL==actionCode){//取消订单
                            // false selects the cancel endpoint in actionDeleteOrder; an empty
                            // goods id is passed for a whole-order action.
                            actionDeleteOrder(false,orderNo,"");
                        } else if (TagUtils.VIEW_TAG_FOR_ORDER_RECEIPT==actionCode){
                            //完结单子-确认取货
                            actionConfirmPickUp(orderNo);
                        }else if(TagUtils.VIEW_TAG_FOR_ORDER_delete==actionCode){
                            actionDeleteOrder(true,orderNo,"");
                        }
                    }else if (TagUtils.ITEM_TAG_ITEM_CLICK==tag){
                        // Row taps open the refund detail for the refund list and the order info
                        // screen otherwise, both keyed by the record id.
                        if ("8".equals(state)){
                            RefundDetailActivity.launch(context,model.getId());
                        }else {
                            FavorOrderInfoActivity.launch(context,model.getId());
                        }
                    }
                }
            });
            // Maps state to the row layout: "0" gives the wait-pay type, "2" wait-pick-up, "8"
            // refund, and any other value the common goods type.
            if ("0".equals(state)){
                orderListAdapter.setViewType(TagUtils.ITEM_VIEW_TYPE_WAIT_PAY);
            }else if ("2".equals(state)){
                orderListAdapter.setViewType(TagUtils.ITEM_VIEW_TYPE_WAIT_PICK_UP);
            }else if ("8".equals(state)){
                orderListAdapter.setViewType(TagUtils.ITEM_VIEW_TYPE_COMMON_GOODS_REFUND);
            }else {
                orderListAdapter.setViewType(TagUtils.ITEM_VIEW_TYPE_COMMON_GOODS);
            }
            orderListAdapter.setOrderGoodsOnItemMenuClickListener(new OrderListAdapter.OrderGoodsOnItemMenuClickListener() {
                @Override
                public void onOrderGoodsMenuClick(int type, String goodsId, String orderNo) {
                    // A goods menu action deletes only in the wait-pay view type; in every other
                    // type it cancels that goods item of the order.
                    boolean isDeleteOrder = TagUtils.ITEM_VIEW_TYPE_WAIT_PAY==type;
                    actionDeleteOrder(isDeleteOrder,orderNo,goodsId);
                }

                @Override
                public void onGoodItemClickListener(OrderInfoRecord orderGoodsRecord) {
                    if ("8".equals(state)){
                        RefundDetailActivity.launch(context,orderGoodsRecord.getId());
                    }else {
                        FavorOrderInfoActivity.launch(context,orderGoodsRecord.getId());
                    }
                }
            });
        }

        recycleView.setAdapter(orderListAdapter);
        recycleView.useDefaultLoadMore();
        // page is raised before the request; if that page fails, setErrorData lowers it again so
        // the next scroll asks for the same page.
        recycleView.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                if ("8".equals(state)){
                    getP().refundOrderByMemberId(context,page);
                }else {
                    getP().searchByMemberId(context,state,"",page);
                }

            }
        });
    }

    /**
     * Completes the order only after the user confirms; cancelling the dialog sends nothing.
     */
    private void actionConfirmPickUp(String orderNo) {
        NotationDialog notationDialog = new NotationDialog(context, new NotationDialog.DialogClickListener() {
            @Override
            public void actionConfirm() {
                //调用接口-确认取货
                getP().complateOrder(context,orderNo);
            }

            @Override
            public void actionCancel() {

            }
        });
        notationDialog.initViews("确认提货吗?",getString(R.string.text_yes),getString(R.string.text_no));
        notationDialog.show();
    }

    /**
     * actionDelete picks both the prompt text and the endpoint: true calls orderDeleted, false
     * calls orderCancel, each only on confirm.
     */
    private void actionDeleteOrder(boolean actionDelete, String orderNo,String orderGoodId) {
        String text = actionDelete?CommonUtil.getString(R.string.text_delete_order_notation):CommonUtil.getString(R.string.text_cancel_order_notation);
        NotationDialog notationDialog = new NotationDialog(context, new NotationDialog.DialogClickListener() {
            @Override
            public void actionConfirm() {
                if (actionDelete){
                    getP().orderDeleted(context,orderNo,orderGoodId);
                }else {
                    getP().orderCancel(context,orderNo,orderGoodId);
                }

            }

            @Override
            public void actionCancel() {

            }
        });
        notationDialog.initViews(text,getString(R.string.text_yes),getString(R.string.text_no));
        notationDialog.show();
    }


    private void initRefresh() {
        mRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light);
        mRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets to page 1 so the response replaces the list instead of being appended.
                page = 1;
                if ("8".equals(state)){
                    getP().refundOrderByMemberId(context,page);
                }else {
                    getP().searchByMemberId(context,state,"",page);
                }

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_recyclerview;
    }

    @Override
    public PresentOrderList newP() {
        return new PresentOrderList();
    }

    /**
     * Stores the state under "order_state", the key initData reads back.
     */
    public static OrderListFragment newInstance(String args) {
        Bundle bundle = new Bundle();
        bundle.putString("order_state",args);
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Example: after two load-mores page is 3, so the records are appended; on a refresh page is 1
     * and they replace the list. hasMore and noMore go to the load-more footer unchanged.
     */
    public void setOrderData(List<OrderInfoRecord> orderInfoRecordList,boolean hasMore,boolean noMore){
        if (1==page){
            orderListAdapter.setData(orderInfoRecordList);
        }else {
            orderListAdapter.addData(orderInfoRecordList);
        }
        recycleView.loadMoreFinish(hasMore,noMore);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null!=orderListAdapter){
            // Stops the adapter's timers so none keep running after the fragment is gone.
            orderListAdapter.cancelAllTimers();
        }
    }

    public void setLoadingFinish() {
        mRefreshLayout.setRefreshing(false);

    }


    /**
     * Clears the whole list even when a later page failed. Example: page 3 fails, page becomes 2,
     * and the next load-more asks for page 3 again; page 1 stays at 1.
     */
    public void setErrorData(int errCode,String message) {
        setEmptyData();
        if (page > 1){
            page--;
        }
        recycleView.loadMoreError(errCode,message);
        Toasty.error(context,message).show();

    }

    /**
     * Same reload as pull-to-refresh, for callers outside the fragment; it does not show the
     * spinner.
     */
    public void refreshOrder() {
        page = 1;
        if ("8".equals(state)){
            getP().refundOrderByMemberId(context,page);
        }else {
            getP().searchByMemberId(context,state,"",page);
        }

    }

    public void setEmptyData() {
        if (null!=orderListAdapter){
            // Timers are cancelled before the rows they serve are cleared.
            orderListAdapter.cancelAllTimers();
            orderListAdapter.clearData();
        }
    }

    public void showErrorMsg(String message) {
        Toasty.error(context,message).show();
    }
}
