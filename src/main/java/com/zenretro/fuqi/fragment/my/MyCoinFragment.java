/*
 * Coin page that shows the current user's virtual currency balance, loads the purchasable PayGoods
 * into a three-column grid, and charges the one the user taps. Both network calls share the
 * request field and use NoTipRequestSubscriber, so failures are only logged and the page keeps its
 * empty grid or old balance. A charge creates an order, starts payment with the returned
 * orderInfo, and redraws the balance once the coin refresh calls back.
 */
package com.zenretro.fuqi.fragment.my;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zenretro.fuqi.R;
import com.zenretro.fuqi.adapter.entity.PayGoods;
import com.zenretro.fuqi.core.SupportFragment;
import com.zenretro.fuqi.core.http.api.ApiService;
import com.zenretro.fuqi.core.http.entity.UserProfile;
import com.zenretro.fuqi.core.http.subscriber.NoTipRequestSubscriber;
import com.zenretro.fuqi.databinding.AdapterMyCoinGridItemBinding;
import com.zenretro.fuqi.databinding.FragmentGridItemBinding;
import com.zenretro.fuqi.utils.RefreshCoinUtils;
import com.zenretro.fuqi.utils.UserUtils;
import com.zenretro.fuqi.utils.pay.AliPay;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.request.CustomRequest;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.List;

/**
 * 我的福币：余额与充值
 */
@Page(anim = CoreAnim.slide)
public class MyCoinFragment extends SupportFragment<FragmentGridItemBinding> {
    /**
     * A single CustomRequest, built when the fragment is created and reused to create the IPay
     * service for both calls.
     */
    private CustomRequest request = XHttp.custom();

    @NonNull
    @Override
    protected FragmentGridItemBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentGridItemBinding.inflate(inflater, container, false);
    }

    @Override
    protected TitleBar getTitleBar() {
        // A null title bar means this page shows no navigation bar.
        return null;
    }

    @Override
    protected void initViews() {
        binding.back.setOnClickListener(v -> popToBack());
        // Three columns, with 2dp spacing converted to pixels.
        WidgetUtils.initGridRecyclerView(binding.recyclerView, 3, DensityUtils.dp2px(2.0F));
        // The cached balance is shown at once, before the goods request returns.
        showCoin();
        loadPayGoods();
    }

    private void showCoin() {
        UserProfile user = UserUtils.getCurrentUser();
        // With no current user, the balance shows 0.
        binding.userCoinNum.setText(String.valueOf(user == null ? 0 : user.getVirtualCurrency()));
    }

    @SuppressLint("CheckResult")
    private void loadPayGoods() {
        // Errors from this call are only logged, so on failure no adapter is set and the grid
        // stays empty.
        request.apiCall(request.create(ApiService.IPay.class).getPayGoods()).subscribeWith(new NoTipRequestSubscriber<Object>() {
            @Override
            public void onSuccess(Object data) {
                // The response arrives untyped, so it is serialized back to JSON and parsed as
                // List<PayGoods>, which turns whatever object graph the call produced into
                // PayGoods items.
                List<PayGoods> goods = new Gson().fromJson(new Gson().toJson(data), new TypeToken<List<PayGoods>>() {
                }.getType());
                BaseRecyclerAdapter<PayGoods> adapter = new BaseRecyclerAdapter<PayGoods>(goods) {
                    @Override
                    protected void bindData(@NonNull RecyclerViewHolder holder, int position, PayGoods item) {
                        // The price gets a ￥ prefix, so a price of 6 shows as ￥6.
                        AdapterMyCoinGridItemBinding.bind(holder.itemView).price.setText("￥" + item.getPrice());
                    }

                    @Override
                    protected int getItemLayoutId(int viewType) {
                        return R.layout.adapter_my_coin_grid_item;
                    }
                };
                // Tapping a cell charges that goods at once, with no confirmation step.
                adapter.setOnItemClickListener((itemView, item, position) -> charge(item));
                binding.recyclerView.setAdapter(adapter);
            }
        });
    }

    // 充值：下单后走支付宝，支付核验成功并关闭结果弹窗后从服务端读取入账后的余额
    @SuppressLint("CheckResult")
    private void charge(PayGoods goods) {
        // The order request body carries only the goods id, under "gid".
        JsonObject body = new JsonObject();
        body.addProperty("gid", goods.getGid());
        request.apiCall(request.create(ApiService.IPay.class).payOrderCharge(body)).subscribeWith(new NoTipRequestSubscriber<Object>() {
            @Override
            public void onSuccess(Object data) {
                // The listener is registered before the payment starts, so the result callback is
                // already in place; showCoin then redraws from UserUtils.
                AliPay.setPayResultListener(payInfo -> RefreshCoinUtils.fetch(() -> showCoin()));
                // orderInfo is read as a string from the response object and passed unchanged to
                // the payment call.
                AliPay.startAliPayAndQuery(getActivity(), getContext(), new Gson().toJsonTree(data).getAsJsonObject().get("orderInfo").getAsString());
            }
        });
    }
}
