package com.garterio.app_common.entity;

import java.io.Serializable;

/**
 * The onboarding banner texts of the driver account (pre-approved drivers), copied by
 * DriverAccountInfo from the account result.
 */
public class OnboardingInfo implements Serializable {
    public final String button;
    public final String subtitle;
    public final String title;

    public OnboardingInfo(String button, String subtitle, String title) {
        this.button = button;
        this.subtitle = subtitle;
        this.title = title;
    }
}
