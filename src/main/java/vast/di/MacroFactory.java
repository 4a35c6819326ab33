/*
 * Class factory whose index, fixed at construction, picks which DiMacros builder runs each time an
 * instance is requested; the given DiConstructor is passed straight through.
 */
package vast.di;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;

/**
 * Factory for different macros that requires dependencies.
 */
public final class MacroFactory implements ClassFactory {
    /**
     * Values 0 to 6 each select a distinct builder; any other value, negatives included, falls to
     * the default, so 7 and -1 both call DiMacros.d.
     */
    public final int index;

    public MacroFactory(int i) {
        this.index = i;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        switch (this.index) {
            case 0:
                return DiMacros.c(diConstructor);
            case 1:
                return DiMacros.a(diConstructor);
            case 2:
                return DiMacros.k(diConstructor);
            case 3:
                return DiMacros.q(diConstructor);
            case 4:
                return DiMacros.m(diConstructor);
            case 5:
                return DiMacros.r(diConstructor);
            case 6:
                return DiMacros.h(diConstructor);
            default:
                return DiMacros.d(diConstructor);
        }
    }
}
