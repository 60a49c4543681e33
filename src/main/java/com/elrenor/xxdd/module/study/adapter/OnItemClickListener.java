/*
 * Callback for a tapped item; it receives the whole ItemBean rather than a position.
 */
package com.elrenor.xxdd.module.study.adapter;

import com.elrenor.xxdd.module.study.model.response.ItemBean;

public interface OnItemClickListener {
     void onItemClick(ItemBean itemBean);
}
