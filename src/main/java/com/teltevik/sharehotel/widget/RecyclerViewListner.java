/*
 * Contract for lists that report item clicks with position and view.
 */
package com.teltevik.sharehotel.widget;

import android.view.View;

public interface RecyclerViewListner {
	void setOnItemClickListener(OnItemClickListener itemClickListener);

	interface OnItemClickListener {
		void OnClick(int pos, View view);
	}
}
