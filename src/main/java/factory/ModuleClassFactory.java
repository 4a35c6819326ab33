/*
 * A dependency factory for the Smaato DI container, where one class serves several bindings and
 * kind chooses at get() time what to build from the stored module. Kinds 0, 3 and 4 and the
 * default delegate to static builders on the banner, interstitial, native and rewarded module
 * interfaces. Kind 1 returns the module itself as the Application, and kind 2 builds an
 * AppConfigChecker from the container's logger, its AppMetaData and the module as expected
 * manifest entries.
 */
package factory;

import android.app.Application;

import com.smaato.sdk.banner.injections.BannerModuleInterface;
import com.smaato.sdk.core.appconfigcheck.AppConfigChecker;
import com.smaato.sdk.core.appconfigcheck.ExpectedManifestEntries;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.log.DiLogLayer;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.AppMetaData;
import com.smaato.sdk.interstitial.injections.InterstitialModuleInterface;
import com.smaato.sdk.nativead.injections.NativeModuleInterface;
import com.smaato.sdk.rewarded.injections.RewardedAdsModuleInterface;

public final class ModuleClassFactory implements ClassFactory {
    /** Selects what {@link #get(DiConstructor)} produces from {@link #module}. */
    public final int kind;
    public final Object module;

    /**
     * module must match the type that kind casts it to; a mismatch surfaces only when get is
     * called, as a ClassCastException.
     */
    public ModuleClassFactory(Object module, int kind) {
        this.kind = kind;
        this.module = module;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        switch (kind) {
            case 0:
                return BannerModuleInterface.c((BannerModuleInterface) module, diConstructor);
            case 1:
                return (Application) module;
            case 2: {
                Logger logger = DiLogLayer.getLoggerFrom(diConstructor);
                AppMetaData appMetaData = diConstructor.get(AppMetaData.class);
                return new AppConfigChecker(logger, (ExpectedManifestEntries) module, appMetaData);
            }
            case 3:
                return InterstitialModuleInterface.a((InterstitialModuleInterface) module, diConstructor);
            case 4:
                return NativeModuleInterface.f((NativeModuleInterface) module, diConstructor);
            // Covers 5 and every unlisted kind, including negative values.
            default:
                return RewardedAdsModuleInterface.e((RewardedAdsModuleInterface) module, diConstructor);
        }
    }
}
