/*
 * Captures one Object and a selector. invoke() either opens Facebook or Telegram using the Object
 * as an Android Context, or passes it as an a0_2 to the FAQ item click handler.
 */
package com.norvovio.etube.feature.screen.account.view;

import V.a0_2;

import android.content.Context;

public final class ContextSupplier implements W7.a_2 {
    public final int selector;
    public final Object context;

    public ContextSupplier(int selector, Object context) {
        this.selector = selector;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return AccountViewKt.openFacebook((Context) context);
            case 1:
                return AccountViewKt.openTelegram((Context) context);
            default:
                return FAQViewKt$FaqItem$1.onFaqItemClick((a0_2) context);
        }
    }
}
