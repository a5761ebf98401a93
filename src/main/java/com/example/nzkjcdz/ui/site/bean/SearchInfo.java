/*
 * Holds one search result's name, id, type and coordinates; it is Serializable and sorts by type.
 */
package com.example.nzkjcdz.ui.site.bean;

import android.support.annotation.NonNull;

import java.io.Serializable;

public class SearchInfo implements Comparable<SearchInfo>,Serializable{
    public String name;
    public String id;
    public int type;
    public double x;
    public double y;

    @Override
    public String toString() {
        return "SearchInfo{" +
                "name='" + name + '\'' +
                ", id='" + id + '\'' +
                ", type='" + type + '\'' +
                ", x='" + x + '\'' +
                ", y='" + y + '\'' +
                '}';
    }

    @Override
    public int compareTo(@NonNull SearchInfo o) {

        // Ascending by type: type 1 against type 3 gives -2, so type 1 sorts first.
        return this.type - o.type;
    }
}
