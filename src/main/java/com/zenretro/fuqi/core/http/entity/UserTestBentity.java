/*
 * Holds a title and renders it as TipInfo{title='...'} in toString.
 */
package com.zenretro.fuqi.core.http.entity;

public class UserTestBentity {
    private String title;

    @Override
    public String toString() {
        return "TipInfo{" +
                "title='" + title + '\'' +
                '}';
    }
}
