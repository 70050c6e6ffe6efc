/*
 * Holds one complete edge-light look as an immutable value. It implements Serializable so that a
 * screen can put it in a Bundle; the tests read it from the "bundle" extra under the key "theme".
 * Every one of its 28 fields is final and set only by the constructor, and seven of them have
 * getters. Any field that an object writes into the stream must itself be serializable, and ints,
 * Strings, booleans and int arrays all are.
 */
package com.fenvadex.edgebordermusic.lc.models;

import java.io.Serializable;

/**
 * One edge-light look, passed between screens inside a Bundle: colours, size, speed, corner radii
 * and shape, with the background, notch, hole and infinity-display settings it was made with.
 */
public class Theme implements Serializable {
    private final int id;
    private final String name;
    private final int speed;
    private final int size;
    private final int cornerTop;
    private final int cornerBottom;
    /**
     * Colours as packed ARGB ints, in sweep order. The tests read index 0 for the first colour and
     * index 2 for the third.
     */
    private final int[] color;
    private final String shape;
    private final int background;
    private final String backgroundColor;
    private final String backgroundImage;
    private final int notchWidthTop;
    private final int notchWidthBottom;
    private final int notchHeight;
    private final int notchRadiusTop;
    private final int notchRadiusBottom;
    private final boolean notch;
    private final int holeX;
    private final int holeY;
    private final int holeRadiusX;
    private final int holeRadiusY;
    private final int holeCorner;
    private final String hole;
    private final int infilityWidth;
    private final int infilityPadding;
    private final int infilityX;
    private final int infilityY;
    private final String infility;

    /**
     * The arguments are stored in the order given. Many neighbouring parameters are ints, so a
     * swapped pair still compiles but fills the wrong fields.
     */
    public Theme(int id, String name, int speed, int size, int cornerTop, int cornerBottom, int[] color,
                 String shape, int background, String backgroundColor, String backgroundImage,
                 int notchWidthTop, int notchWidthBottom, int notchHeight, int notchRadiusTop,
                 int notchRadiusBottom, boolean notch, int holeX, int holeY, int holeRadiusX,
                 int holeRadiusY, int holeCorner, String hole, int infilityWidth, int infilityPadding,
                 int infilityX, int infilityY, String infility) {
        this.id = id;
        this.name = name;
        this.speed = speed;
        this.size = size;
        this.cornerTop = cornerTop;
        this.cornerBottom = cornerBottom;
        // Stores the caller's array itself, so later changes to that array show up in this Theme.
        this.color = color;
        this.shape = shape;
        this.background = background;
        this.backgroundColor = backgroundColor;
        this.backgroundImage = backgroundImage;
        this.notchWidthTop = notchWidthTop;
        this.notchWidthBottom = notchWidthBottom;
        this.notchHeight = notchHeight;
        this.notchRadiusTop = notchRadiusTop;
        this.notchRadiusBottom = notchRadiusBottom;
        this.notch = notch;
        this.holeX = holeX;
        this.holeY = holeY;
        this.holeRadiusX = holeRadiusX;
        this.holeRadiusY = holeRadiusY;
        this.holeCorner = holeCorner;
        this.hole = hole;
        this.infilityWidth = infilityWidth;
        this.infilityPadding = infilityPadding;
        this.infilityX = infilityX;
        this.infilityY = infilityY;
        this.infility = infility;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the stored array, not a copy. Writing into it changes this Theme and every holder of
     * the same array.
     */
    public int[] getColor() {
        return color;
    }

    public int getSize() {
        return size;
    }

    public int getSpeed() {
        return speed;
    }

    public int getCornerTop() {
        return cornerTop;
    }

    public int getCornerBottom() {
        return cornerBottom;
    }

    public String getShape() {
        return shape;
    }
}
