/*
 * Feeds each edit of the search field, as the whole current text, to the activity's
 * searchResultsFragment. The two other callbacks do nothing.
 */
package in.fenridex.remindme.pro.main;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Searches again with every change of the search input.
 */
class SearchTextWatcher implements TextWatcher {

    final SearchReminderActivity activity;

    SearchTextWatcher(SearchReminderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable text) {
        // Runs after every change, deletions included.
        this.activity.searchResultsFragment.search(text.toString());
    }
}
