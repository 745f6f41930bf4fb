/*
 * Lists picked images for upload, each with an editable caption that is written straight back into
 * its PrettyUpLoadData and a live "length/300" counter. Rows are marked non-recyclable, so each
 * item keeps its own EditText and its listener.
 */
package com.fenvinia.news.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvinia.common.util.ImageLoadUtile;
import com.fenvinia.news.R;
import com.fenvinia.news.network.entity.PrettyUpLoadData;

import java.util.List;

public class PrettyUpLoadListAdapter extends BaseQuickAdapter<PrettyUpLoadData, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;

    public PrettyUpLoadListAdapter(List<PrettyUpLoadData> data, Context context) {
        super(R.layout.item_pretty_pictures_upload, data);
        this.mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final PrettyUpLoadData item) {
        ImageView iv = helper.findView(R.id.iv);
        // With recycling off, a caption listener is never carried over to a row showing a
        // different item.
        helper.setIsRecyclable(false);
        ImageLoadUtile.loadImage(iv,item.getUrl(), R.drawable.default_pic_item_big);
        EditText et = helper.findView(R.id.et_item);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Writes each change into the item, so the adapter's data always holds the current
                // caption.
                item.setText(s+"");
            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                // Typing 12 characters shows "12/300".
                helper.setText(R.id.font_num,length+"/300");
            }
        };
        // The listener is added before the text is set, so setting the stored caption also fills
        // in the counter.
        et.addTextChangedListener(textWatcher);
        if (!TextUtils.isEmpty(item.getText())){
            et.setText(item.getText());
        }else {
            et.setText("");
        }
    }
}
