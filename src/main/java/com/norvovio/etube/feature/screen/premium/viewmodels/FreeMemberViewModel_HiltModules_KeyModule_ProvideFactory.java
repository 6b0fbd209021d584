/*
 * Exposes KeyModule's boolean through a provider. get boxes provide(), which delegates to
 * KeyModule.provide and so yields true. create returns one shared instance that InstanceHolder
 * builds when that holder class first loads.
 */
package com.norvovio.etube.feature.screen.premium.viewmodels;

import G7.c_2;

public final class FreeMemberViewModel_HiltModules_KeyModule_ProvideFactory implements c_2 {

    @Override // G7.c_2
    public Boolean get() {
        return Boolean.valueOf(provide());
    }

    public static FreeMemberViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return FreeMemberViewModel_HiltModules.KeyModule.provide();
    }

    public static final class InstanceHolder {
        static final FreeMemberViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FreeMemberViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
