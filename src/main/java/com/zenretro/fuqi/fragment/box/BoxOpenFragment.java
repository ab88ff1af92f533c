/*
 * Shows the result of opening a box. A gif plays while an opening sound runs, and when that sound
 * ends the opened goods appear and a second sound, chosen by their highest level, starts. The
 * payNum argument picks the mode: "0" is a trial with one goods object, "1" shows one drawn item
 * and "5" shows five items in two grids. initArguments must run before initViews, which parses the
 * drawn list that showOpenResult and requestRecovery later read. Recovery takes two calls: event 0
 * fetches a quote for a bottom-sheet dialog, and confirming in that dialog sends event 1.
 */
package com.zenretro.fuqi.fragment.box;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zenretro.fuqi.R;
import com.zenretro.fuqi.SccuApp;
import com.zenretro.fuqi.adapter.entity.BagInfo;
import com.zenretro.fuqi.adapter.entity.BagLuckyInfo;
import com.zenretro.fuqi.adapter.widget.BagLuckyAdapter;
import com.zenretro.fuqi.core.SupportFragment;
import com.zenretro.fuqi.core.http.api.ApiService;
import com.zenretro.fuqi.core.http.entity.Recovery;
import com.zenretro.fuqi.core.http.subscriber.NoTipRequestSubscriber;
import com.zenretro.fuqi.core.webview.XPageWebViewFragment;
import com.zenretro.fuqi.databinding.FragmentBoxopenBinding;
import com.zenretro.fuqi.fragment.BoxInfoFragment;
import com.zenretro.fuqi.utils.RefreshCoinUtils;
import com.zenretro.fuqi.utils.XToastUtils;
import com.zenretro.fuqi.utils.playBgmp3;
import com.xuexiang.xaop.logger.XLogger;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.request.CustomRequest;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.imageview.ImageLoader;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.lang.reflect.Type;
import java.util.List;

@Page(anim = CoreAnim.slide)
public class BoxOpenFragment extends SupportFragment<FragmentBoxopenBinding> {

    /**
     * Mode string from the arguments, compared as text against "0", "1" and "5".
     */
    private String payNum;
    /**
     * Raw JSON list of drawn items, set only when payNum is not "0" and parsed later in initViews.
     */
    private String luckyData;
    /**
     * Trial goods, set only when payNum is "0"; its type also serves as the level for the sound
     * and the level icon.
     */
    private BagInfo.GoodsDTO goods;
    /**
     * Parsed drawn items, assigned only in initViews outside trial mode, so it stays null in trial
     * mode.
     */
    private List<BagLuckyInfo> luckyInfos;

    /**
     * One request builder shared by the quote call and the confirm call in requestRecovery.
     */
    private CustomRequest request = XHttp.custom();
    /**
     * Returned by onKeyDown; it is true from creation until showOpenResult clears it once the
     * goods are visible.
     */
    private boolean backBlocked = true;

    @Override
    protected void initArguments() {
        StatusBarUtils.setStatusBarLightMode(getActivity());
        if (getArguments() != null) {
            payNum = getArguments().getString("payNum");
            // In trial mode the argument holds a single goods object rather than a list, so it is
            // parsed here and luckyData stays unset.
            if (payNum.equals("0")) {
                goods = new Gson().fromJson(getArguments().getString("luckyData"), BagInfo.GoodsDTO.class);
            } else {
                luckyData = getArguments().getString("luckyData");
            }
        }
    }

    @Override
    protected TitleBar getTitleBar() {
        return null;
    }

    @NonNull
    @Override
    protected FragmentBoxopenBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentBoxopenBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        int level;
        if (!"0".equals(payNum)) {
            // The TypeToken keeps the generic List<BagLuckyInfo> type, so Gson builds BagLuckyInfo
            // elements rather than untyped maps.
            Type type = new TypeToken<List<BagLuckyInfo>>() {
            }.getType();
            luckyInfos = new Gson().fromJson(luckyData, type);
            // the highest level among the opened goods picks the sound
            level = 0;
            // For example, levels 1, 3, 2 leave level at 3; an empty list leaves it at 0.
            for (int i = 0; i < luckyInfos.size(); i++) {
                if (luckyInfos.get(i).getLevel() > level) {
                    level = luckyInfos.get(i).getLevel();
                }
            }
        } else {

            // The trial uses the goods type as its level, on the same 1 to 4 scale that the icon
            // switch in showOpenResult reads.
            level = goods.getType();
        }

