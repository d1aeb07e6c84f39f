/*
 * Adapts an edit field's change events to a string consumer: each change passes the whole current
 * text, not just the edited part, to the filter.
 */
package com.example.admin.videoplayerapp.ui;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.function.Consumer;

class SearchWatcher implements TextWatcher {

    private final Consumer<String> filter;

    SearchWatcher(Consumer<String> filter) {
        this.filter = filter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        filter.accept(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
