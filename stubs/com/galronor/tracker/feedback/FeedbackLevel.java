// Part of the rating widget stand-in (SmileyRating, not served): the five faces a user can pick.
package com.galronor.tracker.feedback;

public enum FeedbackLevel {
    TERRIBLE, BAD, OKAY, GOOD, GREAT
}
