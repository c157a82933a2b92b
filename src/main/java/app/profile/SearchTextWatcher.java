/*
 * Filters the language list as the user types. After each edit it trims the text, then logs a
 * non-blank query and sends it to the adapter's filter. The same trim is done three times, once
 * each for the blank test, the log line and the filter query.
 */
package app.profile;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.Filter;

import adapter.LanguageAdapter;

import kotlin.jvm.internal.Intrinsics;

import util.LanguageList;

public final class SearchTextWatcher implements TextWatcher {

    public final LanguageAdapter adapter;

    public final MeFragment fragment;


    public SearchTextWatcher(LanguageAdapter languageAdapter, MeFragment meFragment) {
        this.adapter = languageAdapter;
        this.fragment = meFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        boolean hasText;
        String text = String.valueOf(editable);
        // Manual trim where characters with code 32 or lower count as space, as in Java's
        // String.trim. The start index moves right to the first other character, then the end
        // index moves left; for example, "  ab " gives start 2, end 3 and "ab".
        int end = text.length() - 1;
        int start = 0;
        boolean startFound = false;
        while (start <= end) {
            boolean isSpace = Intrinsics.compare(text.charAt(!startFound ? start : end), 32) <= 0;
            if (startFound) {
                if (!isSpace) {
                    break;
                } else {
                    end--;
                }
            } else if (!isSpace) {
                startFound = true;
            } else {
                start++;
            }
        }
        // All-blank text like "   " leaves start at 3, past end 2, and empty text skips the loop,
        // so both produce an empty string and hasText false.
        if (text.subSequence(start, end + 1).toString().length() <= 0) {
            hasText = false;
        } else {
            hasText = true;
        }
        LanguageAdapter languageAdapter = this.adapter;
        if (hasText) {
            String logText = String.valueOf(editable);
            int logEnd = logText.length() - 1;
            int logStart = 0;
            boolean logStartFound = false;
            while (logStart <= logEnd) {
                boolean logIsSpace = Intrinsics.compare(logText.charAt(!logStartFound ? logStart : logEnd), 32) <= 0;
                if (logStartFound) {
                    if (!logIsSpace) {
                        break;
                    } else {
                        logEnd--;
                    }
                } else if (!logIsSpace) {
                    logStartFound = true;
                } else {
                    logStart++;
                }
            }
            Log.e("TAG", "afterTextChanged:::==>>  " + logText.subSequence(logStart, logEnd + 1).toString());
            Filter filter = languageAdapter.getFilter();
            // Throws a NullPointerException if the adapter returns no filter, before anything is
            // filtered.
            Intrinsics.checkNotNull(filter);
            String query = String.valueOf(editable);
            int queryEnd = query.length() - 1;
            int queryStart = 0;
            boolean queryStartFound = false;
            while (queryStart <= queryEnd) {
                boolean queryIsSpace = Intrinsics.compare(query.charAt(!queryStartFound ? queryStart : queryEnd), 32) <= 0;
                if (queryStartFound) {
                    if (!queryIsSpace) {
                        break;
                    } else {
                        queryEnd--;
                    }
                } else if (!queryIsSpace) {
                    queryStartFound = true;
                } else {
                    queryStart++;
                }
            }
            // The filter receives the trimmed text, so " run " and "run" filter alike.
            filter.filter(query.subSequence(queryStart, queryEnd + 1).toString());
            return;
        }
        // Resets to the unfiltered list from LanguageList.getLanguages rather than filtering
        // by an empty string.
        languageAdapter.setItems(LanguageList.getLanguages(this.fragment.requireContext()));
    }

    /**
     * Only the final text matters, so the before and during hooks do nothing.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
