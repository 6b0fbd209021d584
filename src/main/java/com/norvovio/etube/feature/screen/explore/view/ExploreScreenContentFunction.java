/*
 * Captures every argument for one of three screens (explore, my library or search results) so the
 * screen's restart helper can be called later with two more values. Each constructor fixes type to
 * 0, 1 or 2 and spreads its arguments over shared fields, so a field's meaning depends on type.
 * invoke casts each field back, passes the fields in that helper's own parameter order, and
 * appends its two arguments: an m_2 and an Integer.
 */
package com.norvovio.etube.feature.screen.explore.view;

import androidx.lifecycle.ViewModel;

import com.norvovio.etube.core.viewmodels.SharedViewModel;
import com.norvovio.etube.feature.screen.explore.viewmodels.ExploreViewModels;
import com.norvovio.etube.feature.screen.mylibrary.view.MyLibraryViewKt;
import com.norvovio.etube.feature.screen.mylibrary.viewmodels.MyLibraryViewModel;
import com.norvovio.etube.feature.screen.player.viewmodels.PlayerViewModel;
import com.norvovio.etube.feature.screen.search.view.SearchResultViewKt;
import com.norvovio.etube.feature.screen.search.viewmodels.SearchViewModel;

import java.util.List;

import W7.a_2;
import W7.c_2;
import W7.e_2;

import V.m_2;

import r3.o_2;

public final class ExploreScreenContentFunction implements e_2 {
    public final int type;
    /**
     * Holds the SharedViewModel for types 0 and 1, and the first List for type 2.
     */
    public final Object sharedOrList;
    /**
     * Holds the first a_2 callback for types 0 and 1, and the second List for type 2.
     */
    public final Object items;
    /**
     * Holds the third a_2 callback for type 0, the List for type 1, and the sixth c_2 for type 2.
     */
    public final Object options;
    /**
     * Holds the second a_2 callback for types 0 and 1, and the fifth c_2 for type 2, which invoke
     * casts back to c_2.
     */
    public final J7.e_2 action;
    /**
     * Holds the o_2 object for type 0, the fifth c_2 for type 1, and the e_2 two-argument function
     * for type 2.
     */
    public final Object builder;
    /**
     * Holds the fourth c_2 argument of whichever constructor was used.
     */
    public final c_2 callback;
    /**
     * changed and changedExtra are the constructor's last two ints, passed unchanged to the helper
     * ahead of invoke's own arguments.
     */
    public final int changed;
    public final int changedExtra;
    /**
     * content1 to content3 take the first three c_2 arguments in constructor order. For type 2 the
     * list2 argument sits between the second and third.
     */
    public final c_2 content1;
    public final c_2 content2;
    public final c_2 content3;
    public final float padding;
    public final PlayerViewModel playerViewModel;
    /**
     * Holds ExploreViewModels, MyLibraryViewModel or SearchViewModel for types 0, 1 and 2.
     */
    public final ViewModel screenViewModel;

    /**
     * Type 0, the explore view: takes three a_2 callbacks, a padding float and the o_2 object
     * besides the view models and functions.
     */
    public ExploreScreenContentFunction(SharedViewModel sharedViewModel, PlayerViewModel playerViewModel, ExploreViewModels exploreViewModels, c_2 oneArgFunction, c_2 oneArgFunction2, c_2 oneArgFunction3, a_2 clickCallback, a_2 clickCallback2, a_2 clickCallback3, c_2 oneArgFunction4, float f, o_2 navController, int i, int i8) {
        this.type = 0;
        this.sharedOrList = sharedViewModel;
        this.playerViewModel = playerViewModel;
        this.screenViewModel = exploreViewModels;
        this.content1 = oneArgFunction;
        this.content2 = oneArgFunction2;
        this.content3 = oneArgFunction3;
        this.items = clickCallback;
        this.action = clickCallback2;
        this.options = clickCallback3;
        this.callback = oneArgFunction4;
        this.padding = f;
        this.builder = navController;
        this.changed = i;
        this.changedExtra = i8;
    }

    /**
     * Type 1, the my-library view: the SharedViewModel comes third here but is still stored in
     * sharedOrList.
     */
    public ExploreScreenContentFunction(PlayerViewModel playerViewModel, MyLibraryViewModel myLibraryViewModel, SharedViewModel sharedViewModel, List list, c_2 oneArgFunction, c_2 oneArgFunction2, c_2 oneArgFunction3, c_2 oneArgFunction4, a_2 clickCallback, a_2 clickCallback2, c_2 oneArgFunction5, float f, int i, int i8) {
        this.type = 1;
        this.playerViewModel = playerViewModel;
        this.screenViewModel = myLibraryViewModel;
        this.sharedOrList = sharedViewModel;
        this.options = list;
        this.content1 = oneArgFunction;
        this.content2 = oneArgFunction2;
        this.content3 = oneArgFunction3;
        this.callback = oneArgFunction4;
        this.items = clickCallback;
        this.action = clickCallback2;
        this.builder = oneArgFunction5;
        this.padding = f;
        this.changed = i;
        this.changedExtra = i8;
    }

    /**
     * Type 2, the search-result view: two Lists and an e_2 function replace the a_2 callbacks of
     * the other types.
     */
    public ExploreScreenContentFunction(List list, SearchViewModel searchViewModel, PlayerViewModel playerViewModel, c_2 oneArgFunction, c_2 oneArgFunction2, List list2, c_2 oneArgFunction3, c_2 oneArgFunction4, c_2 oneArgFunction5, c_2 oneArgFunction6, e_2 twoArgFunction, float f, int i, int i8) {
        this.type = 2;
        this.sharedOrList = list;
        this.screenViewModel = searchViewModel;
        this.playerViewModel = playerViewModel;
        this.content1 = oneArgFunction;
        this.content2 = oneArgFunction2;
        this.items = list2;
        this.content3 = oneArgFunction3;
        this.callback = oneArgFunction4;
        this.action = oneArgFunction5;
        this.options = oneArgFunction6;
        this.builder = twoArgFunction;
        this.padding = f;
        this.changed = i;
        this.changedExtra = i8;
    }

    @Override // W7.e_2
    public final Object invoke(Object obj, Object obj2) {
        // The constructors only ever set 0, 1 or 2, so default serves type 2. obj2 is unboxed, so
        // a null Integer throws NullPointerException before any helper runs.
        switch (this.type) {
            case 0:
                return ExploreViewKt.restartExploreView((SharedViewModel) this.sharedOrList, this.playerViewModel, (ExploreViewModels) this.screenViewModel, this.content1, this.content2, this.content3, (a_2) this.items, (a_2) this.action, (a_2) this.options, this.callback, this.padding, (o_2) this.builder, this.changed, this.changedExtra, (m_2) obj, ((Integer) obj2).intValue());
            case 1:
                return MyLibraryViewKt.restartMyLibraryView(this.playerViewModel, (MyLibraryViewModel) this.screenViewModel, (SharedViewModel) this.sharedOrList, (List) this.options, this.content1, this.content2, this.content3, this.callback, (a_2) this.items, (a_2) this.action, (c_2) this.builder, this.padding, this.changed, this.changedExtra, (m_2) obj, ((Integer) obj2).intValue());
            default:
                return SearchResultViewKt.restartSearchResultView((List) this.sharedOrList, (SearchViewModel) this.screenViewModel, this.playerViewModel, this.content1, this.content2, (List) this.items, this.content3, this.callback, (c_2) this.action, (c_2) this.options, (e_2) this.builder, this.padding, this.changed, this.changedExtra, (m_2) obj, ((Integer) obj2).intValue());
        }
    }
}
