/*
 * Packs many small callbacks into one Consumer. The constructor stores a kind number and two
 * captured objects, and accept picks a branch by kind, casting target, argument and the consumed
 * value to the types that branch needs. Most branches hand all three to a static method; the
 * others call a method on the consumed value directly. A value of the wrong type for a kind fails
 * with ClassCastException only when accept runs, not at construction.
 */
package ad.dispatch;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;

import com.iab.omid.library.smaato.adsession.media.MediaEvents;
import com.smaato.sdk.banner.view.BannerViewDelegate;
import com.smaato.sdk.banner.viewmodel.BannerViewModel;
import com.smaato.sdk.banner.widget.BannerError;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.browser.BrowserView;
import com.smaato.sdk.core.csm.Network;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.mvvm.view.SmaatoSdkViewDelegate;
import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;
import com.smaato.sdk.core.openmeasurement.OMVideoViewabilityTracker;
import com.smaato.sdk.core.openmeasurement.VideoProps;
import com.smaato.sdk.core.ui.AdContentView;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.BaseWebViewClient;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.InterstitialError;
import com.smaato.sdk.interstitial.model.csm.InterstitialCsmAdLoader;
import com.smaato.sdk.interstitial.model.csm.InterstitialCsmBaseDelegate;
import com.smaato.sdk.rewarded.model.csm.RewardedCsmAdLoader;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidExpandProperties;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidOrientationProperties;
import com.smaato.sdk.richmedia.mraid.presenter.ResizeParams;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.richmedia.widget.u;
import com.smaato.sdk.video.ad.VerificationResourceMapper;
import com.smaato.sdk.video.vast.model.JavaScriptResource;
import com.smaato.sdk.video.vast.model.Verification;
import com.smaato.sdk.video.vast.parser.ArrayXmlClassParser;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;
import com.smaato.sdk.video.vast.parser.VastBeaconParser;
import com.smaato.sdk.video.vast.parser.VerificationParser;
import com.smaato.sdk.video.vast.tracking.VastEventTracker;
import com.smaato.sdk.video.vast.tracking.macro.PlayerState;
import com.smaato.sdk.video.vast.widget.element.VastElementException;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl;

import browser.BrowserComponents;
import browser.BrowserController;
import browser.BrowserModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import richmedia.RichMediaController;

// Each kind forwards the consumed value, together with target and argument, to one callback.
public final class ForwardingConsumer implements Consumer {

