/*
 * Holds a user's medal counts by kind (normal, course and challenge) together with the array of
 * medals.
 */
package com.mitarel.quketang.model.Profile;

public class MyMedalResult {

    /**
     * 普通勋章
     */
    public int normalMedalsCount;

    /**
     * 课程勋章
     */
    public int courseMedalsCount;

    /**
     * 挑战勋章
     */
    public int challengeMedalsCount;

    /**
     * 勋章列表
     */
    public Medal[] medals;
}
