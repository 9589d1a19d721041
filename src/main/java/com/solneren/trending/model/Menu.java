/*
 * Immutable data for one home-screen row; MenuAdapter shows the name as the row's text and the
 * icon as its image.
 */
package com.solneren.trending.model;

/**
 * One item of the home screen: its position id, the name it shows and its icon resource.
 */
public class Menu {

    private final int id;
    private final String name;
    private final int icon;

    public Menu(int id, String name, int icon) {
        this.id = id;
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    /**
     * A drawable resource id, passed to ImageView.setImageResource when a row is bound.
     */
    public int getIcon() {
        return icon;
    }
}
