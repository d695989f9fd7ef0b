/*
 * Renders a pick list of dictionary values: each row shows the value's name, tags the name view
 * with its id, and marks the selected entry with the main colour and a visible check icon.
 */
package com.zalritro.qxzsh.common;

import android.content.res.Resources;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalritro.qxzsh.R;
import com.zalritro.qxzsh.bean.DictBean;

import java.util.List;

public class CommonPickAdapter extends BaseQuickAdapter <DictBean.ValuesBean, BaseViewHolder>{

    public CommonPickAdapter(int layoutResId, List<DictBean.ValuesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DictBean.ValuesBean valuesBean) {
        // The id tag lets click handlers read it back from the view; selection lives in each bean,
        // so after toggling isSelected the adapter must be refreshed for the colour and icon to
        // repaint.
        baseViewHolder.setText(R.id.mTvItemName,valuesBean.getLookupValueName())
                      .setTag(R.id.mTvItemName,valuesBean.getId())
                      .setTextColor(R.id.mTvItemName,valuesBean.isSelected()?mContext.getResources().getColor(R.color.main_color):mContext.getResources().getColor(R.color.font_black_main))
                      .setVisible(R.id.mIvItemselect,valuesBean.isSelected());
    }
}
