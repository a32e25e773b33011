/*
 * A single click listener whose kind field picks one of two handlers, and the three untyped fields
 * are cast to whatever that handler needs. Kind 0 checks the text of an AddTextDialog. It either
 * warns with a shared toast or closes the dialog and passes the colour and text on. Any other kind
 * flips the italics flag of a word style and pushes the result into the text-edit view model.
 */
package com.huawei.hms.videoeditor.ui.misc;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.huawei.hms.videoeditor.sdk.bean.HVEWordStyle;
import com.solvalin.videoextract.ui.huawei.fragment.EditTextStyleFragment;
import com.solvalin.videoextract.ui.huawei.util.TextEditViewModel;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * 0 selects the add-text dialog handler; every other value selects the italics toggle.
     */
    public final int kind;
    /**
     * The meaning of target, context and listener depends on kind: dialog, activity and input
     * listener for 0; word style, bold/italics holder and style fragment otherwise.
     */
    public final Object target;
    public final Object context;
    public final Object listener;

    public ClickActionListener(Object target_, Object context_, int kind_, Object listener_) {
        this.kind = kind_;
        this.target = target_;
        this.context = context_;
        this.listener = listener_;
    }

    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AddTextDialog dialog = (AddTextDialog) target;
                Context context = (Activity) this.context;
                AddTextDialog.InputListener inputListener = (AddTextDialog.InputListener) listener;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(inputListener, "$listener");
                AppCompatEditText appCompatEditText = dialog.editText;
                // An empty field keeps the dialog open and only shows the warning toast.
                if (String.valueOf(appCompatEditText.getText()).length() == 0) {
                    // The toast lives in ToastUtils and is created once, then reused by replacing
                    // its text, so repeated clicks do not stack new toasts.
                    if (ToastUtils.toast == null) {
                        ToastUtils.toast = Toast.makeText(context, "未输入文字", Toast.LENGTH_LONG);
                    } else {
                        ToastUtils.toast.setText("未输入文字");
                    }
                    Toast toast3 = ToastUtils.toast;
                    Intrinsics.checkNotNull(toast3);
                    // The offset is 64 dp converted to pixels and rounded: at density 3.0 it is
                    // 64*3+0.5 = 192.5, cast to 192.
                    toast3.setGravity(Gravity.BOTTOM, 0, (int) (64.0f * context.getResources().getDisplayMetrics().density + 0.5f));
                    Toast toast4 = ToastUtils.toast;
                    Intrinsics.checkNotNull(toast4);
                    toast4.show();
                } else {
                    // The dialog is dismissed before the listener gets the colour and text.
                    dialog.dialog.dismiss();
                    String inputText = String.valueOf(appCompatEditText.getText());
                    inputListener.onTextEntered(dialog.textColor, inputText);
                    return;
                }
                return;
            default:
                HVEWordStyle wordStyle = (HVEWordStyle) target;
                EditTextStyleFragment.ViewPagerAdapter.BoldItalicsHolder holder =
                        (EditTextStyleFragment.ViewPagerAdapter.BoldItalicsHolder) this.context;
                EditTextStyleFragment fragment = (EditTextStyleFragment) listener;
                Intrinsics.checkNotNullParameter(wordStyle, "$wordStyle");
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(fragment, "this$1");
                // Both the button state and the new flag are the inverse of the captured style's
                // italics, not of the view model's current style.
                boolean selected = !wordStyle.isItalics();
                holder.italicsButton.setSelected(selected);
                TextEditViewModel viewModel = fragment.textEditViewModel;
                Intrinsics.checkNotNull(viewModel);
                boolean italics = !wordStyle.isItalics();
                HVEWordStyle newStyle = viewModel.getWordStyle();
                newStyle.setItalics(italics);
                viewModel.setWordStyle(newStyle);
                return;
        }
    }
}
