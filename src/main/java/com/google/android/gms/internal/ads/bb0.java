package com.google.android.gms.internal.ads;

import android.view.View;

/**
 * View binding of fragment_me (MeFragment). Only the fields the fragment reads:
 * c llEditProfile, d llLanguage, e llLevel, f llPremium, g llProfileReminder, h llResetProgress,
 * i llVoiceOption, l switchSteps.
 */
public final class bb0 {
    public final View c;
    public final View d;
    public final View e;
    public final View f;
    public final View g;
    public final View h;
    public final View i;
    public final View l;

    public bb0(View root, View imgLevel, View llEditProfile, View llLanguage, View llLevel, View llPremium,
               View llProfileReminder, View llResetProgress, View llVoiceOption, View progressTotalDoneDays,
               View switchOnOffText, View switchSteps, View txtLanguage, View txtNextStep, View txtSelectedLevel,
               View txtTotalDoneDay, View txtTotalDoneDaysPercentage) {
        this.c = llEditProfile;
        this.d = llLanguage;
        this.e = llLevel;
        this.f = llPremium;
        this.g = llProfileReminder;
        this.h = llResetProgress;
        this.i = llVoiceOption;
        this.l = switchSteps;
    }
}
