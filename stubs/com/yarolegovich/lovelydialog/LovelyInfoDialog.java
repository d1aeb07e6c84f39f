// Small replacement for the LovelyDialog library's info dialog, which no registry here serves:
// an android.app.AlertDialog whose title bar takes the top colour and the icon.
package com.yarolegovich.lovelydialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.TextView;

public class LovelyInfoDialog {
    private final AlertDialog.Builder builder;
    private final TextView top;

    public LovelyInfoDialog(Context context) {
        builder = new AlertDialog.Builder(context);
        top = new TextView(context);
        top.setPadding(32, 32, 32, 32);
        builder.setCustomTitle(top).setPositiveButton(android.R.string.ok, null);
    }

    public LovelyInfoDialog setTopColorRes(int colorRes) {
        top.setBackgroundColor(top.getContext().getColor(colorRes));
        return this;
    }

    public LovelyInfoDialog setIcon(int iconRes) {
        top.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        return this;
    }

    public LovelyInfoDialog setTitle(int titleRes) {
        top.setText(titleRes);
        return this;
    }

    public LovelyInfoDialog setMessage(CharSequence message) {
        builder.setMessage(message);
        return this;
    }

    public AlertDialog show() {
        return builder.show();
    }
}
