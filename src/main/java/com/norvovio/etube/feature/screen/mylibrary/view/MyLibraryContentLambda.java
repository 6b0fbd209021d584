/*
 * Carries the arguments for one of three composable screen bodies and replays them when invoked
 * with a composer and an int. Each constructor fixes kind: 0 for ChildMyLibraryView, 1 for
 * MyLibrarySearchView and 2 for the search screen content. Several fields are Object-typed and
 * hold different types per kind. invoke casts them back according to kind and forwards them in the
 * target method's own parameter order, which differs from the constructor order.
 */
package com.norvovio.etube.feature.screen.mylibrary.view;

import V.m_2;

import W7.a_2;
import W7.c_2;
import W7.e_2;

import androidx.lifecycle.U_2;

import com.norvovio.etube.core.viewmodels.SharedViewModel;
import com.norvovio.etube.feature.screen.mylibrary.viewmodels.MyLibraryViewModel;
import com.norvovio.etube.feature.screen.player.viewmodels.PlayerViewModel;
import com.norvovio.etube.feature.screen.search.view.SearchViewKt;
import com.norvovio.etube.feature.screen.search.viewmodels.SearchViewModel;

import java.util.List;

public final class MyLibraryContentLambda implements e_2 {
    public final int kind;
    /**
     * Holds a MyLibraryViewModel for kinds 0 and 1, and a SharedViewModel for kind 2.
     */
    public final U_2 viewModel;
    public final List items;
    /**
     * Holds a PlayerViewModel for kinds 0 and 2, and the second List for kind 1.
     */
    public final Object extra;
    public final c_2 leadingContent;
    public final c_2 trailingContent;
    public final c_2 actions;
    public final c_2 bottomContent;
    /**
     * Holds an a_2 for kind 0, a c_2 for kind 1, and a SearchViewModel for kind 2.
     */
    public final Object callbackA;
    /**
     * Holds an a_2 for kind 0, a c_2 for kind 1, and a List for kind 2.
     */
    public final Object callbackB;
    public final float padding;
    /**
     * Stored and passed through unchanged to the target method, alongside the int that invoke
     * receives.
     */
    public final int flags;

    /**
     * Builds the kind 1 variant. list2 is stored in extra, and function and function2 in callbackA
     * and callbackB, where invoke reads them back as a List and two c_2 values.
     */
    public MyLibraryContentLambda(final MyLibraryViewModel myLibraryViewModel, final List list, final List list2, final c_2 leadingContent, final c_2 trailingContent, final c_2 actions, final c_2 bottomContent, final c_2 function, final c_2 function2, final float padding, final int flags) {
        this.kind = 1;
        this.viewModel = myLibraryViewModel;
        this.items = list;
        this.extra = list2;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.actions = actions;
        this.bottomContent = bottomContent;
        this.callbackA = function;
        this.callbackB = function2;
        this.padding = padding;
        this.flags = flags;
    }

    /**
     * Builds the kind 0 variant. Here extra is the PlayerViewModel and the two callbacks are a_2
     * values, read back in that form by invoke.
     */
    public MyLibraryContentLambda(final PlayerViewModel extra, final MyLibraryViewModel viewModel, final List items, final c_2 leadingContent, final c_2 trailingContent, final c_2 actions, final a_2 callbackA, final a_2 callbackB, final c_2 bottomContent, final float padding, final int flags) {
        this.kind = 0;
        this.extra = extra;
        this.viewModel = viewModel;
        this.items = items;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.actions = actions;
        this.callbackA = callbackA;
        this.callbackB = callbackB;
        this.bottomContent = bottomContent;
        this.padding = padding;
        this.flags = flags;
    }

    /**
     * Builds the kind 2 variant. The SearchViewModel goes into callbackA and the second List into
     * callbackB, so their names do not describe their contents for this kind.
     */
    public MyLibraryContentLambda(final List items, final SharedViewModel viewModel, final SearchViewModel callbackA, final PlayerViewModel extra, final List callbackB, final c_2 leadingContent, final c_2 trailingContent, final c_2 actions, final c_2 bottomContent, final float padding, final int flags) {
        this.kind = 2;
        this.items = items;
        this.viewModel = viewModel;
        this.callbackA = callbackA;
        this.extra = extra;
        this.callbackB = callbackB;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.actions = actions;
        this.bottomContent = bottomContent;
        this.padding = padding;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object o, Object o2) {
        switch (this.kind) {
            case 0: {
                final PlayerViewModel playerViewModel = (PlayerViewModel)this.extra;
                final MyLibraryViewModel myLibraryViewModel = (MyLibraryViewModel)this.viewModel;
                final a_2 clickCallback = (a_2)this.callbackA;
                final a_2 clickCallback2 = (a_2)this.callbackB;
                final m_2 composer = (m_2)o;
                final int intValue = (Integer)o2;
                return ChildMyLibraryViewKt.recomposeChildMyLibraryView(playerViewModel, myLibraryViewModel, this.items, this.leadingContent, this.trailingContent, this.actions, clickCallback, clickCallback2, this.bottomContent, this.padding, this.flags, composer, intValue);
            }
            case 1: {
                final MyLibraryViewModel myLibraryViewModel2 = (MyLibraryViewModel)this.viewModel;
                final List list = (List)this.extra;
                final c_2 oneArgFunction = (c_2)this.callbackA;
                final c_2 oneArgFunction2 = (c_2)this.callbackB;
                final m_2 composer2 = (m_2)o;
                final int intValue2 = (Integer)o2;
                return MyLibrarySearchViewKt.updateMyLibrarySearchView(myLibraryViewModel2, this.items, list, this.leadingContent, this.trailingContent, this.actions, this.bottomContent, oneArgFunction, oneArgFunction2, this.padding, this.flags, composer2, intValue2);
            }
            // Reached only by the third constructor, which sets kind to 2. No other value is ever
            // assigned.
            default: {
                final SharedViewModel sharedViewModel = (SharedViewModel)this.viewModel;
                final SearchViewModel searchViewModel = (SearchViewModel)this.callbackA;
                final PlayerViewModel playerViewModel2 = (PlayerViewModel)this.extra;
                final List list2 = (List)this.callbackB;
                final m_2 composer3 = (m_2)o;
                final int intValue3 = (Integer)o2;
                return SearchViewKt.searchContentUpdate(this.items, sharedViewModel, searchViewModel, playerViewModel2, list2, this.leadingContent, this.trailingContent, this.actions, this.bottomContent, this.padding, this.flags, composer3, intValue3);
            }
        }
    }
}
