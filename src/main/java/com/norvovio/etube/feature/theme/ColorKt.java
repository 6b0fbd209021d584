/*
 * Holds the app's colour palette as long colour values. Each value is built once at class load by
 * passing a fixed number to ColorValues.fromArgb, and each has a static getter. The fields are
 * private and final, so callers can only read them through the getters and the palette cannot
 * change at run time. Every getter returns its field directly, with no computation.
 */
package com.norvovio.etube.feature.theme;

import graphics.ColorValues;

/**
 * The class has no declared constructor, so Java supplies a public no-argument one. Every member
 * is static, so an instance would hold no state.
 */
public final class ColorKt {

    /**
     * Each literal lies above Integer.MAX_VALUE and below 2^32, which is why it is written as a
     * long. Each initialiser depends only on its own literal, so the order of declarations does
     * not affect any value.
     */
    private static final long Purple80 = ColorValues.fromArgb(4291869951L);

    private static final long PurpleGrey80 = ColorValues.fromArgb(4291609308L);

    private static final long Pink80 = ColorValues.fromArgb(4293900488L);

    private static final long Purple40 = ColorValues.fromArgb(4284895396L);

    private static final long PurpleGrey40 = ColorValues.fromArgb(4284636017L);

    private static final long Pink40 = ColorValues.fromArgb(4286403168L);

    private static final long Dark1 = ColorValues.fromArgb(4279769632L);

    private static final long Dark2 = ColorValues.fromArgb(4280230442L);

    private static final long Dark3 = ColorValues.fromArgb(4281677887L);

    /**
     * The Greyscale fields are not declared in the numeric order of their names, and Greyscale50
     * comes last. Nothing depends on that order.
     */
    private static final long Greyscale100 = ColorValues.fromArgb(4282532418L);

    private static final long Greyscale300 = ColorValues.fromArgb(4285887861L);

    private static final long Greyscale400 = ColorValues.fromArgb(4290624957L);

    private static final long Greyscale500 = ColorValues.fromArgb(4288585374L);

    private static final long Greyscale600 = ColorValues.fromArgb(4292927712L);

    private static final long Greyscale700 = ColorValues.fromArgb(4284572001L);

    private static final long Greyscale800 = ColorValues.fromArgb(4280361511L);

    private static final long Greyscale50 = ColorValues.fromArgb(4294638330L);

    private static final long LightShimmer = ColorValues.fromArgb(4281743424L);

    private static final long Primary700 = ColorValues.fromArgb(4280179227L);

    private static final long Primary500 = ColorValues.fromArgb(4282566716L);

    private static final long RedError = ColorValues.fromArgb(4294399317L);

    private static final long Red500 = ColorValues.fromArgb(4294263606L);

    private static final long Yellow500 = ColorValues.fromArgb(4293641258L);

    private static final long Yellow200 = ColorValues.fromArgb(4291863371L);

    /**
     * Every call returns the same precomputed value, so callers may call the getters freely, for
     * example in code that runs often.
     */
    public static final long getDark1() {
        return Dark1;
    }

    public static final long getDark2() {
        return Dark2;
    }

    public static final long getDark3() {
        return Dark3;
    }

    public static final long getGreyscale100() {
        return Greyscale100;
    }

    public static final long getGreyscale300() {
        return Greyscale300;
    }

    public static final long getGreyscale400() {
        return Greyscale400;
    }

    /**
     * getGreyscale50 sits between getGreyscale400 and getGreyscale500 because the getters are
     * sorted alphabetically, unlike the fields.
     */
    public static final long getGreyscale50() {
        return Greyscale50;
    }

    public static final long getGreyscale500() {
        return Greyscale500;
    }

    public static final long getGreyscale600() {
        return Greyscale600;
    }

    public static final long getGreyscale700() {
        return Greyscale700;
    }

    public static final long getGreyscale800() {
        return Greyscale800;
    }

    public static final long getLightShimmer() {
        return LightShimmer;
    }

    public static final long getPink40() {
        return Pink40;
    }

    public static final long getPink80() {
        return Pink80;
    }

    public static final long getPrimary500() {
        return Primary500;
    }

    public static final long getPrimary700() {
        return Primary700;
    }

    public static final long getPurple40() {
        return Purple40;
    }

    public static final long getPurple80() {
        return Purple80;
    }

    public static final long getPurpleGrey40() {
        return PurpleGrey40;
    }

    public static final long getPurpleGrey80() {
        return PurpleGrey80;
    }

    public static final long getRed500() {
        return Red500;
    }

    public static final long getRedError() {
        return RedError;
    }

    public static final long getYellow200() {
        return Yellow200;
    }

    public static final long getYellow500() {
        return Yellow500;
    }

}
