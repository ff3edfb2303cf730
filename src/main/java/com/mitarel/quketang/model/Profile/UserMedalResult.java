package com.mitarel.quketang.model.Profile;

/**
 * A user's medals with per-category counts (Medal/getMedalListByUserId).
 */
public class UserMedalResult {

    /**
     * One count per category, matching the Medal.type values "normal", "course" and "challenge".
     */
    public int normalMedalsCount;

    public int courseMedalsCount;

    public int challengeMedalsCount;

    public Medal[] medals;
}
