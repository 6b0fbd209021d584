/*
 * Binds a MyLibraryViewModel to one of eight one-argument handlers, chosen by kind. The expected
 * argument type changes with kind, and passing the wrong type throws ClassCastException.
 */
package com.norvovio.etube.feature.screen.mylibrary.view;

import W7.c_2;

import com.norvovio.etube.feature.screen.mylibrary.viewmodels.MyLibraryViewModel;

public final class MyLibraryViewDispatcher implements c_2 {
    public final int kind;
    /**
     * Shared by every kind. Each branch passes it as the first argument of its handler.
     */
    public final MyLibraryViewModel model;

    public MyLibraryViewDispatcher(MyLibraryViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object invoke(Object p1) {
        // kinds 0 to 3 expect an Integer, kinds 4 and 5 a String, and kind 6 or any other value a
        // Boolean. A null Integer or Boolean throws when unboxed.
        switch (this.kind) {
            case 0: {
                final int intValue = (Integer)p1;
                return ChildMyLibraryViewKt.isChooseTypeList(this.model, intValue);
            }
            case 1: {
                final int intValue2 = (Integer)p1;
                return ChildMyLibraryViewKt.selectTypeList(this.model, intValue2);
            }
            case 2: {
                final int intValue3 = (Integer)p1;
                return MyLibrarySearchViewKt.isChooseTypeSearch(this.model, intValue3);
            }
            case 3: {
                final int intValue4 = (Integer)p1;
                return MyLibrarySearchViewKt.setChooseTypeSearch(this.model, intValue4);
            }
            case 4: {
                final String query = (String)p1;
                return MyLibraryViewKt.updateTxtQuery(this.model, query);
            }
            case 5: {
                final String s = (String)p1;
                return MyLibraryViewKt.removeHistoryItem(this.model, s);
            }
            case 6: {
                final boolean booleanValue = ((Boolean)p1).booleanValue();
                return MyLibraryViewKt.updateFocus(this.model, booleanValue);
            }
            // Catches kind 7 and any out-of-range value, so a kind of 42 still calls updateActive
            // with a Boolean argument.
            default: {
                final boolean booleanValue2 = ((Boolean)p1).booleanValue();
                return MyLibraryViewKt.updateActive(this.model, booleanValue2);
            }
        }
    }
}
