/*
 * Gives subclasses a toJson() that serializes their runtime fields with Gson.
 */
package com.example.nzkjcdz.base;

import com.google.gson.Gson;

public abstract class BaseInfo {
    public String toJson() {
        Gson gson=new Gson();
        return gson.toJson(this);
    }
}
