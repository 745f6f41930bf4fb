/*
 * Binds live-room update rows: each shows the room's shared head image, a time, the content, an
 * author label, and either one video player or up to three images. A video attachment takes
 * priority over images, and the image count selects which image views are shown.
 */
package com.fenvinia.news.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvinia.common.util.ImageLoadUtile;
import com.fenvinia.news.R;
import com.fenvinia.news.network.entity.RoomData;
import com.fenvinia.news.view.PlayVideo;

import java.util.List;

public class RoomListAdapter extends BaseMultiItemQuickAdapter<RoomData.LiveBean, BaseViewHolder> implements LoadMoreModule {
    public final static int ITEM=0;
    /**
     * One head image URL shared by every row, passed in by the constructor.
     */
    private final String headUrl;

    public RoomListAdapter(List<RoomData.LiveBean> data,String headUrl) {
        super(data);
        this.headUrl = headUrl;
        // Every item is expected to report type ITEM, as no other layout is registered.
        addItemType(ITEM, R.layout.news_detail_item_room);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomData.LiveBean item) {
        ImageLoadUtile.getInstance().headImageDisplay(helper.findView(R.id.iv_icon),headUrl,R.drawable.icon_live_head);
        ((TextView)helper.findView(R.id.tv_time)).setText(item.getCreateAt());
        ((TextView)helper.findView(R.id.tv_matter)).setText(item.getAContent());
        // The author name is shown only when the flag is exactly "1"; any other value, null
        // included, shows the fixed label.
        if ("1".equals(item.getSysAuthorsIsShow())){
            ((TextView)helper.findView(R.id.tv_r)).setText(item.getSysAuthors());
        }else {
            ((TextView)helper.findView(R.id.tv_r)).setText("直播员");
        }
        // When a video exists, only the first one is used, its path becomes the poster image, and
        // all image views are hidden.
        if (item.getAttachment_video()!=null&&item.getAttachment_video().size()>0){
            helper.findView(R.id.ll).setVisibility(View.VISIBLE);
            helper.findView(R.id.iv).setVisibility(View.GONE);
            helper.findView(R.id.iv1).setVisibility(View.GONE);
            helper.findView(R.id.iv2).setVisibility(View.GONE);
            helper.findView(R.id.iv3).setVisibility(View.GONE);
            PlayVideo public_play_video = helper.findView(R.id.player);
            public_play_video.setVisibility(View.VISIBLE);
            public_play_video.setUp(item.getAttachment_video().get(0).getAttUrl(),"");
            ImageLoadUtile.display(public_play_video.posterImageView,item.getAttachment_video().get(0).getAttPath());
        }else {
            // Without a video, the attachment list must be non-null, and its size picks the
            // layout.
            int size = item.getAttachment().size();
            switch (size){
                case 0:
                    helper.findView(R.id.ll).setVisibility(View.GONE);
                    break;
                // A single image uses the separate iv view instead of the iv1 to iv3 row.
                case 1:
                    helper.findView(R.id.ll).setVisibility(View.VISIBLE);
                    helper.findView(R.id.iv).setVisibility(View.VISIBLE);
                    helper.findView(R.id.iv1).setVisibility(View.GONE);
                    helper.findView(R.id.iv2).setVisibility(View.GONE);
                    helper.findView(R.id.iv3).setVisibility(View.GONE);
                    helper.findView(R.id.player).setVisibility(View.GONE);
                    ImageLoadUtile.loadImage(helper.findView(R.id.iv),item.getAttachment().get(0).getAttPathUrl(),R.drawable.default_pic_item_big);
                    break;
                case 2:
                    helper.findView(R.id.ll).setVisibility(View.VISIBLE);
                    helper.findView(R.id.iv).setVisibility(View.GONE);
                    helper.findView(R.id.iv1).setVisibility(View.VISIBLE);
                    helper.findView(R.id.iv2).setVisibility(View.VISIBLE);
                    helper.findView(R.id.iv3).setVisibility(View.GONE);
                    helper.findView(R.id.player).setVisibility(View.GONE);
                    ImageLoadUtile.loadImage(helper.findView(R.id.iv1),item.getAttachment().get(0).getAttPathUrl(),R.drawable.default_pic_item_big);
                    ImageLoadUtile.loadImage(helper.findView(R.id.iv2),item.getAttachment().get(1).getAttPathUrl(),R.drawable.default_pic_item_big);
                    break;
                // Three or more images show only the first three; for example, five attachments
                // fill iv1, iv2 and iv3 and the last two are not shown.
                default:
                    helper.findView(R.id.ll).setVisibility(View.VISIBLE);
                    helper.findView(R.id.iv).setVisibility(View.GONE);
                    helper.findView(R.id.iv1).setVisibility(View.VISIBLE);
                    helper.findView(R.id.iv2).setVisibility(View.VISIBLE);
                    helper.findView(R.id.iv3).setVisibility(View.VISIBLE);
                    helper.findView(R.id.player).setVisibility(View.GONE);
                    ImageLoadUtile.loadImage(helper.findView(R.id.iv1),item.getAttachment().get(0).getAttPathUrl(),R.drawable.default_pic_item_big);
                    ImageLoadUtile.loadImage(helper.findView(R.id.iv2),item.getAttachment().get(1).getAttPathUrl(),R.drawable.default_pic_item_big);
                    ImageLoadUtile.loadImage(helper.findView(R.id.iv3),item.getAttachment().get(2).getAttPathUrl(),R.drawable.default_pic_item_big);
                    break;
            }
        }

    }
}
