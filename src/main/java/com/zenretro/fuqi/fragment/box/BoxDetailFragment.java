/*
 * Shows one lucky bag's detail page from a bag passed in as a JSON argument. The page has a banner
 * of the bag and its goods, auto-scrolling strips of goods and recent draw records, a
 * recommended-bags list that loads more pages, and buttons to draw once or five times.
 * initArguments parses the "BagInfo" argument into bagInfo and bannerItems, which initViews, every
 * sheet and every callback then read, so arguments have to be parsed before views are set up. A
 * draw goes through getOpenBagResult. When the server answers with error code 20000, a payment
 * sheet opens, the payment is verified by checkPayResult, and closing the success dialog repeats
 * the draw. The coin balance shown comes from the locally cached user profile, read by refreshCoin
 * on resume, on hide or show, and after a successful draw.
 */
package com.zenretro.fuqi.fragment.box;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zenretro.fuqi.R;
import com.zenretro.fuqi.adapter.base.delegate.SimpleDelegateAdapter;
import com.zenretro.fuqi.adapter.entity.BagInfo;
import com.zenretro.fuqi.adapter.widget.StoreDetailImageAdapter;
import com.zenretro.fuqi.adapter.widget.WidgetItemAdapter;
import com.zenretro.fuqi.core.SupportFragment;
import com.zenretro.fuqi.core.http.api.ApiService;
import com.zenretro.fuqi.core.http.entity.BagRecord;
import com.zenretro.fuqi.core.http.entity.UserProfile;
import com.zenretro.fuqi.core.http.subscriber.NoTipRequestSubscriber;
import com.zenretro.fuqi.databinding.FragmentBoxdetailBinding;
import com.zenretro.fuqi.dialog.PayResultDialog;
import com.zenretro.fuqi.fragment.my.MyCoinFragment;
import com.zenretro.fuqi.utils.LoginUtils;
import com.zenretro.fuqi.utils.MMKVUtils;
import com.zenretro.fuqi.utils.RefreshCoinUtils;
import com.zenretro.fuqi.utils.TokenUtils;
import com.zenretro.fuqi.utils.XToastUtils;
import com.zenretro.fuqi.utils.loopPage.AutoScrollLayoutManager;
import com.zenretro.fuqi.utils.loopPage.BoxDetailAdapter;
import com.zenretro.fuqi.utils.loopPage.MyAdapter;
import com.zenretro.fuqi.utils.pay.AliPay;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xaop.logger.XLogger;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.request.CustomRequest;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.banner.widget.banner.BannerItem;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as page "BoxDetail" with a slide transition. Other pages open it with a "BagInfo"
 * JSON argument, as openDetail in the recommend list does for this same class.
 */
@Page(name = "BoxDetail", anim = CoreAnim.slide)
public class BoxDetailFragment extends SupportFragment<FragmentBoxdetailBinding> {
    /**
     * Tag for the tagged log lines written around coin refresh and payment.
     */
    String tag = BoxDetailFragment.class.getSimpleName();

    /**
     * A new adapter is built each time the goods sheet opens (see setupGoodsList), and the level
     * tabs refresh whichever instance was made last. It stays null until the sheet first opens.
     */
    private WidgetItemAdapter goodsAdapter;
    /**
     * A single custom XHttp request built in the constructor and shared by every API call here.
     * Each call creates its service proxy from it.
     */
    private CustomRequest request;
    /**
     * Set in onAttach and used to build the bottom sheet dialogs and inflate their layouts.
     */
    private Context context;
    private SimpleDelegateAdapter<BagInfo> recommendAdapter;
    /**
     * Page index sent to getBagRecommend. It starts at 0, is raised by each load-more, and is
     * lowered again when that load fails.
     */
    private int page;

