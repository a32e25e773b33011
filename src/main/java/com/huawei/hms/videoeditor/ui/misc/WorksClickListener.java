/*
 * Click handler for the works list screen, with its behaviour picked by the position it was built
 * with. Position 0 either leaves selection mode or closes the activity, and any other value
 * toggles selection of every media item. Both branches change the activity's state and binding
 * views directly, then refresh the adapter. The activity's adapter must therefore be set before a
 * click, or Intrinsics.checkNotNull throws.
 */
package com.huawei.hms.videoeditor.ui.misc;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvalin.videoextract.bean._MediaInfo;
import com.solvalin.videoextract.ui.WorksListActivity;
import com.xiaoyin.nowatermk.R;

import java.util.ArrayList;

public final class WorksClickListener implements View.OnClickListener {
    /**
     * Only 0 is special here; every other value acts as the select-all toggle.
     */
    public final int position;

    public final WorksListActivity activity;

    public WorksClickListener(WorksListActivity activity, int i) {
        this.position = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        int i = this.position;
        // In case 0 this holds the visibility flag, and later it is the loop index, so it must
        // start at 0.
        int i2 = 0;
        WorksListActivity tmpThis = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(tmpThis, "this$0");
                View view = tmpThis.getBinding().imDeldet;
                Intrinsics.checkNotNullExpressionValue(view, "binding.imDeldet");
                // A shown delete icon means selection mode is on.
                if (view.getVisibility() == View.VISIBLE) {
                    i2 = 1;
                }
                if (i2 != 0) {
                    // Leaving selection mode shows imDeldet02 and hides the counter and both
                    // selection icons. It then clears the marks and resets the counter to zero
                    // items.
                    tmpThis.isSelectable = false;
                    tmpThis.getBinding().imDeldet02.setVisibility(View.VISIBLE);
                    tmpThis.getBinding().tvSelsetNumber.setVisibility(View.GONE);
                    tmpThis.getBinding().imDeldet.setVisibility(View.GONE);
                    tmpThis.getBinding().imSelect.setVisibility(View.GONE);
                    tmpThis.clearSelection();
                    tmpThis.getBinding().tvSelsetNumber.setText("已选择0项");
                    RecyclerView.Adapter adapter2 = tmpThis.adapter;
                    Intrinsics.checkNotNull(adapter2);
                    adapter2.notifyDataSetChanged();
                    return;
                }
                // When selection mode is off, the click closes the screen.
                tmpThis.finish();
                return;
            default:
                Intrinsics.checkNotNullParameter(tmpThis, "this$0");
                // When allSelected is set, the marks are cleared and the icon goes back to the
                // select-all image.
                if (tmpThis.allSelected) {
                    tmpThis.clearSelection();
                    tmpThis.getBinding().imSelect.setImageDrawable(tmpThis.getDrawable(R.drawable.ic_all_select));
                    tmpThis.getBinding().tvSelsetNumber.setText("已选择0项");
                } else {
                    ArrayList<_MediaInfo> arrayList = tmpThis.mediaList;
                    int size = arrayList.size();
                    // Marks every item as selected. With 5 items, the counter then shows 5.
                    while (i2 < size) {
                        arrayList.get(i2).setSelect(true);
                        ++i2;
                    }
                    tmpThis.getBinding().imSelect.setImageDrawable(tmpThis.getDrawable(R.drawable.ic_all_unselect));
                    TextView textView = tmpThis.getBinding().tvSelsetNumber;
                    Intrinsics.checkNotNull(arrayList);
                    textView.setText("已选择" + arrayList.size() + "项");
                }
                RecyclerView.Adapter adapter3 = tmpThis.adapter;
                Intrinsics.checkNotNull(adapter3);
                adapter3.notifyDataSetChanged();
                // The flag flips after the refresh, so the next click takes the opposite branch.
                tmpThis.allSelected = !tmpThis.allSelected;
                return;
        }
    }
}
