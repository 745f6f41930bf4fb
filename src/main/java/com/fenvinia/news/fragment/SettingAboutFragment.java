/*
 * Shows the About screen, with the app version, links to the privacy and service texts, and a back
 * button that finishes the host activity. The version row also has a hidden tap gesture, tracked
 * by clickTime and clickNum. When enough quick taps are made, the stored push client id is copied
 * to the clipboard and shown in a toast.
 */
package com.fenvinia.news.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.lorronex.code.utils.RxDataStoreUtil;
import com.fenvinia.common.base.BaseFragment;
import com.fenvinia.common.toast.ToastUtils;
import com.fenvinia.common.util.SystemUtils;
import com.fenvinia.news.BR;
import com.fenvinia.news.R;
import com.fenvinia.news.databinding.FragmentSettingAboutBinding;
import com.fenvinia.news.utils.DetailUtils;
import com.fenvinia.news.viewmodel.SettingLoginViewModel;

@Route(path = "/about/we/fgt")
public class SettingAboutFragment extends BaseFragment<FragmentSettingAboutBinding, SettingLoginViewModel> {

    /**
     * Time of the first tap in the current burst. Zero means no burst, and since the current time
     * minus zero is far more than 3000 ms, the next tap always starts a new burst.
     */
    private long clickTime = 0;
    /**
     * Number of taps counted in the current burst.
     */
    private int clickNum = 0;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_setting_about;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();

        initActionBar();

        // Shows the installed version name as reported by SystemUtils.
        binding.versionName.setText(SystemUtils.getVerName(getContext()));

        binding.privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DetailUtils.showPrivacy();
            }
        });

        binding.seviceHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DetailUtils.showServer();
            }
        });

        // Repeated taps on the version row within 3 seconds copy the push client id
        binding.version.setOnClickListener(view -> {
            // The 3000 ms window is measured from the first tap of the burst, not from the
            // previous tap, so slow tapping cannot stretch it.
            if (System.currentTimeMillis() - clickTime < 3000) {
                // Worked example: tap one sets the count to 1, taps two to five raise it to 5, and
                // tap six, still inside 3 s, copies the id.
                if (clickNum >= 5) {
                    String pushId = RxDataStoreUtil.getRxDataStoreUtil().getString("app_push_client_id");
                    // If no id is stored, nothing is copied and the counters are kept, so every
                    // further tap inside the window tries again.
                    if (!TextUtils.isEmpty(pushId)) {
                        ((ClipboardManager)getActivity().getSystemService(Context.CLIPBOARD_SERVICE))
                                .setPrimaryClip(ClipData.newPlainText("Label", pushId));
                        ToastUtils.showShort(pushId);
                        // The counters are reset after copying. Because clickTime is back to zero,
                        // the next tap starts a new burst.
                        clickNum = 0;
                        clickTime = 0;
                    }
                } else {
                    clickNum++;
                }
            } else {
                // A tap outside the window starts a new burst and counts as its first tap.
                clickTime = System.currentTimeMillis();
                clickNum = 1;
            }
        });
    }

    /**
     * Sets the action bar title and makes its back button finish the host activity, if the
     * fragment is still attached to one.
     */
    private void initActionBar() {
        binding.actionBarLayout.tvTitle.setText(R.string.system_about_title);
        binding.actionBarLayout.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * This screen adds no observers of its own.
     */
    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }
}
