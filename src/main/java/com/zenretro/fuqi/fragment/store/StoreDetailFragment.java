/*
 * Shows one store item passed in as JSON: its main image, name, price, sales count and a vertical
 * list of detail images. Users without a token who press the buy button are sent to login. Users
 * with a token get a bottom sheet for picking a quantity, which starts at 1 and never goes below
 * it, and the shown price follows unit price times quantity. Buying from that sheet opens the
 * order confirm page with the quantity and the same goods JSON.
 */
package com.zenretro.fuqi.fragment.store;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.zenretro.fuqi.R;
import com.zenretro.fuqi.adapter.widget.StoreDetailImageAdapter;
import com.zenretro.fuqi.core.SupportFragment;
import com.zenretro.fuqi.core.http.entity.GoodsInfo;
import com.zenretro.fuqi.databinding.FragmentStoredetailBinding;
import com.zenretro.fuqi.fragment.other.StoreOrderConfirmFragment;
import com.zenretro.fuqi.utils.LoginUtils;
import com.zenretro.fuqi.utils.TokenUtils;
import com.xuexiang.xaop.logger.XLogger;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.request.CustomRequest;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.imageview.ImageLoader;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

@Page(anim = CoreAnim.slide)
public class StoreDetailFragment extends SupportFragment<FragmentStoredetailBinding> {

    private GoodsInfo goodsInfo;

    private String tag = StoreDetailFragment.class.getSimpleName();
    private CustomRequest request;

    /**
     * The quantity chosen in the buy sheet. It is shared by the sheet's click handlers and reset
     * each time the sheet opens.
     */
    private int goodsNum;

    public StoreDetailFragment() {
        request = XHttp.custom();
    }

    /**
     * Builds and shows a new sheet on each call, and wires its minus, plus, close and buy controls
     * to the shared goodsNum counter.
     */
    private void showSelectGoodsDialog() {

        BottomSheetDialog dialog = new BottomSheetDialog(getContext());
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_select_goods_num, null);
        dialog.setContentView(dialogView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        TextView price = dialogView.findViewById(R.id.price);
        ImageView popClose = dialogView.findViewById(R.id.pop_close);
        RadiusImageView image = dialogView.findViewById(R.id.ic_goods);
        TextView goodsN = dialogView.findViewById(R.id.goods_num);
        TextView numD = dialogView.findViewById(R.id.num_delete);
        TextView numA = dialogView.findViewById(R.id.num_add);
        Button nowPay = dialogView.findViewById(R.id.now_pay);
        // Each opening starts over at one unit, whatever was picked last time.
        goodsNum = 1;
        price.setText("价格  ¥ " + goodsInfo.getSalePrice());
        ImageLoader.get().loadImage(image, goodsInfo.getMainImage());

        WidgetUtils.transparentBottomSheetDialogBackground(dialog);
        popClose.setOnClickListener(
                (View v) -> dialog.dismiss()
        );
        numD.setOnClickListener(
                (View v) -> {
                    // The minus button stops at 1, so the quantity sent never drops below one.
                    if (goodsNum <= 1) return;
                    goodsNum--;
                    goodsN.setText(goodsNum + "");
                    // The shown price is the unit price times the quantity; for example, 3 units
                    // at 12 show 36.
                    price.setText("价格  ¥ " + goodsInfo.getSalePrice() * goodsNum);
                }
        );
        numA.setOnClickListener(
                (View v) -> {
                    // The plus button has no upper limit in this method.
                    goodsNum++;
                    goodsN.setText(goodsNum + "");
                    price.setText("价格  ¥ " + goodsInfo.getSalePrice() * goodsNum);
                }
        );
        nowPay.setOnClickListener(
                (View v) -> {
                    // The keys goodsNum, sent as a string, and goodsInfo, in lowercase, must match
                    // StoreOrderConfirmFragment.initArguments.
                    openNewPageWithArgs(StoreOrderConfirmFragment.class, "goodsNum", goodsNum + "", "goodsInfo", new Gson().toJson(goodsInfo));
                    // The sheet is closed after the confirm page is opened.
                    dialog.dismiss();
                }
        );
    }

    @Override
    protected TitleBar getTitleBar() {
        return null;
    }

    @Override
    @NonNull
    protected FragmentStoredetailBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentStoredetailBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void initArguments() {
        if (getArguments() != null) {
            // Without arguments, goodsInfo stays null, and initViews reads it at once, so the
            // argument is required.
            goodsInfo = new Gson().fromJson(getArguments().getString("GoodsInfo"), GoodsInfo.class);
            XLogger.dTag(tag, "goodsInfo " + goodsInfo);
        }
        StatusBarUtils.setStatusBarLightMode(getActivity());
    }

    @Override
    protected void initViews() {
        XLogger.i(" StoreDetailFragment initViews");
        WidgetUtils.initRecyclerView(binding.recyclerView);
        // The adapter receives the goods' detail image list. The recycler shows it with nested
        // scrolling turned off.
        StoreDetailImageAdapter adapter = new StoreDetailImageAdapter(goodsInfo.getDetailImages());

        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setNestedScrollingEnabled(false);

        ImageLoader.get().loadImage(binding.goodsIcon, goodsInfo.getMainImage());
        binding.goodsTitle.setText(goodsInfo.getGoodsName());
        binding.goodsPrice.setText("￥" + goodsInfo.getSalePrice());
        binding.payNum.setText(goodsInfo.getTotalSalesVolume() + "人购买");

        binding.payButton.setOnClickListener(
                (View v) -> {
                    // Only users holding a token get the quantity sheet; others start the login
                    // flow instead.
                    if (!TokenUtils.hasToken()) {
                        LoginUtils.startLogin();
                    } else {
                        showSelectGoodsDialog();
                    }
                }
        );
        binding.backIcon.setOnClickListener(
                (View v) -> {
                    popToBack();
                }
        );

    }

}
