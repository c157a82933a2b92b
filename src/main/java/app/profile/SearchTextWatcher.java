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

    /**
     * Trimmed three times over the same text, so all three loops yield one string; empty or
     * all-blank input restores the full language list.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
        boolean hasText;
        String text = String.valueOf(editable);
        int end = text.length() - 1;
        int start = 0;
        boolean startFound = false;
        // Strips characters comparing at or below 32 (space and control characters) from both
        // ends; for "  fr " start ends at 2 and end at 3.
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
        // For empty or all-blank input the loop exits with start past end, giving an empty
        // substring.
        if (text.subSequence(start, end + 1).toString().length() <= 0) {
            hasText = false;
        } else {
            hasText = true;
        }
        LanguageAdapter languageAdapter = this.adapter;
        if (hasText) {
            String text2 = String.valueOf(editable);
            int end2 = text2.length() - 1;
            int start2 = 0;
            boolean startFound2 = false;
            while (start2 <= end2) {
                boolean isSpace2 = Intrinsics.compare(text2.charAt(!startFound2 ? start2 : end2), 32) <= 0;
                if (startFound2) {
                    if (!isSpace2) {
                        break;
                    } else {
                        end2--;
                    }
                } else if (!isSpace2) {
                    startFound2 = true;
                } else {
                    start2++;
                }
            }
            Log.e("TAG", "afterTextChanged:::==>>  " + text2.subSequence(start2, end2 + 1).toString());
            Filter filter = languageAdapter.getFilter();
            Intrinsics.checkNotNull(filter);
            String text3 = String.valueOf(editable);
            int end3 = text3.length() - 1;
            int start3 = 0;
            boolean startFound3 = false;
            while (start3 <= end3) {
                boolean isSpace3 = Intrinsics.compare(text3.charAt(!startFound3 ? start3 : end3), 32) <= 0;
                if (startFound3) {
                    if (!isSpace3) {
                        break;
                    } else {
                        end3--;
                    }
                } else if (!isSpace3) {
                    startFound3 = true;
                } else {
                    start3++;
                }
            }
            // Filters by the trimmed text, so leading or trailing spaces never change the match.
            filter.filter(text3.subSequence(start3, end3 + 1).toString());
            return;
        }
        // Resets to the unfiltered list from LanguageList.getLanguages rather than filtering
        // by an empty string.
        languageAdapter.setItems(LanguageList.getLanguages(this.fragment.requireContext()));
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
