/*
 * Builds one ThemeTokens typography object in the static initialiser from five TextStyleData
 * styles and returns it from getTypography. Three of the styles load the inter_24pt_regular font
 * resource through ResourceTypefaces, each into its own single-entry TypefaceList. The other two
 * use TypefaceDefaults.standard.
 */
package com.norvovio.etube.feature.theme;

import collections.ArrayViews;

import text.TextStyleData;

import material.ThemeTokens;

import typeface.TypefaceDefaults;
import typeface.TypefaceList;
import typeface.TypefaceSource;
import typeface.TypefaceWeight;

import com.norvovio.etube.AppResources;

import fontres.ResourceTypefaces;

import units.SpUnits;

public final class TypeKt {
    private static final ThemeTokens Typography;

    static {
        TypefaceWeight bodyWeight = TypefaceWeight.body;
        TextStyleData textStyleData = new TextStyleData(0L, SpUnits.fromInt(16), bodyWeight, TypefaceDefaults.standard, SpUnits.fromDouble(0.5d), 0, SpUnits.fromInt(24), 16645977);
        TypefaceList emphasisFamily = new TypefaceList(ArrayViews.wrap(new TypefaceSource[]{ResourceTypefaces.load(AppResources.font.inter_24pt_regular)}));
        TypefaceWeight emphasisWeight = TypefaceWeight.emphasis;
        TextStyleData textStyleData2 = new TextStyleData(0L, SpUnits.fromInt(18), emphasisWeight, emphasisFamily, SpUnits.fromInt(0), 0, SpUnits.fromDouble(21.6d), 16645977);
        TypefaceList titleFamily = new TypefaceList(ArrayViews.wrap(new TypefaceSource[]{ResourceTypefaces.load(AppResources.font.inter_24pt_regular)}));
        TypefaceWeight titleWeight = TypefaceWeight.title;
        TextStyleData textStyleData3 = new TextStyleData(0L, SpUnits.fromInt(16), titleWeight, titleFamily, SpUnits.fromDouble(0.2d), 0, SpUnits.fromDouble(22.4d), 16645977);
        // Reuses emphasisWeight from the second style but builds its own font list inline instead
        // of sharing emphasisFamily.
        TextStyleData textStyleData4 = new TextStyleData(0L, SpUnits.fromInt(12), emphasisWeight, new TypefaceList(ArrayViews.wrap(new TypefaceSource[]{ResourceTypefaces.load(AppResources.font.inter_24pt_regular)})), SpUnits.fromDouble(0.2d), 0, SpUnits.fromDouble(12.1d), 16645977);
        TextStyleData textStyleData5 = new TextStyleData(0L, SpUnits.fromInt(11), TypefaceWeight.label, TypefaceDefaults.standard, SpUnits.fromDouble(0.5d), 0, SpUnits.fromInt(16), 16645977);
        // Passes the styles in the order 2, 3, 4, 1, 5. The positional order of ThemeTokens'
        // parameters, not the local numbering, decides which slot each style fills. The trailing
        // number is passed unchanged.
        Typography = new ThemeTokens(textStyleData2, textStyleData3, textStyleData4, textStyleData, textStyleData5, 15423);
    }

    /**
     * Returns the same object on every call, since it is created once when the class initialises.
     * If loading the font resource threw during that step, the failure would surface as a class
     * initialisation error on first use.
     */
    public static final ThemeTokens getTypography() {
        return Typography;
    }
}