        // Level 3 gives "bg_opened3.mp3"; a level of 0 gives "bg_opened0.mp3".
        String musicName = "bg_opened" + level + ".mp3";
        Glide.with(this)
                .asGif()
                .load(R.mipmap.ic_open_box)
                .into(binding.openBoxGif);
        // The opening sound plays first, and the result is revealed only when its completion
        // callback fires.
        playBgmp3.play(getContext(), "bg_unopen.mp3");
        playBgmp3.setCompletionListener(new playBgmp3.CompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // The finished player is stopped before the level sound starts.
                mediaPlayer.stop();
                playBgmp3.play(getContext(), musicName);
                // The listener is replaced so that the end of the level sound only stops the
                // player; otherwise this callback would run again, replay the level sound and call
                // showOpenResult a second time.
                playBgmp3.setCompletionListener(new playBgmp3.CompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        mediaPlayer.stop();
                    }
                });
                binding.openBoxGif.setVisibility(View.GONE);
                showOpenResult();
            }
        });
        binding.back.setOnClickListener(v -> {
            popToBack();
        });
        binding.againOne.setOnClickListener(v -> {
            // Event 0 only asks for a quote, which is shown in the recovery dialog; nothing is
            // recovered until that dialog confirms.
            requestRecovery(0);
        });
        binding.gotoMall.setOnClickListener(v -> {
            // This page is popped first, so going back from BoxInfoFragment does not return to
            // this result.
            popToBack();
            openNewPage(BoxInfoFragment.class, "level", 2);
        });
        binding.goMall.setOnClickListener(v -> {
            popToBack();
        });
    }

    private void showOpenResult() {
        // The back key is released only once the result is on screen.
        backBlocked = false;
        // Trial branch: one card plus a prompt to play for real, with the mall button hidden and
        // the try button shown.
        if (payNum.equals("0")) {
            binding.luckyMessage.setVisibility(View.VISIBLE);
            binding.luckyMessage.setText("看来今天手气不错，来一把真的吧！");
            binding.luckyList.setVisibility(View.GONE);
            binding.gotoMall.setVisibility(View.GONE);
            binding.tryTv.setVisibility(View.VISIBLE);
            binding.tryPlay.setVisibility(View.VISIBLE);

            binding.icBaodi1.setVisibility(View.VISIBLE);
            binding.icBaodi1.startAnimation(createShakeAnimation());
            binding.goodsOne.setVisibility(View.VISIBLE);
            binding.goodsFive.setVisibility(View.GONE);
            RadiusImageView logoView = binding.goodsOne.findViewById(R.id.feed_ic);
            ImageLoader.get().loadImage(logoView, goods.getMainImage());

            TextView tvName = binding.goodsOne.findViewById(R.id.feed_title);
            ImageView ivLevel = binding.goodsOne.findViewById(R.id.level);
            tvName.setText(goods.getGoodsName());
            // The mapping runs in reverse: type 1 shows the level4 icon and type 4 shows level1;
            // any other value leaves the image the layout already has.
            switch (goods.getType()) {
                case 1:
                    ivLevel.setImageResource(R.mipmap.ic_icon_level4);
                    break;
                case 2:
                    ivLevel.setImageResource(R.mipmap.ic_icon_level3);
                    break;
                case 3:
                    ivLevel.setImageResource(R.mipmap.ic_icon_level2);
                    break;
                case 4:
                    ivLevel.setImageResource(R.mipmap.ic_icon_level1);
                    break;
                default:
                    break;
            }
            // The try button simply leaves the page.
            binding.tryPlay.setOnClickListener(view -> {
                popToBack();
            });
        } else {
            XLogger.d("openBox1 " + luckyData);
            // Mode "1" fills the single card from the first drawn item, using the same reversed
            // level-to-icon mapping.
            if (payNum.equals("1")) {
                binding.goodsOne.setVisibility(View.VISIBLE);
                binding.goodsFive.setVisibility(View.GONE);
                RadiusImageView logoView = binding.goodsOne.findViewById(R.id.feed_ic);
                ImageLoader.get().loadImage(logoView, luckyInfos.get(0).getImage());

                TextView tvName = binding.goodsOne.findViewById(R.id.feed_title);
                ImageView ivLevel = binding.goodsOne.findViewById(R.id.level);
                tvName.setText(luckyInfos.get(0).getName());

                switch (luckyInfos.get(0).getLevel()) {
                    case 1:
                        ivLevel.setImageResource(R.mipmap.ic_icon_level4);
                        break;
                    case 2:
                        ivLevel.setImageResource(R.mipmap.ic_icon_level3);
                        break;
                    case 3:
                        ivLevel.setImageResource(R.mipmap.ic_icon_level2);
                        break;
                    case 4:
                        ivLevel.setImageResource(R.mipmap.ic_icon_level1);
                        break;
                    default:
                        break;
                }
            }
            // Mode "5" puts the first two items in a 2-column grid and the next three in a
            // 3-column grid; subList(2, 5) needs at least five items. Any other paid payNum shows
            // only the shared views below.
            if (payNum.equals("5")) {
                binding.goodsOne.setVisibility(View.GONE);
                binding.goodsFive.setVisibility(View.VISIBLE);
                WidgetUtils.initGridRecyclerView(binding.recyclerView1, 2, DensityUtils.dp2px(2.0F));
                // subList returns a view backed by luckyInfos, not a separate list.
                BagLuckyAdapter adapter = new BagLuckyAdapter(luckyInfos.subList(0, 2));
                binding.recyclerView1.setAdapter(adapter);
                WidgetUtils.initGridRecyclerView(binding.recyclerView2, 3, DensityUtils.dp2px(2.0F));
                BagLuckyAdapter adapter1 = new BagLuckyAdapter(luckyInfos.subList(2, 5));
                binding.recyclerView2.setAdapter(adapter1);
            }
            binding.luckyMessage.setVisibility(View.VISIBLE);
            binding.luckyList.setVisibility(View.VISIBLE);
            binding.gotoMall.setVisibility(View.VISIBLE);
            // Paid modes bob icBaodi, while the trial bobs icBaodi1.
            binding.icBaodi.startAnimation(createShakeAnimation());
        }
    }

    @SuppressLint("CheckResult")
    private void requestRecovery(int event) {
        // Every drawn item's id is sent, so the whole draw is quoted or recovered in one call.
        JsonArray orderGoodsId = new JsonArray();
        for (int i = 0; i < luckyInfos.size(); i++) {
            orderGoodsId.add(luckyInfos.get(i).getOrderGoodsId());
        }
        JsonObject params = new JsonObject();
        params.add("orderGoodsId", orderGoodsId);
        XLogger.d("postGoodsRecovery orderGoodsId " + orderGoodsId);
        XLogger.d("postGoodsRecovery event " + event);
        request.apiCall(request.create(ApiService.IOrder.class).recoverGoods(params, event))
                .subscribeWith(new NoTipRequestSubscriber<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        XLogger.d("postGoodsRecovery response " + e.getCode());
                        XToastUtils.error(e.getMessage());
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(Object response) {
                        XLogger.d("postGoodsRecovery onSuccess " + new Gson().toJson(response));
                        // The response arrives as an untyped Object; serialising it back to JSON
                        // and parsing that maps it onto Recovery.
                        Recovery rec = new Gson().fromJson(new Gson().toJson(response), Recovery.class);
                        // Event 0 opens the quote dialog. Any other event is a finished recovery:
                        // a toast, a coin refresh with the returned amount, then leaving the page.
                        if (event == 0) {
                            showRecoveryDialog(rec);
                        } else {
                            XToastUtils.success("回收成功");
                            RefreshCoinUtils.refresh(1, rec.getVirtualCurrency());
                            popToBack();
                        }
                    }
                });
    }

    public static TranslateAnimation createShakeAnimation() {
        // TranslateAnimation takes absolute pixel offsets: x stays at 0 and y moves from 30 to 0.
        // REVERSE with INFINITE makes the view bob 30 px up and down, 700 ms each way, until it is
        // cleared.
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0F, 0.0F, 30.0F, 0.0F);
        translateAnimation.setDuration(700);
        translateAnimation.setRepeatCount(Animation.INFINITE);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        return translateAnimation;
    }

    private void showRecoveryDialog(Recovery rec) {
        BottomSheetDialog dialog = new BottomSheetDialog(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_bottom_goods_recovery, null);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        WidgetUtils.transparentBottomSheetDialogBackground(dialog);
        XLogger.d("bagLuckyInfoList " + luckyInfos);

        ImageView privacyCheck = view.findViewById(R.id.privacy_check);
        TextView recoveryNum = view.findViewById(R.id.recovery_num);
        TextView recoveryCoin = view.findViewById(R.id.recovery_coin);
        // The count shown is the number of drawn items, the same ids that requestRecovery sent for
        // the quote.
        recoveryNum.setText("x" + luckyInfos.size());
        recoveryCoin.setText(rec.getVirtualCurrency() + " 币");
        view.findViewById(R.id.dialog_dimiss).setOnClickListener(v -> {
            dialog.dismiss();
        });
        /**
         * 隐私政策
         */
        privacyCheck.setOnClickListener(v -> {
            // The view tag holds the checkbox state as "0" or "1"; its starting value comes from
            // the layout.
            if (privacyCheck.getTag().equals("0")) {
                privacyCheck.setTag("1");
                privacyCheck.setImageResource(R.mipmap.ic_checked);
            } else {
                privacyCheck.setTag("0");
                privacyCheck.setImageResource(R.mipmap.ic_uncheck);
            }
        });
        view.findViewById(R.id.btn_recovery).setOnClickListener(v -> {
            // Nothing is sent until the recovery agreement is ticked.
            if (!privacyCheck.getTag().equals("1")) {
                XToastUtils.error("请先阅读并勾选《回收协议》");
                return;
            }
            // Event 1 performs the actual recovery. The dialog closes right away, and the outcome
            // is handled in requestRecovery's subscriber.
            requestRecovery(1);
            dialog.dismiss();
        });
        view.findViewById(R.id.privacy_tv_link).setOnClickListener(view1 -> {
            String baseUrl = SccuApp.getBaseUrl();
            // The agreement page is loaded relative to the app's base URL.
            XPageWebViewFragment.openUrl(this, baseUrl + "html/recovery.htm");
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This returns backBlocked: true while the box is opening, and false once showOpenResult
        // has run.
        return backBlocked;
    }
}
