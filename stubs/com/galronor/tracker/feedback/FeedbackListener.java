// Part of the rating widget stand-in (SmileyRating, not served): told which face was picked.
package com.galronor.tracker.feedback;

public interface FeedbackListener {
    void onFeedbackSelected(FeedbackLevel feedbackLevel);
}