    /**
     * Selects the branch in accept and never changes after construction.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public ForwardingConsumer(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            // DelayedNotifier uses this kind as its flushConsumer. The consumed value is the
            // pending runnable, which is removed from the Handler queue so it will not run, and
            // then pendingTask is cleared.
            case 0:
                Runnable runnable = (Runnable) obj;
                DelayedNotifier delayedNotifier = (DelayedNotifier) this.target;
                Handler handler = (Handler) this.argument;
                // getClass() serves only as a null check on the notifier, so a null target throws
                // before the Handler is touched.
                delayedNotifier.getClass();
                handler.removeCallbacks(runnable);
                delayedNotifier.pendingTask = null;
                return;
            // Kinds 1 to 6 and 8 to 10 pass target, argument and value, in that order, to a static
            // helper on the target's own class.
            case 1:
                BannerViewDelegate.e((BannerViewDelegate) this.target, (AdContentView) this.argument, (BannerView) obj);
                return;
            case 2:
                BannerViewModel.l((BannerViewModel) this.target, (Consumer) this.argument, (Boolean) obj);
                return;
            case 3:
                BannerViewModel.i((BannerViewModel) this.target, (BannerError) this.argument, (BannerView) obj);
                return;
            case 4:
                SmaatoSdkViewDelegate.a((SmaatoSdkViewDelegate) this.target, (AdContentView) this.argument, (Boolean) obj);
                return;
            case 5:
                SmaatoSdkViewModel.e((SmaatoSdkViewModel) this.target, (Consumer) this.argument, (Boolean) obj);
                return;
            case 6:
                OMVideoViewabilityTracker.b((OMVideoViewabilityTracker) this.target, (VideoProps) this.argument, (MediaEvents) obj);
                return;
            // The consumed value is the listener, and the ad and error captured at construction
            // become the callback arguments.
            case 7:
                ((EventListener) obj).onAdError((InterstitialAd) this.target, (InterstitialError) this.argument);
                return;
            case 8:
                InterstitialCsmAdLoader.a((InterstitialCsmAdLoader) this.target, (Network) this.argument, (InterstitialCsmBaseDelegate) obj);
                return;
            case 9:
                RewardedCsmAdLoader.c((RewardedCsmAdLoader) this.target, (Network) this.argument, (InterstitialCsmBaseDelegate) obj);
                return;
            case 10:
                RichMediaAdContentView.b((RichMediaAdContentView) this.target, (RichMediaWebView) this.argument, (ResizeParams) obj);
                return;
            // The clicked field is read from the target when accept runs, not when the consumer is
            // built.
            case 11:
                ((RichMediaWebView.Callback) obj).handleMraidUrl((String) this.argument, ((u) this.target).a.clicked);
                return;
            // Here the target is a map rather than an owner object, and the helper receives each
            // consumed JavaScript resource together with the captured verification.
            case 12:
                VerificationResourceMapper.a((HashMap) this.target, (Verification) this.argument, (JavaScriptResource) obj);
                return;
            case 13:
                VastEventTracker.a((VastEventTracker) this.target, (PlayerState) this.argument, (List) obj);
                return;
            // The parameter order is error, then request, then the consumed callback. The target
            // is not an instance of the helper's class.
            case 14:
                BaseWebViewClient.b((WebResourceError) this.target, (WebResourceRequest) this.argument, (BaseWebViewClient.WebViewClientCallback) obj);
                return;
            case 15:
                VastElementPresenterImpl.a((VastElementPresenterImpl) this.target, (VastElementException) this.argument, (VastElementPresenter.Listener) obj);
                return;
            // Logs the intent's toString and then gives the intent to the consumed browser view so
            // it can redirect to an external app.
            case 16:
                BrowserView browserView = (BrowserView) obj;
                Logger logger = ((BrowserController) this.target).components.logger;
                LogDomain domain = LogDomain.BROWSER;
                Object[] args = new Object[1];
                Intent intent = (Intent) this.argument;
                args[0] = intent.toString();
                logger.debug(domain, "Redirecting to the external app: %s", args);
                browserView.redirectToExternalApp(intent);
                return;
            // The URL is checked for null before it is stored in browserModel.url. The web view is
            // checked only after that, so a null webView throws with the URL already stored.
            case 17:
                BrowserView browserView2 = (BrowserView) obj;
                BrowserComponents browserComponents = ((BrowserController) this.target).components;
                browserComponents.logger.debug(LogDomain.BROWSER, "Redirecting to other url: %s", this.argument);
                BrowserModel browserModel = browserComponents.browserModel;
                String url = (String) this.argument;
                // getClass() only null-checks the model before its fields are used.
                browserModel.getClass();
                Objects.requireNonNull(url, "Parameter url cannot be null for BrowserModel::load");
                browserModel.url = url;
                Objects.requireNonNull(browserModel.webView).loadUrl(url);
                return;
            // The argument order differs here: the consumed listener comes first, then the target,
            // then the captured throwable.
            case 18:
                RewardedAdEventListenerNotifications.c((com.smaato.sdk.rewarded.EventListener) obj, (RewardedAdEventListenerNotifications) this.target, (Throwable) this.argument);
                return;
            // Applies the captured orientation properties, using the context of the consumed
            // content view.
            case 19:
                ((RichMediaController) this.target).presenter.orientationManager.applyOrientationProperties(((RichMediaAdContentView) obj).getContext(), (MraidOrientationProperties) this.argument);
                return;
            // Both captured values are rectangles. They are wrapped in a new ResizeParams and
            // passed to the consumed Consumer.
            case 20:
                ((Consumer) obj).accept(new ResizeParams((Rect) this.target, (Rect) this.argument));
                return;
            // The expand properties are read from the presenter when accept runs, so the consumer
            // gets the values current at that moment.
            case 21:
                BiConsumer consumer = (BiConsumer) obj;
                MraidExpandProperties expandProperties = ((RichMediaController) this.target).presenter.mraidJsProperties.getExpandProperties();
                consumer.accept((String) this.argument, expandProperties);
                return;
            // Kinds 22 and 24 receive an exception as the consumed value, with a list captured as
            // the argument.
            case 22:
                ArrayXmlClassParser.a((ArrayXmlClassParser) this.target, (ArrayList) this.argument, (Exception) obj);
                return;
            // Unlike its neighbours, this kind captures a String and an Exception and consumes a
            // Consumer.
            case 23:
                RegistryXmlParser.d((String) this.target, (Exception) this.argument, (Consumer) obj);
                return;
            case 24:
                VastBeaconParser.a((VastBeaconParser) this.target, (ArrayList) this.argument, (Exception) obj);
                return;
            // This kind and the default branch both consume a ParseResult.
            case 25:
                VerificationParser.b((Verification.Builder) this.target, (List) this.argument, (ParseResult) obj);
                return;
            // Every kind above 25, and any negative kind, lands here.
            default:
                VerificationParser.g((List) this.target, (List) this.argument, (ParseResult) obj);
                return;
        }
    }
}