    /**
     * Filled once in initArguments: the bag first, then one item per goods entry in order. Banner
     * index N above 0 therefore maps to goods index N-1.
     */
    private List<BannerItem> bannerItems = new ArrayList<>();
    private List<BagInfo> bagInfos = new ArrayList<>();
    /**
     * Parsed from the "BagInfo" argument. initViews, the sheets and the draw request all
     * dereference it, so it has to be non-null by the time views are set up.
     */
    BagInfo bagInfo;



    /**
     * The last profile read from MMKV by refreshCoin. While it is null, the payment sheet shows a
     * zero balance.
     */
    private UserProfile userProfile;



    /**
     * Builds a fresh animation on each call. It moves the view from 30 px below its place up to it
     * over 700 ms, then reverses, repeating without end, so the view bobs up and down.
     */
    public static TranslateAnimation createBlinkAnimation() {
        TranslateAnimation animation = new TranslateAnimation(0, 0, 30, 0);
        animation.setDuration(700);
        animation.setRepeatCount(TranslateAnimation.INFINITE);
        animation.setRepeatMode(TranslateAnimation.REVERSE);
        return animation;
    }

    /**
     * The request object is created here, before any lifecycle call, so every loader can use it.
     */
    public BoxDetailFragment() {
        request = XHttp.custom();
    }



