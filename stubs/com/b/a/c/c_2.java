package com.b.a.c;

/** Stand-in for the analytics kit's event: a category and an action. */
public class c_2 {
    String category;
    String action;

    public c_2 b(String category) {
        this.category = category;
        return this;
    }

    public c_2 a(String action) {
        this.action = action;
        return this;
    }
}
