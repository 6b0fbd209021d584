/*
 * Defers one of two list-item composables behind the two-argument invoke of e_2, and the
 * constructor that ran fixes the variant that picks the target. Both targets take a label, two
 * ints, a click callback and one more value, then changed, defaults, the composer and the Integer
 * flags. The stored data differs only in whether extra holds a String or a second callback.
 */
package com.norvovio.etube.feature.screen.account.component;

import V.m_2;

import W7.a_2;
import W7.e_2;

import com.norvovio.etube.feature.utils.component.ItemSongsLibraryKt;

public final class AccountItemLambda implements e_2 {
    // Selects which composable invoke() calls.
    public final int variant;
    public final a_2 onClick;
    public final int firstNumber;
    public final int secondNumber;
    public final String text;
    /**
     * Holds a String for variant 0; variant 1 casts it to a_2.
     */
    public final Object extra;
    public final int changed;
    /**
     * Passed through unchanged after changed in both branches.
     */
    public final int defaults;

    /**
     * Takes the text first, while the variant-0 constructor takes the two ints first, so the two
     * constructors are distinguished by parameter types.
     */
    public AccountItemLambda(String text, int firstNumber, int secondNumber, a_2 onClick, a_2 extraCallback, int changed, int defaults) {
        this.variant = 1;
        this.text = text;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.onClick = onClick;
        this.extra = extraCallback;
        this.changed = changed;
        this.defaults = defaults;
    }

    public AccountItemLambda(int firstNumber, int secondNumber, String text, String extraText, a_2 onClick, int changed, int defaults) {
        this.variant = 0;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.text = text;
        this.extra = extraText;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        switch (this.variant) {
            case 0:
                return Item_accountKt.renderItemAccount(this.firstNumber, this.secondNumber, this.text, (String) this.extra, this.onClick, this.changed, this.defaults, (m_2) composer, ((Integer) changedFlags).intValue());
            // Only variant 1 reaches this branch, since no constructor sets any value other than 0
            // or 1.
            default:
                String label = this.text;
                int first = this.firstNumber;
                int second = this.secondNumber;
                a_2 clickCallback2 = this.onClick;
                Object extraCallback = this.extra;
                return ItemSongsLibraryKt.renderItemSongsLibrary(label, first, second, clickCallback2, (a_2) extraCallback, this.changed, this.defaults, (m_2) composer, ((Integer) changedFlags).intValue());
        }
    }
}