    /**
     * Fetches recent draw records and shows them in the horizontal runTv strip. Errors are only
     * logged and handed to the base subscriber, which leaves the strip without an adapter.
     */
    @SuppressLint("CheckResult")
    private void loadBagRecord() {
        request.apiCall(request.create(ApiService.IBags.class).getBagRecord())
                .subscribeWith(new NoTipRequestSubscriber<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        XLogger.d(" getBagRecord ApiException " + e.getMessage());
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(Object response) {
                        // The response arrives as a loose Object, so it is serialized back to JSON
                        // and then parsed as a BagRecord list through a TypeToken.
                        XLogger.d(" getBagRecord " + new Gson().toJson(response));
                        Type type = new TypeToken<List<BagRecord>>() {
                        }.getType();
                        List<BagRecord> bagRecords = new Gson().fromJson(new Gson().toJson(response), type);
                        MyAdapter myAdapter = new MyAdapter(getContext(), bagRecords,2);
                        binding.runTv.setAdapter(myAdapter);
                        AutoScrollLayoutManager autoScrollLayoutManager = new AutoScrollLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                        binding.runTv.setLayoutManager(autoScrollLayoutManager);
                        // Scrolling toward the item count sends the auto-scroll manager moving
                        // through the records.
                        binding.runTv.smoothScrollToPosition(myAdapter.getItemCount());
                        binding.text2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                    }
                });
    }

    @SingleClick
    @OnClick({R.id.detail_ic_coin, R.id.detail_to_pay_coin, R.id.detail_tv_my_coin})
    public void onViewCliked(View v) {
        switch (v.getId()) {
            case R.id.detail_ic_coin:
            case R.id.detail_to_pay_coin:
            case R.id.detail_tv_my_coin:
                if (!TokenUtils.hasToken()) {
                    LoginUtils.ensureLoggedIn();
                    break;
                }
                openNewPage(MyCoinFragment.class);
                break;
            default:
                break;
        }

    }

    @Override
    protected @NonNull FragmentBoxdetailBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflated without attaching, since the fragment's view is added to the container when the
        // fragment is placed.
        return FragmentBoxdetailBinding.inflate(inflater, container, false);
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Keeps the host context for the bottom sheet dialogs built later.
        this.context = getContext();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Re-reads the cached balance on every visibility change, both when the page is hidden and
     * when it is shown again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        XLogger.dTag(tag,"RefreshCoin onHiddenChanged " +hidden);
        refreshCoin();
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        // Runs on every resume, so a balance changed on another page shows up when the user comes
        // back.
        refreshCoin();
        super.onResume();
    }

    @Override
    protected void initArguments() {
        // Without arguments, bagInfo stays null and bannerItems stays empty.
        if (getArguments() != null){
            // A missing "BagInfo" key gives a null string, and Gson returns null for it.
            bagInfo = new Gson().fromJson(getArguments().getString("BagInfo"), BagInfo.class);
            BannerItem bannerItem = new BannerItem();
            bannerItem.setImgUrl(bagInfo.getMainImage());
            bannerItem.setTitle(bagInfo.getName());
            bannerItems.add(bannerItem);
            // Each goods entry follows the bag in the banner, keeping the offset of one that
            // onPageSelected relies on.
            for (int i = 0; i < bagInfo.getGoods().size(); i++) {
                BannerItem bannerItem1 = new BannerItem();
                bannerItem1.imgUrl = bagInfo.getGoods().get(i).getMainImage();
                bannerItem1.title = bagInfo.getGoods().get(i).getGoodsName();
                bannerItems.add(bannerItem1);
            }
            XLogger.d(" bagInfo " + bagInfo);
        }
        StatusBarUtils.initStatusBarStyle(getActivity(), false, 0);

    }

    @Override
    protected TitleBar getTitleBar() {
        // No shared title bar; the layout carries its own back button, wired in initViews.
        return null;
    }
    @Override
    protected void initListeners() {
        // Only pull-up loading is wired. Pull-to-refresh is turned off in setupRecommendList.
        binding.refreshLayout.setOnLoadMoreListener(this::loadMore);
    }

    /**
     * Raises page before the request so loadRecommend asks for the next one; its error path lowers
     * it again. The refresh layout is passed on, cast back to RefreshLayout, so the request can
     * end the load-more animation.
     */
    private void loadMore(@NonNull RefreshLayout refreshLayout) {
        XLogger.d( " refreshLayout loadMore");
        page++;

        loadRecommend((RefreshLayout) refreshLayout.getLayout());
    }

    @Override
    protected void initViews() {
        // Both loaders run on each view setup. loadBagRecord is asynchronous and fills its strip
        // later.
        loadBagRecord();
        refreshCoin();
      // The single and five-draw buttons show the bag's single and multiple sale prices.
      binding.payOnePrice.setText(bagInfo.getSalePrice()+" 币");
      binding.payFivePrice.setText(bagInfo.getMultipleSalePrice()+" 币");

        // The header starts in the same state onPageSelected sets for banner page 0, because the
        // banner opens on the bag itself.
        binding.tvGoodsName.setText(bagInfo.getName());
        binding.tvGoodsPrice1.setText(bagInfo.getSalePrice()+"币");
        binding.tvGoodsPrice1.setVisibility(View.VISIBLE);
        binding.tvGoodsPrice.setVisibility(View.INVISIBLE);
        binding.icLevel.setVisibility(View.INVISIBLE);
        // The banner gets the bag followed by its goods and starts scrolling on its own.
        binding.blHorizontal.setSource(bannerItems).startScroll();
        binding.blHorizontal.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            /**
             * This method will be invoked when the current page is scrolled, either as part
             * of a programmatically initiated smooth scroll or a user initiated touch scroll.
             *
             * @param position             Position index of the first page currently being displayed.
             *                             Page position+1 will be visible if positionOffset is nonzero.
             * @param positionOffset       Value from [0, 1) indicating the offset from the page at position.
             * @param positionOffsetPixels Value in pixels indicating the offset from position.
             */
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                XLogger.d("blHorizontal onPageScrolled " + position);
            }

            /**
             * This method will be invoked when a new page becomes selected. Animation is not
             * necessarily complete.
             *
             * @param position Position index of the new selected page.
             */
            @Override
            public void onPageSelected(int position) {
                XLogger.d("blHorizontal onPageSelected " + position);
                // Page 0 is the bag: show its sale price and hide the goods value and the level
                // icon.
                if (position == 0) {
                    binding.tvGoodsName.setText(bagInfo.getName());
                    binding.tvGoodsPrice1.setText(bagInfo.getSalePrice()+"币");
                    binding.tvGoodsPrice1.setVisibility(View.VISIBLE);
                    binding.tvGoodsPrice.setVisibility(View.INVISIBLE);
                    binding.icLevel.setVisibility(View.INVISIBLE);
                } else {
                    // Banner position 0 is the bag itself, which initArguments() adds first, so page N shows
                    // goods entry N-1. For example, page 3 shows getGoods().get(2).
                    binding.tvGoodsName.setText(bagInfo.getGoods().get(position - 1).getGoodsName());
                    // The goods value drops its fraction through intValue(), so 99.9 shows as 99;
                    // it truncates rather than rounds.
                    binding.tvGoodsPrice.setText("价值：￥"+bagInfo.getGoods().get(position - 1).getSalePrice().intValue());
                    binding.tvGoodsPrice1.setVisibility(View.GONE);
                    binding.tvGoodsPrice.setVisibility(View.VISIBLE);
                    binding.icLevel.setVisibility(View.VISIBLE);
                    // Types map onto icons in reverse, type 1 to level4 through type 4 to level1.
                    // Any other type keeps whatever icon was set last while the icon stays
                    // visible.
                    switch (bagInfo.getGoods().get(position - 1).getType()){
                        case 1:
                            binding.icLevel.setImageResource(R.mipmap.ic_icon_level4);
                            break;
                        case 2:
                            binding.icLevel.setImageResource(R.mipmap.ic_icon_level3);
                            break;
                        case 3:
                            binding.icLevel.setImageResource( R.mipmap.ic_icon_level2);
                            break;
                        case 4:
                            binding.icLevel.setImageResource(R.mipmap.ic_icon_level1);
                            break;
                        default:
                            break;
                    }
                }

            }

            /**
             * Called when the scroll state changes. Useful for discovering when the user
             * begins dragging, when a fake drag is started, when the pager is automatically
             * settling to the current page, or when it is fully stopped/idle.
             *
             * @param state The new scroll state.
             * @see ViewPager#SCROLL_STATE_IDLE
             * @see ViewPager#SCROLL_STATE_DRAGGING
             * @see ViewPager#SCROLL_STATE_SETTLING
             */
            @Override
            public void onPageScrollStateChanged(int state) {
                XLogger.d("blHorizontal onPageScrollStateChanged " + state);
            }
        });
        // The banner and the guarantee icon each get their own instance of the bobbing animation.
        binding.blHorizontal.startAnimation(createBlinkAnimation());
        binding.icBaodi.startAnimation(createBlinkAnimation());

        // The goods window shows the bag's goods in an auto-scrolling horizontal strip, built the
        // same way as the record strip.
        BoxDetailAdapter myAdapter = new BoxDetailAdapter(getContext(), bagInfo.getGoods());
        binding.icGoodsWindow.setAdapter(myAdapter);
        AutoScrollLayoutManager autoScrollLayoutManager = new AutoScrollLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.icGoodsWindow.setLayoutManager(autoScrollLayoutManager);
        binding.icGoodsWindow.smoothScrollToPosition(myAdapter.getItemCount());
        // Tapping the goods window and tapping the open button both show the same goods sheet.
        binding.icGoodsWindowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGoodsSheet();
            }
        });
        // Also starts the first recommend request, with page still 0.
        setupRecommendList();
        binding.icGoodsOpenBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGoodsSheet();
            }
        });
        binding.llPayOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A draw needs a token. Without one, the login flow starts and no request is sent.
                if (!TokenUtils.hasToken()) {
                    LoginUtils.ensureLoggedIn();
                    return;
                }
                getOpenBagResult(1);
            }
        });
        binding.llPayFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TokenUtils.hasToken()) {
                    LoginUtils.ensureLoggedIn();
                    return;
                }
                // The five-draw button passes multiple 5, which is also carried into any payment
                // and its repeat draw.
                getOpenBagResult(5);
            }
        });
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              popToBack();
            }
        });
        binding.icTryPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The trial opens the result page with no request to the server.
               playTry();
            }
        });
    }

    /** 获取盲盒开启结果 */
    @SuppressLint("CheckResult")
    final void getOpenBagResult(int number){
        // The body carries the bag id as a string and the multiple, 1 or 5, as a number. This
        // method is called from both draw buttons and again after a verified payment.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("box_id", ""+bagInfo.getBagId());
        jsonObject.addProperty("multiple", number);
        XLogger.d("getOpenBagResult jsonObject " + jsonObject);
        request.apiCall(request.create(ApiService.IBags.class).drawLuckyBag(jsonObject))
                .subscribeWith(new NoTipRequestSubscriber<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        XLogger.d("getOpenBagResult e " + e.getDetailMessage());
                        // Error code 20000 opens the payment sheet, with the error message used as
                        // the amount text. Any other error shows its message as a toast.
                        if (e.getCode() == 20000) {
                            showOpenResultDialog(number, e.getMessage());
                        }
                        else {
                            XToastUtils.toast(e.getMessage());
                        }
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(Object response) {
                        XLogger.d("getBagLucky " + new Gson().toJson(response));
                       // On success the balance is read back from the server, which may have
                       // credited a payment before the draw, and the coin label is refreshed from
                       // it. The result page opens with the raw response as "luckyData".
                       RefreshCoinUtils.fetch(() -> refreshCoin());
                        // payNum goes as a string; playTry uses "0" under the same key to mark a
                        // trial.
                        openNewPageWithArgs(BoxOpenFragment.class,"payNum",""+number,"luckyData",new Gson().toJson(response));
                    }
                });
    }
    /**
     * Verifies an order with the server after the payment SDK reports a result. On success it
     * shows the success dialog and arranges for its close to run the draw with the same multiple.
     * On failure it shows the failure dialog.
     */
    @SuppressLint("CheckResult")
    final void checkPayResult(String order,int number) {
        request.apiCall(request.create(ApiService.IPay.class).verifyPay(order))
                .subscribeWith(new NoTipRequestSubscriber<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        XLogger.dTag(tag, "getPayVerify e " + e.getCode() + " " + e.getMessage());
                        PayResultDialog.showPayResult(getContext(),false, order);
                        // Closing the failure only closes it, not with the draw of an earlier success.
                        PayResultDialog.setCloseListener(v -> { });
                    }

                    @Override
                    public void onSuccess(Object response) {
                        XLogger.dTag(tag, "getPayVerify data " + response);
                        PayResultDialog.showPayResult(getContext(),true, order);
                        PayResultDialog.setCloseListener(new PayResultDialog.CloseListener() {
                            @Override
                            public void onClose(View v) {
                                // Closing the success dialog is what starts the paid draw, so the
                                // draw runs only after the user dismisses it.
                                getOpenBagResult(number);
                            }
                        });
                    }
                });
    }

    /**
     * Returns the goods whose type equals level, in bag order, or an empty list if none match. The
     * sheet tabs pass types in reverse of their number: tab level1 filters type 4.
     */
    private ArrayList<BagInfo.GoodsDTO> filterGoodsByLevel(int level) {
        ArrayList<BagInfo.GoodsDTO> goodsDTOS = new ArrayList<>();
        for (int i = 0; i < bagInfo.getGoods().size(); i++) {
            if (bagInfo.getGoods().get(i).getType() == level){
                goodsDTOS.add(bagInfo.getGoods().get(i));
            }
        }
        return goodsDTOS;
    }

    private void setupGoodsList(RecyclerView recyclerView) {
        // A two-column grid with 2 dp spacing that starts with all goods of the bag.
        WidgetUtils.initGridRecyclerView(recyclerView, 2, DensityUtils.dp2px(2.0F));
        recyclerView.setAdapter(goodsAdapter = new WidgetItemAdapter(bagInfo.getGoods()));
        goodsAdapter.setOnItemClickListener(new RecyclerViewHolder.OnItemClickListener<BagInfo.GoodsDTO>() {
            @Override
            public void onItemClick(View itemView, BagInfo.GoodsDTO item, int position) {
                // Filtered lists hold the same goods objects as the full list, so indexOf maps a
                // tapped item back to its index in bagInfo for showGoodsDetail.
                showGoodsDetail(bagInfo.getGoods().indexOf(item));
            }
        });
    }

    /**
     * Sets up the recommended-bags list as a vlayout linear section and starts the first load
     * without a refresh layout.
     */
    private void setupRecommendList() {
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        recommendAdapter = new SimpleDelegateAdapter<BagInfo>(R.layout.adapter_box_view_list_item, new LinearLayoutHelper()) {

            private void openDetail(BagInfo bagInfo, View view) {
                // Opens a new detail page for the tapped bag, serialized under the same "BagInfo"
                // key that initArguments() reads.
                openNewPageWithArg(BoxDetailFragment.class,"BagInfo"
                        ,new Gson().toJson(bagInfo));
            }
            @Override
            protected void bindData(@NonNull final RecyclerViewHolder holder,
                                   final int position,
                                   final BagInfo model) {
                // Each recommended bag is expected to carry at least four goods, because image
                // slots 1 to 4 come from goods 0 to 3.
                if (model != null) {
                    holder.text(R.id.tv_title, model.getName());
                    holder.text(R.id.tv_summary, model.getDescription());
                    holder.image(R.id.iv_image, model.getMainImage());
                    holder.text(R.id.tv_price, model.getSalePrice()+"币");
                    // The label shows the bag's guaranteed value range from its minimum to its
                    // maximum price.
                    holder.text(R.id.sb_label, "100%保底,价值￥"+model.getMinPrice()+"~"+model.getMaxPrice());
                    holder.image(R.id.iv_child_image1, model.getGoods().get(0).getMainImage());
                    holder.image(R.id.iv_child_image2, model.getGoods().get(1).getMainImage());
                    holder.image(R.id.iv_child_image3, model.getGoods().get(2).getMainImage());
                    holder.image(R.id.iv_child_image4, model.getGoods().get(3).getMainImage());
                    XLogger.d(" response bean " + model.getGoods().get(0));
                    holder.text(R.id.tv_open_num, model.getTotalSalesVolume()+"人开启");
                    // Tapping the card opens a detail page for that bag on top of this one.
                    holder.click(R.id.ll_box_card_item, view -> openDetail(model,view));
                }
            }
        };
        // Refresh is off because the list only grows through load-more.
        binding.refreshLayout.setEnableRefresh(false);

        // The single recommend adapter is wrapped in a DelegateAdapter, which the
        // VirtualLayoutManager needs.
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        delegateAdapter.addAdapter(recommendAdapter);

        binding.recyclerView.setAdapter(delegateAdapter);
        // A null layout marks the first load: no animation to finish, and page stays at 0 if it
        // fails.
        loadRecommend(null);
    }

    @SuppressLint("CheckResult")
    private void loadRecommend(RefreshLayout refreshLayout) {
        request.apiCall(request.create(ApiService.IBags.class).getBagRecommend(page, 0))
                .subscribeWith(new NoTipRequestSubscriber<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        XLogger.d( " response " + e.getCode());
                        if (refreshLayout != null) {
                            // The next pull-up asks again for the page that failed.
                            page--;
                            refreshLayout.finishLoadMore();
                        }
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(Object response) {
                        XLogger.d( "getBagRecmmend response " + new Gson().toJson(response));
                        Type type = new TypeToken<List<BagInfo>>() {
                        }.getType();
                        // The loose Object response is turned back into JSON and parsed as a
                        // BagInfo list, as in loadBagRecord.
                        List<BagInfo> recommendedBags = new Gson().fromJson(new Gson().toJson(response), type);
                        // The current bag is not recommended on its own detail page
                        for (int i = 0; i < recommendedBags.size(); i++) {
                            if (recommendedBags.get(i).getBagId() == bagInfo.getBagId()) {
                                recommendedBags.remove(i);
                            }
                        }
                        // The filtered page is handed to the adapter's loadMore on the first load
                        // and on later pages alike.
                        recommendAdapter.loadMore(recommendedBags);
                        XLogger.d( " response list" + recommendedBags);
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }
    /**
     * Bottom sheet asking the user to pay for a draw. price is the message text of the 20000 error
     * and is shown both as the coin amount and on the pay button. The balance line comes from
     * userProfile.
     */
    private void showOpenResultDialog(int number,String price) {
            BottomSheetDialog btsd = new BottomSheetDialog(context);
            View bottomView = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_order, null);
            btsd.setContentView(bottomView);
            btsd.setCancelable(true);
            btsd.setCanceledOnTouchOutside(true);
            btsd.show();
            WidgetUtils.transparentBottomSheetDialogBackground(btsd);
            TextView userCoinNum = bottomView.findViewById(R.id.user_coin_num);
            TextView coinNum = bottomView.findViewById(R.id.coin_num);
            TextView gotoPay = bottomView.findViewById(R.id.goto_pay);
            coinNum.setText(""+(number == 1 ? price + " 币" : price + " 币"));
            gotoPay.setText(""+(number == 1 ?"立即支付 ￥"+price : "立即支付 ￥"+price));
            // Before any cached profile has been read, the balance shows as zero.
            userCoinNum.setText(userProfile != null ? userProfile.getVirtualCurrency() + " 币" : "0 币");

            bottomView.findViewById(R.id.pop_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btsd.cancel();
                }
            });
            bottomView.findViewById(R.id.goto_pay).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet closes before the order is requested. The multiple and the bag id
                    // go to AliPay.getPayOrder as strings.
                    btsd.cancel();
                    AliPay.getPayOrder(getActivity(),""+number,""+bagInfo.getBagId());
                    AliPay.setPayResultListener(new AliPay.PayResultListener() {
                         @Override
                                    public void onResult(Map<String, String> result) {
                           XLogger.dTag(tag,"result "+ result);
                           XLogger.dTag(tag,"result "+ result.get("result"));
                           try {
                               // The SDK result map's "result" entry is a JSON string whose
                               // alipay_trade_app_pay_response object holds out_trade_no, the
                               // order number then sent to verifyPay. A parse failure is only
                               // printed, so no verification or draw follows.
                               JSONObject resultJson = new JSONObject(result.get("result"));
                               JSONObject aliPayResult = resultJson.getJSONObject("alipay_trade_app_pay_response");
                               String order = aliPayResult.getString("out_trade_no");
                               checkPayResult(order, number);
                               XLogger.dTag(tag,"result order "+ order);
                           } catch (JSONException e) {
                               e.printStackTrace();
                           }

                                    }
                                });
                }
            });

    }
    /**
     * Shows the detail images of the goods entry at index position in bagInfo's full goods list.
     * position comes from the grid click in setupGoodsList.
     */
    private void showGoodsDetail(int position) {
        BottomSheetDialog btsd = new BottomSheetDialog(context);
        View bottomView = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_goods_detail, null);
        RecyclerView detailRecyclerView = bottomView.findViewById(R.id.recyclerView_detail);
        WidgetUtils.initRecyclerView(detailRecyclerView);


        StoreDetailImageAdapter adapter = new StoreDetailImageAdapter(bagInfo.getGoods().get(position).getDetailImageList());
        detailRecyclerView.setAdapter(adapter);
        // Nested scrolling is turned off for the image list inside the sheet.
        detailRecyclerView.setNestedScrollingEnabled(false);
        btsd.setContentView(bottomView);
        btsd.setCancelable(true);
        btsd.setCanceledOnTouchOutside(true);
        btsd.show();
        WidgetUtils.transparentBottomSheetDialogBackground(btsd);


        bottomView.findViewById(R.id.pop_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btsd.cancel();
            }
        });
    }
    /**
     * Opens the full goods grid with the rate labels and four level tabs. Rates are read from the
     * groups in reverse, with label level1 showing groups[3] down to level4 showing groups[0], so
     * the bag needs at least four groups.
     */
    private void showGoodsSheet() {
        BottomSheetDialog btsd = new BottomSheetDialog(context);
        View bottomView = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_goods, null);
        RecyclerView recyclerView = bottomView.findViewById(R.id.recyclerView);
        setupGoodsList(recyclerView);
        btsd.setContentView(bottomView);
        btsd.setCancelable(true);
        btsd.setCanceledOnTouchOutside(true);
        btsd.show();
        WidgetUtils.transparentBottomSheetDialogBackground(btsd);
        TextView level1 = bottomView.findViewById(R.id.rate_level1);
        TextView level2 = bottomView.findViewById(R.id.rate_level2);
        TextView level3 = bottomView.findViewById(R.id.rate_level3);
        TextView level4 = bottomView.findViewById(R.id.rate_level4);
        // With groups for types 1 to 4 in order, label level1 shows the rate of the fourth group,
        // matching tab level1 filtering type 4.
        level1.setText(bagInfo.getGroups().get(3).getRate()+"%");
        level2.setText(bagInfo.getGroups().get(2).getRate()+"%");
        level3.setText(bagInfo.getGroups().get(1).getRate()+"%");
        level4.setText(bagInfo.getGroups().get(0).getRate()+"%");

        bottomView.findViewById(R.id.pop_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btsd.cancel();
            }
        });
        // Each tab replaces the grid contents with one type; tapping tab level3, for example,
        // shows only type 2 goods.
        bottomView.findViewById(R.id.ic_title_level1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goodsAdapter != null){
                    goodsAdapter.refresh(filterGoodsByLevel(4));
                }

            }
        });
        bottomView.findViewById(R.id.ic_title_level2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsAdapter.refresh(filterGoodsByLevel(3));
            }
        });
        bottomView.findViewById(R.id.ic_title_level3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsAdapter.refresh(filterGoodsByLevel(2));
            }
        });
        bottomView.findViewById(R.id.ic_title_level4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsAdapter.refresh(filterGoodsByLevel(1));
            }
        });
    }
    /**
     * Free trial: picks one eligible goods entry at random and opens the result page with payNum
     * "0". Here luckyData is a single goods object, not a draw response.
     */
    private void playTry() {
        List<BagInfo.GoodsDTO> goodsDTOList = bagInfo.getGoods();
        List<BagInfo.GoodsDTO> trialGoods = new ArrayList<>();
        for (int i = 0; i < goodsDTOList.size(); i++) {
            // The trial picks only among goods of type 3 or 4, which show the level 2 and level 1
            // icons. A bag with none of these has no trial.
            if (goodsDTOList.get(i).getType() == 4 || goodsDTOList.get(i).getType() == 3){
                trialGoods.add(goodsDTOList.get(i));
            }
        }
        if (trialGoods.isEmpty()) {
            return;
        }

        // nextInt(size) gives an index from 0 to size-1. With three eligible goods, each of
        // indices 0, 1 and 2 is equally likely.
        openNewPageWithArgs(BoxOpenFragment.class,"payNum","0",
                "luckyData",new Gson().toJson(trialGoods.get(new Random().nextInt(trialGoods.size()))));
    }
    /**
     * Reads the cached profile JSON under the MMKV key "user_profile". A missing or empty value
     * leaves both the label and userProfile as they were.
     */
    private void refreshCoin() {
        String profileJson = (String) MMKVUtils.getValue("user_profile", "");

        if (profileJson != null && !profileJson.equals("")) {
            userProfile = new Gson().fromJson(profileJson,UserProfile.class);
            XLogger.d("RefreshCoin box "+userProfile.getVirtualCurrency());
            // The label shows the balance number alone, without the coin suffix used on the price
            // labels.
            binding.detailTvMyCoin.setText(""+userProfile.getVirtualCurrency());
        }

    }
}
