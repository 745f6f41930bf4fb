package com.fenvinia.news.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvinia.news.R;
import com.fenvinia.news.network.entity.ReportData;

import java.util.List;
import java.util.Locale;

/**
 * The rows of the audio file list: a play icon (iv_play_voice, which the screen wires as a child
 * click), the file name, its length, size and date. A file flagged "1" (its length is outside the
 * activity's limits) has its name greyed out; the screen itself refuses to pick it.
 */
public class MusicListItemAdapter extends BaseQuickAdapter<ReportData, BaseViewHolder> {

    private static final int TEXT_COLOR = Color.parseColor("#333333");
    private static final int DISABLED_COLOR = Color.parseColor("#BBBBBB");
    private static final int INFO_COLOR = Color.parseColor("#999999");

    /**
     * The context is not needed: rows only set texts and a resource image.
     */
    public MusicListItemAdapter(List<ReportData> data, Context context) {
        super(R.layout.music_datail_item_report_new, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportData item) {
        helper.setImageResource(R.id.iv_play_voice, R.mipmap.icon_audio_play);
        helper.setText(R.id.tv_name, item.getName());
        helper.setTextColor(R.id.tv_name, "1".equals(item.getAudioDurationFlag()) ? DISABLED_COLOR : TEXT_COLOR);
        helper.setText(R.id.tv_time, item.getTime() == null ? "" : "时长:" + item.getTime());
        helper.setText(R.id.tv_size, formatSize(item.getFileSize()));
        helper.setText(R.id.tv_date, item.getDateModified() == null ? "" : item.getDateModified());
        helper.setTextColor(R.id.tv_time, INFO_COLOR);
        helper.setTextColor(R.id.tv_size, INFO_COLOR);
        helper.setTextColor(R.id.tv_date, INFO_COLOR);
    }

    /**
     * Bytes as "512B", "12.5KB" or "3.2MB"; empty for 0 or less.
     */
    private static String formatSize(long bytes) {
        if (bytes <= 0) {
            return "";
        }
        if (bytes < 1024) {
            return bytes + "B";
        }
        if (bytes < 1024 * 1024) {
            return String.format(Locale.US, "%.1fKB", bytes / 1024f);
        }
        return String.format(Locale.US, "%.1fMB", bytes / (1024f * 1024f));
    }
}
