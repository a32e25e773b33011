/*
 * Handles clicks for three different controls, picked by mode; the mode also fixes what first,
 * second and third hold. Mode 0 toggles bold and mode 1 toggles underline in the text-style
 * editor. Each flips the flag of the word style given at construction, marks the matching view as
 * selected, and writes the flag into the view model's word style. Any other mode confirms an
 * add-text dialog: empty input shows a toast, otherwise the dialog closes and the text and its
 * color go to the listener.
 */
package com.huawei.hms.videoeditor.ui.misc;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.huawei.hms.videoeditor.sdk.bean.HVEWordStyle;
import com.solvalin.videoextract.ui.huawei.fragment.EditTextStyleFragment;
import com.solvalin.videoextract.ui.huawei.util.TextEditViewModel;

public final class TextEditClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Modes 0 and 1 hold a word style here; other modes hold the add-text dialog.
     */
    public final Object first;
    /**
     * Modes 0 and 1 hold the bold/italics view holder; other modes hold the Activity used for the
     * toast.
     */
    public final Object second;
    /**
     * Modes 0 and 1 hold the style fragment that owns the view model; other modes hold the input
     * listener.
     */
    public final Object third;

    public TextEditClickListener(Object first, Object second, int mode, Object third) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                HVEWordStyle hVEWordStyle = (HVEWordStyle) first;
                EditTextStyleFragment.ViewPagerAdapter.BoldItalicsHolder boldItalicsHolder = (EditTextStyleFragment.ViewPagerAdapter.BoldItalicsHolder) second;
                EditTextStyleFragment editTextStyleFragment = (EditTextStyleFragment) third;
                // Each argument is checked before use, so a wrongly built listener fails here
                // rather than partway through the update.
                Intrinsics.checkNotNullParameter(hVEWordStyle, "$wordStyle");
                Intrinsics.checkNotNullParameter(boldItalicsHolder, "this$0");
                Intrinsics.checkNotNullParameter(editTextStyleFragment, "this$1");
                // The new value comes from the style passed in at construction, while the change
                // is written to the style fetched from the view model; the view's selection and
                // the stored flag get the same negated value.
                boolean z = !hVEWordStyle.isBold();
                boldItalicsHolder.boldView.setSelected(z);
                TextEditViewModel textEditViewModel = editTextStyleFragment.textEditViewModel;
                Intrinsics.checkNotNull(textEditViewModel);
                boolean z2 = !hVEWordStyle.isBold();
                HVEWordStyle transactionWordStyle = textEditViewModel.getWordStyle();
                transactionWordStyle.setBold(z2);
                // The changed style is set back on the view model rather than only changed in
                // place.
                textEditViewModel.setWordStyle(transactionWordStyle);
                return;
            case 1:
                HVEWordStyle hVEWordStyle2 = (HVEWordStyle) first;
                EditTextStyleFragment.ViewPagerAdapter.BoldItalicsHolder boldItalicsHolder2 = (EditTextStyleFragment.ViewPagerAdapter.BoldItalicsHolder) second;
                EditTextStyleFragment editTextStyleFragment2 = (EditTextStyleFragment) third;
                Intrinsics.checkNotNullParameter(hVEWordStyle2, "$wordStyle");
                Intrinsics.checkNotNullParameter(boldItalicsHolder2, "this$0");
                Intrinsics.checkNotNullParameter(editTextStyleFragment2, "this$1");
                // Same steps as the bold case, but for the underline flag and underlineView.
                boolean z3 = !hVEWordStyle2.isUnderline();
                boldItalicsHolder2.underlineView.setSelected(z3);
                TextEditViewModel textEditViewModel2 = editTextStyleFragment2.textEditViewModel;
                Intrinsics.checkNotNull(textEditViewModel2);
                boolean z4 = !hVEWordStyle2.isUnderline();
                HVEWordStyle transactionWordStyle2 = textEditViewModel2.getWordStyle();
                transactionWordStyle2.setUnderline(z4);
                textEditViewModel2.setWordStyle(transactionWordStyle2);
                return;
            default:
                AddTextDialog addTextDialog = (AddTextDialog) first;
                Activity activity = (Activity) second;
                AddTextDialog.InputListener inputListener = (AddTextDialog.InputListener) third;
                Intrinsics.checkNotNullParameter(addTextDialog, "this$0");
                Intrinsics.checkNotNullParameter(activity, "$context");
                Intrinsics.checkNotNullParameter(inputListener, "$listener");
                AppCompatEditText inputEdt = addTextDialog.editText;
                // Empty input is only caught at length zero; whitespace-only text passes and is
                // sent to the listener as is.
                if (String.valueOf(inputEdt.getText()).length() == 0) {
                    Toast toast = ToastUtils.toast;
                    // One toast is reused through ToastUtils, so repeated clicks replace the text
                    // instead of stacking toasts.
                    if (toast == null) {
                        ToastUtils.toast = Toast.makeText(activity, "未输入文字", Toast.LENGTH_LONG);
                    } else {
                        toast.setText("未输入文字");
                    }
                    Toast toast2 = ToastUtils.toast;
                    Intrinsics.checkNotNull(toast2);
                    // Places the toast 64 dp above the bottom, converted to pixels and rounded by
                    // adding 0.5 before truncation; at density 2.0 that is 128.5, so 128 px.
                    toast2.setGravity(Gravity.BOTTOM, 0, (int) ((activity.getResources().getDisplayMetrics().density * 64.0f) + 0.5f));
                    Toast toast3 = ToastUtils.toast;
                    Intrinsics.checkNotNull(toast3);
                    toast3.show();
                    return;
                }
                // The dialog is closed before the listener runs, so the listener sees it already
                // dismissed.
                addTextDialog.dialog.dismiss();
                String text = String.valueOf(inputEdt.getText());
                // The text is read again after dismissing and goes to the listener together with
                // the dialog's current text color.
                inputListener.onTextEntered(addTextDialog.textColor, text);
                return;
        }
    }
}
