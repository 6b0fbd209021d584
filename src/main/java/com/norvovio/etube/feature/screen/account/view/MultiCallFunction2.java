/*
 * Renders either the about content or the FAQ content from a captured W7.a_2 and int, taking the
 * composer and change flags at call time. Selector 0 chooses the about content and any other value
 * chooses the FAQ content.
 */
package com.norvovio.etube.feature.screen.account.view;

import W7.e_2;

public final class MultiCallFunction2 implements e_2 {
    public final int selector;
    public final W7.a_2 source;
    public final int value;

    public MultiCallFunction2(int i, int selector, W7.a_2 source) {
        this.selector = selector;
        this.source = source;
        this.value = i;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        int selectorValue = selector;
        V.m_2 composer = (V.m_2) composerObj;
        int intValue = ((Integer) changed).intValue();

        switch (selectorValue) {
            case 0:
                return AboutEtubeViewKt.aboutEtubeContent(source, value, composer, intValue);
            default:
                return FAQViewKt.fAQContent(source, value, composer, intValue);
        }
    }
}
