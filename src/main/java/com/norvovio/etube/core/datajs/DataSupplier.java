/*
 * Implements ClickCallback as one switch-driven supplier whose fixed kind code picks the value
 * invoke() returns. Codes 0 to 10 ask the data classes for their child serializers, 11 to 21
 * return default values from screen and component helpers, 22 builds a new SchemaCache, 23 yields
 * null, and 24 onward return JSON element descriptors.
 */
package com.norvovio.etube.core.datajs;

import com.norvovio.etube.feature.screen.details.component.HeaderDetailsAlbumsKt;
import com.norvovio.etube.feature.screen.details.component.HeaderDetailsArtistsKt;
import com.norvovio.etube.feature.screen.details.component.HeaderDetailsPlaylistKt;
import com.norvovio.etube.feature.screen.details.view.DetailViewKt;
import com.norvovio.etube.feature.screen.premium.view.FreeMemberViewKt;
import com.norvovio.etube.feature.screen.premium.view.VipPremiumViewKt;
import com.norvovio.etube.feature.utils.component.CustomizeToastKt;
import com.norvovio.etube.feature.utils.component.ReloadButtonKt;
import com.norvovio.etube.feature.utils.component.ReloadScreenKt;

import jsonelement.ArrayElementSerializer;
import jsonelement.LiteralElementSerializer;
import jsonelement.NullElementSerializer;
import jsonelement.ObjectElementSerializer;
import jsonelement.PrimitiveElementSerializer;

import jsoninternal.SchemaCache;

public final class DataSupplier implements functions.ClickCallback {
    public final int kind;

    public DataSupplier(int kind) {
        this.kind = kind;
    }

    // Each kind selects which value this shared supplier produces
    @Override
    public final Object invoke() {
        // Kind is final, so a given instance takes the same branch on every call; for example new
        // DataSupplier(10).invoke() always reaches SearchData.createChildSerializer().
        switch (this.kind) {
            // Kind codes are positional, so renumbering any case changes what every DataSupplier
            // already built with that number returns.
            case 0:
                return AlbumData.createChildSerializer();
            case 1:
                return ChannelData.createChildSerializer();
            case 2:
                return DetailData.createChildSerializer();
            case 3:
                return GetLinkData.createChildSerializer();
            case 4:
                return HashtagData.createChildSerializer();
            case 5:
                return HomeData.createChildSerializer();
            case 6:
                return IPData.createChildSerializer();
            case 7:
                return LyricsData.createChildSerializer();
            case 8:
                return NextData.createChildSerializer();
            case 9:
                return PodcastData.createChildSerializer();
            case 10:
                return SearchData.createChildSerializer();
            case 11:
                return HeaderDetailsAlbumsKt.defaultValue();
            case 12:
                return HeaderDetailsArtistsKt.defaultValue();
            case 13:
                return HeaderDetailsPlaylistKt.defaultValue();
            case 14:
                return DetailViewKt.defaultValue();
            // Codes 15 to 18 pair two values per premium view: defaultValue and secondDefaultValue
            // for FreeMemberView, then the same two for VipPremiumView.
            case 15:
                return FreeMemberViewKt.defaultValue();
            case 16:
                return FreeMemberViewKt.secondDefaultValue();
            case 17:
                return VipPremiumViewKt.defaultValue();
            case 18:
                return VipPremiumViewKt.secondDefaultValue();
            case 19:
                return CustomizeToastKt.defaultValue();
            case 20:
                return ReloadButtonKt.defaultValue();
            case 21:
                return ReloadScreenKt.defaultValue();
            case 22:
                // Constructs a new SchemaCache on each invoke, so callers that need one shared
                // cache must hold on to the result.
                return new SchemaCache();
            case 23:
                // Callers must handle a null result for this code.
                return null;
            case 24:
                return PrimitiveElementSerializer.descriptor;
            case 25:
                return NullElementSerializer.descriptor;
            case 26:
                return LiteralElementSerializer.descriptor;
            case 27:
                return ObjectElementSerializer.descriptor;
            // Any kind not listed, including 28 and negative values, falls through to the array
            // descriptor rather than failing.
            default:
                return ArrayElementSerializer.descriptor;
        }
    }
}
