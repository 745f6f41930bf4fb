/*
 * Shows a daily check-in screen: a list whose header sums up the scores and the current
 * Monday-to-Sunday week, plus a dialog with the scoring rules. initData works out the week's dates
 * and today's date, requests the check-in data with the stored user token, and builds the list
 * with its header. The mEvent observer then fills the header through fixView and refills the rows.
 * fixView relies on state set up earlier in initData: the seven week-date strings, today's string,
 * and the header views gathered into three parallel seven-item lists, so those steps must run
 * before the first result is handled.
 */
package com.fenvinia.news.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenvinia.common.base.BaseFragment;
import com.fenvinia.common.base.UserInfoModel;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.BR;
import com.fenvinia.news.R;
import com.fenvinia.news.adapter.SignListAdapter;
import com.fenvinia.news.databinding.FragmentSignBinding;
import com.fenvinia.news.network.entity.SignData;
import com.fenvinia.news.viewmodel.MySignViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@Route(path = "/sign/setting/fgt")
public class MySignFragment extends BaseFragment<FragmentSignBinding, MySignViewModel> implements View.OnClickListener {

    /**
     * Row data for the list; the adapter is built with this list, and the observer refills it in
     * place before notifying the adapter.
     */
    private final List<SignData.SignItem> mList = new ArrayList<>();
    private SignListAdapter mAdapter;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_sign;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }


    @Override
    public void initData() {
        super.initData();
        binding.viewTopBar.topTitle.setText("签到");
        binding.viewTopBar.headLayout.setBackgroundColor(Color.WHITE);
        binding.viewTopBar.imgRightMore.setVisibility(View.INVISIBLE);
        binding.viewTopBar.line.setVisibility(View.GONE);
        registerListener();
        // Order matters here: getCurrentDate fills days and currentTime, and initAdapter creates
        // the header views, and fixView reads both when the requested data comes back.
        getCurrentDate();
        refreshList();
        initAdapter();
    }

    private void registerListener() {
        binding.viewTopBar.imgBack.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.img_back) {
            // The back arrow closes the whole host activity, not just this fragment.
            getActivity().finish();
        }
    }

    /**
     * Today's date in MM.dd form, matched against the entries of days in fixView to find today's
     * column.
     */
    String currentTime;

    private void getCurrentDate() {
        Calendar ca = Calendar.getInstance();
        // Adding zero days leaves the calendar at the current moment, so the date passed on is
        // today.
        ca.add(Calendar.DAY_OF_MONTH, 0);
        Date monday = ca.getTime();
        getCurrentWeek(monday);
        currentTime = DateToStr(monday);
    }

    /**
     * MM.dd strings for the week of today, index 0 being Monday; each index lines up with dViews,
     * views and sViews.
     */
    List<String> days = new ArrayList<>();

    // Collects the dates of the week (Monday to Sunday) containing the given day
    private void getCurrentWeek(Date today) {
        Calendar calendar1 = Calendar.getInstance();
        // Monday must be set as the first day before DAY_OF_WEEK is changed, so that a Sunday
        // today stays in the week that began six days earlier instead of starting a new one.
        calendar1.setFirstDayOfWeek(Calendar.MONDAY);
        calendar1.setTime(today);
        // Each set changes only DAY_OF_WEEK on the same calendar, so all seven dates resolve
        // within today's week; the values run from Calendar.MONDAY up to Calendar.MONDAY + 6.
        calendar1.set(Calendar.DAY_OF_WEEK, calendar1.getFirstDayOfWeek());
        Date monday = calendar1.getTime();
        days.add(DateToStr(monday));
        calendar1.set(Calendar.DAY_OF_WEEK, calendar1.getFirstDayOfWeek() + 1);
        Date tuesday = calendar1.getTime();
        days.add(DateToStr(tuesday));
        calendar1.set(Calendar.DAY_OF_WEEK, calendar1.getFirstDayOfWeek() + 2);
        Date wednesday = calendar1.getTime();
        days.add(DateToStr(wednesday));
        calendar1.set(Calendar.DAY_OF_WEEK, calendar1.getFirstDayOfWeek() + 3);
        Date thursday = calendar1.getTime();
        days.add(DateToStr(thursday));
        calendar1.set(Calendar.DAY_OF_WEEK, calendar1.getFirstDayOfWeek() + 4);
        Date friday = calendar1.getTime();
        days.add(DateToStr(friday));
        calendar1.set(Calendar.DAY_OF_WEEK, calendar1.getFirstDayOfWeek() + 5);
        Date saturday = calendar1.getTime();
        days.add(DateToStr(saturday));
        calendar1.set(Calendar.DAY_OF_WEEK, calendar1.getFirstDayOfWeek() + 6);
        Date sunday = calendar1.getTime();
        days.add(DateToStr(sunday));

    }


    public static String DateToStr(Date date) {
        // Zero-padded month and day, e.g. March 5 gives 03.05; days and currentTime both use this
        // format, so the match in fixView compares like with like.
        SimpleDateFormat format = new SimpleDateFormat("MM.dd");
        return format.format(date);
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.rvList.setLayoutManager(layoutManager);
        mAdapter = new SignListAdapter(mList, getContext());
        binding.rvList.setAdapter(mAdapter);
        binding.rvList.setFocusableInTouchMode(false);
        SimpleItemAnimator itemAnim = (SimpleItemAnimator) binding.rvList.getItemAnimator();
        if (itemAnim != null) {
            itemAnim.setSupportsChangeAnimations(false);
        }
        binding.rvList.setHasFixedSize(true);
        binding.rvList.setItemAnimator(null);

        // Inflated without a parent, so the root's layout params from XML are not kept; the
        // MATCH_PARENT/WRAP_CONTENT params set below give the header full width.
        View view = getLayoutInflater().inflate(R.layout.sign_item_header, null);
        tvScore = view.findViewById(R.id.tv_score);
        tvDay = view.findViewById(R.id.tv);
        tvCurrentScore = view.findViewById(R.id.tv_current_score);
        tv1 = view.findViewById(R.id.tv_1);
        tv2 = view.findViewById(R.id.tv_2);
        tv3 = view.findViewById(R.id.tv_3);
        tv4 = view.findViewById(R.id.tv_4);
        tv5 = view.findViewById(R.id.tv_5);
        tv6 = view.findViewById(R.id.tv_6);
        tv7 = view.findViewById(R.id.tv_7);
        iv1 = view.findViewById(R.id.iv_1);
        iv2 = view.findViewById(R.id.iv_2);
        iv3 = view.findViewById(R.id.iv_3);
        iv4 = view.findViewById(R.id.iv_4);
        iv5 = view.findViewById(R.id.iv_5);
        iv6 = view.findViewById(R.id.iv_6);
        iv7 = view.findViewById(R.id.iv_7);
        tvS1 = view.findViewById(R.id.tv_s_1);
        tvS2 = view.findViewById(R.id.tv_s_2);
        tvS3 = view.findViewById(R.id.tv_s_3);
        tvS4 = view.findViewById(R.id.tv_s_4);
        tvS5 = view.findViewById(R.id.tv_s_5);
        tvS6 = view.findViewById(R.id.tv_s_6);
        tvS7 = view.findViewById(R.id.tv_s_7);
        tvScoreRule = view.findViewById(R.id.tv_score_rule);
        // Each tap builds and shows a new rules dialog.
        tvScoreRule.setOnClickListener(v -> setDialog());
        // The three lists hold the date labels, check-in icons and per-day markers, each ordered
        // Monday to Sunday to match days and the login_date entries used in fixView.
        dViews.add(tv1);
        dViews.add(tv2);
        dViews.add(tv3);
        dViews.add(tv4);
        dViews.add(tv5);
        dViews.add(tv6);
        dViews.add(tv7);
        views.add(iv1);
        views.add(iv2);
        views.add(iv3);
        views.add(iv4);
        views.add(iv5);
        views.add(iv6);
        views.add(iv7);
        sViews.add(tvS1);
        sViews.add(tvS2);
        sViews.add(tvS3);
        sViews.add(tvS4);
        sViews.add(tvS5);
        sViews.add(tvS6);
        sViews.add(tvS7);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The header sits above the rows and is updated in place by fixView, not through the
        // adapter's data.
        mAdapter.addHeaderView(view);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The header is refreshed for every result, but rows are replaced only when items is
        // non-empty, so an empty result leaves the previous rows on screen.
        viewModel.mEvent.observe(this, res -> {
            fixView(res);
            if (res.getItems().size() > 0) {
                mList.clear();
                mList.addAll(res.getItems());
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Holds the most recently inflated dialog content; each setDialog call overwrites it.
     */
    private View view;

    private void setDialog() {
        // A new dialog in the MyDialog style is built per call; the acknowledge button inside it
        // cancels it.
        final Dialog dialog = new Dialog(getActivity(), R.style.MyDialog);
        view = View.inflate(getActivity(), R.layout.sign_dialog, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        dialog.show();
        view.findViewById(R.id.sign_dialog_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    private void refreshList() {
        // The token comes from the preloaded user info; the response arrives through
        // viewModel.mEvent, which initViewObservable observes.
        UserInfoModel userInfoModel = ResourcePreloadUtil.getPreload().getUserInfoModel();
        binding.getViewModel().getSignData(userInfoModel.getToken());
    }


    /**
     * Header views looked up in initAdapter; fixView writes to them, so they must exist before any
     * data is shown.
     */
    TextView tvS1, tvS2, tvS3, tvS4, tvS5, tvS6, tvS7, tvScore, tvDay, tvCurrentScore, tvScoreRule, tv1, tv2, tv3, tv4, tv5, tv6, tv7;
    ImageView iv1, iv2, iv3, iv4, iv5, iv6, iv7;
    List<ImageView> views = new ArrayList<>();
    List<TextView> sViews = new ArrayList<>();
    List<TextView> dViews = new ArrayList<>();

    private void fixView(SignData res) {
        tvScore.setText("" + res.getUser_score());
        tvDay.setText("" + res.getDays());
        tvCurrentScore.setText("" + res.getSum_score());
        // Stays 0 when no week date matches currentTime; in that case every unsigned day after
        // Monday shows its marker.
        int index = 0;
        for (int i = 0; i < days.size(); i++) {
            // Today's column gets the 今天 label, a darker color and size 12; the other days show
            // their MM.dd date in a lighter color at size 11.
            if (currentTime.endsWith(days.get(i))) {
                dViews.get(i).setTextColor(getResources().getColor(R.color.color_33));
                dViews.get(i).setText("今天");
                dViews.get(i).setTextSize(12);
                index = i;
            } else {
                dViews.get(i).setTextColor(getResources().getColor(R.color.color_c1));
                dViews.get(i).setText(days.get(i));
                dViews.get(i).setTextSize(11);
            }
        }
        // login_date holds one entry per weekday from Monday; its size must not exceed seven, the
        // length of views and sViews.
        for (int i = 0; i < res.getLogin_date().size(); i++) {
            // 1 means checked in that day: show the check-in icon and hide the marker. Otherwise
            // show a gray ring, with the marker only on days after today. Example: today Wednesday
            // (index 2) with entries 1,0,0,0,0,0,0 gives Monday the icon, Tuesday and Wednesday
            // rings without markers, and Thursday to Sunday rings with markers.
            if (res.getLogin_date().get(i) == 1) {
                views.get(i).setImageResource(R.mipmap.icon_do_sign);
                sViews.get(i).setVisibility(View.INVISIBLE);
            } else {
                views.get(i).setImageResource(R.drawable.gray_border_round);
                if (i > index){
                    sViews.get(i).setVisibility(View.VISIBLE);
                }else{
                    sViews.get(i).setVisibility(View.INVISIBLE);
                }
            }
        }

    }

}
